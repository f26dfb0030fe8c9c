/*
 * Lists the two card kinds, each with a fixed description string that getDesp returns.
 */
package com.peltero.cp.collect.model;

public enum CardTypeEnum {

    CREDIT("信用卡"),
    DEBIT("储蓄卡");

    private String desp;

    private CardTypeEnum(String desp) {
        this.desp = desp;
    }

    public String getDesp() {
        return desp;
    }
}
