/*
 * Shows the merchant sales tab. onCreateView inflates the bound layout once, keeps its root in
 * rootView and builds a MerchantPresenter on it. fetchData logs the call and asks that presenter
 * to refresh; the base class runs it once the view exists and the tab is visible.
 */
package com.peltero.cp.sale.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResources;
import com.peltero.cp.databinding.FragSaleMerchantBinding;
import com.peltero.cp.sale.presenter.MerchantPresenter;
import com.peltero.cp.sale.ui.SaleJobsActivity;
import com.peltero.cp.utils.LogUtil;

public class FragSaleMerchant extends BaseSaleFragment {

    View rootView;
    MerchantPresenter presenter;

    public FragSaleMerchant() {
    }

    @Override
    public void fetchData() {
        LogUtil.logD("FragSaleMerchant fetchData");
        presenter.refresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is created again, the cached root is returned, so the same presenter and
        // its loaded data are kept.
        if (rootView == null) {
            FragSaleMerchantBinding binding = DataBindingUtil.inflate(inflater, AppResources.Layout.frag_sale_merchant, container, false);
            // The host must be a SaleJobsActivity, or this cast throws ClassCastException.
            presenter = new MerchantPresenter((SaleJobsActivity) getActivity(), binding);
            rootView = binding.getRoot();
        }
        return rootView;
    }

}
