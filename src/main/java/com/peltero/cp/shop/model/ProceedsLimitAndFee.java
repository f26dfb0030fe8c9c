/*
 * Holds single, day and month amount limits, a fee amount and rate, a pay fee amount, two boolean
 * flags and a list of FeeInfoListBean entries. Each entry carries its own limits, fee rate, type,
 * product, and effective and expiry dates. All values pass through plain getters and setters
 * unchanged, and amounts, rates and dates are strings. Nothing here parses them or compares the
 * top-level limits against those in the list, and neither class implements Serializable.
 */
package com.peltero.cp.shop.model;

import java.util.List;

public class ProceedsLimitAndFee {

    private String code;
    /**
     * Stored as text, and no ordering such as single limit at or below day limit at or below month
     * limit is checked here; callers needing it must parse and compare the three themselves.
     */
    private String dayLimitAmount;
    private String feeAmount;
    /**
     * A string whose format this class does not fix: whether "0.6" means a fraction or a
     * percentage is not decided here, so callers must parse it the same way the source wrote it.
     */
    private String feeRate;
    private String monthLimitAmount;
    private String payFeeAmount;
    private String singleLimitAmount;
    /**
     * Both flags are primitives, so they read false until set and cannot be null.
     */
    private boolean oldUser;
    private boolean whiteList;
    /**
     * Null until setFeeInfoList is called, and the reference is kept without copying. Nothing
     * links its entries' fee fields to the top-level feeAmount and feeRate.
     */
    private List<FeeInfoListBean> feeInfoList;

    public String getCode() {
        return code;
    }

    public String getDayLimitAmount() {
        return dayLimitAmount;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public List<FeeInfoListBean> getFeeInfoList() {
        return feeInfoList;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public String getMonthLimitAmount() {
        return monthLimitAmount;
    }

    public String getPayFeeAmount() {
        return payFeeAmount;
    }

    public String getSingleLimitAmount() {
        return singleLimitAmount;
    }

    public boolean isOldUser() {
        return oldUser;
    }

    public boolean isWhiteList() {
        return whiteList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDayLimitAmount(String dayLimitAmount) {
        this.dayLimitAmount = dayLimitAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFeeInfoList(List<FeeInfoListBean> feeInfoList) {
        this.feeInfoList = feeInfoList;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public void setMonthLimitAmount(String monthLimitAmount) {
        this.monthLimitAmount = monthLimitAmount;
    }

    public void setOldUser(boolean oldUser) {
        this.oldUser = oldUser;
    }

    public void setPayFeeAmount(String payFeeAmount) {
        this.payFeeAmount = payFeeAmount;
    }

    public void setSingleLimitAmount(String singleLimitAmount) {
        this.singleLimitAmount = singleLimitAmount;
    }

    public void setWhiteList(boolean whiteList) {
        this.whiteList = whiteList;
    }

    /**
     * Static, so entries can be created without an outer instance. Each entry repeats the limit
     * and fee fields of the outer class for one fee product.
     */
    public static class FeeInfoListBean {

        private String dayLimitAmount;
        private String feeAmount;
        /**
         * The effective and expiry dates are plain strings, with no check that one precedes the
         * other. Picking the entry that applies at a given time is left to the caller.
         */
        private String feeEffectiveDate;
        private String feeExpiryDate;
        private String feeProduct;
        private String feeProductName;
        private String feeRate;
        private String feeType;
        private String monthLimitAmount;
        private String singleLimitAmount;

        public String getDayLimitAmount() {
            return dayLimitAmount;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public String getFeeEffectiveDate() {
            return feeEffectiveDate;
        }

        public String getFeeExpiryDate() {
            return feeExpiryDate;
        }

        public String getFeeProduct() {
            return feeProduct;
        }

        public String getFeeProductName() {
            return feeProductName;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public String getFeeType() {
            return feeType;
        }

        public String getMonthLimitAmount() {
            return monthLimitAmount;
        }

        public String getSingleLimitAmount() {
            return singleLimitAmount;
        }

        public void setDayLimitAmount(String dayLimitAmount) {
            this.dayLimitAmount = dayLimitAmount;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setFeeEffectiveDate(String feeEffectiveDate) {
            this.feeEffectiveDate = feeEffectiveDate;
        }

        public void setFeeExpiryDate(String feeExpiryDate) {
            this.feeExpiryDate = feeExpiryDate;
        }

        public void setFeeProduct(String feeProduct) {
            this.feeProduct = feeProduct;
        }

        public void setFeeProductName(String feeProductName) {
            this.feeProductName = feeProductName;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public void setMonthLimitAmount(String monthLimitAmount) {
            this.monthLimitAmount = monthLimitAmount;
        }

        public void setSingleLimitAmount(String singleLimitAmount) {
            this.singleLimitAmount = singleLimitAmount;
        }
    }
}
