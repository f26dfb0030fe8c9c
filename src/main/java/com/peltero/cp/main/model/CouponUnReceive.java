/*
 * Holds a result code string and a list of coupon present records, each record a flat set of
 * coupon, merchant, promoter, date and status values. Both classes only store and return what
 * their setters were given. Nothing is parsed or checked, so dates stay as the strings supplied
 * and unset fields keep Java defaults (null, 0 or 0.0).
 */
package com.peltero.cp.main.model;

import java.util.List;

public class CouponUnReceive {

    private String code;
    /**
     * Null until setCouponPresentRecord is called. The getter hands back this same list reference,
     * so changes a caller makes to it are seen here too.
     */
    private List<CouponPresentRecordBean> couponPresentRecord;

    public String getCode() {
        return code;
    }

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
     * Static nested, so records can be created without an outer CouponUnReceive instance. Each
     * setter overwrites one field with no validation.
     */
    public static class CouponPresentRecordBean {

        private String code;
        /**
         * Kept as a double, so amounts are binary floating point and sums can show rounding, such
         * as 0.1 + 0.2 giving 0.30000000000000004.
         */
        private double couponAmount;
        private String couponId;
        /**
         * An unset count reads 0, not null, so a missing value cannot be told apart from a real
         * zero.
         */
        private int couponNum;
        private String couponPresentId;
        private String discountProductType;
        /**
         * expireDate and expireDateDesc are separate strings, and setting one never updates the
         * other.
         */
        private String expireDate;
        private String expireDateDesc;
        private String merchantName;
        private String merchantNo;
        private String presentDate;
        private String productTypeDesc;
        private String promoterMerchantName;
        private String promoterMerchantNo;
        /**
         * Plain int with no constants or range checks here; an unset record reads 0.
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

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
