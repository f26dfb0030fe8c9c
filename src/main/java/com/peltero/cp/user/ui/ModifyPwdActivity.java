/*
 * Hosts the change-password screen at /user/ModifyPasswordVC, creating its layout with data
 * binding and passing the binding to a ModifyPwdPresenter. The class defines no onDestroy, so the
 * presenter gets no teardown call from here.
 */
package com.peltero.cp.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityModifyPwdBinding;
import com.peltero.cp.user.presenter.ModifyPwdPresenter;

@Route(path = "/user/ModifyPasswordVC")
public class ModifyPwdActivity extends BaseAbActivity {
    ModifyPwdPresenter modifyPwdPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityModifyPwdBinding activityModifyPwdBinding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_modify_pwd);
        modifyPwdPresenter = new ModifyPwdPresenter(this,activityModifyPwdBinding);
        setHeadTitle("修改密码");
    }


}
