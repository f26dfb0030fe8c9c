/*
 * Hosts the forgot-password screen at its ARouter path. onCreate builds the layout with data
 * binding and creates a ForgetPwdPresenter from the binding and the "forget_pwd_type" extra, which
 * is null when the extra is absent. onDestroy passes teardown to that presenter.
 */
package com.peltero.cp.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityForgetPwdBinding;
import com.peltero.cp.user.presenter.ForgetPwdPresenter;
import com.peltero.cp.utils.StringUtil;

@Route(path = "/user/ForgetLoginPasswordVC")
public class ForgetPwdActivity extends BaseAbActivity{
    ForgetPwdPresenter forgetPwdPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityForgetPwdBinding activityForgetPwdBinding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_forget_pwd);
        forgetPwdPresenter = new ForgetPwdPresenter(this,activityForgetPwdBinding,this.getIntent().getStringExtra("forget_pwd_type"));
        String phone = this.getIntent().getStringExtra("nav_send_key_phone");
        // setPhone is skipped when the "nav_send_key_phone" extra is missing or empty, so only a
        // supplied number is forwarded.
        if(!StringUtil.isEmpty(phone)){
            forgetPwdPresenter.setPhone(phone);
        }
        setHeadTitle("忘记密码");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        forgetPwdPresenter.onActivityDestroy();
    }
}
