/*
 * Hosts the list of orders waiting for payment as one tab. Its view and OrderCollectPresenter are
 * created once on the first onCreateView and kept for reuse. The load hook fetchData only forwards
 * to the presenter's initData.
 */
package com.peltero.cp.shop.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResources;
import com.peltero.cp.databinding.FragOrderCollectBinding;
import com.peltero.cp.sale.fragment.BaseSaleFragment;
import com.peltero.cp.shop.presenter.OrderCollectPresenter;
import com.peltero.cp.shop.ui.ShopOrderActivity;

/**
 * The "待收款" tab of the merchant orders screen; OrderCollectPresenter loads it once the tab is shown.
 */
public class FragOrderCollectMerchant extends BaseSaleFragment {

    View rootView;
    OrderCollectPresenter presenter;

    public FragOrderCollectMerchant() {
    }

    /**
     * The presenter is created in onCreateView, so this must not run before the view has been
     * built.
     */
    @Override
    public void fetchData() {
        presenter.initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the cached root keeps a single presenter and binding when the pager tears down
        // and restores this tab's view.
        if (rootView == null) {
            FragOrderCollectBinding binding = DataBindingUtil.inflate(inflater, AppResources.Layout.frag_order_collect, container, false);
            // The host activity must be a ShopOrderActivity, or this cast throws.
            presenter = new OrderCollectPresenter((ShopOrderActivity) getActivity(), binding);
            rootView = binding.getRoot();
        }
        return rootView;
    }
}
