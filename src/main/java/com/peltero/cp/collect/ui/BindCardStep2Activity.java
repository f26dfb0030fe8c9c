package com.peltero.cp.collect.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.BindCardStep2Presenter;
import com.peltero.cp.databinding.ActivityBindcardStep2Binding;

/**
 * 添加银行卡, step 2: the reserved phone (and CVV2 and expiry for a credit card), then the SMS code.
 * A visit starts without the bind order of an earlier visit, so its first code request opens a
 * new order for this card.
 */
@Route(path = "/collect/BindCardStepTwoVC")
public class BindCardStep2Activity extends BaseAbActivity {
    private BindCardStep2Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBindcardStep2Binding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_bindcard_step2);
        setHeadTitle("添加银行卡");
        presenter = new BindCardStep2Presenter(this, binding);
        // Cleared on every create, so an earlier visit's bind order is dropped and the first code
        // request opens a new one.
        presenter.clearUniqueNo();
    }
}
