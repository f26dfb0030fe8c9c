/*
 * Holds one record of order, merchant, fee-product, bank and QR code URL fields, all as strings,
 * behind plain getters and setters that store and return values unchanged. Nothing in the class
 * converts, validates or relates its fields; for example, orderAmount and singleLimitAmount are
 * never compared here. It does not implement Serializable, unlike SetOrderInfo, which carries an
 * overlapping set of fields: couponId, feeProduct and a QR code URL.
 */
package com.peltero.cp.shop.model;

public class QRCodeInfo {

    private String bankName;
    private String code;
    private String commodityName;
    private String couponId;
    private String feeProduct;
    private String merchantNo;
    /**
     * This flag and parentVipFlag are strings rather than booleans, so they can be null or any
     * text, and callers must compare the exact string values themselves.
     */
    private String merchantVipFlag;
    private String orderAmount;
    private String orderNo;
    /**
     * Sits beside merchantNo, and this class keeps no link between the two numbers.
     */
    private String outMerchantNo;
    private String parentVipFlag;
    private String payFeeProduct;
    /**
     * payQrCodeUrl and quickPayQrCodeUrl are separate fields with no rule that either is set, so
     * one or both may be null.
     */
    private String payQrCodeUrl;
    private String qrCodeStatus;
    /**
     * The three fee-product strings, feeProduct, payFeeProduct and quickFeeProduct, are stored
     * independently, and setting one leaves the others as they were.
     */
    private String quickFeeProduct;
    private String quickPayQrCodeUrl;
    private String settleBankAccountNo;
    /**
     * Text like orderAmount, so a caller checking orderAmount against this limit must parse both
     * first.
     */
    private String singleLimitAmount;

    public String getBankName() {
        return bankName;
    }

    public String getCode() {
        return code;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getFeeProduct() {
        return feeProduct;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMerchantVipFlag() {
        return merchantVipFlag;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutMerchantNo() {
        return outMerchantNo;
    }

    public String getParentVipFlag() {
        return parentVipFlag;
    }

    public String getPayFeeProduct() {
        return payFeeProduct;
    }

    public String getPayQrCodeUrl() {
        return payQrCodeUrl;
    }

    public String getQrCodeStatus() {
        return qrCodeStatus;
    }

    public String getQuickFeeProduct() {
        return quickFeeProduct;
    }

    public String getQuickPayQrCodeUrl() {
        return quickPayQrCodeUrl;
    }

    public String getSettleBankAccountNo() {
        return settleBankAccountNo;
    }

    public String getSingleLimitAmount() {
        return singleLimitAmount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setFeeProduct(String feeProduct) {
        this.feeProduct = feeProduct;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setMerchantVipFlag(String merchantVipFlag) {
        this.merchantVipFlag = merchantVipFlag;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOutMerchantNo(String outMerchantNo) {
        this.outMerchantNo = outMerchantNo;
    }

    public void setParentVipFlag(String parentVipFlag) {
        this.parentVipFlag = parentVipFlag;
    }

    public void setPayFeeProduct(String payFeeProduct) {
        this.payFeeProduct = payFeeProduct;
    }

    public void setPayQrCodeUrl(String payQrCodeUrl) {
        this.payQrCodeUrl = payQrCodeUrl;
    }

    public void setQrCodeStatus(String qrCodeStatus) {
        this.qrCodeStatus = qrCodeStatus;
    }

    public void setQuickFeeProduct(String quickFeeProduct) {
        this.quickFeeProduct = quickFeeProduct;
    }

    public void setQuickPayQrCodeUrl(String quickPayQrCodeUrl) {
        this.quickPayQrCodeUrl = quickPayQrCodeUrl;
    }

    public void setSettleBankAccountNo(String settleBankAccountNo) {
        this.settleBankAccountNo = settleBankAccountNo;
    }

    public void setSingleLimitAmount(String singleLimitAmount) {
        this.singleLimitAmount = singleLimitAmount;
    }
}
