/*
 * Holds a response code, a merchant number and parent merchant number, and a list of limit
 * records. Each record ties a bank (code and name), a business product (code and name) and a card
 * type to six limit amounts. The amounts come in inner and outter variants, each per single, per
 * day and per month. All values are Strings and are stored without parsing or range checks.
 */
package com.peltero.cp.base.bean;

import java.util.List;

public class LimitInfo {

    private String code;
    /**
     * The same merchantNo and parentMerchantNo pair also appears in AuthUserInfo and MerchantInfo.
     * The classes share no code, so values must be copied field by field.
     */
    private String merchantNo;
    private String parentMerchantNo;
    private List<LimitInfoParamListBean> limitInfoParamList;

    public String getCode() {
        return code;
    }

    /**
     * Returns the list reference held by this object, not a copy; null until set.
     */
    public List<LimitInfoParamListBean> getLimitInfoParamList() {
        return limitInfoParamList;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLimitInfoParamList(List<LimitInfoParamListBean> limitInfoParamList) {
        this.limitInfoParamList = limitInfoParamList;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    /**
     * Static nested, so it can be created without a LimitInfo instance.
     */
    public static class LimitInfoParamListBean {

        private String bankCode;
        private String bankName;
        private String bizProductCode;
        private String bizProductName;
        /**
         * A plain String rather than CardTypeEnum, so nothing here limits it to CREDIT or DEBIT or
         * checks it against those names.
         */
        private String cardType;
        /**
         * The six limit fields are Strings, so comparing them to an amount needs a numeric
         * conversion first. A plain text comparison would rank "900" above "1000".
         */
        private String innerDayLimiteAmount;
        private String innerMonthLimiteAmount;
        private String innerPerLimiteAmount;
        private String outterDayLimiteAmount;
        private String outterMonthLimiteAmount;
        private String outterPerLimiteAmount;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBizProductCode() {
            return bizProductCode;
        }

        public String getBizProductName() {
            return bizProductName;
        }

        public String getCardType() {
            return cardType;
        }

        /**
         * Each getter returns its field unchanged, so a limit that was never set comes back as
         * null, not zero.
         */
        public String getInnerDayLimiteAmount() {
            return innerDayLimiteAmount;
        }

        public String getInnerMonthLimiteAmount() {
            return innerMonthLimiteAmount;
        }

        public String getInnerPerLimiteAmount() {
            return innerPerLimiteAmount;
        }

        public String getOutterDayLimiteAmount() {
            return outterDayLimiteAmount;
        }

        public String getOutterMonthLimiteAmount() {
            return outterMonthLimiteAmount;
        }

        public String getOutterPerLimiteAmount() {
            return outterPerLimiteAmount;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBizProductCode(String bizProductCode) {
            this.bizProductCode = bizProductCode;
        }

        public void setBizProductName(String bizProductName) {
            this.bizProductName = bizProductName;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setInnerDayLimiteAmount(String innerDayLimiteAmount) {
            this.innerDayLimiteAmount = innerDayLimiteAmount;
        }

        public void setInnerMonthLimiteAmount(String innerMonthLimiteAmount) {
            this.innerMonthLimiteAmount = innerMonthLimiteAmount;
        }

        public void setInnerPerLimiteAmount(String innerPerLimiteAmount) {
            this.innerPerLimiteAmount = innerPerLimiteAmount;
        }

        public void setOutterDayLimiteAmount(String outterDayLimiteAmount) {
            this.outterDayLimiteAmount = outterDayLimiteAmount;
        }

        public void setOutterMonthLimiteAmount(String outterMonthLimiteAmount) {
            this.outterMonthLimiteAmount = outterMonthLimiteAmount;
        }

        public void setOutterPerLimiteAmount(String outterPerLimiteAmount) {
            this.outterPerLimiteAmount = outterPerLimiteAmount;
        }
    }
}
