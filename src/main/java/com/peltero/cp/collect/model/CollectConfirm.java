/*
 * Carries the values of one collect confirmation: the input, pay and receive amounts, the fee and
 * its description, the settle bank and card, the pay card, the receive time, a coupon record id
 * and a business product code. Every field is a String, amounts included, so no arithmetic or
 * rounding happens here, and payAmount, fee and receiveAmount are never checked against each
 * other.
 */
package com.peltero.cp.collect.model;

import java.io.Serializable;

public class CollectConfirm implements Serializable{
    private String inputAmount;    //输入金额

    private String payAmount;  //要支付的金额
    private String receiveAmount;  //到账金额
    private String fee;  //手续费
    private String feeDes;      //手续费描述
    private String settleBankCode;  // 结算银行代码
    private String settleBankCardNo;    //结算银行卡号
    /**
     * settleCardId and payCardId are separate ids, so the settle card and the pay card can differ;
     * the class does not compare them.
     */
    private String settleCardId; //结算银行卡Id
    private String payCardId;   //支付银行卡Id
    private String receiveTime; //到账时间
    /**
     * couponRecordId is a String here, while OrderDiscountInfo stores it as a long, so moving a
     * value between them needs a conversion; an unset value reads null here but 0 there.
     */
    private String couponRecordId;  //优惠券Id
    /**
     * bizProductCode matches the field of the same name in CalFeeInfoListBean, but nothing here
     * links the two.
     */
    private String bizProductCode;    //业务编码


    public String getBizProductCode () {
        return bizProductCode;
    }

    public String getCouponRecordId() {
        return couponRecordId;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeDes() {
        return feeDes;
    }

    public String getInputAmount() {
        return inputAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayCardId() {
        return payCardId;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getSettleBankCardNo() {
        return settleBankCardNo;
    }

    public String getSettleBankCode() {
        return settleBankCode;
    }

    public String getSettleCardId() {
        return settleCardId;
    }

    public void setBizProductCode(String bizProductCode) {
        this.bizProductCode = bizProductCode;
    }

    public void setCouponRecordId(String couponRecordId) {
        this.couponRecordId = couponRecordId;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeDes(String feeDes) {
        this.feeDes = feeDes;
    }

    public void setInputAmount(String inputAmount) {
        this.inputAmount = inputAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayCardId(String payCardId) {
        this.payCardId = payCardId;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setSettleBankCardNo(String settleBankCardNo) {
        this.settleBankCardNo = settleBankCardNo;
    }

    public void setSettleBankCode(String settleBankCode) {
        this.settleBankCode = settleBankCode;
    }

    public void setSettleCardId(String settleCardId) {
        this.settleCardId = settleCardId;
    }
}
