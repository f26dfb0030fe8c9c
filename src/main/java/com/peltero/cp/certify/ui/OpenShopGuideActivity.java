/*
 * Builds the open-shop screen and keeps its presenter, because the result of a runtime permission
 * request comes back to the activity and must be handed on to it.
 */
package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.presenter.OpenShopPresenter;
import com.peltero.cp.databinding.ActivityOpenShopStep1Binding;

/**
 * Opening a shop: the fee products and settlement times, and the button that starts or continues
 * the onboarding.
 */
@Route(path = "/certify/OpenShopVC")
public class OpenShopGuideActivity extends BaseAbActivity {

    /**
     * Held only to forward permission results; onCreate sets it before any result can arrive.
     */
    private OpenShopPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOpenShopStep1Binding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_open_shop_step1);
        setHeadTitle("开通店铺");
        presenter = new OpenShopPresenter(this, binding);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code, permissions and grant results go through unchanged, so the presenter can
        // match the code it asked with.
        presenter.onPermissionResult(requestCode, permissions, grantResults);
    }
}
