/*
 * Shows the order info form, with the keyboard hidden when the screen opens, and hands the binding
 * to SetOrderInfoPresenter for all behaviour.
 */
package com.peltero.cp.shop.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivitySetOrderInfoBinding;
import com.peltero.cp.shop.presenter.SetOrderInfoPresenter;

/**
 * 设置订单信息
 */
@Route(path = "/shop/MTSetOrderInfoVC")
public class SetOrderInfoActivity extends BaseAbActivity {

	private SetOrderInfoPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the window first gets focus, even if an input field
		// takes focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ActivitySetOrderInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_set_order_info);
		// The binding is kept only in a local variable; the presenter is the only holder of it.
		presenter = new SetOrderInfoPresenter(this, binding);
		setHeadTitle("设置订单信息");
	}

}
