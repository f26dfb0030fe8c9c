/*
 * Holds one order record with card, merchant and monthly summary fields as a Serializable bean, so
 * it can be written through Java serialization. Most accessors pass values through unchanged.
 * getOrderMonth never returns null, and getOrderStatus returns a display label rather than the raw
 * status code.
 */
package com.peltero.walletsdk.model.order;

import android.text.TextUtils;

import java.io.Serializable;

public class Order implements Serializable {
    /**
     * amount is a primitive double and reads 0.0 when unset, while the count fields are strings,
     * not numbers.
     */
    private double amount;
    private String bankCardNo;
    private String bankCode;
    private String bankName;
    private String cardType;
    private String merchantName;
    private String month;
    /**
     * The field is named isMonthOrder, so its accessors are isMonthOrder and setMonthOrder.
     */
    private boolean isMonthOrder;
    private String msg;
    private String orderAmountCount;
    private String orderCount;
    private String orderDate;
    private String orderId;
    private String orderMonth;
    private String orderStatus;

    public double getAmount() {
        return amount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMonth() {
        return month;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderAmountCount() {
        return orderAmountCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderMonth() {
        // TextUtils.isEmpty treats null and "" alike, so both come back as "".
        return TextUtils.isEmpty(orderMonth) ? "" : orderMonth;
    }

    public String getOrderStatus() {
        // Maps the raw status to a Chinese label: exactly "SUCCESS" gives the payment-succeeded
        // text, and any other value, including null or lowercase "success", gives the
        // payment-failed text.
        final String state;
        if ("SUCCESS".equals(orderStatus)) {
            state = "支付成功";
        } else {
            state = "支付失败";
        }

        return state;
    }

    public boolean isMonthOrder() {
        return isMonthOrder;
    }

    public void setAmount(final double amount) {
        this.amount = amount;
    }

    public void setBankCardNo(final String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCode(final String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public void setCardType(final String cardType) {
        this.cardType = cardType;
    }

    public void setMerchantName(final String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMonth(final String month) {
        this.month = month;
    }

    public void setMonthOrder(final boolean monthOrder) {
        isMonthOrder = monthOrder;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }

    public void setOrderAmountCount(final String orderAmountCount) {
        this.orderAmountCount = orderAmountCount;
    }

    public void setOrderCount(final String orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderDate(final String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMonth(final String orderMonth) {
        this.orderMonth = orderMonth;
    }

    /**
     * Stores the raw status code, but getOrderStatus returns the translated label, so a set then
     * get does not return the same value.
     */
    public void setOrderStatus(final String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
