/*
 * Drives the open-wallet guide screen, where the user links either through this app's account or
 * by logging into the wallet app, then submits. The app-login path sends an auth request. When it
 * succeeds, the returned auth info is stored, a refresh is broadcast, and the screen navigates to
 * the wallet pre-screen with the values given to setWalletParams. The wallet-login path hands off
 * to the wallet SDK and, when the link result arrives, updates the cached auth info and closes.
 * Both paths send the same "broad_cast_me_refresh" broadcast.
 */
package com.peltero.cp.certify.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.ui.OpenWalletGuideActivity;
import com.peltero.cp.databinding.ActivityOpenWalletBinding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.walletsdk.WalletManager;
import com.peltero.walletsdk.listener.OnLinkWalletResultListener;

import java.lang.ref.WeakReference;

public class OpenWalletPresenter extends BasePresenter {

    private WeakReference<ActivityOpenWalletBinding> bindingRef;
    private WeakReference<OpenWalletGuideActivity> activityRef;
    /**
     * These are only forwarded as extras in onSuccess, so setWalletParams must be called before
     * the app-login request succeeds, or null extras are sent.
     */
    private String walletCmd, walletPayParams;

    public OpenWalletPresenter(OpenWalletGuideActivity activity, ActivityOpenWalletBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        activityRef = new WeakReference<>(activity);
        bindListeners();
        showMaskedPhone();
    }

    private void showMaskedPhone() {
        // Reads the phone number from the cached user info, which must already be loaded when the
        // presenter is built.
        bindingRef.get().openWalletPhoneTv.setText(BizUtil.maskPhone(UserInstance.get().getUserInfo().getPhoneNumber()));
    }

    private void bindListeners() {
        CustomerServiceAnimUtil.creatWindow(activityRef.get());
        bindingRef.get().openWalletAppLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The two layouts act as a radio pair: each click checks its own box and clears
                // the other.
                bindingRef.get().openWalletAppLoginCheck.setChecked(true);
                bindingRef.get().openWalletWalletLoginCheck.setChecked(false);
            }
        });
        bindingRef.get().openWalletWalletLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                bindingRef.get().openWalletAppLoginCheck.setChecked(false);
                bindingRef.get().openWalletWalletLoginCheck.setChecked(true);
            }
        });

        bindingRef.get().btnOpenWalletSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The branch depends only on the app-login box, so if neither box is checked the
                // wallet-login path runs.
                if (bindingRef.get().openWalletAppLoginCheck.isChecked()) {
                    // Sends the phone number with two empty arguments and the
                    // "AUTHENTICATION_RELATE_WALLET" type; the reply arrives in onSuccess.
                    send(ApiUtil.authMerchantInfo(
                            UserInstance.get().getUserInfo().getPhoneNumber(), "", "", "AUTHENTICATION_RELATE_WALLET"));
                } else {
                    //去钱包app登陆
                    WalletManager.getInstance().init(activityRef.get().getApplication(), "");
                    WalletManager.getInstance().loginWallet((Activity) activityRef.get(),ApiUtil.getMerchantNo(),ApiUtil.getParentMerchantNo(), new OnLinkWalletResultListener() {
                        @Override
                        public void linkWalletResult(String memeberNo) {
                            LogUtil.i("linkWalletResult memeberNo = " + memeberNo);
                            AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
                            // If no auth info is cached, nothing is stored, no broadcast is sent
                            // and the screen stays open.
                            if (null != authUserInfo) {
                                //设置状态
                                authUserInfo.setRelationWallet(true);
                                //取得的memeberno
                                authUserInfo.setWalletMemberNo(memeberNo);
                                activityWeakReference.get().sendBroadcast(new Intent("broad_cast_me_refresh"));
                                finish();
                            }
                        }
                    });
                }

            }
        });
        bindingRef.get().openWalletProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Serialises the wallet protocol address object to JSON and passes it under
                // "H5_ADDRESS".
                navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getWalletPro())));
            }
        });
    }

    public void setWalletParams(String cmd,String params) {
        walletCmd = cmd;
        walletPayParams = params;
    }

    @Override
    protected void onSuccess(String tag, String success) {
        // The auth info is stored before the broadcast, so receivers that refresh from it see the
        // new state.
        UserInstance.get().setAuthUserInfo(success);
        activityWeakReference.get().sendBroadcast(new Intent("broad_cast_me_refresh"));
        navigation(build("/invite/walletPre").withString("wallet_cmd",walletCmd).withString("wallet_pay_params",walletPayParams));
        finish();
    }
}
