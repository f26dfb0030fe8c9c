/*
 * Takes the app's pay parameters as a JSON string from the Intent, shows the order amount read
 * from them, and lets the user pick a bound card from the card list started for a result. Submit
 * is refused until a card has come back. pay then posts the member number, the card's bind id and
 * the unchanged JSON to the card-pay endpoint. The reply is mapped to success, pending or fail,
 * reported through WalletFlowController, and the screen closes; a failed request only shows its
 * message.
 */
package com.peltero.walletsdk.module.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.ResourceIds;
import com.peltero.walletsdk.WalletManager;
import com.peltero.walletsdk.base.BaseActivity;
import com.peltero.walletsdk.controller.WalletFlowController;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.model.pay.PayResult;
import com.peltero.walletsdk.module.card.activity.CardListActivity;
import com.peltero.walletsdk.util.RequestSigner;
import com.peltero.walletsdk.util.ToastUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * Pays the order the app handed over (its pay parameters as JSON) with a bound card picked from
 * the card list, and reports the PayResult to the flow.
 */
public class WalletPayActivity extends BaseActivity {
    private static final String PAY_PARAMS = "pay_params";
    private static final int REQUEST_CARD = 1;

    /**
     * Raw JSON from the Intent. It is parsed only to show the amount and is sent as-is in the pay
     * request.
     */
    private String payParams;
    /**
     * The card picked in the card list. It stays null until one comes back, which keeps submit
     * from paying.
     */
    private CardInfo card;
    private TextView cardText;

    public static void start(Activity activity, String payParams) {
        Intent intent = new Intent(activity, WalletPayActivity.class);
        intent.putExtra(PAY_PARAMS, payParams);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_wallet_pay);
    }

    @Override
    protected void getIntentData(Intent intent) {
        payParams = intent.getStringExtra(PAY_PARAMS);
    }

    @Override
    public void initView() {
        cardText = (TextView) findViewById(ResourceIds.id.wallet_pay_card);
    }

    @Override
    public void bindData() {
        setHeadTitle("钱包支付");
        // Parsed as a raw Map, so orderAmount is shown through its toString. For example,
        // {"orderAmount":"12.50"} shows ¥12.50, while a null parse result or a missing key shows
        // nothing.
        Map order = JsonConverter.fromJson(payParams, Map.class);
        Object amount = order == null ? null : order.get("orderAmount");
        ((TextView) findViewById(ResourceIds.id.wallet_pay_amount)).setText(amount == null ? "" : "¥" + amount);
    }

    @Override
    public void bindListener() {
        cardText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CardListActivity.start(WalletPayActivity.this, REQUEST_CARD, false);
            }
        });
        findViewById(ResourceIds.id.wallet_pay_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (card == null) {
                    ToastUtil.showToast(WalletPayActivity.this, "请选择银行卡");
                } else {
                    pay();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data replaces the card. Backing out of the list keeps the
        // earlier choice.
        if (requestCode == REQUEST_CARD && resultCode == RESULT_OK && data != null) {
            card = (CardInfo) data.getSerializableExtra(CardListActivity.CARD_INFO);
            cardText.setText(card.getBankName() + " " + card.getBankCardNo());
        }
    }

    private void pay() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", SessionManager.getInstance().getMemberNo());
        params.put("mtBindId", card.getMtBindId());
        params.put("payParams", payParams);
        params.put("versionId", "1.0");
        // The TreeMap hands RequestSigner the parameters sorted by key: memberNo, mtBindId,
        // payParams, versionId.
        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/pay/card-pay", params), new YListener() {
            @Override
            public void preExecute(String tag) {
                showLoadingDialog();
            }

            @Override
            public void postExecute(String tag, String result) {
                hideLoadingDialog();
                PayResult payResult = JsonConverter.fromJson(result, PayResult.class);
                // A reply that parses to null leaves the screen open, with no toast and nothing
                // reported to the flow.
                if (payResult == null) {
                    return;
                }
                if (payResult.isPaySuccess()) {
                    // Success reports without a toast, while pending and fail show one first. Each
                    // outcome is reported before finish.
                    WalletFlowController.getInstance().finishPay(WalletManager.PAY_SUCCESS);
                } else if (payResult.isPayPending()) {
                    ToastUtil.showToast(WalletPayActivity.this, "支付处理中");
                    WalletFlowController.getInstance().finishPay(WalletManager.PAY_PENDING);
                } else {
                    ToastUtil.showToast(WalletPayActivity.this, "支付失败");
                    WalletFlowController.getInstance().finishPay(WalletManager.PAY_FAIL);
                }
                finish();
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> errorMsg) {
                hideLoadingDialog();
                // The screen and the chosen card stay in place, so submit can be pressed again.
                ToastUtil.showToast(WalletPayActivity.this, errorMsg.second);
            }
        });
    }
}
