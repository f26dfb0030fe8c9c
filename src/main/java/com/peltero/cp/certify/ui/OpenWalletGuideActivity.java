package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.presenter.OpenWalletPresenter;
import com.peltero.cp.databinding.ActivityOpenWalletBinding;

/**
 * Opening or linking the wallet, with the app account or a wallet login; the wallet command that
 * was asked for goes on once the wallet is linked.
 */
@Route(path = "/certify/OpenWalletVC")
public class OpenWalletGuideActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOpenWalletBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_open_wallet);
        setHeadTitle("开通钱包");
        // A local is enough, since nothing later on this screen calls the presenter.
        OpenWalletPresenter presenter = new OpenWalletPresenter(this, binding);
        // Either extra is null when absent; a given command runs once the wallet is linked.
        presenter.setWalletParams(getIntent().getStringExtra("wallet_cmd"), getIntent().getStringExtra("wallet_pay_params"));
    }
}
