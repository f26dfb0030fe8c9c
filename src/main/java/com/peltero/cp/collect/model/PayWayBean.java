/*
 * Describes one pay channel as code, name, time, fee rate and rebate strings plus a boolean flag.
 * CollectFront keeps a list of these, and each field has a plain getter and setter with no checks.
 */
package com.peltero.cp.collect.model;

public class PayWayBean {

    private String feeRate;
    private String payWayCode;
    private String payWayName;
    private String payWayTime;
    private String rebate;
    private String rebateDesc;

    /**
     * A primitive, so it is false until setPayWayFlag(true) is called and, unlike the string
     * fields, can never be null.
     */
    private boolean payWayFlag;

    public String getFeeRate() {
        return feeRate;
    }

    public String getPayWayCode() {
        return payWayCode;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public String getPayWayTime() {
        return payWayTime;
    }

    public String getRebate() {
        return rebate;
    }

    public String getRebateDesc() {
        return rebateDesc;
    }

    public boolean isPayWayFlag() {
        return payWayFlag;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public void setPayWayCode(String payWayCode) {
        this.payWayCode = payWayCode;
    }

    public void setPayWayFlag(boolean payWayFlag) {
        this.payWayFlag = payWayFlag;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public void setPayWayTime(String payWayTime) {
        this.payWayTime = payWayTime;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public void setRebateDesc(String rebateDesc) {
        this.rebateDesc = rebateDesc;
    }
}
