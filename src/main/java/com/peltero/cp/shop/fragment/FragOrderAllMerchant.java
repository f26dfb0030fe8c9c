/*
 * Hosts the list of all orders as one tab. The view and its OrderAllPresenter are made together on
 * the first onCreateView and reused after that. fetchData, the load hook, forwards to the
 * presenter's initData.
 */
package com.peltero.cp.shop.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResources;
import com.peltero.cp.databinding.FragOrderAllBinding;
import com.peltero.cp.sale.fragment.BaseSaleFragment;
import com.peltero.cp.shop.presenter.OrderAllPresenter;
import com.peltero.cp.shop.ui.ShopOrderActivity;

/**
 * The "全部" tab of the merchant orders screen; OrderAllPresenter loads it once the tab is shown.
 */
public class FragOrderAllMerchant extends BaseSaleFragment {

    View rootView;
    OrderAllPresenter presenter;

    public FragOrderAllMerchant() {
    }

    /**
     * This needs onCreateView to have run first, because the presenter only exists from then on.
     */
    @Override
    public void fetchData() {
        presenter.initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so when the pager destroys and recreates this fragment's view,
        // the same view and presenter come back instead of a second presenter.
        if (rootView == null) {
            FragOrderAllBinding binding = DataBindingUtil.inflate(inflater, AppResources.Layout.frag_order_all, container, false);
            // The cast requires the host activity to be ShopOrderActivity.
            presenter = new OrderAllPresenter((ShopOrderActivity) getActivity(), binding);
            rootView = binding.getRoot();
        }
        return rootView;
    }
}
