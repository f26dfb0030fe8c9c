/*
 * Drives the MsgTradePresenter page on the same pattern as its sibling pages. A presenter over the
 * frag_msg_trade binding is created with the first view and then kept. fetchData logs a debug line
 * and refreshes it, and a logout broadcast clears its data. The base class calls fetchData only
 * after the view is created, so tradePresenter is set by then. Here the receiver is registered
 * before the CountUtil2 call, the reverse of the other two pages.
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
import com.peltero.cp.databinding.FragMsgTradeBinding;
import com.peltero.cp.message.presenter.MsgTradePresenter;
import com.peltero.cp.utils.LogUtil;

public class FragMsgTrade extends BaseMsgFragment {

    MsgTradePresenter tradePresenter;
    View tradeRootView;

    @Override
    public void fetchData() {
        // The log line is written before refreshData, so a trace shows the request even if the
        // refresh throws.
        LogUtil.logD("FragMsgTrade fetchData");
        tradePresenter.refreshData();
    }

    /**
     * 初始化广播，监听退出登录
     * */
    BroadcastReceiver tradeLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            switch (intent.getAction()) {
                case "broad_cast_log_out":
                    tradePresenter.clearData();
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing tradeRootView keeps the presenter and the inflated views alive across view
        // teardown; the binding local itself is not stored.
        if (tradeRootView == null) {
            FragMsgTradeBinding accountInviter = DataBindingUtil.inflate(inflater, AppResources.Layout.frag_msg_trade, container, false);
            // getActivity() must return a BaseActivity at this point, or the cast throws.
            tradePresenter = new MsgTradePresenter((BaseActivity) getActivity(), accountInviter);
            tradeRootView = accountInviter.getRoot();
        }
        /**
         * 注册广播
         * */
        registerLogoutReceiver();
        CountUtil2.countCommit(CountUtil2.MESSAGE_TRADE.first, CountUtil2.MESSAGE_TRADE.second);
        return tradeRootView;
    }

    private void registerLogoutReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_cast_log_out");
        mContext.registerReceiver(tradeLogoutReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLogoutReceiver();
    }

    private void unregisterLogoutReceiver() {
        try {
            // The try block stops onDestroy from throwing when the receiver was never registered
            // or has already been removed.
            mContext.unregisterReceiver(tradeLogoutReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
