package com.peltero.cp.collect.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.BindCardListPresenter;
import com.peltero.cp.databinding.ActivityBindcardListBinding;

/**
 * 我的银行卡: the bound cards and the row that adds one. A card just bound comes back here as a new
 * intent (the result screen navigates with CLEAR_TOP | SINGLE_TOP) and is added to the list.
 */
@Route(path = "/collect/BindCardListVC")
public class BindCardListActivity extends BaseAbActivity {
    private BindCardListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBindcardListBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_bindcard_list);
        setHeadTitle("我的银行卡");
        presenter = new BindCardListPresenter(this, binding);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one the screen
        // was created with.
        setIntent(intent);
        // Runs after setIntent, so anything the presenter reads from getIntent is the new card's
        // intent.
        presenter.onCardAdded();
    }
}
