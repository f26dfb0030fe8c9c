/*
 * Hosts the registration screen at /user/RegisterVC. onCreate builds the layout with data binding,
 * creates a RegisterPresenter over it, sets the header title and forwards an optional phone number
 * from the intent; onDestroy passes teardown to the presenter.
 */
package com.peltero.cp.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityRegisterBinding;
import com.peltero.cp.user.presenter.RegisterPresenter;
import com.peltero.cp.utils.StringUtil;

@Route(path = "/user/RegisterVC")
public class RegisterActivity extends BaseAbActivity{
    RegisterPresenter registerPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRegisterBinding registerBinding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_register);
        registerPresenter = new RegisterPresenter(this,registerBinding);
        setHeadTitle("欢迎加入");
        String phone = this.getIntent().getStringExtra("nav_send_key_phone");
        // Only a non-empty "nav_send_key_phone" extra reaches setPhone; a missing or empty one
        // leaves the presenter untouched.
        if(!StringUtil.isEmpty(phone)){
            registerPresenter.setPhone(phone);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerPresenter.onActivityDestroy();
    }
}
