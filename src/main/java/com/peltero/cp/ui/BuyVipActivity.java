/*
 * Screen behind "/vip/OpenVIPVC" that hands the layout binding to BuyVipPresenter and forwards
 * lifecycle events to it. It checks for a pending payment on each onStop, restores a bind id when
 * a new intent arrives, and clears UserInstance.gotoVipBuy when destroyed.
 */
package com.peltero.cp.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.buyvip.BuyVipPresenter;
import com.peltero.cp.databinding.ActivityBuyVipBinding;

@Route(path = "/vip/OpenVIPVC")
public class BuyVipActivity extends BaseAbActivity {
    /**
     * Kept in a field because onStop and onNewIntent call back into it after onCreate.
     */
    private BuyVipPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBuyVipBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_buy_vip);
        setHeadTitle(AppResources.StringRes2.vip_buy_title);
        presenter = new BuyVipPresenter(this,binding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag only when this screen is destroyed, not when it merely stops.
        UserInstance.gotoVipBuy = false;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Runs each time the screen leaves the foreground, not only once, so the check must
        // tolerate repeated calls.
        presenter.checkPendingPayment();
    }


    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls, including any made by the
        // presenter, see the new extras rather than the ones that first started the screen.
        this.setIntent(intent);
        presenter.restoreBindId();
    }

}
