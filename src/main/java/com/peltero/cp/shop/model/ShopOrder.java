/*
 * Holds one order's merchant identifiers and a list of trade entries, where each entry carries
 * amount, date, goods, payment, receiver and status values with plain getters and setters. No
 * method validates, converts or derives anything, so callers fill the fields through the setters
 * and read them back unchanged. Amounts, fees and dates are kept as strings, which leaves any
 * parsing or formatting to the code that reads them.
 */
package com.peltero.cp.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable order holder whose fields are filled through the setters. The nested TradeListBean
 * also implements Serializable, so an order with a non-null, non-empty tradeList can be serialized.
 */
public class ShopOrder implements Serializable {

    /**
     * All identifier fields start as null and stay null until their setter is called, so readers
     * must allow for an order that was only partly filled.
     */
    private String bizSystemNo;
    private String code;
    private String merchantNo;
    private String parentMerchantNo;
    /**
     * Null until setTradeList is called; the setter stores the caller's list reference without
     * copying it, so later changes made through either reference are seen by this order.
     */
    private List<TradeListBean> tradeList;

    public String getBizSystemNo() {
        return bizSystemNo;
    }

    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public List<TradeListBean> getTradeList() {
        return tradeList;
    }

    /**
     * Accepts null or an empty list without any check, and getTradeList then returns exactly that
     * value.
     */
    public void setTradeList(List<TradeListBean> tradeList) {
        this.tradeList = tradeList;
    }

    /**
     * Declared static, so a trade entry can be created and filled on its own without an enclosing
     * ShopOrder instance; each instance describes one trade in the order's list.
     */
    public static class TradeListBean implements Serializable {

        /**
         * Kept as text with no numeric check, so a value such as "12.50" is returned exactly as it
         * was set, and arithmetic on it needs parsing elsewhere.
         */
        private String amount;
        private String createDate;
        private String goodsMessage;
        /**
         * As a primitive int, goodsNum reads 0 until it is set, and it cannot be null the way the
         * string fields can.
         */
        private int goodsNum;
        /**
         * A primitive boolean, so an entry whose flag was never set reads as false, not as
         * unknown.
         */
        private boolean haveGoods;
        private String merchantFee;
        private String payCompany;
        private String payDate;
        private String payWay;
        private String payerName;
        private String receiverAddress;
        private String receiverEndDate;
        private String receiverName;
        private String receiverPhone;

        /**
         * Any string is accepted; this class enforces no fixed set of status values and links the
         * status to no other field.
         */
        private String tradeStatus;
        private String uniqueTradeNo;
        /**
         * Read and written only through isShow and setShow; nothing in this class derives it from
         * tradeStatus or from the other fields, and it defaults to false.
         */
        private boolean show;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getGoodsMessage() {
            return goodsMessage;
        }

        public void setGoodsMessage(String goodsMessage) {
            this.goodsMessage = goodsMessage;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public boolean isHaveGoods() {
            return haveGoods;
        }

        public void setHaveGoods(boolean haveGoods) {
            this.haveGoods = haveGoods;
        }

        public String getMerchantFee() {
            return merchantFee;
        }

        public void setMerchantFee(String merchantFee) {
            this.merchantFee = merchantFee;
        }

        public String getPayCompany() {
            return payCompany;
        }

        public void setPayCompany(String payCompany) {
            this.payCompany = payCompany;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getPayerName() {
            return payerName;
        }

        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getReceiverEndDate() {
            return receiverEndDate;
        }

        public void setReceiverEndDate(String receiverEndDate) {
            this.receiverEndDate = receiverEndDate;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        public String getUniqueTradeNo() {
            return uniqueTradeNo;
        }

        public void setUniqueTradeNo(String uniqueTradeNo) {
            this.uniqueTradeNo = uniqueTradeNo;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }

}
