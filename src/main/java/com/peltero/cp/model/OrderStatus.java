package com.peltero.cp.model;

/**
 * Response model of the VIP order query: the order's state, "SUCCESS" once it is paid.
 */
public class OrderStatus {

    /**
     * There is no setter, so only the parsed response fills this field.
     */
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }
}
