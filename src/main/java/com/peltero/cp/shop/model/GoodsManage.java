/*
 * Carries one trade record: amounts, dates, status, merchant, seller and receiver fields, a
 * haveGoods flag, and two lists of line items. One list holds TradeDetailListBean entries and the
 * other holds SendedTradeDetailListBean entries, which add logistics and purchase fields. Each
 * field is private and is read or written only through a getter and setter that pass the value
 * through unchanged, with no checks, conversion or copying. Amounts, dates, counts and status are
 * all held as strings, so any parsing or comparison falls to the caller. The outer class and both
 * nested classes implement Serializable, so a record serializes with its lists as long as the List
 * objects passed in are serializable too.
 */
package com.peltero.cp.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it, and bytes written before the change then fail to deserialize with
 * InvalidClassException.
 */
public class GoodsManage implements Serializable {

    /**
     * Kept as text exactly as set, and nothing here checks that it is numeric: "12.50" and "abc"
     * are both stored as given, so any arithmetic must parse it first.
     */
    private String amount;
    private String bizSystemNo;
    private String code;
    private String createDate;
    /**
     * Held as a string like amount and payFee, and nothing relates the three: setting one never
     * updates the others.
     */
    private String inAccountAmount;//入账金额
    private String payFee;
    private String payEndDate;
    private String receiverEndDate;
    private String sellerName;
    /**
     * Free text; this class enforces no list of allowed statuses, so callers compare the raw
     * string themselves.
     */
    private String tradeStatus;
    /**
     * The same kind of key also sits in each TradeDetailListBean and SendedTradeDetailListBean
     * entry, but nothing here keeps them in step: changing this value leaves the entries'
     * uniqueTradeNo untouched.
     */
    private String uniqueTradeNo;
    /**
     * A primitive, so it reads false until setHaveGoods(true) is called and can never be null,
     * unlike the String fields, which start as null.
     */
    private boolean haveGoods;
    private String merchantNo; //对应商户号
    private String parentMerchantNo;
    /**
     * Null until setTradeDetailList is called, and getTradeDetailList then returns null, so
     * callers must guard before iterating.
     */
    private List<TradeDetailListBean> tradeDetailList;
    /**
     * Its entries repeat the goods fields, num and both trade keys of TradeDetailListBean and add
     * logistics and purchase fields. The two lists are independent, and either may be null on its
     * own.
     */
    private List<SendedTradeDetailListBean> sendedTradeDetailList;
    private String paySuccessDate;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;

    public String getAmount() {
        return amount;
    }

    public String getBizSystemNo() {
        return bizSystemNo;
    }

    public String getCode() {
        return code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getInAccountAmount() {
        return inAccountAmount;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public String getPayEndDate() {
        return payEndDate;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getPaySuccessDate() {
        return paySuccessDate;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverEndDate() {
        return receiverEndDate;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getSellerName() {
        return sellerName;
    }

    public List<SendedTradeDetailListBean> getSendedTradeDetailList() {
        return sendedTradeDetailList;
    }

    /**
     * Returns the stored reference itself, so adding or removing entries through it changes this
     * record's list directly.
     */
    public List<TradeDetailListBean> getTradeDetailList() {
        return tradeDetailList;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getUniqueTradeNo() {
        return uniqueTradeNo;
    }

    public boolean isHaveGoods() {
        return haveGoods;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHaveGoods(boolean haveGoods) {
        this.haveGoods = haveGoods;
    }

    public void setInAccountAmount(String inAccountAmount) {
        this.inAccountAmount = inAccountAmount;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setPayEndDate(String payEndDate) {
        this.payEndDate = payEndDate;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public void setPaySuccessDate(String paySuccessDate) {
        this.paySuccessDate = paySuccessDate;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverEndDate(String receiverEndDate) {
        this.receiverEndDate = receiverEndDate;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show up in this record; passing null clears it.
     */
    public void setSendedTradeDetailList(List<SendedTradeDetailListBean> sendedTradeDetailList) {
        this.sendedTradeDetailList = sendedTradeDetailList;
    }

    public void setTradeDetailList(List<TradeDetailListBean> tradeDetailList) {
        this.tradeDetailList = tradeDetailList;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setUniqueTradeNo(String uniqueTradeNo) {
        this.uniqueTradeNo = uniqueTradeNo;
    }

    /**
     * One line of the trade, holding goods id, name, url, num and the trade keys, plus a check
     * flag. It is static, so it can be created without a GoodsManage instance, and Serializable,
     * so it travels with the parent's list.
     */
    public static class TradeDetailListBean implements Serializable {
        /**
         * Defaults to false for each new entry; only setCheck changes it, and nothing in the
         * parent reads it.
         */
        private boolean check;
        private String goodsId;
        private String goodsName;
        private String goodsUrl;
        /**
         * A string, so a count such as "3" must be parsed by the caller; no range or format is
         * enforced.
         */
        private String num;
        private String uniqueTradeDetailNo;
        private String uniqueTradeNo;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public String getNum() {
            return num;
        }

        public String getUniqueTradeDetailNo() {
            return uniqueTradeDetailNo;
        }

        public String getUniqueTradeNo() {
            return uniqueTradeNo;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setUniqueTradeDetailNo(String uniqueTradeDetailNo) {
            this.uniqueTradeDetailNo = uniqueTradeDetailNo;
        }

        public void setUniqueTradeNo(String uniqueTradeNo) {
            this.uniqueTradeNo = uniqueTradeNo;
        }
    }

    /**
     * Has the same goods and trade-key fields as TradeDetailListBean plus logistics company and
     * order number, purchase channel and order number, and shopSendType. It has no check flag, and
     * the two classes share no supertype, so code handling both must treat them separately.
     */
    public static class SendedTradeDetailListBean implements Serializable {

        private String goodsId;
        private String goodsName;
        private String goodsUrl;
        /**
         * Null until set like the other fields, so an entry can exist with goods data but no
         * logistics data.
         */
        private String logisticsCompany;
        private String logisticsOrderNo;
        private String num;

        private String purchaseChannel;
        private String purchaseOrderNo;
        private String shopSendType;
        private String uniqueTradeDetailNo;
        private String uniqueTradeNo;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public String getLogisticsOrderNo() {
            return logisticsOrderNo;
        }

        public String getNum() {
            return num;
        }

        public String getPurchaseChannel() {
            return purchaseChannel;
        }

        public String getPurchaseOrderNo() {
            return purchaseOrderNo;
        }

        public String getShopSendType() {
            return shopSendType;
        }

        public String getUniqueTradeDetailNo() {
            return uniqueTradeDetailNo;
        }

        public String getUniqueTradeNo() {
            return uniqueTradeNo;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public void setLogisticsOrderNo(String logisticsOrderNo) {
            this.logisticsOrderNo = logisticsOrderNo;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPurchaseChannel(String purchaseChannel) {
            this.purchaseChannel = purchaseChannel;
        }

        public void setPurchaseOrderNo(String purchaseOrderNo) {
            this.purchaseOrderNo = purchaseOrderNo;
        }

        public void setShopSendType(String shopSendType) {
            this.shopSendType = shopSendType;
        }

        public void setUniqueTradeDetailNo(String uniqueTradeDetailNo) {
            this.uniqueTradeDetailNo = uniqueTradeDetailNo;
        }

        public void setUniqueTradeNo(String uniqueTradeNo) {
            this.uniqueTradeNo = uniqueTradeNo;
        }
    }
}
