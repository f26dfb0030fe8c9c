package com.peltero.cp.invite.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityRewardDetailsBinding;
import com.peltero.cp.invite.adapter.InvitePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The settled and unsettled reward totals over two tabs: 0 the unsettled rewards, 1 the settled
 * ones by month. The frag_reward_index extra picks the tab shown first.
 */
@Route(path = "/invitation/RewardsDetailVC")
public class RewardDetailsActivity extends BaseAbActivity {

    private ActivityRewardDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_reward_details);
        setHeadTitle(AppResources.StringRes2.invite_reward_title);
        // The order here fixes the tab indexes: 0 unsettled, 1 settled. The tab names and the
        // frag_reward_index extra both rely on it.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragUnreward());
        fragments.add(new FragRewarded());
        binding.vpReward.setAdapter(new InvitePagerAdapter(getSupportFragmentManager(), fragments));
        // The pager adapter has no titles, so the tabs are named after they are made.
        binding.tabReward.setupWithViewPager(binding.vpReward);
        // getTabAt has a tab only after setupWithViewPager made one per page, so these lines must
        // follow it.
        binding.tabReward.getTabAt(0).setText(AppResources.StringRes2.invite_tab_unreward);
        binding.tabReward.getTabAt(1).setText(AppResources.StringRes2.invite_tab_rewarded);
        // A missing extra gives 0, the unsettled tab. ViewPager clamps an out-of-range index to
        // the nearest page.
        binding.vpReward.setCurrentItem(getIntent().getIntExtra("frag_reward_index", 0));
    }

    /**
     * The unsettled tab writes both totals into the header through this binding.
     */
    public ActivityRewardDetailsBinding getBinding() {
        return binding;
    }
}
