/*
 * Carries a bank card's number, bank code and name, card type and bind identifiers, together with
 * merchant numbers, a code and a message, as ten String fields with plain getters and setters. It
 * implements Serializable, so an instance can go through Java serialization, and every field is a
 * String, which serialization handles directly. No field is validated or defaulted, so each reads
 * null until its setter runs.
 */
package com.peltero.cp.collect.model;

import java.io.Serializable;

public class BindcardAuthBean implements Serializable {

    private String bankCardNo;
    private String bankCode;
    private String bankName;
    /**
     * bindId and uniqueBindNo are separate fields that the class never links or compares, so
     * callers must set each one on its own.
     */
    private String bindId;
    private String cardType;
    private String code;
    private String merchantNo;
    private String message;
    private String parentMerchantNo;
    private String uniqueBindNo;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBindId() {
        return bindId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCode() {
        return code;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMessage() {
        return message;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public String getUniqueBindNo() {
        return uniqueBindNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setUniqueBindNo(String uniqueBindNo) {
        this.uniqueBindNo = uniqueBindNo;
    }

}
