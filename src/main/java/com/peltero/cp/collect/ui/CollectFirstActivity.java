/*
 * Sets up the older collect screen, where the amount is typed: it inflates the layout, sets the
 * title and builds a CollectFirstPresenter from the binding.
 */
package com.peltero.cp.collect.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.CollectFirstPresenter;
import com.peltero.cp.databinding.ActivityCollectFirstBinding;

/**
 * 收款 (older flow): the amount typed on the keypad, shown in capitals.
 */
@Route(path = "/collect/CollectionVC")
public class CollectFirstActivity extends BaseAbActivity {
    /**
     * Stored but never read again here; the presenter works from its constructor onward.
     */
    private CollectFirstPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectFirstBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_collect_first);
        setHeadTitle("收款");
        presenter = new CollectFirstPresenter(this, binding);
    }
}
