/*
 * Holds a coupon list result: a code, a present amount and a list of coupon entries, each a plain
 * set of fields with getters and setters. Nothing here checks or converts values. Unset object
 * fields stay null and unset numbers stay 0, so callers must check couponInfoList before looping
 * over it. Amount and quota values are kept as strings and need parsing by any caller that does
 * arithmetic with them.
 */
package com.peltero.cp.me.model;

import java.util.List;

public class Coupon {

    private String code;
    private String presentAmount;
    private List<CouponInfoListBean> couponInfoList;

    public String getCode() {
        return code;
    }

    public String getPresentAmount() {
        return presentAmount;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<CouponInfoListBean> getCouponInfoList() {
        return couponInfoList;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setPresentAmount(String presentAmount) {
        this.presentAmount = presentAmount;
    }

    public void setCouponInfoList(List<CouponInfoListBean> couponInfoList) {
        this.couponInfoList = couponInfoList;
    }

    /**
     * Static, so entries can be created without an enclosing Coupon.
     */
    public static class CouponInfoListBean {

        /**
         * Both identifiers are longs here, while the coupon id in CouponUnReceive's records is a
         * String, so comparing the two needs a conversion.
         */
        private long couponId;
        private long couponRecordId;
        private String couponType;
        private String createDate;
        /**
         * days and expirePrompt are plain ints with no range check. The expiry itself is kept
         * separately as the expireDate string.
         */
        private int days;
        private String discountProductDesc;
        private String discountProductType;
        /**
         * Stored as text like the other amount fields, so this class does no rounding or number
         * formatting.
         */
        private String discountQuota;
        private String discountsAmount;
        private String expireDate;
        private int expirePrompt;
        private String productTypeDesc;
        private String vipProductName;


        public long getCouponId() {
            return couponId;
        }

        public long getCouponRecordId() {
            return couponRecordId;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getDays() {
            return days;
        }

        public String getDiscountProductDesc() {
            return discountProductDesc;
        }

        public String getDiscountProductType() {
            return discountProductType;
        }

        public String getDiscountQuota() {
            return discountQuota;
        }

        public String getDiscountsAmount() {
            return discountsAmount;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public int getExpirePrompt() {
            return expirePrompt;
        }

        public String getProductTypeDesc() {
            return productTypeDesc;
        }

        public String getVipProductName() {
            return vipProductName;
        }

        /**
         * Each setter stores its value as given, with no null or range check.
         */
        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public void setCouponRecordId(long couponRecordId) {
            this.couponRecordId = couponRecordId;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDiscountProductDesc(String discountProductDesc) {
            this.discountProductDesc = discountProductDesc;
        }

        public void setDiscountProductType(String discountProductType) {
            this.discountProductType = discountProductType;
        }

        public void setDiscountQuota(String discountQuota) {
            this.discountQuota = discountQuota;
        }

        public void setDiscountsAmount(String discountsAmount) {
            this.discountsAmount = discountsAmount;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setExpirePrompt(int expirePrompt) {
            this.expirePrompt = expirePrompt;
        }

        public void setProductTypeDesc(String productTypeDesc) {
            this.productTypeDesc = productTypeDesc;
        }

        public void setVipProductName(String vipProductName) {
            this.vipProductName = vipProductName;
        }
    }
}
