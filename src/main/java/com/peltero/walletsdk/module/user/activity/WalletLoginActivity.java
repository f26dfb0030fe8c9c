/*
 * Drives wallet login by phone and SMS code. Send first asks PhoneLookupPresenter for the phone's
 * member number; onMemberNoFound then sets registered and asks the login or register presenter to
 * send the SMS. Submit sends phone and code to whichever presenter registered picks. Either
 * success passes SessionManager's member number to WalletFlowController.finishLink and closes.
 */
package com.peltero.walletsdk.module.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.walletsdk.ResourceIds;
import com.peltero.walletsdk.controller.WalletFlowController;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.module.user.auth.PhoneLookupPresenter;
import com.peltero.walletsdk.module.user.auth.SmsLoginPresenter;
import com.peltero.walletsdk.module.user.auth.SmsRegisterPresenter;
import com.peltero.walletsdk.module.user.contract.LoginContract;
import com.peltero.walletsdk.module.user.contract.PhoneCheckContract;
import com.peltero.walletsdk.module.user.contract.RegisterContract;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.util.ToastUtil;

/**
 * Wallet login with phone and SMS code: the phone is looked up first; a phone with a wallet logs
 * in (SmsLoginPresenter), a new one registers (SmsRegisterPresenter). Either ends by handing the
 * member number to the flow that linked the wallet.
 */
public class WalletLoginActivity extends BaseMvpActivity implements PhoneCheckContract.PhoneCheckView,
        RegisterContract.RegisterView, LoginContract.LoginView {
    private EditText phoneEdit;
    private EditText codeEdit;
    private final SmsLoginPresenter loginPresenter = new SmsLoginPresenter();
    private final SmsRegisterPresenter registerPresenter = new SmsRegisterPresenter();
    /**
     * True by default, so a submit before any lookup goes to login. Each lookup resets it.
     */
    private boolean registered = true;

    @Override
    protected PhoneLookupPresenter createCardPresenter() {
        return new PhoneLookupPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extra presenters are attached before super.onCreate runs and detached in onDestroy.
        loginPresenter.attach(this, this);
        registerPresenter.attach(this, this);
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_wallet_login);
    }

    @Override
    public void initView() {
        phoneEdit = (EditText) findViewById(ResourceIds.id.wallet_login_phone);
        codeEdit = (EditText) findViewById(ResourceIds.id.wallet_login_code);
    }

    @Override
    public void bindData() {
        getTopbar().setTitle("登录钱包");
    }

    @Override
    public void bindListener() {
        findViewById(ResourceIds.id.wallet_login_send).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((PhoneLookupPresenter) getPresenter()).lookupByPhone(phoneEdit.getText().toString().trim());
            }
        });
        findViewById(ResourceIds.id.wallet_login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The phone is read again at submit, so the number verified is whatever the field
                // holds now, even if it changed after send.
                String phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                if (registered) {
                    loginPresenter.verifySms(phone, code);
                } else {
                    registerPresenter.verifySms(phone, code);
                }
            }
        });
    }

    @Override
    public void onMemberNoFound(String memberNo) {
        // A non-empty member number means the phone has a wallet and goes to login. Null or ""
        // means registration.
        registered = !TextUtils.isEmpty(memberNo);
        String phone = phoneEdit.getText().toString().trim();
        if (registered) {
            loginPresenter.sendSms(phone);
        } else {
            registerPresenter.sendSms(phone);
        }
    }

    @Override
    public void onSmsSent() {
        ToastUtil.showToast(this, "验证码已发送");
    }

    @Override
    public void onLoginSuccess() {
        linked();
    }

    @Override
    public void onRegisterSuccess() {
        linked();
    }

    private void linked() {
        // The member number is read from SessionManager, since onLoginSuccess and
        // onRegisterSuccess carry none.
        WalletFlowController.getInstance().finishLink(SessionManager.getInstance().getMemberNo());
        finish();
    }

    @Override
    public void onSpecialError() {
        // Shown without closing, so the user stays on the login screen.
        ToastUtil.showToast(this, "该钱包已关联其他商户");
    }

    @Override
    protected void onDestroy() {
        loginPresenter.detach();
        registerPresenter.detach();
        super.onDestroy();
    }
}
