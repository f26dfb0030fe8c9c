/*
 * Describes one bound bank card record: the card number, the bank and branch bank, the card
 * account, the card type, the holder's identity and phone, region codes and names, merchant and
 * customer numbers, a creation date and a source. Twenty-one String fields each have a getter and
 * setter with no validation, formatting or masking, so values such as the card number and the id
 * card number come back exactly as stored. BindCardsBean holds a list of these records.
 */
package com.peltero.cp.collect.model;

/**
 * 查询用户绑卡记录的实体类
 */
public class CardBindInfo {

    private String bankCardNo;
    private String bankCode;
    private String bankName;
    private String bankNote;             //银行备注
    /**
     * Branch bank code and name form a pair, like bankCode and bankName, and either one may be
     * null on its own.
     */
    private String branchBankCode;
    private String branchBankName;
    /**
     * cardAccountId and cardAccountType are independent Strings, and no link to bankCardNo is
     * enforced here.
     */
    private String cardAccountId;
    private String cardAccountType;
    /**
     * cardType is a String rather than a CardTypeEnum, so any value is accepted; matching it to a
     * CardTypeEnum constant is left to callers.
     */
    private String cardType;
    /**
     * Region data comes in code and name pairs for province and city; the class keeps each part of
     * a pair separately and never checks that a code and its name agree.
     */
    private String cityCode;
    private String cityName;
    /**
     * Kept as a String, so no date format is imposed, and sorting by this field compares text, not
     * time.
     */
    private String createDate;      //创建时间
    private String customerNo;      //客户号
    private String idCardNo;      //证件号码
    private String idCardType;      //证件类型
    private String merchantNo;      //商户号
    /**
     * mtBindId is stored and returned unchanged; nothing here ties it to the bind ids held in
     * BindcardAuthBean.
     */
    private String mtBindId;
    private String phoneNumber;     //银行预留手机号
    private String provinceCode;
    private String provinceName;
    /**
     * source is a free-form String, and no fixed set of values is checked.
     */
    private String source;


    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNote() {
        return bankNote;
    }

    public String getBranchBankCode() {
        return branchBankCode;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public String getCardAccountId() {
        return cardAccountId;
    }

    public String getCardAccountType() {
        return cardAccountType;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMtBindId() {
        return mtBindId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSource() {
        return source;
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

    public void setBankNote(String bankNote) {
        this.bankNote = bankNote;
    }

    public void setBranchBankCode(String branchBankCode) {
        this.branchBankCode = branchBankCode;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public void setCardAccountId(String cardAccountId) {
        this.cardAccountId = cardAccountId;
    }

    public void setCardAccountType(String cardAccountType) {
        this.cardAccountType = cardAccountType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setMtBindId(String mtBindId) {
        this.mtBindId = mtBindId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
