/*
 * Collects a name and ID-card number, checks them locally, and submits a real-name authentication
 * request tied to the cached user's phone number. On success it caches the returned auth info,
 * sends the "broad_cast_me_refresh" broadcast, and picks the next screen from authType. There are
 * three outcomes: a wallet dialog for promoter applications, the wallet flow with forwarded
 * parameters, or a plain success toast. setAuthType and setWalletParams only take effect if they
 * are called before the response arrives, because onSuccess reads the fields at that point.
 */
package com.peltero.cp.certify.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.peltero.cp.AppResources;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.ui.CertifyNameActivity;
import com.peltero.cp.certify.ui.OpenWalletGuideActivity;
import com.peltero.cp.databinding.ActivityCertifyNameBinding;
import com.peltero.cp.utils.IdCardValidateUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.NoDoubleOnClickListener;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

public class CertifyNamePresenter extends BasePresenter {

    private WeakReference<CertifyNameActivity> activityRef;
    /**
     * Used only in the "AUTHENTICATION_RELATE_WALLET" branch of onSuccess, and passed on unchanged
     * as navigation extras.
     */
    private String walletCmd;
    private String walletPayParams;
    /**
     * Defaults to plain authentication. setAuthType replaces it only with a non-empty value.
     */
    String authType = "AUTHENTICATION";
    boolean walletDialogShown = false;
    /**
     * The dialog listeners below read these fields when their getters are called, not when the
     * listener is created.
     */
    String positiveText = null;
    String negativeText = null;
    String dialogMessage = null;
    private WeakReference<ActivityCertifyNameBinding> bindingRef;

    public CertifyNamePresenter(CertifyNameActivity activity, ActivityCertifyNameBinding binding) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
        this.bindingRef = new WeakReference<>(binding);
        // Runs inside the constructor, so the binding must already be inflated when the presenter
        // is built.
        bindSubmitListener();
    }

    private void bindSubmitListener() {
        bindingRef.get().certifyNameSubmit.setOnClickListener(new NoDoubleOnClickListener() {
            @Override
            public void noDobleOnClick(View v) {
                // Both inputs are trimmed, so a field holding only spaces counts as empty and
                // shows the prompt.
                String userName = bindingRef.get().certifyNameEt.getText().toString().trim();
                String idcardNumber = bindingRef.get().certifyNameIdcardNumber.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idcardNumber)) {
                    showToast("请输入身份证号");
                    return;
                }
                // The checks run in order, and the first failure shows a toast and returns, so no
                // request is sent.
                if (!IdCardValidateUtil.isValidatedAllIdcard(idcardNumber)) {
                    showToast("请输入正确的身份证号");
                    return;
                }
                // The phone number comes from the cached user info rather than the form. authType
                // is sent as the current field value.
                send(ApiUtil.authMerchantInfo(UserInstance.get().getUserInfo().getPhoneNumber(), userName, idcardNumber, authType));
            }
        });
    }

    public void setAuthType(String authType) {
        // An empty or null argument keeps the previous value, for example the default
        // "AUTHENTICATION".
        if (!StringUtil.isEmpty(authType)) {
            this.authType = authType;
        }
    }

    public void setWalletParams(String walletCmd, String walletPayParams) {
        this.walletCmd = walletCmd;
        this.walletPayParams = walletPayParams;
    }

    @Override
    protected void onFail(String url, Pair<String, String> msg) {
        // Nothing is added here, so failures are handled entirely by the base presenter.
        super.onFail(url, msg);
    }

    @Override
    protected void onSuccess(String url, String json) {
        // The auth info is cached before the broadcast, so anything reading UserInstance in
        // response to the refresh sees the new data.
        AuthUserInfo authUserInfo = UserInstance.get().setAuthUserInfo(json);
        activityRef.get().sendBroadcast(new Intent("broad_cast_me_refresh"));
        if("APPLY_PROMOTER".equals(authType)){
            if(authUserInfo.isRelationWallet()){
                dialogMessage = activityWeakReference.get().getString(AppResources.StringRes2.invite_look_wallet_hint);
                positiveText = "好的";
                negativeText = "查看钱包";
                walletDialogShown = true;
                // Two-button dialog: the negative button opens the wallet page with
                // "wallet_cmd_me", and the positive button opens the invite home page in a web
                // view. Both buttons finish this screen.
                dialogConfirm2(dialogMessage, false, new OnDialogClickListener2() {
                    @Override
                    public void onNegativeClick() {
                        navigation(build("/invite/walletPre").withString("wallet_cmd", "wallet_cmd_me"));
                        finish();
                    }

                    @Override
                    public void onPositiveClick() {
                        navigation(build("/webVerify/MTWebviewVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getInviteHome())));
                        finish();
                    }

                    @Override
                    public String getNegative() {
                        return negativeText;
                    }

                    @Override
                    public String getPositive() {
                        return positiveText;
                    }
                });
            }else {
                dialogMessage = activityWeakReference.get().getString(AppResources.StringRes2.invite_open_wallet_hint);
                positiveText = "开通钱包";
                walletDialogShown = false;
                // Single-button dialog with an empty negative handler. negativeText keeps whatever
                // an earlier call assigned, or null.
                dialogConfirm1(dialogMessage, false, new OnDialogClickListener2() {
                    @Override
                    public void onNegativeClick() {
                    }

                    @Override
                    public void onPositiveClick() {
                        navigation(build("/invite/walletPre").withString("wallet_cmd", "wallet_cmd_open"));
                        finish();
                    }

                    @Override
                    public String getNegative() {
                        return negativeText;
                    }

                    @Override
                    public String getPositive() {
                        return positiveText;
                    }
                });
            }
        }else if("AUTHENTICATION_RELATE_WALLET".equals(authType)){
            navigation(build("/invite/walletPre").withString("wallet_cmd",walletCmd).withString("wallet_pay_params",walletPayParams));
            // The guide screen is closed by class so it does not remain under the wallet page.
            ActivityMgr.getActivityMgr().finishActivity(OpenWalletGuideActivity.class);
            finish();
        }else {
            showToast("实名成功");
            // This activity is closed by its fully qualified name string rather than by a class
            // reference.
            ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.me.ui.MyAccountActivity");
            finish();
        }
    }
}
