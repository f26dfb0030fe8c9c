/*
 * Shows the shop name screen and gives the binding to ShopNamePresenter; unlike the sibling
 * screens, it sets no header title here.
 */
package com.peltero.cp.shop.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityShopNameBinding;
import com.peltero.cp.shop.presenter.ShopNamePresenter;

/**
 * 店铺名称
 */
@Route(path = "/shop/MTShopNameVC")
public class ShopNameActivity extends BaseAbActivity {

	private ActivityShopNameBinding binding;
	private ShopNamePresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_name);
		// The presenter does all the work from its constructor onward, and the activity makes no
		// further calls to it.
		this.presenter = new ShopNamePresenter(this, binding);
	}
}
