package com.peltero.cp.mall.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityMyGoodBinding;
import com.peltero.cp.mall.presenter.MyGoodPresenter;

/**
 * Picks goods from the merchant's shop and hands the checked ones, with their quantities, back to
 * the screen that started it for a result. The presenter does all the work.
 */
@Route(path = "/mall/MTShippingListVC")
public class MyGoodActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the title and the presenter, so the binding's views exist
        // when they use them.
        ActivityMyGoodBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_my_good);
        setHeadTitle(AppResources.StringRes2.my_goods_title);
        // No reference to the presenter is kept here; it sets the result the calling screen
        // receives.
        new MyGoodPresenter(this, binding);
    }
}
