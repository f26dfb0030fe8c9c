/*
 * Carries a status code and message together with merchant, binding and bank-card fields, all as
 * strings, each read and written through its own getter and setter with no checks or conversion.
 */
package com.peltero.cp.model;

import java.io.Serializable;

/**
 * Implementing Serializable with no declared serialVersionUID lets the JVM compute the version
 * from the class shape, so adding, removing or retyping a field stops earlier serialized forms
 * from reading back.
 */
public class BindcardAuthBean implements Serializable{
    /**
     * Unset fields stay null, and every setter stores the reference it receives, including null or
     * empty strings, without trimming or validation.
     */
    private String code;
    private String message;

    private String parentMerchantNo;
    private String  merchantNo;
    private String  bindId;
    private String  uniqueBindNo;
    private String  bankName;
    private String  bankCode;
    private String  cardType;
    /**
     * The card number is kept as a String, so leading zeros and the full digit sequence survive
     * unchanged.
     */
    private String  bankCardNo;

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
