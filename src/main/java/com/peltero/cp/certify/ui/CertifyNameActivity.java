package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.presenter.CertifyNamePresenter;
import com.peltero.cp.databinding.ActivityCertifyNameBinding;

/**
 * Real-name authentication: name and ID number. The auth type and the wallet step that follows
 * come from the screen that sent the user here.
 */
@Route(path = "/certify/CertificationVC")
public class CertifyNameActivity extends BaseAbActivity {

    private CertifyNamePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCertifyNameBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_certify_name);
        setHeadTitle("实名认证");
        // The presenter must exist before the extras below are handed to it.
        presenter = new CertifyNamePresenter(this, binding);
        // getStringExtra returns null for an absent key, so the presenter gets null for any extra
        // the sending screen left out.
        presenter.setAuthType(getIntent().getStringExtra("key_send_auth_type"));
        presenter.setWalletParams(getIntent().getStringExtra("wallet_cmd"), getIntent().getStringExtra("wallet_pay_params"));
    }
}
