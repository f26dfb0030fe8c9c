/*
 * Drives the SMS-code login screen: it prefills the phone number from the stored user info,
 * colours the tail of the agreement text, and enables the send-code and confirm buttons only when
 * the fields allow it. sendVerify and userLogin validate input and hand requests to send. The
 * responses come back through onSuccess, which tells them apart by URL. A successful code request
 * starts the inner 60-second countdown, which disables the send button while it runs; the
 * countdown shares the timerRunning flag with onNameChanged. Any other successful response is
 * treated as the login result: it is stored and the screen is replaced by the main tab page.
 */
package com.peltero.cp.user.presenter;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.ActivityLoginBinding;
import com.peltero.cp.user.model.User;
import com.peltero.cp.user.ui.LoginActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.RegexUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

public class LoginPresenter extends BasePresenter {

    /**
     * Weak, so the presenter does not keep the binding alive on its own; only the timer callbacks
     * check it for null before use.
     */
    private WeakReference<ActivityLoginBinding> bindingRef;
    /**
     * One countdown of 60 seconds that ticks once a second and is reused for each code request.
     */
    private MyCountTimer countTimer = new MyCountTimer(60 * 1000, 1000);
    /**
     * True from the first tick until onFinish; onNameChanged reads it so typing cannot re-enable
     * the send button during a countdown.
     */
    private boolean timerRunning = false;

    public LoginPresenter(LoginActivity activity, ActivityLoginBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference<>(binding);
        String phone = UserInstance.get().getUserInfo().getPhoneNumber();
        LogUtil.i("LoginPresenter "+phone);
        // A stored phone number prefills the User bound to the layout and enables the send button
        // straight away.
        if(!StringUtil.isEmpty(phone)){
            LogUtil.i("LoginPresenter is not Empty"+phone);
            User user = new User();
            user.setUserName(phone);
            bindingRef.get().setUser(user);
            bindingRef.get().btnSendVerify.setEnabled(true);
        }
        String startStr = activityWeakReference.get().getString(AppResources.StringRes2.register_pro_head);
        String endStr = activityWeakReference.get().getString(AppResources.StringRes2.login_confirm_warnings);
        if(StringUtil.isNotEmpty(startStr) && StringUtil.isNotEmpty(endStr)){
            // The colour span covers only the appended tail: with a head of 10 characters and a
            // tail of 6, start is 10 and end is 16, so characters 10 to 15 are coloured.
            int start = startStr.length();
            int end = start + endStr.length();
            SpannableString ss = new SpannableString(startStr+endStr);
            ss.setSpan(new ForegroundColorSpan(activityWeakReference.get().getResources().getColor(AppResources.ColorRes.cer_blue_supportbanks)), start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bindingRef.get().userPro.setText(ss);
        }
        bindingRef.get().userPro.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                WebAddress webAddress = new WebAddress();
                // The agreement page opens only when the update info has a page config with a
                // non-empty register protocol URL; otherwise the tap does nothing.
                if(UserInstance.get().getUpdateInfo().getPageConfigInfo() != null && StringUtil.isNotEmpty(UserInstance.get().getUpdateInfo().getPageConfigInfo().getRegisterProtocol()) ){
                    webAddress.setUrl(UserInstance.get().getUpdateInfo().getPageConfigInfo().getRegisterProtocol());
                    navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", JsonConverter.toJson(webAddress)));
                }
            }
        });
        // Deferred by 50 ms, then puts the cursor after the last character of the username field,
        // for example after a prefilled phone number.
        bindingRef.get().etUsername.postDelayed(new Runnable() {
            @Override
            public void run() {
                int length = bindingRef.get().etUsername.getText().toString().length();
                bindingRef.get().etUsername.setSelection(length);
            }
        }, 50);
    }

    /**
     * Text-change hook for the username field, where s is its new content. Non-empty text enables
     * send, unless a countdown is running, and enables confirm if a code is already typed; empty
     * text disables both.
     */
    public void onNameChanged(CharSequence s, int start, int before, int count) {
        int verifyCodeLength = bindingRef.get().etVerifycode.getText().length();
        if (s.length() > 0) {
            if (!bindingRef.get().btnSendVerify.isEnabled() && !timerRunning) {
                bindingRef.get().btnSendVerify.setEnabled(true);
            }
            if (verifyCodeLength > 0 && !bindingRef.get().btnConfirm.isEnabled()) {
                bindingRef.get().btnConfirm.setEnabled(true);
            }

        } else {
            if (bindingRef.get().btnSendVerify.isEnabled()) {
                bindingRef.get().btnSendVerify.setEnabled(false);
            }
            if (bindingRef.get().btnConfirm.isEnabled()) {
                bindingRef.get().btnConfirm.setEnabled(false);
            }
        }
    }

    /**
     * Confirm stays enabled only while both the code field and the username field are non-empty;
     * the isEnabled checks just skip redundant calls.
     */
    public void onVerifyChanged(CharSequence s, int start, int before, int count) {
        int phoneLength = bindingRef.get().etUsername.getText().length();
        if ((s.length() > 0) && (phoneLength > 0)) {
            if (!bindingRef.get().btnConfirm.isEnabled()) {
                bindingRef.get().btnConfirm.setEnabled(true);
            }
        } else {
            if (bindingRef.get().btnConfirm.isEnabled()) {
                bindingRef.get().btnConfirm.setEnabled(false);
            }
        }
    }

    public void sendVerify(String phone) {
        // An invalid number stops here with the toast from checkPhone, and no request is made.
        if (checkPhone(phone)) {
            send(ApiUtil.sendLoginSMS(phone));
        }
    }

    private boolean checkVerifyCode(String verifyCode) {
        if(RegexUtil.isAuth(verifyCode)){
            return true;
        } else {
            // The message is looked up by resource name at run time through getIdentifier.
            showToast(activityWeakReference.get().getResources().getString(activityWeakReference.get().getResources().getIdentifier("login_verify_error","string",activityWeakReference.get().getPackageName())));
            return false;
        }
    }

    @Override
    public boolean checkPhone(String phone) {
        LogUtil.i("checkPhone " + phone);
        if (RegexUtil.isPhone(phone)) {
            return true;
        } else {
            showToast(activityWeakReference.get().getResources().getString(activityWeakReference.get().getResources().getIdentifier("login_phone_error","string",activityWeakReference.get().getPackageName())));
            return false;
        }
    }

    public void userLogin(User user) {
        // && stops at the first failed check, so a bad phone number shows only the phone toast and
        // the code is never checked.
        if (checkPhone(user.getUserName()) && checkVerifyCode(user.getVerifyCode())) {
            send(ApiUtil2.loginByCode(user.getUserName(), user.getVerifyCode()));
        }
    }

    @Override
    protected void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        // Case-insensitive match on the SMS endpoint; any other successful URL falls to the else
        // branch and is handled as a completed login.
        if ("/rest/v1.0/mt-merchant/user/login/sms/send".equalsIgnoreCase(url)) {
            showToast("短信已发送");
            countTimer.start();
            bindingRef.get().etVerifycode.setFocusable(true);
            bindingRef.get().etVerifycode.setFocusableInTouchMode(true);
            bindingRef.get().etVerifycode.requestFocus();
        } else {
            // The raw result string becomes the user info; the countdown is cancelled so no
            // further tick updates the button.
            UserInstance.get().setUserInfo(result);
            navigation("/app/CloudTabbarVC");
            finish();
            countTimer.cancel();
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
                bindingRef.get().btnSendVerify.setEnabled(true);
                bindingRef.get().btnSendVerify.setText(strSendVerify);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            try{
                timerRunning = true;
                if(bindingRef.get() != null){
                    bindingRef.get().btnSendVerify.setEnabled(false);
                    // Shows whole seconds left by integer division: 59500 ms is shown as "59 s".
                    bindingRef.get().btnSendVerify.setText(millisUntilFinished / 1000 + " s");
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

}
