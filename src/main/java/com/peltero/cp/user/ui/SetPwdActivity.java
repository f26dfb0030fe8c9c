/*
 * Hosts the new-password screen at /user/ResetPasswordVC, configuring a SetPwdPresenter from three
 * intent extras before it initialises the view.
 */
package com.peltero.cp.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivitySetPwdBinding;
import com.peltero.cp.user.presenter.SetPwdPresenter;

@Route(path = "/user/ResetPasswordVC")
public class SetPwdActivity extends BaseAbActivity{
    SetPwdPresenter setPwdPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetPwdBinding activitySetPwdBinding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_set_pwd);
        setPwdPresenter = new SetPwdPresenter(this,activitySetPwdBinding);
        // These setters run before initView. No empty check is made here, so each one receives
        // null when its extra is missing.
        setPwdPresenter.setPhone(this.getIntent().getStringExtra("nav_send_key_phone"));
        setPwdPresenter.setData(this.getIntent().getStringExtra("pwd_init_data"));
        setPwdPresenter.setSetPwdType(this.getIntent().getStringExtra("nav_send_key_set_pwd_type"));
        setPwdPresenter.initView();
        setHeadTitle("设置新密码");
    }




}
