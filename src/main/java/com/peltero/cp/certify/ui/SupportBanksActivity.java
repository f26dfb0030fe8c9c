/*
 * Sets up the list of supported banks: it inflates the layout, sets the title and hands the
 * binding to a SupportBanksPresenter, which fills the list.
 */
package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.presenter.SupportBanksPresenter;
import com.peltero.cp.databinding.ActivitySupportBanksBinding;

/**
 * The banks whose debit cards can take settlements.
 */
@Route(path = "/certify/supportBanks")
public class SupportBanksActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySupportBanksBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_support_banks);
        setHeadTitle("支持银行");
        // No reference is kept, because nothing is forwarded to the presenter after creation.
        new SupportBanksPresenter(this, binding);
    }
}
