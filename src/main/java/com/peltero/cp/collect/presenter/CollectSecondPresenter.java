/*
 * Shows the collect confirmation read from the launching intent (amount, fee, net amount,
 * settlement bank and arrival time) and creates the order when the pay button is tapped. On
 * success, the raw order response is handed to the wallet pay page, two collect screens are closed
 * and the trade list route is marked for refresh.
 */
package com.peltero.cp.collect.presenter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CacheUtil;
import com.peltero.cp.base.bean.CollectProduct;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.model.CollectConfirm;
import com.peltero.cp.collect.model.CollectOrder;
import com.peltero.cp.collect.ui.CollectSecondActivity;
import com.peltero.cp.databinding.ActivityCollectSecondBinding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CollectSecondPresenter extends BasePresenter implements View.OnClickListener {

    private WeakReference<ActivityCollectSecondBinding> bindingRef;
    private CollectConfirm confirmInfo;
    private List<CollectProduct.ProductInfosBean> productInfos = new ArrayList<CollectProduct.ProductInfosBean>();

    public CollectSecondPresenter(CollectSecondActivity activity, ActivityCollectSecondBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        bindingRef.get().collectGoPay.setOnClickListener(this);
        // 重新接收一下参数
        try {
            // A missing extra or field throws inside this block and is only logged, leaving every
            // label after the failing line unset.
            confirmInfo = (CollectConfirm) activityWeakReference.get().getIntent().getSerializableExtra("collectConfirm");
            bindingRef.get().collectPayAmount.setText("¥ " + confirmInfo.getPayAmount());
            bindingRef.get().collectTotalFee.setText("¥ " + confirmInfo.getFee());
            bindingRef.get().collectReceiveAmount.setText("¥ " + confirmInfo.getReceiveAmount());
            // The bank name comes from the cache by settlement bank code, followed by the card
            // number as formatted by BizUtil.
            bindingRef.get().collectReceiveBank.setText(CacheUtil.getBankName(activityWeakReference.get(), confirmInfo.getSettleBankCode()) +
                    BizUtil.disposeBankCard2(confirmInfo.getSettleBankCardNo()));
            bindingRef.get().collectReceiveTime.setText(confirmInfo.getReceiveTime());
            bindingRef.get().collectTvFee.setText("手续费");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Sends the raw typed amount, not the formatted pay amount, together with the product,
        // card and coupon fields of the confirm object.
        send(ApiUtil.createOrder(confirmInfo.getInputAmount(), confirmInfo.getBizProductCode(),
                confirmInfo.getSettleCardId(), confirmInfo.getCouponRecordId()));
    }

    @Override
    protected void onSuccess(String url, String results) {
        super.onSuccess(url, results);
        CollectOrder collectOrder = JsonConverter.fromJson(results, CollectOrder.class);
        // The response string goes unparsed to the wallet page as its pay parameters.
        navigation(build("/invite/walletPre")
                .withString("wallet_cmd", "wallet_cmd_pay")
                .withString("wallet_pay_params", results)
                .withString("wallet_pay_ectrance", "wallet_pay_ectrance_collect"));
        // After the wallet page is opened, the CollectNew screen and this one are closed.
        ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.collect.ui.CollectNewActivity");
        ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.collect.ui.CollectSecondActivity");
        // Marks the trade list route in refreshMap as needing a refresh.
        UserInstance.refreshMap.put("/trade/EssayTradeVC", true);
    }
}
