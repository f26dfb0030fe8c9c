/*
 * Carries one order's code, numeric id, amount, unique order number and payee name, each set and
 * read through plain accessors with no checks.
 */
package com.peltero.cp.mall.model;

public class MallOrder {

    private String code;
    private long orderId;
    /**
     * The amount is kept as a String, so no arithmetic or rounding happens here, while orderId is
     * a long that reads 0 until set.
     */
    private String orderAmount;
    private String uniqueOrderNo;
    private String payeeName;

    public String getCode() {
        return code;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getUniqueOrderNo() {
        return uniqueOrderNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setUniqueOrderNo(String uniqueOrderNo) {
        this.uniqueOrderNo = uniqueOrderNo;
    }
}
