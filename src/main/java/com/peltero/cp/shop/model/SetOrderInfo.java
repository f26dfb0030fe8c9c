/*
 * Holds couponId, feeProduct, price, productName, productNum, qrCodeUrl and totalFeeQuickPay as
 * strings, behind plain getters and setters that pass them through unchanged. It implements
 * Serializable without a serialVersionUID, so Java derives one from the field layout, and any
 * field change alters it.
 */
package com.peltero.cp.shop.model;

import java.io.Serializable;

public class SetOrderInfo implements Serializable {

    private String couponId;
    private String feeProduct;
    /**
     * price, productNum and totalFeeQuickPay are all text, and nothing here computes one from the
     * others. A total must be set explicitly rather than derived from price and count.
     */
    private String price;
    private String productName;
    private String productNum;
    private String qrCodeUrl;
    private String totalFeeQuickPay;

    public String getCouponId() {
        return couponId;
    }

    public String getFeeProduct() {
        return feeProduct;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getTotalFeeQuickPay() {
        return totalFeeQuickPay;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setFeeProduct(String feeProduct) {
        this.feeProduct = feeProduct;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setTotalFeeQuickPay(String totalFeeQuickPay) {
        this.totalFeeQuickPay = totalFeeQuickPay;
    }
}
