/*
 * Describes a bank card looked up by its number: bank, card type, lengths and which operations it
 * supports. The card number is kept as received and is decrypted only when read, through AesUtil
 * with a fixed key. The other fields are plain getter and setter pairs with no checks.
 */
package com.peltero.walletsdk.model.card;

import android.text.TextUtils;

import com.peltero.walletsdk.model.base.BaseModel;
import com.peltero.walletsdk.util.AesUtil;

public class CardBin extends BaseModel {

    private String bankCardNo;
    private String cardType;
    private String bankName;
    private String bankCode;
    /**
     * Card and verification lengths are primitive ints and read 0 when unset.
     */
    private int cardLength;
    private String cardName;
    private String verifyCode;
    private int verifyLength;
    private boolean supportSettle;
    private boolean supportPay;
    private boolean semiCreditState;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardLength(int cardLength) {
        this.cardLength = cardLength;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setVerifyLength(int verifyLength) {
        this.verifyLength = verifyLength;
    }

    public void setSupportSettle(boolean supportSettle) {
        this.supportSettle = supportSettle;
    }

    public void setSupportPay(boolean supportPay) {
        this.supportPay = supportPay;
    }

    public void setSemiCreditState(boolean semiCreditState) {
        this.semiCreditState = semiCreditState;
    }

    /**
     * 获取卡号（解密失败时返回原值）
     */
    public String getBankCardNo() {
        // Starts as null so that empty input, a thrown exception or a null decrypt result all fall
        // through to returning the stored value.
        String cardNo = null;
        // Skips decryption for null or empty input, so an empty stored number comes back unchanged
        // as that same empty string.
        if (!TextUtils.isEmpty(bankCardNo)) {
            try {
                cardNo = AesUtil.decryptAes(bankCardNo, "AES_KEY_PLACEHOLDER");
            } catch (Exception e) {
                // A failure is only printed, and the caller gets the undecrypted stored string
                // with no way to tell it from a decrypted one.
                e.printStackTrace();
            }
        }
        return cardNo == null ? bankCardNo : cardNo;
    }

    /**
     * 卡类型
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * 银行名称
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * 银行编码
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * 卡长度
     */
    public int getCardLength() {
        return cardLength;
    }

    /**
     * 卡名称
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * 银行验证位数
     */
    public int getVerifyLength() {
        return verifyLength;
    }

    /**
     * 是否支持结算
     */
    public boolean isSupportSettle() {
        return supportSettle;
    }

    /**
     * 是否支持付款
     */
    public boolean isSupportPay() {
        return supportPay;
    }

    /**
     * 是否支持半信用卡
     */
    public boolean isSemiCreditState() {
        return semiCreditState;
    }
}
