/*
 * Shows the home screen: a scroll view whose pager holds two menu pages, with two radio buttons
 * kept in step with the selected page. A presenter, built with the binding in onCreateView, loads
 * the data. A broadcast receiver, registered in onCreate and removed in onDestroy, forwards
 * app-wide actions to that presenter. The pendingShopGuide, viewReady and hidden flags decide
 * whether a refresh broadcast shows the open-shop guide at once or holds it until onHiddenChanged
 * reveals the fragment.
 */
package com.peltero.cp.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.databinding.HomeFragHomeBinding;
import com.peltero.cp.home.presenter.FragHomePresenter;
import com.peltero.cp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this fragment with ARouter under this path so other screens can open it by path.
 */
@Route(path = "/home/HomeVC")
public class FragHome extends BaseFrag {

    private FragHomePresenter presenter;
    ViewPager viewPager;
    HomeFragHomeBinding binding;
    private boolean pendingShopGuide;// 是否在等待显示开店引导
    private boolean viewReady;// 首页是否显示
    private boolean hidden;// 整个fragment是被隐藏标志，起到了全局的标志作用
    /**
     * Drives viewPager on message 1 and ignores every other code. On the last page it jumps to
     * page 0 without animation and posts message 1 again after 5000 ms; on any other page it moves
     * one page forward with animation.
     */
    Handler autoScrollHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            LogUtil.i(" handleMessage " + msg.what);
            switch (msg.what) {
                case 1:
                    int currentItem = viewPager.getCurrentItem();
                    // Example with two pages: current item 1 equals getCount() - 1 = 1, so the
                    // wrap branch runs; current item 0 advances to 1.
                    if (currentItem == viewPager.getAdapter().getCount() - 1) {
                        viewPager.setCurrentItem(0, false);
                        autoScrollHandler.sendEmptyMessageDelayed(1, 5000);
                    } else {
                        currentItem++;
                        viewPager.setCurrentItem(currentItem, true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    ScrollView scrollView;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Always holds exactly two pages; the list is cleared first so repeated calls keep it at two.
     */
    private void setupViewPager() {
        // 添加固定的两个
        fragments.clear();
        fragments.add(new FragMenu1());
        fragments.add(new FragMenu2());
        // The adapter reads the fragments list live, so the list is filled before the adapter is
        // set. Each call also adds one more page-change listener.
        binding.mainMeunViewpager.setAdapter(new HomePagerAdapter(getChildFragmentManager()));
        binding.mainMeunViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 checks the first radio button and any other position checks the
                // second, so the buttons mirror the current page.
                if (position == 0) {
                    binding.mainMeunRg1.setChecked(true);
                    binding.mainMeunRg2.setChecked(false);
                } else {
                    binding.mainMeunRg1.setChecked(false);
                    binding.mainMeunRg2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Built on the child fragment manager, so the pages are held inside this fragment rather than
     * by the activity.
     */
    private class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


    BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // The presenter is created in onCreateView but the receiver is registered in onCreate,
            // so broadcasts that arrive in between are dropped here.
            if (presenter == null) {
                return;
            }

            switch (intent.getAction()) {
                // This action is registered but does nothing here.
                case "broad_cast_close_red":
                    break;
                case "broad_cast_goto_activity":
                    presenter.disposeSkip();
                    break;
                case "broad_cast_me_refresh":
                    // The guide is marked pending first, so that if it is not shown below,
                    // onHiddenChanged can show it when the fragment is revealed.
                    pendingShopGuide = true;
                    presenter.initData();
                    // hidden starts false, so a refresh before any visibility change shows the
                    // guide at once. The host must be a BaseActivity, or the cast throws
                    // ClassCastException.
                    if (viewReady || !hidden) {
                        ((BaseActivity) getActivity()).showOpenShopGuide();
                        pendingShopGuide = false;
                    }
                    break;
                case "broad_cast_msg":
                    presenter.queryMsg();
                    break;
                case "broad_cast_log_out":
                    presenter.setUnLoginView();
                    break;
            }
        }
    };

    /**
     * Listens on mContext for the five actions handled in onReceive. Paired with
     * unregisterActionReceiver in onDestroy.
     */
    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_cast_goto_activity");
        filter.addAction("broad_cast_close_red");
        filter.addAction("broad_cast_me_refresh");
        filter.addAction("broad_cast_msg");
        filter.addAction("broad_cast_log_out");
        mContext.registerReceiver(actionReceiver, filter);
    }

    private void unregisterActionReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; any exception is only printed, so onDestroy still finishes.
        try {
            mContext.unregisterReceiver(actionReceiver);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerActionReceiver();
    }


    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        binding = DataBindingUtil.inflate(inflater, AppResources.LayoutRes.home_frag_home, container, false);
        scrollView = (ScrollView) binding.getRoot();
        // The broadcast handler and onHiddenChanged both call into the presenter, so it must exist
        // before they run.
        presenter = new FragHomePresenter(this, binding);
        setupViewPager();
        viewReady = true;
        return scrollView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterActionReceiver();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Any visibility change clears viewReady, so after that only the hidden flag decides
        // whether a refresh broadcast shows the guide at once.
        viewReady = false;
        this.hidden = hidden;
        if (!hidden) {
            presenter.getHomeInvitData();
        }
        // Shows a guide that was deferred while hidden, once. Example: the fragment is hidden, a
        // refresh broadcast sets pending, and showing the fragment again brings the guide up here.
        if (pendingShopGuide && !hidden) {
            pendingShopGuide = false;
            ((BaseActivity) getActivity()).showOpenShopGuide();
        }
    }

}
