package com.peltero.walletsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.peltero.walletsdk.controller.WalletFlowController;
import com.peltero.walletsdk.listener.OnLinkWalletResultListener;
import com.peltero.walletsdk.listener.OnPayResultListener;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.model.helper.TransparentActivity;
import com.peltero.walletsdk.model.user.UserInfo;
import com.peltero.walletsdk.module.home.activity.WalletHomeActivity;
import com.peltero.walletsdk.module.pay.activity.WalletPayActivity;
import com.peltero.walletsdk.module.user.activity.CardCertActivity;
import com.peltero.walletsdk.module.user.activity.WalletLoginActivity;
import com.peltero.walletsdk.util.ToastUtil;

/**
 * The app's entry into the wallet module.
 */
public class WalletManager {
    /** Result codes for OnPayResultListener, from the wallet's PayResult. */
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_PENDING = 2;
    public static final int PAY_FAIL = 3;

    /**
     * Created once at class load. The class keeps no fields, so one instance serves every caller.
     */
    private static final WalletManager instance = new WalletManager();

    public static WalletManager getInstance() {
        return instance;
    }

    /** Sets the wallet module up for a merchant whose wallet is not linked yet; a login follows. */
    public void init(Context context, String parentMerchantNo) {
    }

    /** Starts a wallet session for the merchant's linked wallet member. */
    public void init(Context context, String parentMerchantNo, String walletMemberNo) {
        // A null or empty member number leaves whatever the session already holds.
        if (!TextUtils.isEmpty(walletMemberNo)) {
            SessionManager.getInstance().saveMemberNo(walletMemberNo);
        }
    }

    /**
     * The wallet's SMS login (a new phone registers) that links the wallet member to the merchant;
     * the listener gets the member number.
     */
    public void loginWallet(Activity activity, String merchantNo, String parentMerchantNo, OnLinkWalletResultListener listener) {
        // The listener is registered before the login screen starts, so it is in place when that
        // screen reports.
        WalletFlowController.getInstance().startLink(merchantNo, parentMerchantNo, listener);
        activity.startActivity(new Intent(activity, WalletLoginActivity.class));
    }

    /** Asks for the camera; scanning a code to pay has no screen or gateway path in the wallet. */
    public void startScan(final Activity activity) {
        TransparentActivity.startMe(activity, TransparentActivity.REQUEST_PERMISSION, new TransparentActivity.OnRequestPermissionListener() {
            @Override
            public void passPermission() {
                // Granting the camera only shows a notice that scanning to pay is not supported.
                ToastUtil.showToast(activity, "暂不支持扫码付款");
            }

            @Override
            public void unPassPermission() {
                ToastUtil.showToast(activity, "请允许使用相机");
            }
        });
    }

    /** Pays the order the app hands over (its pay parameters as JSON) and reports the result. */
    public void startPay(Activity activity, String payParams, OnPayResultListener listener) {
        // The listener is registered before the pay screen starts, so it is in place when that
        // screen reports.
        WalletFlowController.getInstance().startPay(listener);
        WalletPayActivity.start(activity, payParams);
    }

    /** The wallet page once the member is certified; certification by card before that. */
    public void openWallet(Activity activity) {
        queryMember(activity, true);
    }

    /** The wallet page, with the member's info queried first as openWallet does. */
    public void startWalletPage(Activity activity) {
        queryMember(activity, false);
    }

    /**
     * Queries the member's info, then opens the wallet page; with certify, a member not certified
     * yet is certified by card first.
     */
    private void queryMember(final Activity activity, final boolean certify) {
        TransparentActivity.startMe(activity, TransparentActivity.REQUEST_USERINFO, new TransparentActivity.OnQueryUserinfoListener() {
            @Override
            public void onSuccess() {
                // Read only after the query succeeded, when the session holds the member's info.
                UserInfo user = SessionManager.getInstance().getUserInfo();
                // Without certify every member goes to the home page. With it, only certificate or
                // security success goes home; any other member goes to card certification.
                if (!certify || user.isCertificateSuccess() || user.isSecuritySuccess()) {
                    WalletHomeActivity.start(activity);
                } else {
                    CardCertActivity.start(activity);
                }
            }

            @Override
            public void onFail() {
                // A failed query only shows a notice; no page opens.
                ToastUtil.showToast(activity, "钱包信息查询失败");
            }
        });
    }

    /** Forgets the wallet user of the session that is ending. */
    public void clearCacheUser() {
        SessionManager.getInstance().clear();
    }
}
