/*
 * Carries one page of presented-coupon records. The list and every record field are private with
 * getters only and no setters, so their values can only be set from outside by reflection.
 */
package com.peltero.cp.invite.model;

import java.util.List;

/**
 * One page of the coupons the merchant presented.
 */
public class CouponPresentRecordListBean {

    private List<CouponPresentRecordInfo> couponPresentRecord;

    /**
     * Returns the list itself and not a copy, so callers share the list this page holds.
     */
    public List<CouponPresentRecordInfo> getCouponPresentRecord() {
        return couponPresentRecord;
    }

    /**
     * A presented coupon: receiveCouponStatus is UNRECEIVE or RECEIVED, any other status is
     * shown as expired. The dates are yyyy-MM-dd.
     */
    public static class CouponPresentRecordInfo {
        private String couponPresentId;
        /**
         * The amount stays as text and is not parsed here.
         */
        private String couponAmount;
        private String merchantName;
        private String phoneNumber;
        private String receiveCouponStatus;
        /**
         * All three dates are plain strings, and nothing here checks their yyyy-MM-dd form.
         */
        private String presentDate;
        private String receiverDate;
        private String expireDate;

        public String getCouponPresentId() {
            return couponPresentId;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getReceiveCouponStatus() {
            return receiveCouponStatus;
        }

        public String getPresentDate() {
            return presentDate;
        }

        public String getReceiverDate() {
            return receiverDate;
        }

        public String getExpireDate() {
            return expireDate;
        }
    }
}
