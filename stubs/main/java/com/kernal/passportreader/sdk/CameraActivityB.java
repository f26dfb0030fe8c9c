/*
 * Stand-in for com.kernal.passportreader.sdk.CameraActivityB, the OCR vendor's bank card camera
 * (the vendor's camera screen and native recogniser are not served). It shows the app's capture
 * layout (activity_camera_ocr) with the app's BankCardOcrPresenter, and takes from the user what
 * the recogniser would read: the card number, typed in, and the picture of the card (chosen with the
 * system's picture chooser and copied into the app's files). The capture goes as the recogniser's
 * result JSON (cardNum, bankcardImgPath):
 * - to the presenter, on the certification route;
 * - back to the caller as the extra bankCardNo, when started with REQUEST_OCR_BANKCARD=1 (binding a
 *   card);
 * - back to the caller as the extra bankcardJson, when started with the vendor's devcode extra (the
 *   vendor's own demo screen).
 * h() is the vendor screen's member the presenter calls to scan again.
 */
package com.kernal.passportreader.sdk;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.ActivityCameraOcrBinding;
import com.peltero.cp.ocr.presenter.BankCardOcrPresenter;
import com.peltero.cp.utils.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/ocr/MTCertifyBankCardVC")
public class CameraActivityB extends BaseActivity {
    private static final int PICK_PICTURE = 0x4b2;

    private ActivityCameraOcrBinding binding;
    private BankCardOcrPresenter presenter;
    private EditText cardNumField;
    private boolean bindCard;
    private boolean standalone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_ocr);
        presenter = new BankCardOcrPresenter(this, binding);
        bindCard = getIntent().getIntExtra("REQUEST_OCR_BANKCARD", 0) == 1;
        standalone = !bindCard && getIntent().getStringExtra("devcode") != null;

        cardNumField = new EditText(this);
        cardNumField.setTag("cardNum");
        cardNumField.setHint("银行卡号");
        cardNumField.setInputType(InputType.TYPE_CLASS_NUMBER);
        cardNumField.setBackgroundColor(0xCCFFFFFF);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ((FrameLayout) binding.getRoot()).addView(cardNumField, params);

        binding.imbtnTakepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        if (bindCard || standalone) {
            binding.imbtnTakepic.setVisibility(View.VISIBLE);
            binding.tvRejectRecog.setText("请将银行卡正面放入框内拍摄");
        } else {
            presenter.showRecogHint();
        }
    }

    /** Binding a card needs the number; on certification a card whose number was not read is
     * uploaded as it is, and the number typed on the next screen. */
    private void capture() {
        if (bindCard && cardNumField.getText().toString().trim().isEmpty()) {
            showToast("未识别到卡号，请对准银行卡");
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, PICK_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = FileUtil.getFilePath(this, "bankcard_img.jpg");
        if (!CameraActivity.copy(this, data.getData(), path)) {
            showToast("拍照失败，请重试");
            return;
        }
        String cardNum = cardNumField.getText().toString().trim();
        JSONObject json = new JSONObject();
        try {
            json.put("cardNum", cardNum);
            json.put("bankcardImgPath", path);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (bindCard) {
            setResult(RESULT_OK, new Intent().putExtra("bankCardNo", cardNum));
            finish();
        } else if (standalone) {
            setResult(RESULT_OK, new Intent().putExtra("bankcardJson", json.toString()));
            finish();
        } else {
            presenter.recognizeBankCard(json);
        }
    }

    /** Scan again: another card, or the same one once more. */
    public void h() {
        cardNumField.setText("");
    }
}
