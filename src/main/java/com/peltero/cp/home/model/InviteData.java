/*
 * Holds invite statistics: authorisation and invite counts as ints, plus merchant type and three
 * amount fields as strings. Unset counts read as 0 and unset strings as null. The amounts are not
 * parsed or checked, so they keep whatever text was set.
 */
package com.peltero.cp.home.model;


public class InviteData {

    private int authNum;
    private int inviteNum;
    private String merchantType;
    private String notPayAmount;
    private String payAmount;
    /**
     * Not computed from payAmount and notPayAmount; it is stored on its own.
     */
    private String sumAmount;

    public int getAuthNum() {
        return authNum;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getNotPayAmount() {
        return notPayAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setAuthNum(int authNum) {
        this.authNum = authNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setNotPayAmount(String notPayAmount) {
        this.notPayAmount = notPayAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }
}
