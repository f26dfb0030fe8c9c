/*
 * Screen behind "/vip/VIPCenterVC" that builds VipPresenter from the layout binding and adds a
 * right-hand button leading to the payment history route. When the activity receives a new intent,
 * it asks the presenter to reload.
 */
package com.peltero.cp.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.buyvip.VipPresenter;
import com.peltero.cp.databinding.ActivityVipBinding;

@Route(path = "/vip/VIPCenterVC")
public class VipActivity extends BaseAbActivity {
    /**
     * Kept in a field so onNewIntent can reload it.
     */
    private VipPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVipBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_vip);
        presenter = new VipPresenter(this,binding);

        setHeadTitle(AppResources.StringRes2.vip_center_title);
        // The button label comes from the same resource that BuyVipHistoryActivity uses as its
        // title, so both show matching text.
        setRight(getResources().getString(AppResources.StringRes2.vip_center_title_right), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to GrowingIO before navigating.
                VdsAgent.onClick(this, v);
                //打开支付记录列表
                navigation("/vip/VIPBillsVC");
            }
        });

    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Unlike BuyVipActivity, setIntent is not called here, so getIntent() still returns the
        // intent that first started the screen when the presenter reloads.
        presenter.reload();
    }

}
