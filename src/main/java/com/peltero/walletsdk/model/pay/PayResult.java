/*
 * Holds an order id and a status string, and turns that status into three outcome checks.
 */
package com.peltero.walletsdk.model.pay;

import com.peltero.walletsdk.model.base.BaseModel;

public class PayResult extends BaseModel {

    /**
     * These are the four status strings the checks compare against. Any other value, or null,
     * makes all three checks return false.
     */
    private static final String SUCCESS = "SUCCESS";
    private static final String FAIL = "FAIL";
    private static final String TH_ORDER_SUCCESS = "TH_ORDER_SUCCESS";
    private static final String TH_ORDER_FAIL = "TH_ORDER_FAIL";

    private String orderId;
    private String orderStatus;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Two statuses count as failure. For example, "TH_ORDER_FAIL" makes this return true, while
     * isPayPending and isPaySuccess both return false.
     */
    public boolean isPayFailed() {
        return FAIL.equals(orderStatus) || TH_ORDER_FAIL.equals(orderStatus);
    }

    /**
     * TH_ORDER_SUCCESS is reported as pending, not success; only the exact string SUCCESS makes
     * isPaySuccess true. Each constant is the receiver of equals, so a null status returns false
     * instead of throwing.
     */
    public boolean isPayPending() {
        return TH_ORDER_SUCCESS.equals(orderStatus);
    }

    public boolean isPaySuccess() {
        return SUCCESS.equals(orderStatus);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

}
