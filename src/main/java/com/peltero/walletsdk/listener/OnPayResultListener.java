/*
 * Callback that receives a payment result as an int code.
 */
package com.peltero.walletsdk.listener;

/**
 * 支付结果回调接口
 */
public interface OnPayResultListener {
    void payResult(int payResult);
}
