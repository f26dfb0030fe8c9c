/*
 * Runs the registration screen. Phone number, SMS code and password are validated in that order
 * before a register request is sent, and a separate button requests the SMS code. Responses reach
 * onSuccess and are told apart by exact URL. A code-send success starts the 60-second countdown
 * that locks the send button. A register success parses the returned user info, records the
 * merchant number with the analytics SDK, stores the session, opens the main tab page and closes
 * both the login screen and this one; onActivityDestroy cancels the countdown.
 */
package com.peltero.cp.user.presenter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.R;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityRegisterBinding;
import com.peltero.cp.user.ui.LoginNewActivity;
import com.peltero.cp.user.ui.RegisterActivity;
import com.peltero.cp.utils.GrowingIOUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.lang.ref.WeakReference;

public class RegisterPresenter extends BasePresenter {

    private WeakReference<ActivityRegisterBinding> bindingRef;
    private RegisterActivity activity;
    /**
     * Runs for 60 seconds with one tick a second; it is started on each successful code request
     * and cancelled in onActivityDestroy.
     */
    private MyCountTimer countTimer = new MyCountTimer(60 * 1000, 1000);
    private boolean timerRunning = false;
    public RegisterPresenter(RegisterActivity activity, ActivityRegisterBinding binding) {
        super(activity);
        this.activity = activity;
        this.bindingRef = new WeakReference<>(binding);
        bindListeners();
    }

    private void bindListeners() {
        bindingRef.get().btnUserRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The checks run left to right and stop at the first false, so the register
                // request is sent only when all three pass.
                if (checkPhone(bindingRef.get().etUserRegisterPhone.getText().toString()) && checkSmsCode(bindingRef.get().etUserRegisterSmscode.getText().toString()) && checkSetPwd(bindingRef.get().etUserRegisterPwd.getText().toString())) {
                    send(ApiUtil2.register(bindingRef.get().etUserRegisterPhone.getText().toString(),bindingRef.get().etUserRegisterSmscode.getText().toString(),bindingRef.get().etUserRegisterPwd.getText().toString()));
                }
            }
        });

        bindingRef.get().btnUserSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (checkPhone(bindingRef.get().etUserRegisterPhone.getText().toString())) {
                    // Success of this request is matched by its URL in onSuccess, which then
                    // starts the countdown.
                    send(ApiUtil2.sendLoginSMS(bindingRef.get().etUserRegisterPhone.getText().toString()));
                }
            }
        });

        bindingRef.get().cbUserShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Captured before setInputType so the cursor can be put back at the end after the
                // type changes.
                int pwdLength = bindingRef.get().etUserRegisterPwd.getText().length();
                if (isChecked) {
                    bindingRef.get().etUserRegisterPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    bindingRef.get().etUserRegisterPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                bindingRef.get().etUserRegisterPwd.setSelection(pwdLength);
            }
        });

        bindingRef.get().tvReadPro.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The agreement address from WebAddressUtil is serialised to JSON and passed to
                // the web screen under H5_ADDRESS.
                String ulrstr=JsonConverter.toJson(WebAddressUtil.getUserPro());
                LogUtil.i("address "+ulrstr);
                navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS",ulrstr));
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        // Stops further ticks, so the timer no longer updates the send button once the screen is
        // destroyed.
        countTimer.cancel();
    }

    public void setPhone(String phone) {
        bindingRef.get().etUserRegisterPhone.setText(phone);
    }

    @Override
    protected void onSuccess(String url, String data) {
        // Exact, case-sensitive URL match; a success from any other URL falls through both
        // branches and does nothing.
        if ("/rest/v1.0/mt-merchant/app-user/register".equals(url)) {
            Log.i("loginnew",data);
            UserInfo userInfo = JsonConverter.fromJson(data, UserInfo.class);
            // The response is parsed here only to take the merchant number for analytics; it is
            // also stored unparsed as the user info.
            GrowingIOUtil.setUserId(userInfo.getMerchantNo());
            UserInstance.get().setUserInfo(data);
            navigation("/app/CloudTabbarVC");
            // Notifies receivers registered for broad_cast_me_refresh, then closes the login
            // screen and this one.
            activity.sendBroadcast(new Intent("broad_cast_me_refresh"));
            ActivityMgr.getActivityMgr().finishActivity(LoginNewActivity.class);
            finish();
        } else if ("/rest/v1.0/mt-merchant/user/login/sms/send".equals(url)) {
            showToast("短信已发送");
            countTimer.start();
        }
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

    private class MyCountTimer extends CountDownTimer {
        public MyCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            timerRunning = false;
            //防止内存泄露
            if(bindingRef.get() != null && activityWeakReference.get() != null){
                String strSendVerify =activityWeakReference.get().getString(AppResources.StringRes2.login_send_verifycode);
                bindingRef.get().btnUserSendCode.setEnabled(true);
                bindingRef.get().btnUserSendCode.setText(strSendVerify);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try{
                timerRunning = true;
                if(bindingRef.get() != null){
                bindingRef.get().btnUserSendCode.setEnabled(false);
                // Shows whole seconds left by integer division: 42900 ms is shown as "42 s".
                bindingRef.get().btnUserSendCode.setText(millisUntilFinished / 1000 + " s");
}
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
