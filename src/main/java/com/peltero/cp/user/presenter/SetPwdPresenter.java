/*
 * Drives the set-password screen that ends three flows: first login password, modify and forget.
 * Before the next button is tapped, the screen must call initView to attach the listeners. It must
 * also pass in the phone number and the flow type, plus the saved user data for the login flow,
 * through the setters, because the request uses phone and setPwdType. After the server accepts the
 * new password, onSuccess uses setPwdType to pick which screen of the flow to close, and it always
 * finishes this one.
 */
package com.peltero.cp.user.presenter;

import android.content.Intent;
import android.text.InputType;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivitySetPwdBinding;
import com.peltero.cp.user.ui.ForgetPwdActivity;
import com.peltero.cp.user.ui.LoginNewActivity;
import com.peltero.cp.user.ui.ModifyPwdActivity;
import com.peltero.cp.user.ui.SetPwdActivity;
import com.peltero.cp.utils.BizUtil;

import java.lang.ref.WeakReference;

public class SetPwdPresenter extends BasePresenter {

    private WeakReference<ActivitySetPwdBinding> bindingRef;
    /**
     * Kept as SetPwdActivity so that onSuccess can send a broadcast through it.
     */
    private WeakReference<SetPwdActivity> activityRef;
    private String phone;
    private String setPwdType;
    /**
     * Read only by the LOGIN_PASSWORD branch of onSuccess.
     */
    private String data;

    public SetPwdPresenter(SetPwdActivity activity, ActivitySetPwdBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference<>(binding);
        this.activityRef = new WeakReference<>(activity);
    }

    public void initView(){
        bindingRef.get().btnSetPwdNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The request is sent only when checkSetPwd accepts the text, and it carries the
                // stored phone number and setPwdType.
                if (checkSetPwd(bindingRef.get().etUserSetPwd.getText().toString())) {
                    send(ApiUtil2.setPwd(phone,bindingRef.get().etUserSetPwd.getText().toString(),setPwdType));
                }
            }
        });

        bindingRef.get().cbUserShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // The length is taken before the input type switches so the cursor can go back to
                // the end afterwards.
                int pwdLength = bindingRef.get().etUserSetPwd.getText().length();
                if (isChecked) {
                    bindingRef.get().etUserSetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    bindingRef.get().etUserSetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                bindingRef.get().etUserSetPwd.setSelection(pwdLength);
            }
        });
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // The number is kept unmasked for the request; only the label shows the masked form.
        bindingRef.get().tvUserSetPhone.setText(BizUtil.maskPhone(phone));
    }

    public void setSetPwdType(String setPwdType) {
        this.setPwdType = setPwdType;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    protected void onSuccess(String url, String data) {
        // Type strings are compared exactly; an unknown or null type skips every branch and just
        // finishes.
        if("LOGIN_PASSWORD".equals(setPwdType)){
            showToast("设置成功");
            // this.data is the value from setData; the response body passed in as the data
            // parameter is not used.
            UserInstance.get().setUserInfo(this.data);
            activityRef.get().sendBroadcast(new Intent("broad_cast_me_refresh"));
            navigation("/app/CloudTabbarVC");
            ActivityMgr.getActivityMgr().finishActivity(LoginNewActivity.class);
        }
        else if("MODIFY_PASSWORD".equals(setPwdType)){
            showToast("修改成功");
            ActivityMgr.getActivityMgr().finishActivity(ModifyPwdActivity.class);
        }
        else if("FORGET_PASSWORD".equals(setPwdType)){
            showToast("修改成功");
            ActivityMgr.getActivityMgr().finishActivity(ForgetPwdActivity.class);
        }
        finish();
    }

    @Override
    protected void onFail(String url, Pair<String, String> res) {
        // Code 99001023 passes the user_token_invalid text to diaAndForceToLogin; other codes
        // toast the server message.
        if("99001023".equals(res.first)){
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid),false);
        } else {
            showToast(res.second);
        }
    }
}
