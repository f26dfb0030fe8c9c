/*
 * Groups the data for one trade amount: a code, a fee business code and merchant numbers, a list
 * of per-product fee entries, and two lists of discount entries split into available and
 * unavailable ones. The nested static classes CalFeeInfoListBean and OrderDiscountInfo describe
 * the list elements and can be created without an outer instance. Nothing here computes fees:
 * every getter returns what was last stored, and lists are kept by reference, so changes made
 * through a returned list show up in this object. Unset lists stay null rather than empty.
 */
package com.peltero.cp.collect.model;

import java.util.List;

public class CalculateBathBean {

    private String code;
    private String feeBizCode;
    private String merchantNo;
    private String parentMerchantNo;
    /**
     * Stored as a double that defaults to 0.0 when never set, which callers cannot tell apart from
     * a real zero amount.
     */
    private double tradeAmount;
    private List<CalFeeInfoListBean> calFeeInfoList;
    /**
     * The available and unavailable lists hold the same element type, and the class does not keep
     * them disjoint, so one OrderDiscountInfo could appear in both if a caller adds it to each.
     */
    private List<OrderDiscountInfo> availableDiscountInfoList;
    private List<OrderDiscountInfo> unavailableDiscountInfoList;

    public List<OrderDiscountInfo> getAvailableDiscountInfoList() {
        return availableDiscountInfoList;
    }

    public List<CalFeeInfoListBean> getCalFeeInfoList() {
        return calFeeInfoList;
    }

    public String getCode() {
        return code;
    }

    public String getFeeBizCode() {
        return feeBizCode;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public List<OrderDiscountInfo> getUnavailableDiscountInfoList() {
        return unavailableDiscountInfoList;
    }

    public void setAvailableDiscountInfoList(List<OrderDiscountInfo> availableDiscountInfoList) {
        this.availableDiscountInfoList = availableDiscountInfoList;
    }

    public void setCalFeeInfoList(List<CalFeeInfoListBean> calFeeInfoList) {
        this.calFeeInfoList = calFeeInfoList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFeeBizCode(String feeBizCode) {
        this.feeBizCode = feeBizCode;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setUnavailableDiscountInfoList(List<OrderDiscountInfo> unavailableDiscountInfoList) {
        this.unavailableDiscountInfoList = unavailableDiscountInfoList;
    }

    /**
     * One fee entry per business product code. Numeric fees and rates are doubles defaulting to
     * 0.0, while displayFee and the rebate fields are Strings kept exactly as given, so no
     * formatting or parsing happens here.
     */
    public static class CalFeeInfoListBean {

        private String bizProductCode;
        /**
         * displayFee is independent of payFee, settleFee and totalFee; setting one never updates
         * another, so callers must keep them consistent themselves.
         */
        private String displayFee;
        private String displayRebateAmount;
        private double payFee;
        private double payRate;
        /**
         * rebateAmount and rebateRate are Strings, unlike the double fee fields, so any arithmetic
         * on them needs the caller to parse them first.
         */
        private String rebateAmount;
        private String rebateRate;
        private double settleFee;
        private double totalFee;

        public String getBizProductCode() {
            return bizProductCode;
        }

        public String getDisplayFee() {
            return displayFee;
        }

        public String getDisplayRebateAmount() {
            return displayRebateAmount;
        }

        public double getPayFee() {
            return payFee;
        }

        public double getPayRate() {
            return payRate;
        }

        public String getRebateAmount() {
            return rebateAmount;
        }

        public String getRebateRate() {
            return rebateRate;
        }

        public double getSettleFee() {
            return settleFee;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setBizProductCode(String bizProductCode) {
            this.bizProductCode = bizProductCode;
        }

        public void setDisplayFee(String displayFee) {
            this.displayFee = displayFee;
        }

        public void setDisplayRebateAmount(String displayRebateAmount) {
            this.displayRebateAmount = displayRebateAmount;
        }

        public void setPayFee(double payFee) {
            this.payFee = payFee;
        }

        public void setPayRate(double payRate) {
            this.payRate = payRate;
        }

        public void setRebateAmount(String rebateAmount) {
            this.rebateAmount = rebateAmount;
        }

        public void setRebateRate(String rebateRate) {
            this.rebateRate = rebateRate;
        }

        public void setSettleFee(double settleFee) {
            this.settleFee = settleFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }
    }


    /**
     * One discount or coupon option, with its descriptive texts and fee values kept as Strings, a
     * numeric couponRecordId and a check flag.
     */
    public static class OrderDiscountInfo {

        /**
         * couponRecordId is a primitive long, so an id that was never set reads 0 rather than
         * null.
         */
        private long couponRecordId;
        private String discountDesc;
        private String discountNumDesc;
        /**
         * expireDate is a plain String; no date parsing or comparison is done, so this class does
         * not enforce expiry.
         */
        private String expireDate;
        private String minTradeDesc;
        private String quickFee;
        private String quickFeeDesc;
        private String standardFee;
        private String standardFeeDesc;
        private String type;
        /**
         * check defaults to false and is the only boolean here; its accessor follows the isX
         * naming, so JavaBeans tools see a property named check.
         */
        private boolean check;


        public long getCouponRecordId() {
            return couponRecordId;
        }

        public String getDiscountDesc() {
            return discountDesc;
        }

        public String getDiscountNumDesc() {
            return discountNumDesc;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getMinTradeDesc() {
            return minTradeDesc;
        }

        public String getQuickFee() {
            return quickFee;
        }

        public String getQuickFeeDesc() {
            return quickFeeDesc;
        }

        public String getStandardFee() {
            return standardFee;
        }

        public String getStandardFeeDesc() {
            return standardFeeDesc;
        }

        public String getType() {
            return type;
        }


        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }


        public void setCouponRecordId(long couponRecordId) {
            this.couponRecordId = couponRecordId;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
        }

        public void setDiscountNumDesc(String discountNumDesc) {
            this.discountNumDesc = discountNumDesc;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setMinTradeDesc(String minTradeDesc) {
            this.minTradeDesc = minTradeDesc;
        }

        public void setQuickFee(String quickFee) {
            this.quickFee = quickFee;
        }

        public void setQuickFeeDesc(String quickFeeDesc) {
            this.quickFeeDesc = quickFeeDesc;
        }

        public void setStandardFee(String standardFee) {
            this.standardFee = standardFee;
        }

        public void setStandardFeeDesc(String standardFeeDesc) {
            this.standardFeeDesc = standardFeeDesc;
        }

        public void setType(String type) {
            this.type = type;
        }


    }


}
