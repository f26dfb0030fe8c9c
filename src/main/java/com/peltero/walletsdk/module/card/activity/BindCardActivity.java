/*
 * Drives the card-binding screen through three buttons. Check asks the card presenter for bind
 * status and BIN; send either creates a bind order or, once an order exists, resends its SMS;
 * confirm submits the code. Answers come back through the view callbacks: showBinInfo stores the
 * BIN, onBindRequired hands over to card certification, and onCardInfo broadcasts the new card and
 * closes. The BIN and the checked number are kept in fields so send can tell whether the number
 * now shown is the one that was checked.
 */
package com.peltero.walletsdk.module.card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.walletsdk.ResourceIds;
import com.peltero.walletsdk.manager.BroadcastManager;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.module.card.contract.BindContract;
import com.peltero.walletsdk.module.card.contract.CardInfoContract;
import com.peltero.walletsdk.module.card.presenter.BindCardPresenter;
import com.peltero.walletsdk.module.card.presenter.CardBinPresenter;
import com.peltero.walletsdk.module.user.activity.CardCertActivity;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.util.ToastUtil;
import com.peltero.walletsdk.util.WalletFormatter;

import java.util.TreeMap;

/**
 * Binds a card to the wallet: the number is checked (bind status and BIN), then a bind order sends
 * an SMS code to the card's phone, and the code confirms it. The new card is broadcast to the open
 * card lists. A member who is not certified yet is sent to certification by card instead.
 */
public class BindCardActivity extends BaseMvpActivity implements BindContract.BindView, CardInfoContract.CardInfoView {
    private EditText cardNoEdit;
    private TextView bankText;
    private EditText phoneEdit;
    private EditText codeEdit;
    /**
     * Set by showBinInfo and cleared on each new check, so null means no BIN has come back for the
     * latest check.
     */
    private CardBin cardBin;
    /**
     * The card number, as stripped by WalletFormatter, at the last check. Send compares the
     * current field with it, so an edited number has to be checked again before an order can be
     * made.
     */
    private String checkedCardNo;
    /**
     * A second presenter beside the one from createCardPresenter. It owns the bind order and SMS
     * steps and keeps the order result that send tests.
     */
    private final BindCardPresenter bindPresenter = new BindCardPresenter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindCardActivity.class));
    }

    @Override
    protected CardBinPresenter createCardPresenter() {
        return new CardBinPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Attached before super.onCreate runs and detached in onDestroy, so it spans the whole
        // life of the screen.
        bindPresenter.attach(this, this);
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_bind_card);
    }

    @Override
    public void initView() {
        cardNoEdit = (EditText) findViewById(ResourceIds.id.bind_card_no);
        bankText = (TextView) findViewById(ResourceIds.id.bind_card_bank);
        phoneEdit = (EditText) findViewById(ResourceIds.id.bind_card_phone);
        codeEdit = (EditText) findViewById(ResourceIds.id.bind_card_code);
    }

    @Override
    public void bindData() {
        getTopbar().setTitle("添加银行卡");
    }

    @Override
    public void bindListener() {
        findViewById(ResourceIds.id.bind_card_check).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing the BIN first keeps send blocked until this check's answer arrives.
                cardBin = null;
                checkedCardNo = WalletFormatter.stripSpaces(cardNoEdit.getText().toString());
                ((CardBinPresenter) getPresenter()).checkBindStatus(cardNoEdit.getText().toString());
            }
        });
        findViewById(ResourceIds.id.bind_card_send).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (cardBin == null || !WalletFormatter.stripSpaces(cardNoEdit.getText().toString()).equals(checkedCardNo)) {
                    ToastUtil.showToast(BindCardActivity.this, "请先确认银行卡号");
                } else if (bindPresenter.getBindResult() == null) {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("memberNo", SessionManager.getInstance().getMemberNo());
                    params.put("bankCardNo", WalletFormatter.stripSpaces(cardNoEdit.getText().toString()));
                    params.put("bankCode", cardBin.getBankCode());
                    params.put("cardType", cardBin.getCardType());
                    params.put("phoneNumber", phoneEdit.getText().toString().trim());
                    params.put("versionId", "1.0");
                    bindPresenter.createOrder(params);
                } else {
                    bindPresenter.sendSms();
                }
            }
        });
        findViewById(ResourceIds.id.bind_card_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                TreeMap<String, String> params = new TreeMap<>();
                params.put("smsCode", codeEdit.getText().toString().trim());
                bindPresenter.confirmSms(params);
            }
        });
    }

    @Override
    public void showBinInfo(CardBin cardBin) {
        this.cardBin = cardBin;
        // Any card type other than CREDIT is shown as a debit card.
        bankText.setText(cardBin.getBankName() + " " + ("CREDIT".equals(cardBin.getCardType()) ? "信用卡" : "储蓄卡"));
    }

    @Override
    public void onBindRequired() {
        // The member is not certified yet, so certification by card replaces this screen, which
        // finishes itself.
        CardCertActivity.start(this);
        finish();
    }

    @Override
    public void onSmsSent() {
        ToastUtil.showToast(this, "验证码已发送");
    }

    @Override
    public void onCardInfo(CardInfo cardInfo) {
        // Open card lists learn of the new card through the local broadcast before this screen
        // closes.
        BroadcastManager.getInstance().sendCardUpdate(this, cardInfo);
        finish();
    }

    @Override
    protected void onDestroy() {
        bindPresenter.detach();
        super.onDestroy();
    }
}
