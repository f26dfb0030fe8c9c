/*
 * Holds a merchant's VIP query result: scalar fields about the merchant plus a list of
 * ApplyPayCompanyInfo entries, each of which holds its own list of MerchantAvailablePayTools. Data
 * only flows from setters into fields and back out through getters, with no validation or derived
 * values. Only the two nested types override toString; ShopVip itself keeps Object's default.
 */
package com.peltero.cp.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All three classes in this file implement Serializable. A ShopVip graph can therefore be written
 * by Java serialization, provided the List instances stored in it are themselves serializable.
 */
public class ShopVip implements Serializable {

    /**
     * 查询商户VIP信息-返回数据
     */

        public static class ApplyPayCompanyInfo implements Serializable {
            //支付公司编码
            private String                              payCompanyCode;
            //支付公司名称
            private String                              payCompanyName;
            //申请状态
            private String                              applyStatus;
            //支持的支付产品
            private List<MerchantAvailablePayTools> payProducts;

            public String getApplyStatus() {
                return applyStatus;
            }

            public String getPayCompanyCode() {
                return payCompanyCode;
            }

            public String getPayCompanyName() {
                return payCompanyName;
            }

            /**
             * Returns the stored list itself, not a copy. Adding or removing products through it
             * changes this entry.
             */
            public List<MerchantAvailablePayTools> getPayProducts() {
                return payProducts;
            }

            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }

            public void setPayCompanyCode(String payCompanyCode) {
                this.payCompanyCode = payCompanyCode;
            }

            public void setPayCompanyName(String payCompanyName) {
                this.payCompanyName = payCompanyName;
            }

            public void setPayProducts(List<MerchantAvailablePayTools> payProducts) {
                this.payProducts = payProducts;
            }

            /**
             * Builds a one-line summary by string concatenation, and null fields appear as the
             * text null. payProducts is rendered by the list's own toString, which calls
             * MerchantAvailablePayTools.toString on each element. For example, code A, name B,
             * status 1 and an empty ArrayList give ApplyPayCompanyInfo{payCompanyCode='A',
             * payCompanyName='B', applyStatus='1', payProducts=[]}. A null list prints
             * payProducts=null.
             */
            @Override
            public String toString() {
                return "ApplyPayCompanyInfo{" +
                        "payCompanyCode='" + payCompanyCode + '\'' +
                        ", payCompanyName='" + payCompanyName + '\'' +
                        ", applyStatus='" + applyStatus + '\'' +
                        ", payProducts=" + payProducts +
                        '}';
            }

            /**
             * Nested inside ApplyPayCompanyInfo, so its full name is
             * ShopVip.ApplyPayCompanyInfo.MerchantAvailablePayTools. It is static, so it needs no
             * enclosing instance to be created.
             */
            public static class MerchantAvailablePayTools implements Serializable {

                //支付产品编码
                private String payProductCode;
                //支付产品名称
                private String payProductName;

                public String getPayProductCode() {
                    return payProductCode;
                }

                public String getPayProductName() {
                    return payProductName;
                }

                public void setPayProductCode(String payProductCode) {
                    this.payProductCode = payProductCode;
                }

                public void setPayProductName(String payProductName) {
                    this.payProductName = payProductName;
                }

                /**
                 * Quotes both fields even when they are null. For example, code X1 with an unset
                 * name gives MerchantAvailablePayTools{payProductCode='X1',
                 * payProductName='null'}.
                 */
                @Override
            public String toString() {
                return "MerchantAvailablePayTools{" +
                        "payProductCode='" + payProductCode + '\'' +
                        ", payProductName='" + payProductName + '\'' +
                        '}';
            }
        }
    }

    //已申请的支付公司
    private List<ApplyPayCompanyInfo> payCompanyApplyInfos;
    //商户名称
    private String                    merchantName;
    //VIP到期时间
    private String                    vipExpireTime;
    //商户状态
    private String                    shopStatus;
    //店铺收款额
    private String                    receiptAmount;
    //店铺收款笔数
    private int                       receiptNum;
    /**
     * This is an int, not an Integer, so an unset value reads as 0 and cannot be told apart from
     * an explicit 0. The same holds for receiptNum.
     */
    private int                       parentOpenVip;
    // 结算卡号
    private String                      settleBankCardNo;

    // 身份证号
    private String                      idCardNo;

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getParentOpenVip() {
        return parentOpenVip;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     */
    public List<ApplyPayCompanyInfo> getPayCompanyApplyInfos() {
        return payCompanyApplyInfos;
    }

    /**
     * The amount stays text while receiptNum is an int. Nothing here parses the amount or keeps
     * the two values consistent.
     */
    public String getReceiptAmount() {
        return receiptAmount;
    }

    public int getReceiptNum() {
        return receiptNum;
    }

    public String getSettleBankCardNo() {
        return settleBankCardNo;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setParentOpenVip(int parentOpenVip) {
        this.parentOpenVip = parentOpenVip;
    }

    public void setPayCompanyApplyInfos(List<ApplyPayCompanyInfo> payCompanyApplyInfos) {
        this.payCompanyApplyInfos = payCompanyApplyInfos;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public void setReceiptNum(int receiptNum) {
        this.receiptNum = receiptNum;
    }

    public void setSettleBankCardNo(String settleBankCardNo) {
        this.settleBankCardNo = settleBankCardNo;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }
}
