/*
 * Two card kinds, CREDIT and DEBIT, each fixed at creation with a Chinese label that getDesp
 * returns.
 */
package com.peltero.cp.base.bean;

public enum CardTypeEnum {
    CREDIT("信用卡"),
    DEBIT("储蓄卡");


    private String desp;

    CardTypeEnum(String desp) {
        this.desp = desp;
    }

    public String getDesp() {
        return desp;
    }
}
