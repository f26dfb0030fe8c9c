package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.presenter.OpenInvitePresenter;
import com.peltero.cp.databinding.ActivityOpenInviteBinding;

/**
 * Opening the invitation (promoter) feature: what it needs (real name, wallet) and the button that
 * applies for it.
 */
@Route(path = "/certify/OpenInvitationVC")
public class OpenInviteGuideActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOpenInviteBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_open_invite);
        setHeadTitle("开通邀请");
        // Not kept in a field: no lifecycle, result or permission calls are forwarded, so the
        // constructor does all the wiring.
        new OpenInvitePresenter(this, binding);
    }
}
