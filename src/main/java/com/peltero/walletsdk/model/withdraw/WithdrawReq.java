/*
 * Collects the inputs of a withdrawal as five strings: business number, amount, bound card id,
 * withdraw day and payment password. Unlike the other classes here it extends nothing, and its
 * setters store values with no checks.
 */
package com.peltero.walletsdk.model.withdraw;

public class WithdrawReq {

    /**
     * Same name and type as the bizNo carried by WithdrawFrontRes and ValidPswResult.
     */
    private String bizNo;
    private String orderAmount;
    /**
     * Same name as the mtBindId that UserVerfyBean copies into CardInfo.
     */
    private String mtBindId;
    private String withdrawDay;
    private String payPwd;

    public String getBizNo() {
        return bizNo;
    }

    public String getMtBindId() {
        return mtBindId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public String getWithdrawDay() {
        return withdrawDay;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setMtBindId(String mtBindId) {
        this.mtBindId = mtBindId;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setWithdrawDay(String withdrawDay) {
        this.withdrawDay = withdrawDay;
    }
}
