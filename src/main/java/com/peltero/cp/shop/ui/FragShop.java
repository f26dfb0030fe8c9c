/*
 * Shop tab fragment. It inflates its layout, builds FragShopPresenter on the binding and listens
 * for app-wide broadcasts that reload the shop data or switch to the logged-out view. The receiver
 * is registered when the view is created and unregistered in onDestroy. The data also reloads each
 * time the fragment becomes visible again after being hidden.
 */
package com.peltero.cp.shop.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.databinding.FragShopBinding;
import com.peltero.cp.shop.presenter.FragShopPresenter;

public class FragShop extends BaseFrag {

    View rootView;

    private LayoutInflater inflater;
    private FragShopBinding binding;
    private FragShopPresenter presenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        binding = DataBindingUtil.inflate(inflater, AppResources.layout.frag_shop, container, false);
        rootView = binding.getRoot();
        presenter = new FragShopPresenter(this, binding);
        // Registered against mContext, so broadcasts arrive while the fragment is hidden as well
        // as when it is shown.
        registerReceivers();
        return rootView;
    }

    @Override public void onDestroy() {
        super.onDestroy();

        unregisterReceivers();
    }

    /**
     * 注册广播
     */
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_cast_shop_refresh");
        intentFilter.addAction("broad_cast_me_coupon_refresh");
        intentFilter.addAction("broad_cast_log_out");
        intentFilter.addAction("broad_cast_me_refresh");
        // Each registration needs a matching unregister; unregisterReceivers in onDestroy provides
        // it.
        mContext.registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * 反注册广播
     */
    private void unregisterReceivers() {
        // Context.unregisterReceiver throws when the receiver is not registered, for example if no
        // view was ever created; that error is caught here.
        try {
            mContext.unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onHiddenChanged(boolean hidden) {
        // Reloads only when the fragment is shown again, not when it is hidden.
        if(!hidden){
            presenter.getData();
        }
    }

    /**
     * Three of the four actions call getData; only the logout action switches the presenter to its
     * logged-out view.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            switch (action) {
                case "broad_cast_shop_refresh":
                    presenter.getData();
                    break;
                case "broad_cast_me_coupon_refresh":
                    presenter.getData();
                    break;
                case "broad_cast_log_out":
                    presenter.setUnLoginView();
                    break;
                case "broad_cast_me_refresh":
                    presenter.getData();
                    break;
            }
        }
    };
}
