/*
 * Groups a code and message pair with two flags, default pay-card and settle-card details, a fee,
 * a charge type and a list of disabled product codes in one mutable object. Its private fields are
 * reached only through accessors that copy nothing and check nothing, so callers fill an instance
 * field by field and may read it back in any order.
 */
package com.peltero.cp.model;

import java.util.List;

public class CollectFront {
    private String code;
    private String message;
    /**
     * Primitive booleans start false, so a flag is never unset; reading false may mean the value
     * was never supplied.
     */
    private boolean merchantOpenFlag;
    private boolean operatorOpenFlag;
    private String bizSystemNo;
    /**
     * The four defaultPay fields and the four defaultSettle fields form parallel groups of card
     * id, bank code, card number and card type, but nothing here keeps the members of a group
     * consistent with each other.
     */
    private String defaultPayCardId;
    private String defaultPayBankCode;
    private String defaultPayBankCardNo;
    private String defaultPayBankCardType;
    /**
     * The fee is a String, so no rounding or numeric parsing happens here; any arithmetic must
     * parse it first.
     */
    private String standardPayFee;
    /**
     * Stays null until set; the getter and setter pass the same List reference through, so changes
     * a caller makes to that list show up in this object.
     */
    private List<String> disabledProductCodeList;
    private String defaultFrontProductCode;
    private String chargeType;
    private String defaultSettleCardId;
    private String defaultSettleBankCode;
    private String defaultSettleBankCardNo;
    private String defaultSettleBankCardType;
    private String parentMerchantNo;


    public String getBizSystemNo() {
        return bizSystemNo;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getCode() {
        return code;
    }

    public String getDefaultFrontProductCode() {
        return defaultFrontProductCode;
    }

    public String getDefaultPayBankCardNo() {
        return defaultPayBankCardNo;
    }

    public String getDefaultPayBankCardType() {
        return defaultPayBankCardType;
    }

    public String getDefaultPayBankCode() {
        return defaultPayBankCode;
    }

    /**
     * The accessor pair spells ID in capitals while the field uses Id, so tools that name
     * properties from accessors see defaultPayCardID and tools that read fields see
     * defaultPayCardId; renaming either side changes which key they map.
     */
    public String getDefaultPayCardID() {
        return defaultPayCardId;
    }

    public String getDefaultSettleBankCardNo() {
        return defaultSettleBankCardNo;
    }

    public String getDefaultSettleBankCardType() {
        return defaultSettleBankCardType;
    }

    public String getDefaultSettleBankCode() {
        return defaultSettleBankCode;
    }

    public String getDefaultSettleCardId() {
        return defaultSettleCardId;
    }

    public List<String> getDisabledProductCodeList() {
        return disabledProductCodeList;
    }

    public String getMessage() {
        return message;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public String getStandardPayFee() {
        return standardPayFee;
    }

    /**
     * With the is prefix, bean introspection exposes these as the properties merchantOpenFlag and
     * operatorOpenFlag.
     */
    public boolean isMerchantOpenFlag() {
        return merchantOpenFlag;
    }

    public boolean isOperatorOpenFlag() {
        return operatorOpenFlag;
    }

    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefaultFrontProductCode(String defaultFrontProductCode) {
        this.defaultFrontProductCode = defaultFrontProductCode;
    }

    public void setDefaultPayBankCardNo(String defaultPayBankCardNo) {
        this.defaultPayBankCardNo = defaultPayBankCardNo;
    }

    public void setDefaultPayBankCardType(String defaultPayBankCardType) {
        this.defaultPayBankCardType = defaultPayBankCardType;
    }

    public void setDefaultPayBankCode(String defaultPayBankCode) {
        this.defaultPayBankCode = defaultPayBankCode;
    }

    public void setDefaultPayCardID(String defaultPayCardId) {
        this.defaultPayCardId = defaultPayCardId;
    }

    public void setDefaultSettleBankCardNo(String defaultSettleBankCardNo) {
        this.defaultSettleBankCardNo = defaultSettleBankCardNo;
    }

    public void setDefaultSettleBankCardType(String defaultSettleBankCardType) {
        this.defaultSettleBankCardType = defaultSettleBankCardType;
    }

    public void setDefaultSettleBankCode(String defaultSettleBankCode) {
        this.defaultSettleBankCode = defaultSettleBankCode;
    }

    public void setDefaultSettleCardId(String defaultSettleCardId) {
        this.defaultSettleCardId = defaultSettleCardId;
    }

    public void setDisabledProductCodeList(List<String> disabledProductCodeList) {
        this.disabledProductCodeList = disabledProductCodeList;
    }

    public void setMerchantOpenFlag(boolean merchantOpenFlag) {
        this.merchantOpenFlag = merchantOpenFlag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperatorOpenFlag(boolean operatorOpenFlag) {
        this.operatorOpenFlag = operatorOpenFlag;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setStandardPayFee(String standardPayFee) {
        this.standardPayFee = standardPayFee;
    }
}
