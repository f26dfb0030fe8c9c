/*
 * Shows the trade tab. It builds a TradePresenter over a data-bound layout on the first
 * onCreateView and reuses that root afterwards. fetchData refreshes through the presenter once the
 * base class sees the view created and visible.
 */
package com.peltero.cp.sale.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResources;
import com.peltero.cp.databinding.FragSaleTradeBinding;
import com.peltero.cp.sale.presenter.TradePresenter;
import com.peltero.cp.sale.ui.SaleJobsActivity;

public class FragSaleTrade extends BaseSaleFragment {

    View rootView;
    TradePresenter presenter;

    public FragSaleTrade() {
    }

    @Override
    public void fetchData() {
        presenter.refresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // presenter is set only here; fetchData runs only after onViewCreated, so it is non-null
        // by then.
        if (rootView == null) {
            FragSaleTradeBinding binding = DataBindingUtil.inflate(inflater, AppResources.Layout.frag_sale_trade,container, false);
            // A host activity other than SaleJobsActivity makes this cast throw.
            presenter = new TradePresenter((SaleJobsActivity)getActivity(), binding);
            rootView = binding.getRoot();
        }
        return rootView;
    }
}
