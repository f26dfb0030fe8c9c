/*
 * Shows the VIP tab. The first onCreateView inflates the layout, hands its binding and the
 * SaleJobsActivity host to a SaleVipPresenter, and caches the root. fetchData, called by the base
 * class when the tab is ready, asks the presenter to refresh.
 */
package com.peltero.cp.sale.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResources;
import com.peltero.cp.databinding.FragSaleVipBinding;
import com.peltero.cp.sale.presenter.SaleVipPresenter;
import com.peltero.cp.sale.ui.SaleJobsActivity;

public class FragSaleVip extends BaseSaleFragment {

    View rootView;
    SaleVipPresenter presenter;

    public FragSaleVip() {
    }

    @Override
    public void fetchData() {
        presenter.refresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A later call returns the cached root without creating a second presenter, so list state
        // survives.
        if (rootView == null) {
            FragSaleVipBinding binding = DataBindingUtil.inflate(inflater, AppResources.Layout.frag_sale_vip, container, false);
            presenter = new SaleVipPresenter((SaleJobsActivity)getActivity(), binding);
            rootView = binding.getRoot();
        }

        return rootView;
    }

}
