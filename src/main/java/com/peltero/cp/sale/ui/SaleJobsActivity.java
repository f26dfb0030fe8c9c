/*
 * Builds the salesman goals screen. It inflates the bound layout and sets the title, then lists
 * three tabs as title and fragment pairs in a fixed order: merchants, trades, VIP. It hands them
 * to the pager's adapter and links the tab strip to that pager.
 */
package com.peltero.cp.sale.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivitySaleJobsBinding;
import com.peltero.cp.sale.adapter.SalePagerAdapter;
import com.peltero.cp.sale.fragment.FragSaleMerchant;
import com.peltero.cp.sale.fragment.FragSaleTrade;
import com.peltero.cp.sale.fragment.FragSaleVip;

import java.util.ArrayList;
import java.util.List;

/**
 * The salesman's goals: the merchants, their trades and the VIP sales, one tab each. Each tab
 * loads once it is first shown.
 */
@Route(path = "/salesman/MTSalesGoalsVC")
public class SaleJobsActivity extends BaseAbActivity {

    ActivitySaleJobsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the content view and returns the binding, which is kept so the
        // pager and tab strip can be reached as fields.
        binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_sale_jobs);
        setHeadTitle(AppResources.StringRes2.sale_jobs_title);
        // The order in which pairs are added is the order of the tabs; each title is read from a
        // string resource.
        List<Pair<String, Fragment>> pages = new ArrayList<>();
        pages.add(new Pair<String, Fragment>(getString(AppResources.StringRes2.sale_tab_merchant), new FragSaleMerchant()));
        pages.add(new Pair<String, Fragment>(getString(AppResources.StringRes2.sale_tab_trade), new FragSaleTrade()));
        pages.add(new Pair<String, Fragment>(getString(AppResources.StringRes2.sale_tab_vip), new FragSaleVip()));
        binding.vpSale.setAdapter(new SalePagerAdapter(getSupportFragmentManager(), pages));
        // This must come after the adapter is set, because the tab strip builds its tabs from the
        // pager's adapter when it is linked.
        binding.tblSale.setupWithViewPager(binding.vpSale);
    }
}
