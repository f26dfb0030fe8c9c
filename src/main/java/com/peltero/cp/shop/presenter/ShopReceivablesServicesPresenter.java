/*
 * Loads and shows the shop's payment-collection fees. The constructor checks the network and
 * either shows an offline dialog that closes the screen, or sends the fee query. onSuccess parses
 * the reply into ProceedsLimitAndFee and writes the fast-settlement fee into a text view. It then
 * inflates one row for each payment method and adds the rows side by side into a horizontal
 * container, each with an equal share of the width. Views are reached through weak references, so
 * each callback depends on the activity still being alive.
 */
package com.peltero.cp.shop.presenter;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityShopReceivablesServicesBinding;
import com.peltero.cp.shop.model.ProceedsLimitAndFee;
import com.peltero.cp.shop.ui.ShopReceivablesServicesActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.NetUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 收款服务
 */
public class ShopReceivablesServicesPresenter extends BasePresenter {

    /**
     * Held weakly so a pending request does not keep the activity alive.
     */
    private WeakReference<ActivityShopReceivablesServicesBinding> binding;
    private WeakReference<ShopReceivablesServicesActivity> activity;

    public ShopReceivablesServicesPresenter(ShopReceivablesServicesActivity shopReceivablesServicesActivity, ActivityShopReceivablesServicesBinding shopReceivablesServicesBinding) {
        super(shopReceivablesServicesActivity);
        this.binding = new WeakReference<>(shopReceivablesServicesBinding);
        this.activity = new WeakReference<>(shopReceivablesServicesActivity);
        // Started from the constructor, so the request goes out as soon as the presenter is
        // created.
        loadFeeInfo();//获取收款信息
    }

    /**
     * 获取收款信息
     */
    private void loadFeeInfo() {
        // Uses the activity reference inherited from BasePresenter rather than this class's own
        // field.
        if (!NetUtil.isNetworkAvailable(activityWeakReference.get())) {
            // When offline, no request is sent and the screen only offers a dialog that closes it.
            showDialogAndFinish(activityWeakReference.get().getResources().getString(AppResources.string.net_unavailable));
            return;
        }
        send(ApiUtil.queryProceedsLimitAndFee());
    }

    /**
     * 无网络提示
     */
    private void showDialogAndFinish(String msg) {
        // The dialog is shown with false as its second argument; only the positive button closes
        // the screen, and the negative callback does nothing.
        dialogAlertCallback(msg, false, new OnDialogClickListener() {
            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onPositiveClick() {
                finish();
            }
        });

    }

    @Override
    protected void onFail(String apiName, Pair<String, String> errorInfo) {
        super.onFail(apiName, errorInfo);
    }

    @Override
    protected void onSuccess(String apiName, String resp) {
        super.onSuccess(apiName, resp);
        try {
            // Any parse or view error is caught below, which can leave some rows already added.
            ProceedsLimitAndFee proceedsLimitAndFee = JsonConverter.fromJson(resp, ProceedsLimitAndFee.class);
            if (proceedsLimitAndFee != null) {
                // The fee line is written before the list is checked, so it appears even when no
                // payment methods come back.
                binding.get().shopReceivablesServicesQuickFee.setText("快速到账：" + proceedsLimitAndFee.getPayFeeAmount() + "元/笔");
                List<ProceedsLimitAndFee.FeeInfoListBean> feeInfoList = proceedsLimitAndFee.getFeeInfoList();
                // A null or empty list ends here with no rows added.
                if (feeInfoList == null || feeInfoList.isEmpty()) {
                    return;
                }
                RelativeLayout payWayRelativeLayout;
                for (int i = 0; i < feeInfoList.size(); i++) {
                    ProceedsLimitAndFee.FeeInfoListBean feeInfoListBean = feeInfoList.get(i);
                    // Inflated with no parent, so the row's size comes from the parameters passed
                    // to addView below.
                    payWayRelativeLayout = (RelativeLayout) activity.get().getLayoutInflater().inflate(AppResources.layout.item_shop_service_pay_way, null);
                    ((TextView) payWayRelativeLayout.findViewById(AppResources.id.item_shop_service_pay_way_name)).setText(feeInfoListBean.getFeeProductName());
                    ((TextView) payWayRelativeLayout.findViewById(AppResources.id.item_shop_service_pay_way_fee)).setText(feeInfoListBean.getFeeRate());
                    ((TextView) payWayRelativeLayout.findViewById(AppResources.id.item_shop_service_singleLimitAmount)).setText("¥" + BizUtil.disposeDouAmount(feeInfoListBean.getSingleLimitAmount()));
                    // Looks up the icon drawable by the name BizUtil gives for the product code;
                    // Resources.getIdentifier returns 0 when no such drawable exists.
                    int iconID = activity.get().getResources().getIdentifier(BizUtil.getPayWayIconDrawableName(feeInfoListBean.getFeeProduct()), "drawable", activity.get().getPackageName());
                    Glide.with(activity.get()).load(iconID).into((ImageView) payWayRelativeLayout.findViewById(AppResources.id.item_shop_service_pay_way_icon));
                    // Only the first row shows the limit layout; every later row shows the limit
                    // view instead. With three methods, row 0 gets the layout and rows 1 and 2 get
                    // the view.
                    if (i == 0) {
                        payWayRelativeLayout.findViewById(AppResources.id.item_shop_service_limit_view).setVisibility(View.GONE);
                        ((RelativeLayout) payWayRelativeLayout.findViewById(AppResources.id.item_shop_service_limit_layout)).setVisibility(View.VISIBLE);
                    } else {
                        payWayRelativeLayout.findViewById(AppResources.id.item_shop_service_limit_view).setVisibility(View.VISIBLE);
                        ((RelativeLayout) payWayRelativeLayout.findViewById(AppResources.id.item_shop_service_limit_layout)).setVisibility(View.GONE);
                    }
                    // The last row drops its dashed separator. With a single method, that row is
                    // both first and last, so it shows the limit layout and has no separator.
                    if (i == feeInfoList.size() - 1) {
                        payWayRelativeLayout.findViewById(AppResources.id.item_shop_service_dash_line).setVisibility(View.GONE);
                    }
                    // A width of 0 with weight 1 makes the container split its width equally among
                    // the rows, so three methods each take a third.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    binding.get().shopReceivablesServicesLl.addView(payWayRelativeLayout, params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
