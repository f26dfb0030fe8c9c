/*
 * Settings screen that binds its layout, builds a presenter and sets it as the binding's presenter
 * variable, so the layout's bindings can reach it.
 */
package com.peltero.cp.me.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseCheckActivity;
import com.peltero.cp.databinding.ActivitySettingBinding;
import com.peltero.cp.me.presenter.SettingPresenter;

@Route(path = "/me/SettingVC")
public class SettingActivity extends BaseCheckActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivitySettingBinding itemBinding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_setting);
		
		setHeadTitle("我的系统");
		
		SettingPresenter presenter = new SettingPresenter(this, itemBinding);
		itemBinding.setPresenter(presenter);
		
	}

	/**
	 * Overridden with an empty body and no super call, so cancelling an update runs no code here.
	 */
	@Override
	protected void cancelUpdate() {
		
	}

}
