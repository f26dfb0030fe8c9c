/*
 * Models a fee-and-limit result as a status string and a list of per-product entries. Each entry
 * has single, daily and monthly amounts, a product code, a name, a status pair, and a list of fee
 * descriptions with rates. Both nested types are static, so entries can be created without any
 * FeeLimit instance and moved between lists freely. All values, amounts and rates included, are
 * strings stored as given, and lists are kept by reference.
 */
package com.peltero.cp.collect.model;

import java.util.List;

public class FeeLimit {

    private String status;

    private List<CalFeeInfoListBean> calFeeInfoList;

    public List<CalFeeInfoListBean> getCalFeeInfoList() {
        return calFeeInfoList;
    }

    public String getStatus() {
        return status;
    }

    public void setCalFeeInfoList(List<CalFeeInfoListBean> calFeeInfoList) {
        this.calFeeInfoList = calFeeInfoList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One entry per pay product. The three amount fields are independent strings, and no ordering
     * among single, day and month amounts is enforced here.
     */
    public static class CalFeeInfoListBean {

        private String dayAmount;
        private String monthAmount;
        private String payProduct;
        private String payProductName;

        /**
         * 状态
         */
        private String payProductStatus;

        /**
         * 描述状态
         */
        private String payProductStatusInfo;
        private String singleAmount;
        /**
         * Null until setFeeInfoDesc is called. The getter returns this same list, so edits through
         * it change the entry.
         */
        private List<FeeInfoDescBean> feeInfoDesc;

        public String getDayAmount() {
            return dayAmount;
        }

        public List<FeeInfoDescBean> getFeeInfoDesc() {
            return feeInfoDesc;
        }

        public String getMonthAmount() {
            return monthAmount;
        }

        public String getPayProduct() {
            return payProduct;
        }

        public String getPayProductName() {
            return payProductName;
        }

        public String getPayProductStatus() {
            return payProductStatus;
        }

        public String getPayProductStatusInfo() {
            return payProductStatusInfo;
        }

        public String getSingleAmount() {
            return singleAmount;
        }

        public void setDayAmount(String dayAmount) {
            this.dayAmount = dayAmount;
        }

        public void setFeeInfoDesc(List<FeeInfoDescBean> feeInfoDesc) {
            this.feeInfoDesc = feeInfoDesc;
        }

        public void setMonthAmount(String monthAmount) {
            this.monthAmount = monthAmount;
        }

        public void setPayProduct(String payProduct) {
            this.payProduct = payProduct;
        }

        public void setPayProductName(String payProductName) {
            this.payProductName = payProductName;
        }

        public void setPayProductStatus(String payProductStatus) {
            this.payProductStatus = payProductStatus;
        }

        public void setPayProductStatusInfo(String payProductStatusInfo) {
            this.payProductStatusInfo = payProductStatusInfo;
        }

        public void setSingleAmount(String singleAmount) {
            this.singleAmount = singleAmount;
        }

        /**
         * Pairs a description string with a fee-rate string. Its feeRate field is declared after
         * the accessors that use it, which Java allows.
         */
        public static class FeeInfoDescBean {

            private String description;

            public String getDescription() {
                return description;
            }

            public String getFeeRate() {
                return feeRate;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFeeRate(String feeRate) {
                this.feeRate = feeRate;
            }

            private String feeRate;
        }
    }
}
