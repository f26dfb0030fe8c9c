package com.peltero.cp.invite.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityRewardListBinding;
import com.peltero.cp.invite.invitation.RewardListPresenter;

/**
 * The settled rewards between the startDate and endDate extras. The presenter reads them and
 * does all the work.
 */
@Route(path = "/invitation/RewardsDetailListVC")
public class RewardedDetailsListActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the title and the presenter, which reads the date extras
        // from this activity.
        ActivityRewardListBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_reward_list);
        setHeadTitle(AppResources.StringRes2.invite_reward_list_title);
        // No reference to the presenter is kept here; it is handed the activity and binding.
        new RewardListPresenter(this, binding);
    }
}
