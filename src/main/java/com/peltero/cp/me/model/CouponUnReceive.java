/*
 * Holds a code and a list of coupon present records, each of which CouponReceiveAdapter shows as
 * one row. A record carries an amount, a count, descriptive texts, merchant details and a status
 * that decides whether the row can still be claimed. Both classes only store and return values.
 * Unset strings and the list stay null, and numbers stay 0.
 */
package com.peltero.cp.me.model;

import java.util.List;

public class CouponUnReceive {

    private String code;

    private List<CouponPresentRecordBean> couponPresentRecord;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored reference, not a copy, and is null when it was never set.
     */
    public List<CouponPresentRecordBean> getCouponPresentRecord() {
        return couponPresentRecord;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCouponPresentRecord(List<CouponPresentRecordBean> couponPresentRecord) {
        this.couponPresentRecord = couponPresentRecord;
    }

    /**
     * A static nested class, so records can be built on their own and kept in a plain list.
     */
    public static class CouponPresentRecordBean {
        private String code;
        /**
         * Held as a binary double, so fractional amounts such as 0.1 are not exact. The adapter
         * turns it into text by concatenation before formatting.
         */
        private double couponAmount;
        private String couponId;
        /**
         * Shown by the adapter in its "contains N discount coupons" line.
         */
        private int couponNum;
        private String couponPresentId;
        private String discountProductType;
        private String expireDate;
        /**
         * expireDateDesc is the text the adapter displays; expireDate is not read there.
         */
        private String expireDateDesc;
        private String merchantName;
        private String merchantNo;
        private String presentDate;
        private String productTypeDesc;
        /**
         * The adapter appends " 送" to this name, so a null value would display as "null 送".
         */
        private String promoterMerchantName;
        private String promoterMerchantNo;
        /**
         * Read by the adapter. Above 0 the row shows as received. At exactly 0 a tap reaches the
         * listener. A negative value shows the claim look, but the tap is ignored.
         */
        private int status;

        public String getCode() {
            return code;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public String getCouponId() {
            return couponId;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public String getCouponPresentId() {
            return couponPresentId;
        }

        public String getDiscountProductType() {
            return discountProductType;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getExpireDateDesc() {
            return expireDateDesc;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getPresentDate() {
            return presentDate;
        }

        public String getProductTypeDesc() {
            return productTypeDesc;
        }

        public String getPromoterMerchantName() {
            return promoterMerchantName;
        }

        public String getPromoterMerchantNo() {
            return promoterMerchantNo;
        }

        public int getStatus() {
            return status;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public void setCouponPresentId(String couponPresentId) {
            this.couponPresentId = couponPresentId;
        }

        public void setDiscountProductType(String discountProductType) {
            this.discountProductType = discountProductType;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setExpireDateDesc(String expireDateDesc) {
            this.expireDateDesc = expireDateDesc;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public void setPresentDate(String presentDate) {
            this.presentDate = presentDate;
        }

        public void setProductTypeDesc(String productTypeDesc) {
            this.productTypeDesc = productTypeDesc;
        }

        public void setPromoterMerchantName(String promoterMerchantName) {
            this.promoterMerchantName = promoterMerchantName;
        }

        public void setPromoterMerchantNo(String promoterMerchantNo) {
            this.promoterMerchantNo = promoterMerchantNo;
        }

        /**
         * Changing the status here does not redraw any row; the adapter reads it only when it
         * binds a row or handles a tap.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
