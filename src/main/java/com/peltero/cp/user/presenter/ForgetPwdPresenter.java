/*
 * Runs the password-recovery screen: it gets a phone number, sends an SMS code to it, checks the
 * code the user types, then opens the reset-password route. The forgetType passed in sets
 * isFromLogin once in initViews, and every later step reads the phone from that same source: the
 * editable field when true, the stored user's number when false. Button clicks go through send(),
 * and onSuccess and onFail pick the follow-up by request URL. A successful send starts a 60-second
 * countdown that disables the send button, and onActivityDestroy cancels it.
 */
package com.peltero.cp.user.presenter;

import android.os.CountDownTimer;
import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityForgetPwdBinding;
import com.peltero.cp.user.ui.ForgetPwdActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.LogUtil;

import java.lang.ref.WeakReference;

public class ForgetPwdPresenter extends BasePresenter {

    private WeakReference<ActivityForgetPwdBinding> bindingRef;
    private boolean isFromLogin = true;
    private String forgetType;
    private String currentPhone;
    /**
     * Ticks about once a second for 60 seconds; the label uses whole seconds, so 59500 ms left
     * shows "59 s".
     */
    private MyCountTimer countTimer = new MyCountTimer(60000, 1000);
    private boolean isCounting = false;

    public ForgetPwdPresenter(ForgetPwdActivity activity, ActivityForgetPwdBinding binding,
                              String forgetType) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        this.forgetType = forgetType;
        initViews();
    }

    private void initViews() {

        // Any other value, null included, takes the else branch, because equals on the constant is
        // null-tolerant.
        if ("FORGET_PWD_FROM_LOGIN".equals(forgetType)) {
            isFromLogin = true;
            bindingRef.get().rlCurrentPhone.setVisibility(View.GONE);
            bindingRef.get().etUserForgetPhone.setVisibility(View.VISIBLE);
        } else {
            isFromLogin = false;
            // The stored number is read once here, so the send and check steps keep using it even
            // if the stored user changes later.
            currentPhone = UserInstance.get().getUserInfo().getPhoneNumber();
            bindingRef.get().rlCurrentPhone.setVisibility(View.VISIBLE);
            bindingRef.get().etUserForgetPhone.setVisibility(View.GONE);
            bindingRef.get().tvUserCurrentPhone.setText(BizUtil.maskPhone(currentPhone));
        }

        bindingRef.get().btnUserSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (isFromLogin) {
                    // Sends nothing unless checkPhone accepts the typed number.
                    if (checkPhone(bindingRef.get().etUserForgetPhone.getText().toString())) {
                        send(ApiUtil2.sendLoginSMS(bindingRef.get().etUserForgetPhone.getText()
                                .toString()));
                    }
                } else {
                    // The stored number goes out without the checkPhone call used for typed input.
                    send(ApiUtil2.sendLoginSMS(currentPhone));
                }
            }
        });

        bindingRef.get().btnForgetNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (isFromLogin) {//注册来忘记密码
                    LogUtil.i("注册来源，找回密码");
                    if (checkPhone(bindingRef.get().etUserForgetPhone.getText().toString()) &&
                            checkSmsCode(bindingRef.get().etUserForgetSmscode.getText().toString())) {
                        send(ApiUtil2.checkSmsCode(bindingRef.get().etUserForgetPhone.getText()
                                        .toString(), bindingRef.get().etUserForgetSmscode.getText()
                                        .toString()
                        ));
                    }
                } else {
                    LogUtil.i("修改密码来源，找回密码");
                    // Only the code is checked here because the phone is not typed on this path.
                    if (checkSmsCode(bindingRef.get().etUserForgetSmscode.getText().toString())) {
                        send(ApiUtil2.checkSmsCode(currentPhone, bindingRef.get().etUserForgetSmscode
                                .getText().toString()));
                    }
                }
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        countTimer.cancel();
    }

    @Override
    protected void onFail(String url, Pair<String, String> data) {

        // The first element of the failure pair is a code and the second a message; only this code
        // opens the re-login dialog, and every other code just shows the message.
        if ("99001023".equals(data.first)) {
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid),
                    false);
        } else {
            showToast(data.second);
        }
    }

    @Override
    protected void onSuccess(String url, String data) {
        LogUtil.i("data " + data);

        //校验短信验证码
        if ("/rest/v1.0/mt-merchant/app-user/check-sms-code".equals(url)) {
            String phone = currentPhone;
            // Picks the same number the code was sent to, so the reset screen receives the phone
            // that was verified.
            if (isFromLogin) {
                phone = bindingRef.get().etUserForgetPhone.getText().toString();
            }
            navigation(build("/user/ResetPasswordVC")
                    .withString("nav_send_key_phone", phone)
                    .withString("nav_send_key_set_pwd_type", "FORGET_PASSWORD"));
            return;
        }

        //发送验证码
        if ("/rest/v1.0/mt-merchant/user/login/sms/send".equals(url)) {
            showToast("短信已发送");
            countTimer.start();
            return;
        }

    }

    /**
     * Fills only the editable field, which is visible only on the from-login path.
     */
    public void setPhone(String phone) {
        bindingRef.get().etUserForgetPhone.setText(phone);
    }

    private class MyCountTimer extends CountDownTimer {

        public MyCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isCounting = false;
            // The countdown can end after the screen is gone; returning here keeps the cleared
            // weak references from being used.
            if (bindingRef.get() == null || activityWeakReference.get() == null) {
                return;
            }
            String text = ((BaseActivity) activityWeakReference.get()).getString(AppResources.StringRes2.login_send_verifycode);
            bindingRef.get().btnUserSendCode.setEnabled(true);
            bindingRef.get().btnUserSendCode.setText(text);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                isCounting = true;
                if (bindingRef.get() == null) {
                    return;
                }
                bindingRef.get().btnUserSendCode.setEnabled(false);
                // Integer division drops the fraction, so the label counts down in whole seconds.
                bindingRef.get().btnUserSendCode.setText(millisUntilFinished / 1000 + " s");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
