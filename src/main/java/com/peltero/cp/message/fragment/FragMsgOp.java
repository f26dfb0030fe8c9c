/*
 * Hosts the MsgOpPresenter page. onCreateView inflates frag_msg_op once, wires the presenter to
 * its binding and caches the root. fetchData, which the base class calls once the view exists and
 * the page is visible, asks the presenter to refresh. A receiver on mContext for
 * "broad_cast_log_out" makes the presenter clear its data, and onDestroy unregisters it.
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
import com.peltero.cp.databinding.FragMsgOpBinding;
import com.peltero.cp.message.presenter.MsgOpPresenter;

public class FragMsgOp extends BaseMsgFragment {

    MsgOpPresenter opPresenter;
    View opRootView;

    @Override
    public void fetchData() {
        opPresenter.refreshData();
    }

    /**
     * 初始化广播，监听退出登录
     * */
    BroadcastReceiver opLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Only the logout action is handled; any other action leaves the switch without
            // effect.
            switch (intent.getAction()) {
                case "broad_cast_log_out":
                    opPresenter.clearData();
                    break;
            }
        }
    };


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // opRootView also serves as the initialised flag, so opPresenter is assigned once and
        // reused across view recreations.
        if (opRootView == null) {
            FragMsgOpBinding accountOp = DataBindingUtil.inflate(inflater, AppResources.Layout.frag_msg_op, container, false);
            opPresenter = new MsgOpPresenter((BaseActivity) getActivity(), accountOp);
            opRootView = accountOp.getRoot();
        }
        // Called with both halves of CountUtil2.MESSAGE_OP on every onCreateView, including calls
        // that return the cached view.
        CountUtil2.countCommit(CountUtil2.MESSAGE_OP.first, CountUtil2.MESSAGE_OP.second);
        registerLogoutReceiver();
        return opRootView;
    }

    private void registerLogoutReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_cast_log_out");
        mContext.registerReceiver(opLogoutReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLogoutReceiver();
    }

    private void unregisterLogoutReceiver() {
        // Any exception here is printed and swallowed, so fragment destruction does not fail while
        // unregistering.
        try {
            mContext.unregisterReceiver(opLogoutReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
