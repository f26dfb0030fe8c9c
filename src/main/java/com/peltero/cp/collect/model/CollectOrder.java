/*
 * Carries one collect order's data as plain strings: request and unique order numbers, merchant
 * and parent merchant numbers, amount, payee, pay company, pay URL, trade status, plus a code and
 * a message. It has no logic. Each field has one getter and one setter that store and return the
 * value unchanged, and a new instance holds only nulls.
 */
package com.peltero.cp.collect.model;

public class CollectOrder {

    private String bizSystemNo;
    private String code;
    private String merchantNo;
    private String message;
    /**
     * Kept as a String, so no rounding or parsing happens here and any arithmetic on the amount is
     * up to the caller.
     */
    private String orderAmount;
    private String parentMerchantNo;
    private String payCompany;
    private String payUrl;
    private String payeeName;
    private String requestNo;
    /**
     * Plain string. No set of allowed status values is enforced by this class.
     */
    private String tradeStatus;

    public String getBizSystemNo() {
        return bizSystemNo;
    }

    public String getCode() {
        return code;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public String getPayCompany() {
        return payCompany;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    /**
     * This getter comes before its field's declaration. Java resolves fields regardless of textual
     * order, so it compiles and returns the field's current value.
     */
    public String getUniqueOrderNo() {
        return uniqueOrderNo;
    }

    private String uniqueOrderNo;


    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setPayCompany(String payCompany) {
        this.payCompany = payCompany;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setUniqueOrderNo(String uniqueOrderNo) {
        this.uniqueOrderNo = uniqueOrderNo;
    }
}
