/*
 * Builds the certification guide screen and keeps its presenter, because two later events go to
 * it: each resume asks it to refresh the status, and the outcome of a runtime permission request
 * is passed on.
 */
package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.presenter.GuidePresenter;
import com.peltero.cp.databinding.ActivityGuide01Binding;

/**
 * What certification asks for (ID front and back, hand-held photo, bank card) and the button that
 * starts or continues it.
 */
@Route(path = "/certify/MTCertifyExplainVC")
public class GuideActivity extends BaseAbActivity {

    /**
     * Kept as a field so onResume and onRequestPermissionsResult can reach the presenter made in
     * onCreate.
     */
    private GuidePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGuide01Binding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_guide01);
        setHeadTitle("实名认证");
        presenter = new GuidePresenter(this, binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first show right after onCreate, so
        // the button reflects the latest status.
        presenter.refreshStatus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter issues the permission request, so it gets the raw request code and the
        // results to match them itself.
        presenter.onPermissionsResult(requestCode, permissions, grantResults);
    }
}
