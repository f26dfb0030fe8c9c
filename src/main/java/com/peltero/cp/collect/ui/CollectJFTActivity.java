/*
 * Hosts the JFT collect screen and routes each lifecycle event to CollectNewPresenter. The
 * presenter gets the company code from the launch intent. Resume and new-intent events trigger its
 * checks, and it also receives started-screen results and permission outcomes. On destroy it is
 * told to unregister its result receiver.
 */
package com.peltero.cp.collect.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.CollectNewPresenter;
import com.peltero.cp.databinding.ActivityCollectJftBinding;
import com.peltero.cp.utils.ConstantConfig;

/**
 * Collect through the JFT pay company named by the web page; the presenter does the work.
 */
@Route(path = "/collect/MTJFTPayVC")
public class CollectJFTActivity extends BaseAbActivity {
    /**
     * Made in onCreate; every later callback uses it.
     */
    private CollectNewPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectJftBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_collect_jft);
        setHeadTitle("收款");
        // The company code is null when the extra is missing, as getStringExtra gives null for an
        // absent key.
        presenter = new CollectNewPresenter(this, binding,
                getIntent().getStringExtra(ConstantConfig.SP_KE_CURRENT_COMPANY_CODE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks again on each resume, including the first show and any return from the payment
        // app or screen.
        presenter.onResumeCheck();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The intent is replaced first, so the check reads the new extras through getIntent.
        presenter.onNewIntentCheck();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on unchanged; the presenter matches its own request codes, and the data may be
        // null.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the presenter that made the request.
        presenter.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so the result receiver stops with the screen.
        presenter.unregisterResultReceiver();
        super.onDestroy();
    }
}
