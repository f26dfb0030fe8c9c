/*
 * Hosts the first bind-card step and routes two kinds of callback to its presenter: the result of
 * a screen it started for a card scan, and the outcome of a runtime permission request.
 */
package com.peltero.cp.collect.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.BindCardStep1Presenter;
import com.peltero.cp.databinding.ActivityBindcardStep1Binding;

/**
 * 添加银行卡, step 1: the card number, typed or scanned.
 */
@Route(path = "/collect/BindCardStepOneVC")
public class BindCardStep1Activity extends BaseAbActivity {
    /**
     * Set in onCreate, before either forwarded callback can arrive.
     */
    private BindCardStep1Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBindcardStep1Binding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_bindcard_step1);
        setHeadTitle("添加银行卡");
        presenter = new BindCardStep1Presenter(this, binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code, result code and data go through unchanged, so the presenter can tell its own
        // request apart and read the returned data, which may be null when the screen was
        // cancelled.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission outcome on, so the presenter can carry on once the permission it
        // asked for is granted.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
