package com.peltero.walletsdk.model.card;

import java.io.Serializable;

/**
 * A card bound to the wallet member, as the bind-card replies carry it; Serializable so it can
 * travel in Intents and broadcasts.
 */
public class CardInfo implements Serializable {
    private String mtBindId;
    private String bankCode;
    private String bankName;
    private String bankCardNo;
    private String cardType;
    private String limitAmount;

    /**
     * The bind id that the pay request sends as mtBindId.
     */
    public String getMtBindId() {
        return mtBindId;
    }

    public void setMtBindId(String mtBindId) {
        this.mtBindId = mtBindId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Shown as is in the card list and on the pay screen.
     */
    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    /** DEBIT or CREDIT. */
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }
}
