/*
 * Stand-in for com.kernal.passportreader.sdk.CameraActivity, the OCR vendor's ID card camera (the
 * vendor's camera screen and native recogniser are not served). It shows the app's capture layout
 * (activity_ocr_idcard) with the app's IdCardOcrPresenter, and takes from the user what the
 * recogniser would read off the card: the picture of the side shown (chosen with the system's
 * picture chooser and copied into the app's files) and the fields printed on it, typed in - name
 * and ID number on the front, the validity dates on the back. Each capture goes to the presenter
 * as the recogniser's result JSON (cutidcardPath, idcardName, idcardNum, validDateBegin,
 * validDateEnd). i(), d() and j() are the vendor screen's members the presenter calls.
 */
package com.kernal.passportreader.sdk;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.ActivityOcrIdcardBinding;
import com.peltero.cp.ocr.presenter.IdCardOcrPresenter;
import com.peltero.cp.utils.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Route(path = "/ocr/MTCertifyIdVC")
public class CameraActivity extends BaseActivity {
    private static final int PICK_PICTURE = 0x4b1;

    private ActivityOcrIdcardBinding binding;
    private IdCardOcrPresenter presenter;
    private boolean backSide;
    private EditText firstField;
    private EditText secondField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ocr_idcard);
        presenter = new IdCardOcrPresenter(this, binding);

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setBackgroundColor(0xCCFFFFFF);
        firstField = new EditText(this);
        secondField = new EditText(this);
        form.addView(firstField);
        form.addView(secondField);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.relativeLayouttotal.addView(form, params);

        binding.imbtnTakepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        binding.imbtnCameraBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showSide();
    }

    private void showSide() {
        firstField.setText("");
        secondField.setText("");
        firstField.setTag(backSide ? "validDateBegin" : "idcardName");
        secondField.setTag(backSide ? "validDateEnd" : "idcardNum");
        firstField.setHint(backSide ? "有效期起始日（如20150101）" : "姓名");
        secondField.setHint(backSide ? "有效期截止日（如20350101或长期）" : "公民身份号码");
        firstField.setInputType(backSide ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        secondField.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.tvCameraDoctype.setText(backSide ? "身份证国徽面" : "身份证人像面");
        binding.tvRejectRecog.setText(backSide ? "请将身份证国徽面放入框内拍摄" : "请将身份证人像面放入框内拍摄");
        binding.imbtnTakepic.setEnabled(true);
    }

    /** The recogniser reads the fields off the card; with a field still unread it keeps looking. */
    private void capture() {
        if (firstField.getText().toString().trim().isEmpty() || secondField.getText().toString().trim().isEmpty()) {
            showToast("未识别到证件信息，请对准证件");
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
        String path = FileUtil.getFilePath(this, backSide ? "idcard_back.jpg" : "idcard_front.jpg");
        if (!copy(this, data.getData(), path)) {
            showToast("拍照失败，请重试");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("cutidcardPath", path);
            json.put((String) firstField.getTag(), firstField.getText().toString().trim());
            json.put((String) secondField.getTag(), secondField.getText().toString().trim());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        binding.imbtnTakepic.setEnabled(false);
        if (backSide) {
            presenter.onBackCaptured(json);
        } else {
            presenter.onFrontCaptured(json);
        }
    }

    /** Copies the chosen picture into the app's file, as the vendor's cameras save their shots. */
    static boolean copy(Context context, Uri picture, String path) {
        try (InputStream in = context.getContentResolver().openInputStream(picture);
             OutputStream out = new FileOutputStream(path)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    /** The front is done: capture the back. */
    public void i() {
        backSide = true;
        showSide();
    }

    /** Both sides are done: no more captures on this screen. */
    public void d() {
        binding.imbtnTakepic.setEnabled(false);
    }

    /** The user gave up after a failed upload. */
    public void j() {
        finish();
    }
}
