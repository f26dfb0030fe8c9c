package com.peltero.cp.invite.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.databinding.FragRewardBinding;
import com.peltero.cp.invite.invitation.RewardPresenter;

/**
 * Settled rewards by month, a tab of RewardDetailsActivity; its presenter loads as soon as it is
 * made.
 */
public class FragRewarded extends BaseFrag {

    /**
     * Kept across onCreateView calls so paging away and back does not build a second presenter or
     * load again.
     */
    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and presenter are built once and reused when the pager makes the view again.
        if (rootView == null) {
            FragRewardBinding binding = DataBindingUtil.inflate(inflater, AppResources.Layout.frag_reward, container, false);
            // No reference to the presenter is kept here. Building it starts the load.
            new RewardPresenter(this, binding);
            rootView = binding.getRoot();
        }
        return rootView;
    }
}
