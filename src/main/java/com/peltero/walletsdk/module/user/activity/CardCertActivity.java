/*
 * Certifies the member by bank card through three buttons. Check looks up the card's BIN through a
 * second presenter; send creates the certification from name, ID number, card, BIN and phone, or
 * resends its SMS once one exists; confirm submits the code. The main presenter from
 * createCardPresenter owns the certification and its result, while binPresenter only answers with
 * the BIN. On confirmation the screen shows a toast and closes.
 */
package com.peltero.walletsdk.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.walletsdk.ResourceIds;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.module.user.auth.CardBinPresenter;
import com.peltero.walletsdk.module.user.auth.CardCertPresenter;
import com.peltero.walletsdk.module.user.contract.CardBinContract;
import com.peltero.walletsdk.module.user.contract.VerifyContract;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.util.ToastUtil;
import com.peltero.walletsdk.util.WalletFormatter;

import java.util.TreeMap;

/**
 * Certifies the wallet member by a bank card: name, ID number and card (its bank is looked up),
 * then an SMS code to the card's phone confirms it.
 */
public class CardCertActivity extends BaseMvpActivity implements VerifyContract.VerifyView, CardBinContract.CardBinView {
    private EditText nameEdit;
    private EditText idNoEdit;
    private EditText cardNoEdit;
    private TextView bankText;
    private EditText phoneEdit;
    private EditText codeEdit;
    /**
     * Set by showCardBin. While it is null, send refuses to go on.
     */
    private CardBin cardBin;
    /**
     * Separate from getPresenter(), which returns the CardCertPresenter. This one only looks up
     * the BIN, and it is attached before super.onCreate and detached in onDestroy.
     */
    private final CardBinPresenter binPresenter = new CardBinPresenter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardCertActivity.class));
    }

    @Override
    protected CardCertPresenter createCardPresenter() {
        return new CardCertPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binPresenter.attach(this, this);
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_card_cert);
    }

    @Override
    public void initView() {
        nameEdit = (EditText) findViewById(ResourceIds.id.card_cert_name);
        idNoEdit = (EditText) findViewById(ResourceIds.id.card_cert_id_no);
        cardNoEdit = (EditText) findViewById(ResourceIds.id.card_cert_card_no);
        bankText = (TextView) findViewById(ResourceIds.id.card_cert_bank);
        phoneEdit = (EditText) findViewById(ResourceIds.id.card_cert_phone);
        codeEdit = (EditText) findViewById(ResourceIds.id.card_cert_code);
    }

    @Override
    public void bindData() {
        getTopbar().setTitle("实名认证");
    }

    @Override
    public void bindListener() {
        findViewById(ResourceIds.id.card_cert_check).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Passed as typed. The space stripping for the certification itself happens when
                // send builds its params.
                binPresenter.queryCardBin(cardNoEdit.getText().toString());
            }
        });
        findViewById(ResourceIds.id.card_cert_send).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CardCertPresenter presenter = (CardCertPresenter) getPresenter();
                if (cardBin == null) {
                    ToastUtil.showToast(CardCertActivity.this, "请先确认银行卡号");
                } else if (presenter.getValidPswResult() == null) {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("memberNo", SessionManager.getInstance().getMemberNo());
                    params.put("name", nameEdit.getText().toString().trim());
                    params.put("certificateNo", idNoEdit.getText().toString().trim());
                    params.put("bankCardNo", WalletFormatter.stripSpaces(cardNoEdit.getText().toString()));
                    params.put("bankCode", cardBin.getBankCode());
                    // bankCode and cardType come from the BIN lookup, not from what the user
                    // typed.
                    params.put("cardType", cardBin.getCardType());
                    params.put("phoneNumber", phoneEdit.getText().toString().trim());
                    params.put("versionId", "1.0");
                    presenter.createCert(params);
                } else {
                    presenter.resendCert();
                }
            }
        });
        findViewById(ResourceIds.id.card_cert_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((CardCertPresenter) getPresenter()).confirmCert(codeEdit.getText().toString().trim());
            }
        });
    }

    @Override
    public void showCardBin(CardBin cardBin) {
        this.cardBin = cardBin;
        // Any card type other than CREDIT is shown as a debit card.
        bankText.setText(cardBin.getBankName() + " " + ("CREDIT".equals(cardBin.getCardType()) ? "信用卡" : "储蓄卡"));
    }

    @Override
    public void onCertCreated() {
        ToastUtil.showToast(this, "验证码已发送");
    }

    @Override
    public void onCertConfirmed() {
        ToastUtil.showToast(this, "认证成功");
        // Closing returns to whatever screen lies below. BindCardActivity finishes itself right
        // after starting this screen, so it is not there.
        finish();
    }

    @Override
    protected void onDestroy() {
        binPresenter.detach();
        super.onDestroy();
    }
}
