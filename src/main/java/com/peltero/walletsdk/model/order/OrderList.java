/*
 * Groups one month's orders with that month's order count and amount total, both kept as strings.
 * The totals are stored as given and are not computed from orderInfoDTOList, so they can disagree
 * with the list.
 */
package com.peltero.walletsdk.model.order;

import java.util.List;

public class OrderList {

    private String month;
    private String orderAmountCount;
    private String orderCount;
    private List<Order> orderInfoDTOList;

    public String getMonth() {
        return month;
    }

    public String getOrderAmountCount() {
        return orderAmountCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    /**
     * Returns the stored list itself, which is null if it was never set.
     */
    public List<Order> getOrderInfoDTOList() {
        return orderInfoDTOList;
    }

    public void setMonth(final String month) {
        this.month = month;
    }

    public void setOrderAmountCount(final String orderAmountCount) {
        this.orderAmountCount = orderAmountCount;
    }

    public void setOrderCount(final String orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderInfoDTOList(final List<Order> orderInfoDTOList) {
        this.orderInfoDTOList = orderInfoDTOList;
    }
}
