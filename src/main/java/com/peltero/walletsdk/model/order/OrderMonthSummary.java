/*
 * Wraps the list of per-month order groups on top of BaseModel, and each OrderList in it carries
 * its own month, totals and orders.
 */
package com.peltero.walletsdk.model.order;

import com.peltero.walletsdk.model.base.BaseModel;

import java.util.List;

public class OrderMonthSummary extends BaseModel {

    private List<OrderList> orderMonthSummaryDTOList;

    public List<OrderList> getOrderMonthSummaryDTOList() {
        return orderMonthSummaryDTOList;
    }

    public void setOrderMonthSummaryDTOList(final List<OrderList> orderMonthSummaryDTOList) {
        this.orderMonthSummaryDTOList = orderMonthSummaryDTOList;
    }
}
