/*
 * Hosts the login screen at /user/LoginVC. It builds the layout with data binding, gives the
 * binding to a LoginNewPresenter, sets the header title and hides the back icon; onDestroy
 * notifies the presenter.
 */
package com.peltero.cp.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityLoginNewBinding;
import com.peltero.cp.user.presenter.LoginNewPresenter;

@Route(path = "/user/LoginVC")
public class LoginNewActivity extends BaseAbActivity {
    LoginNewPresenter loginNewPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginNewBinding activityLoginNewBinding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_login_new);
        loginNewPresenter = new LoginNewPresenter(this,activityLoginNewBinding);
        setHeadTitle("欢迎回来");
        // INVISIBLE rather than GONE keeps the icon's space in the header, so the header layout
        // does not shift.
        ib_back_ic.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginNewPresenter.onActivityDestroy();
    }
}
