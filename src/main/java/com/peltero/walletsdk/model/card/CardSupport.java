/*
 * Describes one supported bank and card type combination as a plain bean, carrying bank code and
 * names, card type, payment and business type, a display text and a check count. Getters are
 * grouped first and setters after, and none of them transform or check values.
 */
package com.peltero.walletsdk.model.card;

public class CardSupport {
    private String typeText;
    private String payComp;
    private String bankCode;
    private String cardType;
    private String bankName;
    private String bankShortName;
    private String bussType;
    /**
     * checkCount is a primitive int and reads 0 when never set, while every other field is a
     * string that may be null.
     */
    private int checkCount;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankShortName() {
        return bankShortName;
    }

    public String getBussType() {
        return bussType;
    }

    public String getCardType() {
        return cardType;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public String getPayComp() {
        return payComp;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public void setBussType(String bussType) {
        this.bussType = bussType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public void setPayComp(String payComp) {
        this.payComp = payComp;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
