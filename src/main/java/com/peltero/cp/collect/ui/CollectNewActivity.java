/*
 * Hosts the main collect screen and forwards its lifecycle to CollectNewPresenter2. onCreate
 * supplies the company code. Resume, new intents, started-screen results and permission outcomes
 * then pass through in turn. onDestroy stops the presenter's query timer and unregisters its
 * receiver, in that order, before the activity itself is destroyed.
 */
package com.peltero.cp.collect.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.CollectNewPresenter2;
import com.peltero.cp.databinding.ActivityCollectNewBinding;
import com.peltero.cp.utils.ConstantConfig;

/**
 * 收款: the main collect screen. The presenter does the work; this screen hands it the pay company
 * chosen on the web page (if any) and forwards the lifecycle and result calls it exposes.
 */
@Route(path = "/collect/DealVC")
public class CollectNewActivity extends BaseAbActivity {
    /**
     * Created in onCreate; every later override dereferences it.
     */
    private CollectNewPresenter2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectNewBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_collect_new);
        setHeadTitle("收款");
        // Null when the screen is opened without a company code, since getStringExtra returns null
        // for a missing extra.
        presenter = new CollectNewPresenter2(this, binding,
                getIntent().getStringExtra(ConstantConfig.SP_KE_CURRENT_COMPANY_CODE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after onCreate and after coming back from another screen
        // or app.
        presenter.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent first, so anything the presenter reads through getIntent in onNewIntent comes
        // from the latest intent.
        setIntent(intent);
        presenter.onNewIntent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code, result code and data go through unchanged; the presenter picks out the
        // requests it made.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome goes to the presenter that asked for it.
        presenter.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and unregistering the receiver before super.onDestroy means no
        // periodic query or broadcast reaches the presenter after the screen is gone.
        presenter.cancelQueryTimer();
        presenter.unregisterReceiver2();
        super.onDestroy();
    }
}
