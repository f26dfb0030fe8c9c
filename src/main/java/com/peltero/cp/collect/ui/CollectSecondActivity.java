/*
 * Sets up the older collect confirmation screen: it inflates the layout, sets the title and builds
 * a CollectSecondPresenter from the binding.
 */
package com.peltero.cp.collect.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.CollectSecondPresenter;
import com.peltero.cp.databinding.ActivityCollectSecondBinding;

/**
 * 确认收款 (older flow): the fee and the amount received, then payment in the wallet.
 */
@Route(path = "/collect/PaymentVC")
public class CollectSecondActivity extends BaseAbActivity {
    /**
     * Kept in a field but read nowhere else here; the presenter does its work from the constructor
     * on.
     */
    private CollectSecondPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectSecondBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_collect_second);
        setHeadTitle("确认收款");
        presenter = new CollectSecondPresenter(this, binding);
    }
}
