/*
 * Runs a login screen with two modes, password and SMS code, shown as two checkboxes that act as
 * tabs. The tab listeners keep one tab checked and flip isPwdLogin, which decides what the login
 * button checks and which API call it sends. Results come back through onSuccess and onFail by
 * request URL. A login result is parsed into UserInfo: with a password set, the user is saved and
 * the main tab screen opens. Without one, the raw response and phone go to the reset-password
 * screen. A successful SMS send starts a 60-second countdown on the send button, and
 * onActivityDestroy cancels it.
 */
package com.peltero.cp.user.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.R;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityLoginNewBinding;
import com.peltero.cp.user.ui.LoginNewActivity;
import com.peltero.cp.utils.GrowingIOUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

public class LoginNewPresenter extends BasePresenter {

    private WeakReference<ActivityLoginNewBinding> bindingRef;
    /**
     * Ticks about once a second for 60 seconds, showing the remaining whole seconds on the send
     * button.
     */
    private MyCountTimer countTimer = new MyCountTimer(60000, 1000);
    private boolean isCounting = false;
    private Context context;
    private int yellowColor;
    private int transparentColor;
    /**
     * Starts true to match the password tab, which initViews marks as the selected, non-clickable
     * one.
     */
    boolean isPwdLogin = true;

    private ActivityLoginNewBinding getBinding() {
        return bindingRef.get();
    }

    public LoginNewPresenter(LoginNewActivity context, ActivityLoginNewBinding binding) {
        super(context);
        this.context = context;
        bindingRef = new WeakReference<>(binding);
        // initViews runs before yellowColor is set; this works because only the tab listeners read
        // it, and they fire later on user taps.
        initViews();
        yellowColor = context.getResources().getColor(AppResources.ColorRes.shop_yellow);
        // Zero as an ARGB colour is fully transparent, so the unselected tab's underline
        // disappears.
        transparentColor = 0;
    }

    private void initViews() {
        final String phone = UserInstance.get().getUserInfo().getPhoneNumber();
        LogUtil.i("LoginPresenter " + phone);
        if (!StringUtil.isEmpty(phone)) {
            getBinding().etUserLoginPhone.setText(phone);
            // The cursor moves to the end in a posted task after the prefilled number is set, so
            // typing continues after it.
            getBinding().etUserLoginPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 让光标在文本的尾部
                    int length = phone.length();
                    bindingRef.get().etUserLoginPhone.setSelection(length);
                }
            }, 50);
        }
        // Making the selected tab non-clickable stops a tap from unchecking it; each listener
        // moves the non-clickable state to the tab it selects.
        getBinding().cbTvLoginPwd.setClickable(false);//默认选择了pwd，所以是false
        getBinding().cbTvLoginPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Only the checked event acts, so the setChecked(false) below, which fires the
                // other tab's listener with false, changes nothing more.
                if (isChecked) {
                    getBinding().cbTvLoginPwd.setClickable(false);
                    getBinding().cbTvLoginCode.setClickable(true);
                    isPwdLogin = true;
                    //将另一个checkbox的状态设为false
                    getBinding().cbTvLoginCode.setChecked(false);
                    getBinding().vLoginPwd.setBackgroundColor(yellowColor);
                    getBinding().vLoginCode.setBackgroundColor(transparentColor);
                    getBinding().tvForgetPwd.setVisibility(View.VISIBLE);
                    getBinding().rlLoginInputPwd.setVisibility(View.VISIBLE);//密码栏
                    getBinding().rlLoginInputCode.setVisibility(View.GONE);//验证码栏

                    getBinding().ivLoginCode.setImageResource(AppResources.Drawable2.i_code_login_0);
                    getBinding().ivLoginPwd.setImageResource(AppResources.Drawable2.i_pwd_login_1);
                    getBinding().tvLoginCode.setTextColor(((BaseActivity) activityWeakReference.get())
                            .getResources().getColor(AppResources.ColorRes.black_33));
                    getBinding().tvLoginPwd.setTextColor(((BaseActivity) activityWeakReference.get())
                            .getResources().getColor(AppResources.ColorRes.shop_yellow));
                }
            }
        });
        getBinding().cbTvLoginCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Mirror of the password tab: code mode hides the password row and the
                // forget-password link and shows the code row.
                if (isChecked) {
                    getBinding().cbTvLoginPwd.setClickable(true);
                    getBinding().cbTvLoginCode.setClickable(false);
                    isPwdLogin = false;
                    getBinding().cbTvLoginPwd.setChecked(false);
                    getBinding().vLoginCode.setBackgroundColor(yellowColor);
                    getBinding().vLoginPwd.setBackgroundColor(transparentColor);

                    getBinding().tvForgetPwd.setVisibility(View.GONE);
                    getBinding().rlLoginInputPwd.setVisibility(View.GONE);//密码栏
                    getBinding().rlLoginInputCode.setVisibility(View.VISIBLE);//验证码栏

                    getBinding().ivLoginCode.setImageResource(AppResources.Drawable2.i_code_login_1);
                    getBinding().ivLoginPwd.setImageResource(AppResources.Drawable2.i_pwd_login_0);
                    getBinding().tvLoginCode.setTextColor(((BaseActivity) activityWeakReference.get())
                            .getResources().getColor(AppResources.ColorRes.shop_yellow));
                    getBinding().tvLoginPwd.setTextColor(((BaseActivity) activityWeakReference.get())
                            .getResources().getColor(AppResources.ColorRes.black_33));
                }
            }
        });

        getBinding().llUserRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //前往注册页，如果已填手机号，携带手机号去注册页
                if (checkOnlyPhone(getBinding().etUserLoginPhone.getText().toString())) {
                    navigation(build("/user/RegisterVC")
                            .withString("nav_send_key_phone", bindingRef.get().etUserLoginPhone
                                    .getText().toString()));
                } else {
                    navigation("/user/RegisterVC");
                }
            }
        });

        //点击发送短信验证码
        getBinding().btnUserSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Sends nothing unless checkPhone accepts the number; the countdown starts only
                // later, when onSuccess sees the send URL.
                if (checkPhone(getBinding().etUserLoginPhone.getText().toString())) {
                    send(ApiUtil2.sendLoginSMS(getBinding().etUserLoginPhone.getText().toString()));
                }
            }
        });

        //点击登录按钮
        getBinding().btnUserLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // isPwdLogin picks which second field is checked and sent: the password when true,
                // the SMS code when false.
                if (isPwdLogin) {
                    if (checkPhone(getBinding().etUserLoginPhone.getText().toString())
                            && checkPwdNull(getBinding().etUserLoginPwd.getText().toString())) {
                        send(ApiUtil2.loginByPwd(getBinding().etUserLoginPhone.getText().toString(),
                                getBinding().etUserLoginPwd.getText().toString()));
                    }
                } else {
                    if (checkPhone(getBinding().etUserLoginPhone.getText().toString())
                            && checkSmsCode(getBinding().etUserLoginSmscode.getText().toString())) {
                        send(ApiUtil2.loginByCode(getBinding().etUserLoginPhone.getText().toString(),
                                getBinding().etUserLoginSmscode.getText().toString()));
                    }
                }
            }
        });

        /**
         * 点击忘记密码
         * 如果已填手机号，携带手机号
         */
        getBinding().tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // As with register, the phone is passed only when it passes checkOnlyPhone; both
                // branches mark the request as coming from login.
                if (checkOnlyPhone(getBinding().etUserLoginPhone.getText().toString())) {
                    navigation(build("/user/ForgetLoginPasswordVC")
                            .withString("forget_pwd_type", "FORGET_PWD_FROM_LOGIN")
                            .withString("nav_send_key_phone", bindingRef.get().etUserLoginPhone
                                    .getText().toString()));
                } else {
                    navigation(build("/user/ForgetLoginPasswordVC")
                            .withString("forget_pwd_type", "FORGET_PWD_FROM_LOGIN"));
                }
            }
        });

        getBinding().cbUserShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // The length is read before the input type changes so the cursor can be put back
                // at the end afterwards.
                int len = getBinding().etUserLoginPwd.getText().length();
                if (isChecked) {//选择状态 显示明文--设置为可见的密码
                    getBinding().etUserLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {//未选择状态 隐藏密码
                    getBinding().etUserLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                getBinding().etUserLoginPwd.setSelection(len);
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        countTimer.cancel();
    }

    @Override
    protected void onFail(String url, Pair<String, String> data) {
        // Same handling as the recovery screen: one failure code opens the re-login dialog, and
        // any other shows the server message.
        if ("99001023".equals(data.first)) {
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid),
                    false);
        } else {
            showToast(data.second);
        }
    }

    @Override
    protected void onSuccess(String url, String data) {

        //登录
        if ("/rest/v1.0/mt-merchant/app-user/login".equals(url)) {
            // The response is parsed here so the has-password flag can choose the next screen.
            UserInfo user = JsonConverter.fromJson(data, UserInfo.class);
            //用于GrowingIO打点
            GrowingIOUtil.setUserId(user.getMerchantNo());

            // Only in this branch is the response saved as the current user; the other branch
            // passes the raw JSON on as pwd_init_data without saving it.
            if (user.isHasPassword()) {
                navigation("/app/CloudTabbarVC");
                UserInstance.get().setUserInfo(data);
                // Sent after the user is stored, so receivers of this broadcast can reload the
                // saved user.
                context.sendBroadcast(new Intent("broad_cast_me_refresh"));
                // Closing the login screen after opening the main screen keeps back navigation
                // from returning to it.
                finish();
            } else {
                navigation(build("/user/ResetPasswordVC")
                        .withString("pwd_init_data", data)
                        .withString("nav_send_key_phone", getBinding().etUserLoginPhone.getText().toString())
                        .withString("nav_send_key_set_pwd_type", "LOGIN_PASSWORD"));
            }
            return;
        }

        //发送验证码
        if ("/rest/v1.0/mt-merchant/user/login/sms/send".equals(url)) {
            showToast("短信已发送");
            countTimer.start();
            return;
        }

    }

    private class MyCountTimer extends CountDownTimer {

        public MyCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isCounting = false;
            // The countdown can outlive the screen; returning here keeps cleared weak references
            // from being used.
            if (bindingRef.get() == null || activityWeakReference.get() == null) {
                return;
            }
            String text = ((BaseActivity) activityWeakReference.get()).getString(AppResources.StringRes2.login_send_verifycode);
            getBinding().btnUserSendCode.setEnabled(true);
            getBinding().btnUserSendCode.setText(text);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                isCounting = true;
                if (bindingRef.get() == null) {
                    return;
                }
                getBinding().btnUserSendCode.setEnabled(false);
                // Integer division makes the label count down in whole seconds, for example 30999
                // ms shows "30 s".
                getBinding().btnUserSendCode.setText(millisUntilFinished / 1000 + " s");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
