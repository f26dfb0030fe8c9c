/*
 * Coupon list screen: it binds its layout, builds a presenter, and registers a receiver so that a
 * coupon-refresh broadcast makes the presenter reload its data. It also records one counting event
 * through CountUtil2 each time it is created. The receiver is registered in onCreate and
 * unregistered in onDestroy, so it lives exactly as long as the activity.
 */
package com.peltero.cp.me.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.databinding.ActivityMyCouponBinding;
import com.peltero.cp.me.presenter.MyCouponPresenter;

@Route(path = "/me/CouponListVC")
public class MyCouponActivity extends BaseAbActivity {
	private MyCouponPresenter presenter;

	private void registerRefreshReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("broad_cast_me_coupon_refresh");
		// Registered on the activity itself, so onDestroy unregisters it from the same context.
		registerReceiver(refreshReceiver, intentFilter);
	}

	BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			String action = intent.getAction();
			if ("broad_cast_me_coupon_refresh".equals(action)) {
				presenter.initData();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityMyCouponBinding itemBinding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_my_coupon);
		setHeadTitle(AppResources.StringRes2.user_coupon);
		// The presenter is assigned before the receiver is registered, since onReceive calls
		// presenter.initData.
		presenter = new MyCouponPresenter(this, itemBinding);
		registerRefreshReceiver();
		CountUtil2.countCommit(CountUtil2.MY_COUPON_ME.first, CountUtil2.MY_COUPON_ME.second);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
	}
}
