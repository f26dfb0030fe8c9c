/*
 * Shows the page driven by MsgInvitePresenter. The first onCreateView inflates the layout through
 * data binding, builds the presenter over it and keeps the root view, and later calls return that
 * same view. The base class calls fetchData only after onViewCreated, so the presenter already
 * exists when refreshData runs. A receiver registered on mContext for "broad_cast_log_out" clears
 * the presenter's data, and onDestroy unregisters it.
 */
package com.peltero.cp.message.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.databinding.FragMsgInviteBinding;
import com.peltero.cp.message.presenter.MsgInvitePresenter;

public class FragMsgInvite extends BaseMsgFragment {

    MsgInvitePresenter invitePresenter;
    View inviteRootView;

    @Override
    public void fetchData() {
        invitePresenter.refreshData();
    }

    /**
     * 初始化广播，监听退出登录
     * */
    BroadcastReceiver inviteLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            switch (intent.getAction()) {
                case "broad_cast_log_out":
                    invitePresenter.clearData();
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding and presenter are built once per fragment instance; a recreated view reuses
        // the cached root and keeps the presenter's state.
        if (inviteRootView == null) {
            FragMsgInviteBinding accountInviter = DataBindingUtil.inflate(inflater, AppResources.Layout.frag_msg_invite, container, false);
            // The host activity must be a BaseActivity, or this cast throws ClassCastException.
            invitePresenter = new MsgInvitePresenter((BaseActivity) getActivity(), accountInviter);
            inviteRootView = accountInviter.getRoot();
        }
        CountUtil2.countCommit(CountUtil2.MESSAGE_PROFIT.first, CountUtil2.MESSAGE_PROFIT.second);
        // Runs on each onCreateView call, not only the first.
        registerLogoutReceiver();
        return inviteRootView;
    }

    private void registerLogoutReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_cast_log_out");
        mContext.registerReceiver(inviteLogoutReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLogoutReceiver();
    }

    private void unregisterLogoutReceiver() {
        // Exceptions, such as the platform's IllegalArgumentException for a receiver that is not
        // registered, are caught and printed so onDestroy still completes.
        try {
            mContext.unregisterReceiver(inviteLogoutReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
