/*
 * Screen at the router path shown that sets its layout through data binding, gives it a title and
 * hands the binding to a presenter, which does the rest of the work.
 */
package com.peltero.cp.me.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityCouponUnreceiveBinding;
import com.peltero.cp.me.presenter.CouponUnReceivePresenter;

@Route(path = "/me/CouponUnClaimedVC")
public class CouponUnReceiveActivity extends BaseAbActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityCouponUnreceiveBinding unreceiveBinding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_coupon_unreceive);
		
		setHeadTitle(AppResources.StringRes2.me_coupon_receive);
		
		// No reference is kept, so the activity never calls this presenter again after building
		// it.
		new CouponUnReceivePresenter(this, unreceiveBinding);
	}
}
