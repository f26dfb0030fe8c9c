/*
 * Shows the shipping list screen and passes the order number from the launching intent, together
 * with the binding, to GoodsManagePresenter, which does the rest.
 */
package com.peltero.cp.shop.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityGoodsManageBinding;
import com.peltero.cp.shop.presenter.GoodsManagePresenter;

@Route(path = "/shop/GoodsManage")
public class GoodsManageActivity extends BaseAbActivity {
	ActivityGoodsManageBinding binding;
	GoodsManagePresenter presenter;

	public void setAllChecked(boolean isAllChecked) {
		// Only forwards the flag, so it must not be called before onCreate has created the
		// presenter.
		presenter.checkAllChange(isAllChecked);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_manage);
		setHeadTitle("发货清单");
		// This is null when the launcher did not put the extra, and it goes to the presenter
		// unchanged.
		String userNo = getIntent().getStringExtra("intent_goods_orderno");
		presenter = new GoodsManagePresenter(userNo, this, binding);
	}
}
