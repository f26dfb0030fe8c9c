/*
 * Hosts the list of orders waiting to ship as one tab. The view and its OrderSendPresenter are
 * made together on the first onCreateView and reused after that. fetchData, the load hook,
 * forwards to the presenter's initData.
 */
package com.peltero.cp.shop.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResources;
import com.peltero.cp.databinding.FragOrderSendBinding;
import com.peltero.cp.sale.fragment.BaseSaleFragment;
import com.peltero.cp.shop.presenter.OrderSendPresenter;
import com.peltero.cp.shop.ui.ShopOrderActivity;

/**
 * The "待发货" tab of the merchant orders screen; OrderSendPresenter loads it once the tab is shown.
 */
public class FragOrderSendMerchant extends BaseSaleFragment {

    View rootView;
    OrderSendPresenter presenter;

    public FragOrderSendMerchant() {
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
            FragOrderSendBinding binding = DataBindingUtil.inflate(inflater, AppResources.Layout.frag_order_send, container, false);
            // The cast requires the host activity to be ShopOrderActivity.
            presenter = new OrderSendPresenter((ShopOrderActivity) getActivity(), binding);
            rootView = binding.getRoot();
        }
        return rootView;
    }
}
