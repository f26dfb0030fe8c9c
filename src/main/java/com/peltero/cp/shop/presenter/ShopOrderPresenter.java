/*
 * Presenter for the shop order screen. The constructor keeps weak references to the activity and
 * its binding, then calls init, which has an empty body.
 */
package com.peltero.cp.shop.presenter;

import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityShopOrderBinding;
import com.peltero.cp.shop.ui.ShopOrderActivity;

import java.lang.ref.WeakReference;

public class ShopOrderPresenter extends BasePresenter {

    /**
     * Held weakly so the presenter does not keep the activity or its views from being
     * garbage-collected.
     */
    private WeakReference<ActivityShopOrderBinding> binding;
    private WeakReference<ShopOrderActivity> activity;

    public ShopOrderPresenter(ShopOrderActivity activity, ActivityShopOrderBinding shopOrderBinding) {
        super(activity);
        this.binding = new WeakReference<>(shopOrderBinding);
        this.activity = new WeakReference<>(activity);
        init();
    }

    private void init() {

    }
}
