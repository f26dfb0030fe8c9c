/*
 * Callback that receives a single string result after linking a card from another wallet.
 */
package com.peltero.walletsdk.listener;

/**
 * 其它钱包绑卡态
 */
public interface OnLinkWalletResultListener {
    void linkWalletResult(String result);
}
