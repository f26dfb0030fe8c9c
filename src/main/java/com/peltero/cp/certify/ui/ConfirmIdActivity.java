/*
 * Sets up the screen for confirming the ID data: it inflates the layout, sets the title and hands
 * the binding to a ConfirmIdPresenter.
 */
package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.presenter.ConfirmIdPresenter;
import com.peltero.cp.databinding.ActivityConfirmIdBinding;

/**
 * The ID data read from the card, to confirm before the basic info is uploaded.
 */
@Route(path = "/certify/MTCertifyOpenVC")
public class ConfirmIdActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConfirmIdBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_confirm_id);
        setHeadTitle("确认身份信息");
        // No reference is kept, since no lifecycle or result callback is forwarded; the presenter
        // acts only through the binding and activity it holds.
        new ConfirmIdPresenter(this, binding);
    }
}
