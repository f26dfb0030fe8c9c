/*
 * Hosts the older login screen at /user/LoginOldVC: it builds the layout with data binding, binds
 * a fresh User object to it and keeps a LoginPresenter in a field.
 */
package com.peltero.cp.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.ActivityLoginBinding;
import com.peltero.cp.user.model.User;
import com.peltero.cp.user.presenter.LoginPresenter;

@Route(path = "/user/LoginOldVC")
public class LoginActivity extends BaseActivity {
    LoginPresenter loginPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests that the soft keyboard always be shown when this window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ActivityLoginBinding activityLoginBinding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_login);
        activityLoginBinding.setUser(new User());
        loginPresenter = new LoginPresenter(this,activityLoginBinding);
        // The presenter goes to the layout as a binding variable as well as to the constructor; no
        // onDestroy teardown is defined here.
        activityLoginBinding.setPresenter(loginPresenter);

    }




}
