/*
 * Holds one set of figures for a trade: the trade amount, the receive amount, the pay, settle and
 * total fees, a pay rate, and identifiers such as merchant numbers, the business system number and
 * the settle type. All amounts and rates are doubles and all identifiers are Strings. None is
 * derived from another, so whoever builds the object must fill in totalFee or receiveAmount. Unset
 * doubles read 0.0 and unset Strings read null.
 */
package com.peltero.cp.collect.model;

/**
 * 收银台信息获取实体
 */

public class CalculateBean {

    private String bizSystemNo;
    private String code;
    private String feeBizCode;
    private String merchantNo;
    private String parentMerchantNo;
    private double payFee;
    /**
     * payRate sits alongside payFee but is never multiplied into it here; for example, a
     * tradeAmount of 100 and a payRate of 0.006 leave payFee at whatever was set, or 0.0 if it was
     * never set.
     */
    private double payRate;
    private double receiveAmount;
    private double settleFee;
    /**
     * settleType is a free String, and no allowed values are checked.
     */
    private String settleType;
    private double totalFee;
    private double tradeAmount;

    public String getBizSystemNo() {
        return bizSystemNo;
    }

    public String getCode() {
        return code;
    }

    public String getFeeBizCode() {
        return feeBizCode;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public double getPayFee() {
        return payFee;
    }

    public double getPayRate() {
        return payRate;
    }

    public double getReceiveAmount() {
        return receiveAmount;
    }

    public double getSettleFee() {
        return settleFee;
    }

    public String getSettleType() {
        return settleType;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFeeBizCode(String feeBizCode) {
        this.feeBizCode = feeBizCode;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public void setPayRate(double payRate) {
        this.payRate = payRate;
    }

    public void setReceiveAmount(double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setSettleFee(double settleFee) {
        this.settleFee = settleFee;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }


}
