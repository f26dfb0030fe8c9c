/*
 * Runs the first step of changing the password, where the user re-enters the current password and
 * the server checks it before the reset screen opens. The constructor wires the listeners and
 * shows the stored phone number in masked form. The next button sends the check request. Any
 * success, whatever its URL or body, navigates to the reset-password page with the phone number
 * and the MODIFY_PASSWORD type.
 */
package com.peltero.cp.user.presenter;

import android.text.InputType;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityModifyPwdBinding;
import com.peltero.cp.user.ui.ModifyPwdActivity;
import com.peltero.cp.utils.BizUtil;

import java.lang.ref.WeakReference;

public class ModifyPwdPresenter extends BasePresenter {

    private WeakReference<ActivityModifyPwdBinding> bindingRef;

    public ModifyPwdPresenter(ModifyPwdActivity activity, ActivityModifyPwdBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        bindListeners();
        bindingRef.get().tvModifyPhone.setText(BizUtil.maskPhone(UserInstance.get().getUserInfo().getPhoneNumber()));
    }

    private void bindListeners() {
        bindingRef.get().btnModifyPwdNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A request is sent only when checkPwdNull accepts the typed text, and the check
                // gets that text together with the stored phone number.
                if (checkPwdNull(bindingRef.get().etUserModifyPwd.getText().toString())) {
                    send(ApiUtil2.checkPwd(UserInstance.get().getUserInfo().getPhoneNumber(), bindingRef.get().etUserModifyPwd.getText().toString()));
                }
            }
        });
        bindingRef.get().tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                navigation(build("/user/ForgetLoginPasswordVC").withString("forget_pwd_type", "FORGET_PWD_FROM_MODIFY"));
            }
        });

        bindingRef.get().cbUserShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // The length is read before the input type changes so the cursor can be put back
                // at the end afterwards.
                int pwdLength = bindingRef.get().etUserModifyPwd.getText().length();
                if (isChecked) {
                    bindingRef.get().etUserModifyPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    bindingRef.get().etUserModifyPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                bindingRef.get().etUserModifyPwd.setSelection(pwdLength);
            }
        });
    }


    @Override
    protected void onSuccess(String url, String data) {
        // Ignores url and data: any success leads on to the reset screen.
        navigation(build("/user/ResetPasswordVC")
                .withString("nav_send_key_phone",UserInstance.get().getUserInfo().getPhoneNumber())
                .withString("nav_send_key_set_pwd_type", "MODIFY_PASSWORD"));
    }


    @Override
    protected void onFail(String url, Pair<String, String> res) {
        // Failure code 99001023 passes the user_token_invalid text to diaAndForceToLogin; any
        // other code shows the server's message as a toast.
        if("99001023".equals(res.first)){
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid),false);
        } else {
            showToast(res.second);
        }
    }
}
