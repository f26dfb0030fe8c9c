/*
 * Plain data object with five fields: the code string, an order amount kept as text, a canModify
 * flag, a source type and a merchant name. Setters store and getters return the values unchanged.
 */
package com.peltero.walletsdk.model.scan;

import com.peltero.walletsdk.model.base.BaseModel;

/**
 * 当面付二维码对象
 */

public class QRCodeInfo extends BaseModel {

    /**
     * Kept as a string, so any number format or parsing is left to the code that fills and reads
     * it.
     */
    private String orderAmount;
    /**
     * A boolean field, so it is false until setCanModify is called.
     */
    private boolean canModify;
    private String sourceType;
    private String qrCode;
    private String thMerchantName;

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getThMerchantName() {
        return thMerchantName;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setThMerchantName(String thMerchantName) {
        this.thMerchantName = thMerchantName;
    }
}
