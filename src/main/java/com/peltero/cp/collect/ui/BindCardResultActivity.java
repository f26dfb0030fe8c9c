/*
 * Sets up the bind-card result screen: it inflates the layout, sets the title and builds a
 * BindCardResultPresenter from the binding, which decides what the screen shows and where done
 * leads.
 */
package com.peltero.cp.collect.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.BindCardResultPresenter;
import com.peltero.cp.databinding.ActivityBindcardResultBinding;

/**
 * 绑卡结果: the card just added; done leads on as the presenter decides.
 */
@Route(path = "/collect/BindCardResultVC")
public class BindCardResultActivity extends BaseAbActivity {
    /**
     * Stored but read nowhere else in this activity; the presenter runs from its constructor.
     */
    private BindCardResultPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBindcardResultBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_bindcard_result);
        setHeadTitle("绑卡结果");
        presenter = new BindCardResultPresenter(this, binding);
    }
}
