/*
 * Hosts the shop screen as a fragment: it inflates the layout through data binding, hands the
 * binding to a FragShopPresenter4 and keeps both in fields. A broadcast receiver listens for five
 * app actions and turns each into a presenter refresh, a delayed shop reload or a dialog on the
 * hosting BaseActivity. The receiver is registered on mContext in onCreateView and unregistered in
 * onDestroy. onResume calls refreshData(false), while the refresh broadcasts call
 * refreshData(true).
 */
package com.peltero.cp.shop.ui;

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
import com.peltero.cp.R;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.FragShop3Binding;
import com.peltero.cp.shop.presenter.FragShopPresenter4;
import com.peltero.cp.utils.LogUtil;

@Route(path = "/shop/MTMyShopVC")
public class FragShop3 extends BaseFrag {
	private FragShop3Binding binding;
	private FragShopPresenter4 presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		binding = DataBindingUtil.inflate(inflater, R.layout.frag_shop3, container, false);
		rootView = binding.getRoot();
		// Built before the receiver is registered, because most branches of onReceive call into
		// the presenter.
		presenter = new FragShopPresenter4(this, binding);
		// 初始化广播接收者
		registerReceiver();
		return rootView;
	}

	private void registerReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("broad_cast_shop_vip_refresh");
		intentFilter.addAction("broad_cast_me_refresh");
		intentFilter.addAction("broad_cast_shop_vip_alert");
		intentFilter.addAction("broad_cast_shop_select_alert");
		intentFilter.addAction("broad_cast_collect_new");

		// Registered on mContext rather than on the view, so it keeps receiving until
		// unregisterReceiver runs in onDestroy.
		mContext.registerReceiver(receiver, intentFilter);
	}

	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			// Each of the five actions in the filter has a case, and any other action falls
			// through to the empty default.
			switch (intent.getAction()) {
				case "broad_cast_shop_vip_refresh":
					// Passes true, unlike the false that onResume passes for the same call.
					presenter.refreshData(true);
					break;
				case "broad_cast_me_refresh":
					presenter.refreshData(true);
					break;
				case "broad_cast_shop_vip_alert":
					LogUtil.i("broad_cast_shop_vip_alert ");
					if (rootView != null) {
						// Waits 2000 ms before reloadShop, and skips the reload entirely while no
						// view has been created.
						rootView.postDelayed(new Runnable() {
							@Override
							public void run() {
								presenter.reloadShop();
							}
						}, 2000);
					}
					//检查新用户活动
					presenter.checkNewActivity(new FragShopPresenter4.CheckNewActivityListener() {
						@Override
						public void callback(boolean openActivityAlert) {
							if(openActivityAlert) {
								((BaseActivity)getActivity()).showActivityDialog();
							} else {
								((BaseActivity)getActivity()).showShopViewDialog();
							}
						}
					});
					break;
				case "broad_cast_shop_select_alert":
					LogUtil.i("broad_cast_shop_vip_alert ");
					((BaseActivity)getActivity()).showShopViewDialog();
					break;
				case "broad_cast_collect_new":
					LogUtil.i("broad_cast_wallet_pay_entrance_collect");
					// Shows the invite dialog only when auth user info is present and the user is
					// not a promoter, so a missing login does nothing.
					if(UserInstance.get().getAuthUserInfo()!=null && !UserInstance.get().getAuthUserInfo().isPromoter()){
						((BaseActivity)getActivity()).showInviteDialog();
					}
					break;
				default:
					break;
			}
		}
	};

	private void unregisterReceiver() {
		try {
			// Android throws IllegalArgumentException for a receiver that is not registered; the
			// catch keeps onDestroy from crashing in that case.
			mContext.unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stays null until onCreateView runs, which is why the vip alert branch checks it before
	 * posting.
	 */
	View rootView;

	private LayoutInflater inflater;

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.i(" onResume FragShop3 ");
		// Refreshes on every return to the screen, using false to set this apart from the
		// broadcast-driven refreshes.
		presenter.refreshData(false);
	}
}
