package com.peltero.cp.invite.model;

import java.util.List;

/**
 * Settled rewards summed by month, newest month first.
 */
public class SettledTotalListBean {

    /**
     * Order comes from the response; nothing here sorts it.
     */
    private List<ProfitByMonthBean> profitByMonth;

    public List<ProfitByMonthBean> getProfitByMonth() {
        return profitByMonth;
    }
}
