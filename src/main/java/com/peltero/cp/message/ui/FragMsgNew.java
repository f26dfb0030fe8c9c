/*
 * Shows a three-tab message center (trade, system, promotion) in a ViewPager linked to a
 * TabLayout. When an app-wide broadcast reports new messages, it refreshes the fragment of the
 * selected tab. Callers set source and hideTitle before the view is created, and source picks the
 * opening tab. The receiver is registered on mContext in onCreateView and unregistered in
 * onDestroy.
 */
package com.peltero.cp.message.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.databinding.FragMsgNewBinding;
import com.peltero.cp.message.fragment.BaseMsgFragment;
import com.peltero.cp.message.fragment.FragMsgInvite;
import com.peltero.cp.message.fragment.FragMsgOp;
import com.peltero.cp.message.fragment.FragMsgTrade;
import com.peltero.cp.message.presenter.FragMsgNewPresenter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/message/MTNotificationManagerVC")
public class FragMsgNew extends BaseFrag {

    FragMsgNewBinding binding;
    FragMsgNewPresenter presenter;
    boolean hideTitle = false;
    /**
     * Holds the title and fragment of each tab in display order; it is built once and kept across
     * view recreation, so the child fragments are reused.
     */
    List<Pair<String, Fragment>> tabPages;

    private MessagePagerAdapter pagerAdapter;

    String source = "";

    /**
     * Both actions do the same work: the adapter item at the selected tab position is cast to
     * BaseMsgFragment and told to fetchData, so only the visible tab reloads. Every tab fragment
     * has to extend BaseMsgFragment for the cast to succeed.
     */
    BroadcastReceiver msgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            switch (intent.getAction()) {
                case "broad_cast_me_refresh": {
                    LogUtil.i("MsgInvitePresenter BroadcastReceiver BROAD_CAST_ME_REFRESH");
                    BaseMsgFragment target = (BaseMsgFragment) pagerAdapter.getItem(binding.tblMsgTop.getSelectedTabPosition());
                    target.fetchData();
                }
                    break;
                case "broad_cast_msg": {
                    LogUtil.i("MsgInvitePresenter BroadcastReceiver BROAD_CAST_MSG");
                    BaseMsgFragment target = (BaseMsgFragment) pagerAdapter.getItem(binding.tblMsgTop.getSelectedTabPosition());
                    target.fetchData();
                }
                    break;
                default:
                    break;
            }
        }
    };

    public FragMsgNew() {
        LogUtil.i("FragMsgNew new ");
    }

    private void registerMsgReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_cast_me_refresh");
        intentFilter.addAction("broad_cast_msg");
        mContext.registerReceiver(msgReceiver, intentFilter);
    }

    /**
     * Maps source to a tab case-insensitively: OP gives 1, PROMOTE gives 2, and anything else,
     * including null or empty, gives 0. An index not below the size of tabPages falls back to 0,
     * e.g. PROMOTE with only two pages returns 0.
     */
    private int getTabIndex(String source) {
        int index = 0;
        if (!StringUtil.isEmpty(source)) {
            if ("OP".equalsIgnoreCase(source)) {
                index = 1;
            } else if ("PROMOTE".equalsIgnoreCase(source)) {
                index = 2;
            }
        }
        if (tabPages != null && tabPages.size() > index) {
            return index;
        } else {
            return 0;
        }
    }

    private void unregisterMsgReceiver() {
        // Unregistering a receiver that is not registered throws, so the exception is printed and
        // ignored.
        try {
            mContext.unregisterReceiver(msgReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read only in onCreateView, so it must be set before the view is created to affect the
     * opening tab.
     */
    public void setSource(String source) {
        LogUtil.i("FragMsgNew setSource");
        this.source = source;
    }

    public void setHideTitle(boolean hideTitle) {
        LogUtil.i("FragMsgNew setHideTitle");
        this.hideTitle = hideTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("FragMsgNew onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i("FragMsgNew onCreateView");
        this.binding = DataBindingUtil.inflate(inflater, R.layout.frag_msg_new, container, false);
        this.presenter = new FragMsgNewPresenter(this, binding);

        if (hideTitle) {
            // With hideTitle set, the whole app bar is removed from the layout, so the title and
            // back icon set below stay hidden.
            binding.msgAppBar.setVisibility(View.GONE);
        }
        // setupWithViewPager below rebuilds the tabs from the adapter's pages.
        binding.tblMsgTop.addTab(binding.tblMsgTop.newTab());
        binding.tblMsgTop.addTab(binding.tblMsgTop.newTab());
        binding.tblMsgTop.addTab(binding.tblMsgTop.newTab());

        if (tabPages == null) {
            tabPages = new ArrayList<>(3);
            tabPages.add(new Pair<String, Fragment>("交易", new FragMsgTrade()));
            tabPages.add(new Pair<String, Fragment>("系统", new FragMsgOp()));
            tabPages.add(new Pair<String, Fragment>("推广", new FragMsgInvite()));
        }

        // Keeps every page alive off screen, so all tab fragments stay loaded while the user
        // switches tabs.
        binding.vpMsgFrag.setOffscreenPageLimit(tabPages.size());

        pagerAdapter = new MessagePagerAdapter(getChildFragmentManager(), tabPages);
        binding.vpMsgFrag.setAdapter(pagerAdapter);
        binding.tblMsgTop.setupWithViewPager(binding.vpMsgFrag);
        binding.msgBackIc.setVisibility(View.INVISIBLE);
        binding.msgTitle.setText("消息中心");

        // Registered only after pagerAdapter is set, since the receiver reads it.
        registerMsgReceiver();

        int tabIndex = getTabIndex(source);

        // Tab 0 is the ViewPager default, so only a non-zero index needs setting.
        if (tabIndex > 0) {
            binding.vpMsgFrag.setCurrentItem(tabIndex);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterMsgReceiver();
    }

}
