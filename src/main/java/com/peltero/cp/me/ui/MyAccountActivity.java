/*
 * Account screen that sets its layout through data binding, builds a presenter over the binding,
 * and forwards both activity results and permission results to that presenter. The presenter is
 * created in onCreate, and both forwarding callbacks depend on it being set by then.
 */
package com.peltero.cp.me.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityMyAccountBinding;
import com.peltero.cp.me.presenter.MyAccountPresenter;

@Route(path = "/me/MTMyAccountVC")
public class MyAccountActivity extends BaseAbActivity {
	private MyAccountPresenter presenter;
	private ActivityMyAccountBinding itemBinding;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on unfiltered after the base class sees it; the presenter decides
		// which request codes it handles.
		presenter.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		itemBinding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_my_account);
		
		presenter = new MyAccountPresenter(this, itemBinding);
		setHeadTitle("我的账号");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
