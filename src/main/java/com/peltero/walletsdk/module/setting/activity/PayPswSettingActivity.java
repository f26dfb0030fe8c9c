/*
 * Sets the member's six-digit pay password, then moves on to card binding, returning RESULT_OK to
 * the caller either way. If the session user is already security-success, onCreate goes straight
 * to binding without showing the form. Submit checks the format and that both entries match before
 * posting. A parsed reply stores its member status on the session user, then proceeds.
 */
package com.peltero.walletsdk.module.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.ResourceIds;
import com.peltero.walletsdk.base.BaseActivity;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.model.user.PasswordSetBean;
import com.peltero.walletsdk.module.card.activity.BindCardActivity;
import com.peltero.walletsdk.util.RequestSigner;
import com.peltero.walletsdk.util.ToastUtil;

import java.util.TreeMap;

/**
 * The pay password, set before a card is added: six digits typed twice. A member whose password
 * is set already goes on to binding a card at once.
 */
public class PayPswSettingActivity extends BaseActivity {
    private EditText pswEdit;
    private EditText pswAgainEdit;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PayPswSettingActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, and the return skips the layout, so a member already set
        // up never sees the form.
        if (SessionManager.getInstance().getUserInfo().isSecuritySuccess()) {
            toBindCard();
            return;
        }
        setContentView(ResourceIds.layout.activity_pay_psw_setting);
    }

    @Override
    public void initView() {
        pswEdit = (EditText) findViewById(ResourceIds.id.pay_psw);
        pswAgainEdit = (EditText) findViewById(ResourceIds.id.pay_psw_again);
    }

    @Override
    public void bindData() {
        setHeadTitle("设置支付密码");
    }

    @Override
    public void bindListener() {
        findViewById(ResourceIds.id.pay_psw_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String psw = pswEdit.getText().toString();
                // The whole string must be exactly six digits: "123456" passes, while "12345" or
                // "12a456" fail.
                if (!psw.matches("[0-9]{6}")) {
                    ToastUtil.showToast(PayPswSettingActivity.this, "支付密码为6位数字");
                } else if (!psw.equals(pswAgainEdit.getText().toString())) {
                    ToastUtil.showToast(PayPswSettingActivity.this, "两次输入的密码不一致");
                } else {
                    setPayPassword(psw);
                }
            }
        });
    }

    private void setPayPassword(String psw) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", SessionManager.getInstance().getMemberNo());
        params.put("payPassword", psw);
        params.put("versionId", "1.0");
        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/password/set-pay-password", params), new YListener() {
            @Override
            public void preExecute(String tag) {
                showLoadingDialog();
            }

            @Override
            public void postExecute(String tag, String result) {
                hideLoadingDialog();
                PasswordSetBean bean = JsonConverter.fromJson(result, PasswordSetBean.class);
                if (bean != null) {
                    // The session user is updated in place, so later screens reading
                    // SessionManager see the new status.
                    SessionManager.getInstance().getUserInfo().setMemberStatus(bean.getMemberStatus());
                    toBindCard();
                }
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> errorMsg) {
                hideLoadingDialog();
                ToastUtil.showToast(PayPswSettingActivity.this, errorMsg.second);
            }
        });
    }

    private void toBindCard() {
        // Set before BindCardActivity starts, so the caller gets OK whether the password was just
        // set or was set already.
        setResult(RESULT_OK);
        BindCardActivity.start(this);
        finish();
    }
}
