/*
 * Holds one payment record's fields, covering card numbers, bank codes, dates, statuses, amounts
 * and an order number, each with a plain getter and setter. Every field except payFee is a string,
 * so amounts such as orderAmount and inAccountAmount must be parsed before any arithmetic. It
 * overlaps TradeMsg but differs in types and naming: payFee is a double here, and
 * settleCardBankCode takes the place of settleBankCardNo.
 */
package com.peltero.cp.message.model;

/**
 * 类描述： 交易消息的实体类<br>
 */
public class MsgPayItem {

    private String cashCardNo;
    private String cashStatus;
    private String cashSuccessDate;
    private String inAccountAmount;
    private String orderAmount;
    private String payBankCardNo;
    private String payCardBankCode;
    /**
     * A primitive double, so an unset fee reads 0.0 and cannot be told apart from a real zero fee.
     */
    private double payFee;
    private String paySuccessDate;
    private String requestDate;
    private String settleCardBankCode;
    private String settleType;
    private String status;
    private String uniqueOrderNo;

    public String getCashCardNo() {
        return cashCardNo;
    }

    public String getCashStatus() {
        return cashStatus;
    }

    public String getCashSuccessDate() {
        return cashSuccessDate;
    }

    /**
     * Returned exactly as stored; e.g. a value "12.50" stays text and needs new BigDecimal or
     * Double.parseDouble before it can be added to another amount.
     */
    public String getInAccountAmount() {
        return inAccountAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayBankCardNo() {
        return payBankCardNo;
    }

    public String getPayCardBankCode() {
        return payCardBankCode;
    }

    public double getPayFee() {
        return payFee;
    }

    public String getPaySuccessDate() {
        return paySuccessDate;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getSettleCardBankCode() {
        return settleCardBankCode;
    }

    public String getSettleType() {
        return settleType;
    }

    /**
     * status and cashStatus are separate strings; setting one does not change the other.
     */
    public String getStatus() {
        return status;
    }

    public String getUniqueOrderNo() {
        return uniqueOrderNo;
    }

    public void setCashCardNo(String cashCardNo) {
        this.cashCardNo = cashCardNo;
    }

    public void setCashStatus(String cashStatus) {
        this.cashStatus = cashStatus;
    }

    public void setCashSuccessDate(String cashSuccessDate) {
        this.cashSuccessDate = cashSuccessDate;
    }

    public void setInAccountAmount(String inAccountAmount) {
        this.inAccountAmount = inAccountAmount;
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

    /**
     * Copying a fee from TradeMsg needs a parse first, e.g. the string "0.60" becomes 0.6.
     */
    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public void setPaySuccessDate(String paySuccessDate) {
        this.paySuccessDate = paySuccessDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setSettleCardBankCode(String settleCardBankCode) {
        this.settleCardBankCode = settleCardBankCode;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUniqueOrderNo(String uniqueOrderNo) {
        this.uniqueOrderNo = uniqueOrderNo;
    }
}
