package com.peltero.walletsdk.controller;

import com.peltero.walletsdk.listener.OnLinkWalletResultListener;
import com.peltero.walletsdk.listener.OnPayResultListener;

/**
 * The flow the app started in the wallet: the merchant a login links to and who hears the link,
 * and who hears the result of a payment.
 */
public class WalletFlowController {
    /**
     * One flow at a time: a new startLink or startPay replaces the waiting listener without
     * notifying it.
     */
    private static final WalletFlowController instance = new WalletFlowController();
    private String merchantNo;
    private String parentMerchantNo;
    private OnLinkWalletResultListener linkListener;
    private OnPayResultListener payListener;

    public static WalletFlowController getInstance() {
        return instance;
    }

    public void startLink(String merchantNo, String parentMerchantNo, OnLinkWalletResultListener listener) {
        this.merchantNo = merchantNo;
        this.parentMerchantNo = parentMerchantNo;
        linkListener = listener;
    }

    /** The merchant number the login links the wallet to. */
    public String getLinkArgument1() {
        return merchantNo;
    }

    /** The parent merchant number of that merchant. */
    public String getLinkArgument2() {
        return parentMerchantNo;
    }

    /** Hands the linked member number to the app, once. */
    public void finishLink(String memberNo) {
        // The listener is cleared before it is called, so a second finishLink does nothing and the
        // callback may start a new link.
        OnLinkWalletResultListener listener = linkListener;
        linkListener = null;
        if (listener != null) {
            listener.linkWalletResult(memberNo);
        }
    }

    public void startPay(OnPayResultListener listener) {
        payListener = listener;
    }

    /** Hands the payment's result code (WalletManager.PAY_*) to the app, once. */
    public void finishPay(int payResult) {
        // Cleared first for the same reason as in finishLink; a result with no pay started is
        // dropped.
        OnPayResultListener listener = payListener;
        payListener = null;
        if (listener != null) {
            listener.payResult(payResult);
        }
    }
}
