/*
 * Holds one collect order as eight String fields: merchant and parent merchant numbers, the
 * business system number, a code, the order amount, a pay company, a request number and a unique
 * order number. Getters return exactly what the setters stored, and unset fields read null.
 * orderAmount is a String here, unlike the double amounts in CalculateBean, so a caller must parse
 * it before any arithmetic, and no format is enforced.
 */
package com.peltero.cp.collect.model;

public class ChanpayCollectOrder {

    private String bizSystemNo;
    private String code;
    private String merchantNo;
    private String orderAmount;
    private String parentMerchantNo;
    private String payCompany;
    /**
     * requestNo and uniqueOrderNo are separate fields, and nothing here checks either one for
     * uniqueness.
     */
    private String requestNo;
    private String uniqueOrderNo;

    public String getBizSystemNo() {
        return bizSystemNo;
    }

    public String getCode() {
        return code;
    }

    public String getMerchantNo() {
        return merchantNo;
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

    public String getRequestNo() {
        return requestNo;
    }

    public String getUniqueOrderNo() {
        return uniqueOrderNo;
    }

    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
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

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setUniqueOrderNo(String uniqueOrderNo) {
        this.uniqueOrderNo = uniqueOrderNo;
    }
}
