/*
 * Sets up the screen for confirming the settlement card: it inflates the layout, sets the title
 * and hands the binding to a ConfirmBankPresenter.
 */
package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.presenter.ConfirmBankPresenter;
import com.peltero.cp.databinding.ActivityConfirmBankBinding;

/**
 * The settlement card read from the picture, to confirm before the settle info is uploaded.
 */
@Route(path = "/certify/bank_confirm")
public class ConfirmBankActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConfirmBankBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_confirm_bank);
        setHeadTitle("确认结算卡");
        // No reference is kept, because this activity forwards no later callbacks; the presenter
        // works only through the binding and activity it holds.
        new ConfirmBankPresenter(this, binding);
    }
}
