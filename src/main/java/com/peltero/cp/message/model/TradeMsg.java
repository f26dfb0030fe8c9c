/*
 * Holds ten string fields of a payment record with plain getters and setters and no logic, so
 * every unset field reads as null. Unlike MsgPayItem it keeps payFee as a string and names its
 * settle field settleBankCardNo, so copying between the two needs a conversion for the fee.
 */
package com.peltero.cp.message.model;

public class TradeMsg {

    private String orderAmount;
    private String payBankCardNo;
    private String payCardBankCode;
    /**
     * Text rather than a number, so "0.60" and "0.6" are different values here until they are
     * parsed.
     */
    private String payFee;
    private String paySuccessDate;
    private String requestDate;
    private String settleBankCardNo;
    private String settleType;
    private String status;
    private String uniqueOrderNo;

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayBankCardNo() {
        return payBankCardNo;
    }

    public String getPayCardBankCode() {
        return payCardBankCode;
    }

    /**
     * Returns the raw text; callers must parse it, and a null or non-numeric value makes
     * Double.parseDouble throw.
     */
    public String getPayFee() {
        return payFee;
    }

    public String getPaySuccessDate() {
        return paySuccessDate;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getSettleBankCardNo() {
        return settleBankCardNo;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getStatus() {
        return status;
    }

    public String getUniqueOrderNo() {
        return uniqueOrderNo;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayBankCardNo(String payBankCardNo) {
        this.payBankCardNo = payBankCardNo;
    }

    public void setPayCardBankCode(String payCardBankCode) {
        this.payCardBankCode = payCardBankCode;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public void setPaySuccessDate(String paySuccessDate) {
        this.paySuccessDate = paySuccessDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setSettleBankCardNo(String settleBankCardNo) {
        this.settleBankCardNo = settleBankCardNo;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * No format check is made, so any string is accepted as the order number.
     */
    public void setUniqueOrderNo(String uniqueOrderNo) {
        this.uniqueOrderNo = uniqueOrderNo;
    }
}
