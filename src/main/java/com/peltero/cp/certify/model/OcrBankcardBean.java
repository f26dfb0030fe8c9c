package com.peltero.cp.certify.model;

/**
 * Cached bank card capture, as BankCardOcrPresenter stores it: the recognised card number and the
 * uploaded picture's URL.
 */
public class OcrBankcardBean {

    /**
     * Neither field has a setter; both getters return null until values are stored.
     */
    private String cardNum;
    private String bankcardImgUrl;

    public String getCardNum() {
        return cardNum;
    }

    public String getBankcardImgUrl() {
        return bankcardImgUrl;
    }
}
