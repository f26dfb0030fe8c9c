/*
 * Holds the flat fields of a bank card together with a member status. getCertBindCardInfoDTO
 * assembles those card fields into a new CardInfo on each call, and returns nothing when no card
 * number is set.
 */
package com.peltero.walletsdk.model.user;

import android.text.TextUtils;

import com.peltero.walletsdk.model.base.BaseModel;
import com.peltero.walletsdk.model.card.CardInfo;

public class UserVerfyBean extends BaseModel {

    private String bankCardNo;
    private String bankCode;
    private String cardType;
    private String bankName;
    private String limitAmount;
    private String memberStatus;
    private String mtBindId;

    private CardInfo certBindCardInfoDTO;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Copies six flat fields into a new CardInfo, so later changes to the returned object do not
     * touch this bean. Each call returns a distinct instance.
     */
    public CardInfo getCertBindCardInfoDTO() {
        CardInfo cardInfo = null;
        // The card number alone decides whether a card is built. For example, bankCardNo "" with
        // bankName set still yields null, while a non-empty bankCardNo with every other field null
        // yields a CardInfo whose other fields are null.
        if (!TextUtils.isEmpty(bankCardNo)) {
            cardInfo = new CardInfo();
            cardInfo.setMtBindId(mtBindId);
            cardInfo.setBankCode(bankCode);
            cardInfo.setBankName(bankName);
            cardInfo.setBankCardNo(bankCardNo);
            cardInfo.setCardType(cardType);
            cardInfo.setLimitAmount(limitAmount);
        }
        return cardInfo;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getMtBindId() {
        return mtBindId;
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

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCertBindCardInfoDTO(CardInfo certBindCardInfoDTO) {
        this.certBindCardInfoDTO = certBindCardInfoDTO;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMtBindId(String mtBindId) {
        this.mtBindId = mtBindId;
    }
}
