/*
 * Shows the shop information screen. It hands the binding to ShopInfoPresenter, forwards activity
 * results and permission results to it, and records one count event when the screen is created.
 */
package com.peltero.cp.shop.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.databinding.ActivityShopInfoBinding;
import com.peltero.cp.shop.presenter.ShopInfoPresenter;

/**
 * 小店信息
 */
@Route(path = "/shop/MTShopInfoVC")
public class ShopInfoActivity extends BaseAbActivity{

    private ShopInfoPresenter presenter;
    private ActivityShopInfoBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded without filtering; the presenter handles request codes such as those from
        // image picking or editing.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_info);
        presenter = new ShopInfoPresenter(this, binding);
        setHeadTitle("小店信息");
        // Commits the SHOP_INFO_SHOP event once for each onCreate, so a recreated activity counts
        // again.
        CountUtil2.countCommit(CountUtil2.SHOP_INFO_SHOP.first, CountUtil2.SHOP_INFO_SHOP.second);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after the base class has handled the permission result.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
