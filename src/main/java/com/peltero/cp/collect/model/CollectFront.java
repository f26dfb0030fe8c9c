/*
 * Holds, in one mutable object, what the collect flow reads and shows: user and merchant flags,
 * default pay and settlement card details, fee and amount strings, product, fee and limit maps, a
 * list of pay channels, and a result code with a message. No method has logic: each field is
 * private with one getter and one setter, plus an extra pair of accessors for the pay card id.
 * Nothing is checked or converted, so fees and amounts stay the strings they were set with. Maps
 * and lists are stored and returned by reference, so this object shares them with whoever set or
 * read them.
 */
package com.peltero.cp.collect.model;

import java.util.List;
import java.util.Map;

/**
 * A new instance has every boolean false and every other field null, because only the implicit
 * default constructor runs. Readers should expect null for any value not yet set.
 */
public class CollectFront {

    /**
     *
     * 是否是老用户 （走分润对接）
     */
    private boolean oldUser;

    /**
     *是否有默认代收通道
     */
    private boolean frontProductFlag;

    /**
     * 可用的收款方式 （快捷和不需要银行卡的支付方式）
     */
    private Map<String, Object> availablePayTools;

    /**
     * 默认使用的快捷支付银行编码
     */

    private String defaultPayBankCode;

    /**
     * 默认使用的快捷支付银行卡类型
     */
    private String  defaultPayBankCardType;

    /**
     * 默认使用的快捷支付卡id
     */
    private String defaultPayCardId;

    /**
     * 默认延迟提现使用的银行编码
     */
    private String defaultSettleBankCode;

    /**
     * 默认延迟提现使用的卡类型
     */
    private String defaultSettleBankCardType;

    /**
     *默认结算使用的银行卡号
     */
    private String defaultSettleBankCardNo;

    /**
     * 默认结算使用的银行卡的bankNo
     */
    private String defaultSettleBankNo;

    /**
     * 默认快捷支付银行卡尾号
     */
    private String defaultPayBankCardNo;

    /**
     * 商家是否分润开启
     */
    private boolean merchantOpenFlag;

    /**
     * 银行卡进件地址
     */
    private String bankEncashmentUrl;

    /**
     * 延迟收款(结算)可用银行卡
     */
    private String defaultSettleCardId;

    /**
     * 支付通道列表
     */
    private List<PayWayBean> payToolList;

    /**
     * 快捷支付费率
     */
    private String quickPayFee;

    /**
     * 不可用提示信息
     */

    private String quickPayNoAvailableTip;

    /**
     * 快捷代收产品列表
     */
    private Map<String, Object> productInfoMap;

    /**
     *标准产品代收列表
     */
    private Map<String, Object> feeInfoMap;

    /**
     * 条件限额
     */
    private Map<String, Object> productLimitMap;

    /**
     * 是否白名单
     */
    private boolean whiteList;

    /**
     * 对外标准产品的产品号
     */
    private String defaultFrontProductCode;

    /**
     * Independent of frontProductFlag and defaultFrontProductCode. No setter here fills or clears
     * this message when those change, so callers keep the three consistent.
     */
    private String frontProductMsg;

    /**
     * 支持的服务商家号
     */
    private String payCompanyMerchantNo;

    /**
     * 上级商家号，编号
     */
    private String parentMerchantNo;

    /**
     * 对外标准产品费率
     */
    private String frontProductFee;

    /**
     * 代收默认费率的
     */
    private String standardPayFee;

    /**
     * Plain string with no default, so it is null until setSalesWay is called.
     */
    private String salesWay;

    /**
     * 收费方式
     */
    private String chargeType;

    /**
     * code and message are set separately and nothing ties one to the other, so setting a new code
     * leaves an earlier message in place.
     */
    private String message;

    private String code;

    /**
     * The same field name appears in CollectOrder and YeePayFeeBean. Copying the value between
     * these objects is left to callers.
     */
    private String bizSystemNo;

    /**
     * 操作员 使用代收分润 开启状态
     */
    private boolean operatorOpenFlag;

    /**
     *最低金额
     */
    private String  minimumAmount;

    /**
     * 默认结算银行名称
     */
    private String defaultSettleBankName;

    /**
     *  不能使用的代收方式
     */
    private List<String> disabledProductCodeList;

    /**
     * Returns the stored map itself, not a copy, so entries added through it change this object.
     * Values are typed Object, so each reader must cast to whatever type the setter's caller put
     * in.
     */
    public Map<String, Object> getAvailablePayTools() {
        return availablePayTools;
    }

    public String getBankEncashmentUrl() {
        return bankEncashmentUrl;
    }

    public String getBizSystemNo() {
        return bizSystemNo;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getCode() {
        return code;
    }

    public String getDefaultFrontProductCode() {
        return defaultFrontProductCode;
    }

    public String getDefaultPayBankCardNo() {
        return defaultPayBankCardNo;
    }

    public String getDefaultPayBankCardType() {
        return defaultPayBankCardType;
    }

    public String getDefaultPayBankCode() {
        return defaultPayBankCode;
    }

    /**
     * Reads the same defaultPayCardId field as getDefaultPayCardId. The two spellings are one
     * value, so they always agree.
     */
    public String getDefaultPayCardID() {
        return defaultPayCardId;
    }

    public String getDefaultPayCardId() {
        return defaultPayCardId;
    }

    public String getDefaultSettleBankCardNo() {
        return defaultSettleBankCardNo;
    }

    public String getDefaultSettleBankCardType() {
        return defaultSettleBankCardType;
    }

    public String getDefaultSettleBankCode() {
        return defaultSettleBankCode;
    }

    public String getDefaultSettleBankName() {
        return defaultSettleBankName;
    }

    public String getDefaultSettleBankNo() {
        return defaultSettleBankNo;
    }

    public String getDefaultSettleCardId() {
        return defaultSettleCardId;
    }

    /**
     * Returns null when never set, so a contains check for a product code must guard against null
     * first.
     */
    public List<String> getDisabledProductCodeList() {
        return disabledProductCodeList;
    }

    public Map<String, Object> getFeeInfoMap() {
        return feeInfoMap;
    }

    public String getFrontProductFee() {
        return frontProductFee;
    }

    /**
     * Backed by a primitive boolean, so it reads false until setFrontProductFlag(true) is called
     * and is never null.
     */
    public boolean isFrontProductFlag() {
        return frontProductFlag;
    }

    public String getFrontProductMsg() {
        return frontProductMsg;
    }

    public boolean isMerchantOpenFlag() {
        return merchantOpenFlag;
    }

    public String getMessage() {
        return message;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public boolean isOldUser() {
        return oldUser;
    }

    public boolean isOperatorOpenFlag() {
        return operatorOpenFlag;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public String getPayCompanyMerchantNo() {
        return payCompanyMerchantNo;
    }

    /**
     * Returns the live list. Changing an element, for example calling setPayWayFlag on one
     * PayWayBean, is seen by every holder of this object.
     */
    public List<PayWayBean> getPayToolList() {
        return payToolList;
    }

    public Map<String, Object> getProductInfoMap() {
        return productInfoMap;
    }

    public Map<String, Object> getProductLimitMap() {
        return productLimitMap;
    }

    public String getQuickPayFee() {
        return quickPayFee;
    }

    public String getQuickPayNoAvailableTip() {
        return quickPayNoAvailableTip;
    }

    public String getSalesWay() {
        return salesWay;
    }

    public String getStandardPayFee() {
        return standardPayFee;
    }

    public boolean isWhiteList() {
        return whiteList;
    }

    /**
     * Stores the passed reference as is, null included. No copy is made, so later changes the
     * caller makes to the map show through this object.
     */
    public void setAvailablePayTools(Map<String, Object> availablePayTools) {
        this.availablePayTools = availablePayTools;
    }

    public void setBankEncashmentUrl(String bankEncashmentUrl) {
        this.bankEncashmentUrl = bankEncashmentUrl;
    }

    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefaultFrontProductCode(String defaultFrontProductCode) {
        this.defaultFrontProductCode = defaultFrontProductCode;
    }

    public void setDefaultPayBankCardNo(String defaultPayBankCardNo) {
        this.defaultPayBankCardNo = defaultPayBankCardNo;
    }

    public void setDefaultPayBankCardType(String defaultPayBankCardType) {
        this.defaultPayBankCardType = defaultPayBankCardType;
    }

    public void setDefaultPayBankCode(String defaultPayBankCode) {
        this.defaultPayBankCode = defaultPayBankCode;
    }

    /**
     * Writes the same field as setDefaultPayCardId, so whichever runs last wins. For example,
     * setDefaultPayCardID("c1") followed by setDefaultPayCardId("c2") leaves both getters
     * returning "c2".
     */
    public void setDefaultPayCardID(String defaultPayCardId) {
        this.defaultPayCardId = defaultPayCardId;
    }

    public void setDefaultPayCardId(String defaultPayCardId) {
        this.defaultPayCardId = defaultPayCardId;
    }

    public void setDefaultSettleBankCardNo(String defaultSettleBankCardNo) {
        this.defaultSettleBankCardNo = defaultSettleBankCardNo;
    }

    public void setDefaultSettleBankCardType(String defaultSettleBankCardType) {
        this.defaultSettleBankCardType = defaultSettleBankCardType;
    }

    public void setDefaultSettleBankCode(String defaultSettleBankCode) {
        this.defaultSettleBankCode = defaultSettleBankCode;
    }

    public void setDefaultSettleBankName(String defaultSettleBankName) {
        this.defaultSettleBankName = defaultSettleBankName;
    }

    public void setDefaultSettleBankNo(String defaultSettleBankNo) {
        this.defaultSettleBankNo = defaultSettleBankNo;
    }

    public void setDefaultSettleCardId(String defaultSettleCardId) {
        this.defaultSettleCardId = defaultSettleCardId;
    }

    public void setDisabledProductCodeList(List<String> disabledProductCodeList) {
        this.disabledProductCodeList = disabledProductCodeList;
    }

    public void setFeeInfoMap(Map<String, Object> feeInfoMap) {
        this.feeInfoMap = feeInfoMap;
    }

    public void setFrontProductFee(String frontProductFee) {
        this.frontProductFee = frontProductFee;
    }

    /**
     * Changes only the flag. defaultFrontProductCode, frontProductFee and frontProductMsg keep
     * their values whatever the flag becomes.
     */
    public void setFrontProductFlag(boolean frontProductFlag) {
        this.frontProductFlag = frontProductFlag;
    }

    public void setFrontProductMsg(String frontProductMsg) {
        this.frontProductMsg = frontProductMsg;
    }

    public void setMerchantOpenFlag(boolean merchantOpenFlag) {
        this.merchantOpenFlag = merchantOpenFlag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    /**
     * Sets only oldUser. merchantOpenFlag and operatorOpenFlag are separate fields and are not
     * updated with it.
     */
    public void setOldUser(boolean oldUser) {
        this.oldUser = oldUser;
    }

    public void setOperatorOpenFlag(boolean operatorOpenFlag) {
        this.operatorOpenFlag = operatorOpenFlag;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setPayCompanyMerchantNo(String payCompanyMerchantNo) {
        this.payCompanyMerchantNo = payCompanyMerchantNo;
    }

    /**
     * Keeps the given list, not a copy. Passing null makes getPayToolList return null.
     */
    public void setPayToolList(List<PayWayBean> payToolList) {
        this.payToolList = payToolList;
    }

    public void setProductInfoMap(Map<String, Object> productInfoMap) {
        this.productInfoMap = productInfoMap;
    }

    public void setProductLimitMap(Map<String, Object> productLimitMap) {
        this.productLimitMap = productLimitMap;
    }

    public void setQuickPayFee(String quickPayFee) {
        this.quickPayFee = quickPayFee;
    }

    public void setQuickPayNoAvailableTip(String quickPayNoAvailableTip) {
        this.quickPayNoAvailableTip = quickPayNoAvailableTip;
    }

    public void setSalesWay(String salesWay) {
        this.salesWay = salesWay;
    }

    public void setStandardPayFee(String standardPayFee) {
        this.standardPayFee = standardPayFee;
    }

    public void setWhiteList(boolean whiteList) {
        this.whiteList = whiteList;
    }
}
