/*
 * Carries a code, a status and a list of fee entries. Each entry pairs a product name and a fee
 * product with a fee amount and a fee rate. No logic runs here; values only pass in and out
 * through setters and getters.
 */
package com.peltero.cp.base.bean;

import java.util.List;

public class CollectProduct {

    private String code;
    private List<ProductInfosBean> productInfos;
    private String status;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; null until set.
     */
    public List<ProductInfosBean> getProductInfos() {
        return productInfos;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setProductInfos(List<ProductInfosBean> productInfos) {
        this.productInfos = productInfos;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ProductInfosBean {

        /**
         * Primitive double, so it reads 0.0 until set and can never be null; the same holds for
         * feeRate.
         */
        private double feeAmount;
        private String feeProduct;
        private double feeRate;
        private String productName;

        public double getFeeAmount() {
            return feeAmount;
        }

        public String getFeeProduct() {
            return feeProduct;
        }

        public double getFeeRate() {
            return feeRate;
        }

        public String getProductName() {
            return productName;
        }

        public void setFeeAmount(double feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setFeeProduct(String feeProduct) {
            this.feeProduct = feeProduct;
        }

        public void setFeeRate(double feeRate) {
            this.feeRate = feeRate;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
