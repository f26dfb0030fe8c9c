/*
 * Screen behind "/vip/VIPBillsVC", opened from VipActivity's right button. It inflates the history
 * layout, sets the title and gives the binding to BuyVipHistoryPresenter.
 */
package com.peltero.cp.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.buyvip.BuyVipHistoryPresenter;
import com.peltero.cp.databinding.ActivityBuyVipHistoryBinding;

@Route(path = "/vip/VIPBillsVC")
public class BuyVipHistoryActivity extends BaseAbActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBuyVipHistoryBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_buy_vip_history);
        setHeadTitle(AppResources.StringRes2.vip_center_title_right);
        // The presenter is not stored, because this screen never calls back into it.
        new BuyVipHistoryPresenter(this,binding);

    }

}
