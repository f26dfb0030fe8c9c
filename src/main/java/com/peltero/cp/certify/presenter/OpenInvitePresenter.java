/*
 * Runs the screen where a user applies with type "APPLY_PROMOTER". On construction it wires the
 * click handlers. It then shows the verification and wallet badges, taken from the cached
 * AuthUserInfo or, when nothing is cached, from a user-info request whose reply is handled in
 * onSuccess. The authenticated flag set along the way decides what the submit button does:
 * verified users submit their stored phone, name and ID card directly, and others are sent to
 * certification. The submit reply reaches onSuccess, which broadcasts a refresh, stores the
 * returned info and shows a dialog whose buttons depend on whether a wallet is linked.
 */
package com.peltero.cp.certify.presenter;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.R;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.ui.OpenInviteGuideActivity;
import com.peltero.cp.databinding.ActivityOpenInviteBinding;
import com.peltero.cp.resources.StringRes2;
import com.peltero.cp.utils.JsonConverter;

import java.lang.ref.WeakReference;

public class OpenInvitePresenter extends BasePresenter {

    /**
     * Both references are dereferenced with get() and no null check, so every handler here
     * requires the activity and binding to still be alive when it runs.
     */
    private WeakReference<ActivityOpenInviteBinding> bindingRef; // weak reference to binding
    private WeakReference<OpenInviteGuideActivity> activityRef; // weak reference to activity

    public OpenInvitePresenter(OpenInviteGuideActivity activity, ActivityOpenInviteBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference<>(binding);
        this.activityRef = new WeakReference<>(activity);
        // Listeners are set before the auth status is known. Until a status arrives, authenticated
        // stays false, so a tap during a pending user-info request takes the certification route.
        setupListeners();
        loadAuthStatus();
    }

    /**
     * Set from cached or fetched auth info, and read by the submit handler to choose between
     * submitting directly and opening certification.
     */
    boolean authenticated = false;

    /**
     * Records whether the last successful application reported a linked wallet.
     */
    boolean hasWallet = false;

    /**
     * The dialog listeners return these fields from getPositive and getNegative, so the labels
     * come from whatever the fields hold when the dialog reads them. negativeText is assigned only
     * in the linked-wallet branch.
     */
    String positiveText = null;
    String negativeText = null;
    String hintText = null;

    /**
     * When no auth info is cached it only fires the request and returns. The badges are then set
     * by the get-user-info branch of onSuccess, which applies the same visibility rules.
     */
    private void loadAuthStatus() {
        AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
        if (authUserInfo == null) {
            send(ApiUtil2.getUserInfo());
            return;
        }
        // Verified hides the text status and shows the icon, and unverified does the reverse, so
        // exactly one of the two is visible.
        if (authUserInfo.isAuth()) {
            authenticated = true;
            bindingRef.get().tvAuthStatus.setVisibility(View.GONE);
            bindingRef.get().ivAuthStatus.setVisibility(View.VISIBLE);
        } else {
            authenticated = false;
            bindingRef.get().tvAuthStatus.setVisibility(View.VISIBLE);
            bindingRef.get().ivAuthStatus.setVisibility(View.GONE);
        }
        if (authUserInfo.isRelationWallet()) {
            bindingRef.get().ivWalletStatus.setVisibility(View.VISIBLE);
        } else {
            bindingRef.get().ivWalletStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Shows msg with the flag false and calls finish when the positive button is pressed; the
     * negative button keeps the screen open.
     */
    private void showAlertAndExit(String msg) {
        dialogAlertCallback(msg, false, new OnDialogClickListener() {
            @Override
            public void onPositiveClick() {
                finish();
            }

            @Override
            public void onNegativeClick() {
            }
        });
    }

    private void setupListeners() {
        CustomerServiceAnimUtil.creatWindow(activityRef.get());
        bindingRef.get().btnOpenInviteSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Verified users skip certification. Their cached phone number, name and ID card
                // are sent with type "APPLY_PROMOTER", and the reply arrives in the non-user-info
                // branch of onSuccess.
                if (authenticated) {
                    send(ApiUtil.authMerchantInfo(
                            UserInstance.get().getUserInfo().getPhoneNumber(),
                            UserInstance.get().getAuthUserInfo().getUserName(),
                            UserInstance.get().getAuthUserInfo().getIdCard(),
                            "APPLY_PROMOTER"));
                } else {
                    // Unverified users go to certification with the same type passed as
                    // key_send_auth_type, and this screen is finished.
                    navigation(build("/certify/CertificationVC")
                            .withString("key_send_auth_type", "APPLY_PROMOTER"));
                    finish();
                }
            }

        });
        bindingRef.get().openInviteProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Each link serializes a WebAddressUtil address to JSON and passes it as
                // H5_ADDRESS to the static web page route.
                navigation(
                        build("/webact/MTStaticWebVC")
                                .withString("H5_ADDRESS",
                                        JsonConverter.toJson(WebAddressUtil.getInvitePro())));
            }
        });
        bindingRef.get().tvShowReward.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(
                        build("/webact/MTStaticWebVC")
                                .withString("H5_ADDRESS",
                                        JsonConverter.toJson(WebAddressUtil.getInviteAwardRule())));
            }
        });
    }

    @Override
    protected void onFail(String url, Pair<String, String> errorPair) {
        // Only this error code leads to the forced-login dialog. Any other failure, including a
        // failed submit, shows the server message and finishes on OK.
        if ("99001023".equals(errorPair.first)) {
            // token失效
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid), false);
        } else {
            showAlertAndExit(errorPair.second);
        }
    }

    @Override
    protected void onSuccess(String url, String data) {
        super.onSuccess(url, data);

        // 查询用户是否认证
        if ("/rest/v1.0/mt-merchant/app-user/get-user-info".equals(url)) {
            // The reply is parsed here for the badges, and the raw JSON is also handed to
            // UserInstance, which the submit handler later reads for name and ID card.
            AuthUserInfo authUserInfo = JsonConverter.fromJson(data, AuthUserInfo.class);
            UserInstance.get().setAuthUserInfo(data);

            if (authUserInfo.isAuth()) {
                authenticated = true;
                bindingRef.get().tvAuthStatus.setVisibility(View.GONE);
                bindingRef.get().ivAuthStatus.setVisibility(View.VISIBLE);
            } else {
                authenticated = false;
                bindingRef.get().tvAuthStatus.setVisibility(View.VISIBLE);
                bindingRef.get().ivAuthStatus.setVisibility(View.GONE);
            }
            if (authUserInfo.isRelationWallet()) {
                bindingRef.get().ivWalletStatus.setVisibility(View.VISIBLE);
            } else {
                bindingRef.get().ivWalletStatus.setVisibility(View.GONE);
            }
        } else {
            // 1. 通知Me刷新
            activityWeakReference.get().sendBroadcast(
                    new Intent("broad_cast_me_refresh"));

            // The value returned by setAuthUserInfo supplies the wallet flag that picks which
            // dialog is shown.
            AuthUserInfo authUserInfo = UserInstance.get().setAuthUserInfo(data);

            // 2. 对话框
            if (authUserInfo.isRelationWallet()) {
                // With a wallet linked, dialogConfirm2 shows two actions: positive opens the
                // invite home web page and negative opens the wallet route with "wallet_cmd_me".
                // Both then finish this screen.
                hintText = activityWeakReference.get().getString(StringRes2.invite_look_wallet_hint);
                positiveText = "好的";
                negativeText = "查看钱包";
                hasWallet = true;
                dialogConfirm2("邀请功能已开通", hintText, false,
                        new OnDialogClickListener2() {
                            @Override
                            public String getPositive() {
                                return positiveText;
                            }

                            @Override
                            public String getNegative() {
                                return negativeText;
                            }

                            @Override
                            public void onPositiveClick() {
                                navigation(
                                        build("/webVerify/MTWebviewVC")
                                                .withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getInviteHome())));
                                finish();
                            }

                            @Override
                            public void onNegativeClick() {
                                navigation(build("/invite/walletPre")
                                        .withString("wallet_cmd", "wallet_cmd_me"));
                                finish();
                            }
                        });
            } else {
                // Without a wallet, dialogConfirm1 is used, and only the positive action does
                // anything: it opens the wallet route with "wallet_cmd_open" and then finishes.
                hintText = activityWeakReference.get().getString(StringRes2.invite_open_wallet_hint);
                positiveText = "开通钱包";
                hasWallet = false;
                dialogConfirm1("邀请功能已开通", hintText, false,
                        new OnDialogClickListener2() {
                            @Override
                            public String getPositive() {
                                return positiveText;
                            }

                            @Override
                            public String getNegative() {
                                return negativeText;
                            }

                            @Override
                            public void onPositiveClick() {
                                navigation(build("/invite/walletPre")
                                        .withString("wallet_cmd", "wallet_cmd_open"));
                                finish();
                            }

                            @Override
                            public void onNegativeClick() {
                            }
                        });
            }
        }
    }
}
