/*
 * Carries an income record's time, platform order number and settle card as three strings, each
 * with a plain getter and setter; nothing is validated or parsed, and any field never set reads as
 * null.
 */
package com.peltero.cp.message.model;

/**
 * 类描述： 领取收益的实体类<br>
 */
public class IncomeItemBean {

    private String incomeTime;
    private String platformOrderNo;
    private String settleCard;

    public String getIncomeTime() {
        return incomeTime;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    public String getSettleCard() {
        return settleCard;
    }

    public void setIncomeTime(String incomeTime) {
        this.incomeTime = incomeTime;
    }

    public void setPlatformOrderNo(String platformOrderNo) {
        this.platformOrderNo = platformOrderNo;
    }

    public void setSettleCard(String settleCard) {
        this.settleCard = settleCard;
    }
}
