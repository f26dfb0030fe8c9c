/*
 * Holds a code and a list of product entries. Each entry describes one business product with
 * arrival and availability time strings, a code and name, a numeric fee amount and rate, two
 * display strings and three flags. Entries are a static nested class, so they can be built on
 * their own. Of the flags, only available starts true; check and showFee start false, and the two
 * doubles start at 0.0.
 */
package com.peltero.cp.collect.model;

import java.util.List;

public class ProductInfo {

    private String code;
    private List<ProductInfosBean> productInfos;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ProductInfosBean> getProductInfos() {
        return productInfos;
    }

    public void setProductInfos(List<ProductInfosBean> productInfos) {
        this.productInfos = productInfos;
    }

    public static class ProductInfosBean {

        private String arriveTime;
        private String availabTime;
        private String bizProductCode;
        private String bizProductName;

        private boolean available = true; //是否可用,默认true
        private boolean check;
        /**
         * Doubles, unlike the string fees elsewhere, so binary rounding applies to any arithmetic
         * callers do on them. For example, 0.1 + 0.2 yields 0.30000000000000004.
         */
        private double feeAmount;
        private double feeRate;
        /**
         * Separate strings, not derived from feeAmount or feeRate. Setting the doubles leaves
         * these unchanged.
         */
        private String displayFee;
        private String displayFee2;
        private boolean showFee;//是否显示固定费用 true:显示固定金额

        public boolean isShowFee() {
            return showFee;
        }

        public void setShowFee(boolean showFee) {
            this.showFee = showFee;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getAvailabTime() {
            return availabTime;
        }

        public String getBizProductCode() {
            return bizProductCode;
        }

        public String getBizProductName() {
            return bizProductName;
        }

        public String getDisplayFee() {
            return displayFee;
        }

        public String getDisplayFee2() {
            return displayFee2;
        }

        public double getFeeAmount() {
            return feeAmount;
        }

        public double getFeeRate() {
            return feeRate;
        }

        public boolean isAvailable() {
            return available;
        }

        public boolean isCheck() {
            return check;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public void setAvailabTime(String availabTime) {
            this.availabTime = availabTime;
        }

        /**
         * Passing false overrides the true default. Only this setter can mark an entry
         * unavailable.
         */
        public void setAvailable(boolean available) {
            this.available = available;
        }

        public void setBizProductCode(String bizProductCode) {
            this.bizProductCode = bizProductCode;
        }

        public void setBizProductName(String bizProductName) {
            this.bizProductName = bizProductName;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setDisplayFee(String displayFee) {
            this.displayFee = displayFee;
        }

        public void setDisplayFee2(String displayFee2) {
            this.displayFee2 = displayFee2;
        }

        public void setFeeAmount(double feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setFeeRate(double feeRate) {
            this.feeRate = feeRate;
        }
    }
}
