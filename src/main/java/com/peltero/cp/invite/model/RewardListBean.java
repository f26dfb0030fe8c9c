package com.peltero.cp.invite.model;

import java.util.List;

/**
 * One page of rewards, with the merchant's settled and unsettled totals.
 */
public class RewardListBean {

    private List<RewardItemBean> profitInfos;
    /**
     * Both totals stay strings; the unsettled tab writes them into the activity header.
     */
    private String settleAmount;
    private String unSettleAmount;

    public List<RewardItemBean> getProfitInfos() {
        return profitInfos;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public String getUnSettleAmount() {
        return unSettleAmount;
    }
}
