package com.peltero.cp.invite.model;

/**
 * One invitee row. presentCouponFlag is true while a coupon may still be presented to the
 * invitee; the list clears it once one has been sent.
 */
public class InviteItemBean {

    private String merchantNo;
    private String merchantName;
    private String phoneNo;
    private String createTime;
    private String inviterId;
    /**
     * The flags are read as received; nothing here relates one to another.
     */
    private boolean auth;
    private boolean openCoupon;
    private boolean presentCouponFlag;
    private boolean trade;

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInviterId() {
        return inviterId;
    }

    public boolean isAuth() {
        return auth;
    }

    public boolean isOpenCoupon() {
        return openCoupon;
    }

    public boolean isPresentCouponFlag() {
        return presentCouponFlag;
    }

    /**
     * This is the only setter, so presentCouponFlag is the one field that changes after parsing.
     */
    public void setPresentCouponFlag(boolean presentCouponFlag) {
        this.presentCouponFlag = presentCouponFlag;
    }

    public boolean isTrade() {
        return trade;
    }
}
