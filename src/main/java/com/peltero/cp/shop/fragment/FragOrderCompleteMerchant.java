/*
 * Hosts the list of completed orders as one tab. Its view and OrderCompletePresenter are created
 * once on the first onCreateView and kept for reuse. The load hook fetchData only forwards to the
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
import com.peltero.cp.databinding.FragOrderCompleteBinding;
import com.peltero.cp.sale.fragment.BaseSaleFragment;
import com.peltero.cp.shop.presenter.OrderCompletePresenter;
import com.peltero.cp.shop.ui.ShopOrderActivity;

/**
 * The "已完成" tab of the merchant orders screen; OrderCompletePresenter loads it once the tab is shown.
 */
public class FragOrderCompleteMerchant extends BaseSaleFragment {

    View rootView;
    OrderCompletePresenter presenter;

    public FragOrderCompleteMerchant() {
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
            FragOrderCompleteBinding binding = DataBindingUtil.inflate(inflater, AppResources.Layout.frag_order_complete, container, false);
            // The host activity must be a ShopOrderActivity, or this cast throws.
            presenter = new OrderCompletePresenter((ShopOrderActivity) getActivity(), binding);
            rootView = binding.getRoot();
        }
        return rootView;
    }
}
