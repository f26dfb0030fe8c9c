package com.peltero.cp.invite.model;

/**
 * One reward. profitDate starts with yyyy-MM-dd, which the day headers are keyed on; the amount
 * is a decimal string.
 */
public class RewardItemBean {

    private String profitId;
    /**
     * Only the first ten characters, yyyy-MM-dd, key the day header, so rewards on the same day
     * share one header.
     */
    private String profitDate;
    private String merchantName;
    private String profitExplain;
    /**
     * Kept as a string, so any sum or comparison must parse it first.
     */
    private String amount;

    public String getProfitId() {
        return profitId;
    }

    public String getProfitDate() {
        return profitDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getProfitExplain() {
        return profitExplain;
    }

    public String getAmount() {
        return amount;
    }
}
