/*
 * Carries the outcome of a withdrawal as six strings: status, amount, fee, bank name, card number
 * and card type. Each is stored and returned unchanged. It extends BaseModel and also implements
 * Serializable, so it can go through Java serialization as far as BaseModel permits.
 */
package com.peltero.walletsdk.model.withdraw;

import com.peltero.walletsdk.model.base.BaseModel;

import java.io.Serializable;

public class WithdrawRes extends BaseModel implements Serializable {

    /**
     * The status is free text. This class defines no constants or checks for it, unlike the status
     * helpers in PayResult.
     */
    private String withdrawStatus;
    private String orderAmount;
    private String bankName;
    /**
     * Card details are held as separate strings here, while WithdrawFrontRes inherits them from
     * CardInfo.
     */
    private String bankCardNo;
    private String cardType;
    /**
     * Fee and amount are strings, so arithmetic on them needs parsing by the caller.
     */
    private String withdrawFee;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }


    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setWithdrawFee(String withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }
}
