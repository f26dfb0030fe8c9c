/*
 * Holds a response made of a top-level code and a list of order records, each a flat set of string
 * fields with getters and setters. Nothing here parses or checks values, so amounts and dates stay
 * text and any arithmetic or date handling falls to the caller.
 */
package com.peltero.cp.model;

import java.util.List;

public class VipHistory  {

    private String code;
    /**
     * Null until setOrderInfoResDTOs is called; the getter returns the stored list reference, so a
     * caller that changes that list changes this object's state.
     */
    private List<OrderInfoResDTOsBean> orderInfoResDTOs;

    public String getCode() {
        return code;
    }

    public List<OrderInfoResDTOsBean> getOrderInfoResDTOs() {
        return orderInfoResDTOs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrderInfoResDTOs(List<OrderInfoResDTOsBean> orderInfoResDTOs) {
        this.orderInfoResDTOs = orderInfoResDTOs;
    }

    /**
     * One order entry; it is static, so it can be built without an enclosing VipHistory.
     */
    public static class OrderInfoResDTOsBean {

        /**
         * Shares the name code with the outer class but is a separate value held per order.
         */
        private String code;
        /**
         * All amounts in this bean are strings, so comparing or summing discountAmount,
         * orderAmount and originalAmount needs parsing first, and a blank or non-numeric value
         * surfaces only at that point.
         */
        private String discountAmount;
        private String finishDate;
        private String number;
        private String orderAmount;
        private String orderId;
        private String orderStatus;
        private String originalAmount;
        private String productName;
        private String productPattern;

        public String getCode() {
            return code;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public String getNumber() {
            return number;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOriginalAmount() {
            return originalAmount;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPattern() {
            return productPattern;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOriginalAmount(String originalAmount) {
            this.originalAmount = originalAmount;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPattern(String productPattern) {
            this.productPattern = productPattern;
        }
    }
}
