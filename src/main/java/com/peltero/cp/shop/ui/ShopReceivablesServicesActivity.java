/*
 * Shows the payment collection services screen; its behaviour lives entirely in
 * ShopReceivablesServicesPresenter, which gets the binding.
 */
package com.peltero.cp.shop.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityShopReceivablesServicesBinding;
import com.peltero.cp.shop.presenter.ShopReceivablesServicesPresenter;

@Route(path = "/shop/MTShopReceivablesServicesVC")
public class ShopReceivablesServicesActivity extends BaseAbActivity {

	private ActivityShopReceivablesServicesBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_receivables_services);
		// The presenter is not kept in a field; only what its constructor attaches to the views
		// holds on to it.
		new ShopReceivablesServicesPresenter(this, binding);
		setHeadTitle("收款服务");
	}
}
