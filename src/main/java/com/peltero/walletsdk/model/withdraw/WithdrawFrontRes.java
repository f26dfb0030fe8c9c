/*
 * Extends CardInfo with a balance, a withdrawal fee rate, a minimum fee and a business number, all
 * strings. One object therefore carries both the inherited card fields and these withdrawal
 * values.
 */
package com.peltero.walletsdk.model.withdraw;

import com.peltero.walletsdk.model.card.CardInfo;

public class WithdrawFrontRes extends CardInfo {

    /**
     * Amounts and rates are strings, so parsing and any fee calculation are left to callers.
     */
    private String balance;
    private String withDrawFeeRate;
    private String minFee;
    private String bizNo;

    public String getBalance() {
        return balance;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getMinFee() {
        return minFee;
    }

    public String getWithDrawFeeRate() {
        return withDrawFeeRate;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setMinFee(String minFee) {
        this.minFee = minFee;
    }

    public void setWithDrawFeeRate(String withDrawFeeRate) {
        this.withDrawFeeRate = withDrawFeeRate;
    }
}
