package com.peltero.walletsdk;

import android.app.Activity;
import android.content.Context;

import com.peltero.walletsdk.listener.OnLinkWalletResultListener;
import com.peltero.walletsdk.listener.OnPayResultListener;

/**
 * The app's entry into the wallet module.
 */
public class WalletManager {
    private static final WalletManager instance = new WalletManager();

    public static WalletManager getInstance() {
        return instance;
    }

    /** Sets the wallet module up for a merchant whose wallet is not linked yet. */
    public void init(Context context, String parentMerchantNo) {
    }

    /** Starts a wallet session for the merchant's linked wallet member. */
    public void init(Context context, String parentMerchantNo, String walletMemberNo) {
    }

    public void startScan(Activity activity) {
    }

    /** Pays the order the app hands over (its pay parameters as JSON) and reports the result. */
    public void startPay(Activity activity, String payParams, OnPayResultListener listener) {
    }

    public void openWallet(Activity activity) {
    }

    public void startWalletPage(Activity activity) {
    }

    /** Logs in to the wallet and links it to the merchant; reports the wallet member number. */
    public void loginWallet(Activity activity, String merchantNo, String parentMerchantNo,
                            OnLinkWalletResultListener listener) {
    }

    /** Forgets the wallet user of the session that is ending. */
    public void clearCacheUser() {
    }
}
