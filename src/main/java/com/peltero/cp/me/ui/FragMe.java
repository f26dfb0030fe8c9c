/*
 * Personal center fragment: it inflates its layout with data binding, builds a presenter over that
 * binding, and listens for two app-wide broadcasts. A refresh broadcast makes the presenter reload
 * its data, and a log-out broadcast makes it switch to the logged-out view. The receiver is
 * registered in onCreateView and removed in onDestroy, and presenter is assigned just before
 * registering, so it is set before any broadcast can reach onReceive.
 */
package com.peltero.cp.me.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.databinding.MeFragMeBinding;
import com.peltero.cp.me.presenter.FragMePresenter;

/**
 * 个人中心
 */
@Route(path = "/me/AccountVC")
public class FragMe extends BaseFrag {
	View rootView;
	FragMePresenter presenter;
	private LayoutInflater layoutInflater;
	private MeFragMeBinding itemBinding2;

	/**
	 * Registers on mContext, so unregistering has to use that same context.
	 */
	private void registerMeReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("broad_cast_me_refresh");
		intentFilter.addAction("broad_cast_log_out");
		mContext.registerReceiver(refreshReceiver, intentFilter);
	}

	private void unregisterMeReceiver() {
		// Any failure here, such as the receiver not being registered, is caught and only printed,
		// so onDestroy still finishes.
		try {
			mContext.unregisterReceiver(refreshReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			String action = intent.getAction();
			switch (action) {
			case "broad_cast_me_refresh":
				presenter.initData();
				break;
			case "broad_cast_log_out":
				presenter.setUnLoginView();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layoutInflater = inflater;
		
		itemBinding2 = DataBindingUtil.inflate(inflater, AppResources.Layout.me_frag_me, container, false);
		rootView = itemBinding2.getRoot();
		// Must come before registerMeReceiver, because onReceive calls the presenter.
		presenter = new FragMePresenter(this, itemBinding2);
		registerMeReceiver();
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterMeReceiver();
	}
}
