/*
 * Shows the presented-coupon list by setting the layout and title, then handing the binding to a
 * presenter.
 */
package com.peltero.cp.invite.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityPresentCouponListBinding;
import com.peltero.cp.invite.invitation.CouponPresentListPresenter;

/**
 * The coupons the user presented and whether each was claimed. The presenter does all the work.
 */
@Route(path = "/invitation/PresentCouponListVC")
public class PresentCouponListActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPresentCouponListBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_present_coupon_list);
        setHeadTitle(AppResources.StringRes2.invite_present_list_title);
        // The presenter is made last, once the layout and title are in place, and the activity
        // keeps no reference to it.
        new CouponPresentListPresenter(this, binding);
    }
}
