package com.peltero.cp.invite.model;

/**
 * The settled rewards of one month: the label shown, the sum, and the first and last day that ask
 * for the month's rewards one by one.
 */
public class ProfitByMonthBean {

    private String showMonth;
    private String totalAmount;
    /**
     * The dates and total stay strings as received; nothing here parses or checks them.
     */
    private String startDate;
    private String endDate;

    public String getShowMonth() {
        return showMonth;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
