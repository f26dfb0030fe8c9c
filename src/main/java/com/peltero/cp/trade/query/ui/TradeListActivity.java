/*
 * Screen behind the router path "/trade/EssayTradeVC" that shows the order list through
 * TradeListPresenter and an embedded web view. onCreate builds the binding and presenter, marks
 * the route in UserInstance.refreshMap, records a counting event, and adds a category button only
 * for some entrances. onBackPressed reads the binding, so it relies on onCreate having run first.
 */
package com.peltero.cp.trade.query.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityTradeListBinding;
import com.peltero.cp.trade.query.a.TradeListPresenter;
import com.peltero.cp.utils.StringUtil;

@Route(path = "/trade/EssayTradeVC")
public class TradeListActivity extends BaseAbActivity {

    /**
     * Assigned in onCreate; the back handler reads it to check the web view.
     */
    private ActivityTradeListBinding binding;
    private TradeListPresenter presenter;

    @Override
    public void onBackPressed() {
        // While the web view is shown, Back first steps back through its history; once it has
        // nothing left to go back to, or while it is hidden, Back closes the screen.
        if (binding.tradeWeb.getVisibility() == View.VISIBLE) {
            if (binding.tradeWeb.canGoBack()) {
                binding.tradeWeb.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_trade_list);
        presenter = new TradeListPresenter(this, binding);
        // Puts this screen's route into the shared refresh map on every creation.
        UserInstance.refreshMap.put("/trade/EssayTradeVC", true);
        // The title is a literal string here rather than a resource, unlike the other screens.
        setHeadTitle("提现记录");
        String entrance = getIntent().getStringExtra("ORDER_ENTRANCE");
        // Fires on every creation, whatever the entrance extra holds.
        CountUtil2.countCommit(CountUtil2.WITHDRAW_RECORDS_SHOP.first, CountUtil2.WITHDRAW_RECORDS_SHOP.second);
        // The button appears only for a non-empty entrance other than "ORDER_ENTRANCE_SHOP",
        // ignoring case: a missing extra or "order_entrance_shop" gives no button, while any other
        // value adds it.
        if (!StringUtil.isEmpty(entrance) && !"ORDER_ENTRANCE_SHOP".equalsIgnoreCase(entrance)) {
            setRight("订单分类", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to GrowingIO before the presenter handles it.
                    VdsAgent.onClick(this, v);
                    presenter.showCategories();
                }
            });   //显示订单分类
        }
    }
}
