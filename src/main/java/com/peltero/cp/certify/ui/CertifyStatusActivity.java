/*
 * Builds the review-status screen: it sets the layout and title, then hands the binding to a
 * CertifyStatusPresenter, which fills and drives the view.
 */
package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.presenter.CertifyStatusPresenter;
import com.peltero.cp.databinding.ActivityCertifyStatusBinding;

/**
 * Where the onboarding stands once everything is handed in: under review.
 */
@Route(path = "/certify/MTCertifyAuditVC")
public class CertifyStatusActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCertifyStatusBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_certify_status);
        setHeadTitle("审核状态");
        // The presenter is built with its flag set to true and is not kept in a field; it lives on
        // through the activity and binding it was given.
        new CertifyStatusPresenter(this, binding, true);
    }
}
