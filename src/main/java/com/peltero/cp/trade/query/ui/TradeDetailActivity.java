/*
 * Screen reached by the router path "/trade/EssayDetailVC". It inflates the detail layout, sets
 * the title from a string resource and passes the activity and binding to TradeDetailPresenter,
 * which handles everything after that.
 */
package com.peltero.cp.trade.query.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityTradeDetailBinding;
import com.peltero.cp.trade.query.a.TradeDetailPresenter;

@Route(path = "/trade/EssayDetailVC")
public class TradeDetailActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTradeDetailBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_trade_detail);

        setHeadTitle(AppResources.StringRes2.trade_query_list_detail);
        // The presenter is created only after setContentView, so the binding's views exist when it
        // receives them; no reference to it is kept here.
        new TradeDetailPresenter(this, binding);

    }
}
