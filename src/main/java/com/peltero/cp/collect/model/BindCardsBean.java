/*
 * Holds a code string, a message and a list of CardBindInfo card records as plain mutable fields;
 * each getter returns the stored reference as is, and unset fields stay null.
 */
package com.peltero.cp.collect.model;

import java.util.List;

public class BindCardsBean {
    private List<CardBindInfo> cardInfo;
    private String code;
    private String message;

    public List<CardBindInfo> getCardInfo() {
        return cardInfo;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCardInfo(List<CardBindInfo> cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
