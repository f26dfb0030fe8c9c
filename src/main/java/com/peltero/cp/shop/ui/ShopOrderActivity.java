/*
 * Lists merchant orders in five tabs: all, awaiting payment, awaiting shipment, awaiting
 * confirmation and completed. Each tab is backed by its own fragment in a ViewPager. The starting
 * tab comes from an intent extra. After the pager is wired, a ShopOrderPresenter takes the binding
 * and an ORDER_LIST_SHOP count event is committed.
 */
package com.peltero.cp.shop.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Pair;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.databinding.ActivityShopOrderBinding;
import com.peltero.cp.sale.adapter.SalePagerAdapter;
import com.peltero.cp.shop.fragment.FragOrderAllMerchant;
import com.peltero.cp.shop.fragment.FragOrderCollectMerchant;
import com.peltero.cp.shop.fragment.FragOrderCompleteMerchant;
import com.peltero.cp.shop.fragment.FragOrderConfirmMerchant;
import com.peltero.cp.shop.fragment.FragOrderSendMerchant;
import com.peltero.cp.shop.presenter.ShopOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家订单
 */
@Route(path = "/shop/MTTradeLogManagerVC")
public class ShopOrderActivity extends BaseAbActivity {

    ShopOrderPresenter presenter;
    ActivityShopOrderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_order);
        setHeadTitle("我的订单");
        // Defaults to 0, the all tab; for example, 2 opens the awaiting-shipment page.
        int intExtraIndex = getIntent().getIntExtra("intent_order_index", 0);
        // Five blank tabs are added here; setupWithViewPager below rebuilds the tabs from the
        // adapter's page titles.
        binding.tblTradeTop.addTab(binding.tblTradeTop.newTab());
        binding.tblTradeTop.addTab(binding.tblTradeTop.newTab());
        binding.tblTradeTop.addTab(binding.tblTradeTop.newTab());
        binding.tblTradeTop.addTab(binding.tblTradeTop.newTab());
        binding.tblTradeTop.addTab(binding.tblTradeTop.newTab());
        // This is a raw list of title and fragment pairs, and their order sets the tab positions
        // that the index extra refers to.
        List fragments = new ArrayList<>();
        fragments.add(new Pair("全部", new FragOrderAllMerchant()));
        fragments.add(new Pair("待收款", new FragOrderCollectMerchant()));
        fragments.add(new Pair("待发货", new FragOrderSendMerchant()));
        fragments.add(new Pair("待确认", new FragOrderConfirmMerchant()));
        fragments.add(new Pair("已完成", new FragOrderCompleteMerchant()));
        SalePagerAdapter pagerAdapter = new SalePagerAdapter(this.getSupportFragmentManager(), fragments);
        binding.vpTradeFrag.setAdapter(pagerAdapter);
        binding.tblTradeTop.setupWithViewPager(binding.vpTradeFrag);
        // Called after the adapter is attached, so the index selects an existing page; the pager
        // clamps an index outside 0 to 4.
        binding.vpTradeFrag.setCurrentItem(intExtraIndex);

        // Created after the pager and tabs are in place, so the presenter sees the final layout.
        presenter = new ShopOrderPresenter(this, binding);
        CountUtil2.countCommit(CountUtil2.ORDER_LIST_SHOP.first, CountUtil2.ORDER_LIST_SHOP.second);
    }
}
