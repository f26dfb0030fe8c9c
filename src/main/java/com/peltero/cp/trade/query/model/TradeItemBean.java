/*
 * Mutable holder for one order record, made only of plain getters and setters with no validation
 * or defaults. Amounts and dates are kept as strings, so callers must parse them before doing
 * arithmetic or comparing them, while the fee is a double.
 */
package com.peltero.cp.trade.query.model;

public class TradeItemBean {
    private String cashCardNo;
    private String cashStatus;
    private String inAccountAmount;
    private String orderAmount;
    /**
     * A primitive double, so an object whose fee was never set reports 0.0 rather than null,
     * unlike every String field here.
     */
    private double payFee;
    private String requestDate;
    private String settleType;
    private String status;
    private String uniqueOrderNo;

    public String getCashCardNo() {
        return this.cashCardNo;
    }

    public String getCashStatus() {
        return this.cashStatus;
    }

    public String getInAccountAmount() {
        return this.inAccountAmount;
    }

    public String getOrderAmount() {
        return this.orderAmount;
    }

    public double getPayFee() {
        return this.payFee;
    }

    public String getRequestDate() {
        return this.requestDate;
    }

    public String getSettleType() {
        return this.settleType;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUniqueOrderNo() {
        return this.uniqueOrderNo;
    }

    public void setCashCardNo(String str) {
        this.cashCardNo = str;
    }

    public void setCashStatus(String str) {
        this.cashStatus = str;
    }

    public void setInAccountAmount(String str) {
        this.inAccountAmount = str;
    }

    public void setOrderAmount(String str) {
        this.orderAmount = str;
    }

    public void setPayFee(double d) {
        this.payFee = d;
    }

    public void setRequestDate(String str) {
        this.requestDate = str;
    }

    public void setSettleType(String str) {
        this.settleType = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setUniqueOrderNo(String str) {
        this.uniqueOrderNo = str;
    }
}
