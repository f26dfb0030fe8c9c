/*
 * Hosts the SmartPay collect screen and forwards its lifecycle to CollectChanPayPresenter. The
 * presenter gets the pay company code from the launch intent. After that it hears of each resume,
 * each new intent, each result of a screen it started and each permission outcome. On destroy it
 * is told to unregister its receiver.
 */
package com.peltero.cp.collect.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.CollectChanPayPresenter;
import com.peltero.cp.databinding.ActivityCollectChanPayBinding;
import com.peltero.cp.utils.ConstantConfig;

/**
 * Collect through the pay company named by the web page (SmartPay); the presenter does the work.
 */
@Route(path = "/collect/SmartPayVC")
public class CollectChanPayActivity extends BaseAbActivity {
    /**
     * Built in onCreate and used by every later callback, so those callbacks rely on onCreate
     * having run first.
     */
    private CollectChanPayPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectChanPayBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_collect_chan_pay);
        setHeadTitle("收款");
        // getStringExtra returns null when the launching page set no company code, so the
        // presenter must cope with a null code.
        presenter = new CollectChanPayPresenter(this, binding,
                getIntent().getStringExtra(ConstantConfig.SP_KE_CURRENT_COMPANY_CODE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, which covers returning from another app or screen during a
        // payment.
        presenter.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, so the presenter's onNewIntent sees the new extras through
        // getIntent and not the ones the screen was first started with.
        setIntent(intent);
        presenter.onNewIntent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded unchanged; the presenter matches the request code it used itself.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome goes to the presenter that asked for it.
        presenter.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so the presenter's receiver does not outlive the
        // screen.
        presenter.unregisterCollectReceiver();
        super.onDestroy();
    }
}
