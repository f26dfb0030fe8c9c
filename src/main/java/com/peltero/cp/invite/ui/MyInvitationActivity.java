package com.peltero.cp.invite.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityInvitationBinding;
import com.peltero.cp.invite.invitation.InvitationPresenter;

/**
 * The merchants the user invited, with a coupon to present to each. The presenter does all the
 * work.
 */
@Route(path = "/invitation/MyInvitersVC")
public class MyInvitationActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the title and the presenter, so the binding's views exist
        // when they use them.
        ActivityInvitationBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_invitation);
        setHeadTitle(AppResources.StringRes2.invite_list_title);
        // No reference to the presenter is kept here; it is handed the activity and binding.
        new InvitationPresenter(this, binding);
    }
}
