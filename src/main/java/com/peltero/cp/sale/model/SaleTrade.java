/*
 * Models a trade listing response: top-level identifiers and a code, then orders grouped by month,
 * each month holding totals and order details. Counts, amounts, years and months are all Strings,
 * so any arithmetic or ordering needs parsing first. SaleVipPresenter parses it from JSON and
 * tells months apart by joining year and month. It appends detail lists from later pages onto a
 * month already stored, so those lists are mutated after parsing.
 */
package com.peltero.cp.sale.model;

import java.util.List;

public class SaleTrade {

    private String bizSystemNo;
    private String code;
    private String merchantNo;
    private String parentMerchantNo;

    /**
     * SaleVipPresenter treats a null list and an empty one alike, as a page with no data.
     */
    private List<OrderInfoOfMonthDTOListBean> orderInfoOfMonthDTOList;

    public String getBizSystemNo() {
        return bizSystemNo;
    }

    public String getCode() {
        return code;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public List<OrderInfoOfMonthDTOListBean> getOrderInfoOfMonthDTOList() {
        return orderInfoOfMonthDTOList;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOrderInfoOfMonthDTOList(List<OrderInfoOfMonthDTOListBean> orderInfoOfMonthDTOList) {
        this.orderInfoOfMonthDTOList = orderInfoOfMonthDTOList;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public static class OrderInfoOfMonthDTOListBean {
        /**
         * When SaleVipPresenter merges later orders into this month, it extends
         * orderInfoDetailDTOList but leaves count and sumAmount as received.
         */
        private String count;
        /**
         * Joined as year + month to build the month key; for example, year "ab" and month "c" give
         * "abc".
         */
        private String month;
        private String sumAmount;
        private String year;

        /**
         * For a month that a later page continues, this list must be non-null and accept addAll,
         * because SaleVipPresenter appends to it in place.
         */
        private List<OrderInfoDetailDTOListBean> orderInfoDetailDTOList;

        public String getCount() {
            return count;
        }

        public String getMonth() {
            return month;
        }

        public List<OrderInfoDetailDTOListBean> getOrderInfoDetailDTOList() {
            return orderInfoDetailDTOList;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public String getYear() {
            return year;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setOrderInfoDetailDTOList(List<OrderInfoDetailDTOListBean> orderInfoDetailDTOList) {
            this.orderInfoDetailDTOList = orderInfoDetailDTOList;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public static class OrderInfoDetailDTOListBean {
            private String cashSuccessDate;
            private String frontProductCode;
            private String frontProductName;
            private String merchantName;
            private String merchantNo;
            /**
             * The amount is kept as received text; no number format is applied here.
             */
            private String orderAmount;
            private String phoneNumber;
            /**
             * The uniqueOrderNo of the last detail in the last stored month is sent as the cursor
             * for the next page.
             */
            private String uniqueOrderNo;

            public String getCashSuccessDate() {
                return cashSuccessDate;
            }

            public String getFrontProductCode() {
                return frontProductCode;
            }

            public String getFrontProductName() {
                return frontProductName;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getMerchantNo() {
                return merchantNo;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getUniqueOrderNo() {
                return uniqueOrderNo;
            }

            public void setCashSuccessDate(String cashSuccessDate) {
                this.cashSuccessDate = cashSuccessDate;
            }

            public void setFrontProductCode(String frontProductCode) {
                this.frontProductCode = frontProductCode;
            }

            public void setFrontProductName(String frontProductName) {
                this.frontProductName = frontProductName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setMerchantNo(String merchantNo) {
                this.merchantNo = merchantNo;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setUniqueOrderNo(String uniqueOrderNo) {
                this.uniqueOrderNo = uniqueOrderNo;
            }
        }
    }
}
