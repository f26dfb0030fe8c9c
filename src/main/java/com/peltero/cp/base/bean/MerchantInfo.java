/*
 * Holds one merchant's record as String fields: identity and legal-person data, addresses and
 * region codes, settlement bank details, several status fields, photo fields and link numbers to a
 * parent merchant. Two lists add per-entry detail: settlement bank entries and pay company
 * mappings, each an inner class of this one. Every accessor only reads or writes its own field, so
 * no value is derived from another and nothing keeps related fields in step. Unlike AuthUserInfo,
 * this class does not implement Serializable.
 */
package com.peltero.cp.base.bean;

import java.util.List;

public class MerchantInfo {

    /**
     * cityCode and provinceCode are separate from bankCityCode and bankProvinceCode further down.
     * Setting one set never changes the other.
     */
    private String cityCode;
    /**
     * legalPhone and phoneNumber are separate fields with separate accessors; neither falls back
     * to the other when null.
     */
    private String legalPhone;
    /**
     * bankCardImg and the three ID card photo fields are plain Strings; nothing here reads, loads
     * or checks their contents.
     */
    private String bankCardImg;
    private String provinceCode;
    /**
     * parentMerchantNo and parentMerchantName are set independently, so a number without a name is
     * possible.
     */
    private String parentMerchantNo;
    /**
     * settleBankCode and settleBankName form one pair, and bankCode is a separate field; no setter
     * ties them together.
     */
    private String settleBankCode;
    /**
     * code, status, merchantStatus and opStatus are four distinct Strings, and each
     * PayCompanyMapping carries its own opStatus too. Updating one never updates another.
     */
    private String code;
    private String bankCode;
    private String requestNo;
    private String parentMerchantName;
    private String backIDCardPhoto;
    private String detailAddr;
    private String bankCityCode;
    private String status;
    private String productCode;
    private String bankCityName;
    private String bankProvinceName;
    private String merchantNo;
    /**
     * idCardNo is also repeated inside each SettleBankParams entry. The copies are stored
     * separately and are not kept equal.
     */
    private String idCardNo;
    /**
     * A String here, while AuthUserInfo keeps relationWallet as a boolean, so moving the value
     * between the two classes needs an explicit conversion.
     */
    private String relateWallet;
    private String companyType;
    private String positionMsg;
    private String settleBankName;
    private String bizAddr;
    private String inviteCode;
    private String idCardType;
    private String merchantStatus;
    private String opStatus;
    private String branchBankName;
    private String promotType;
    private String frontIDCardPhoto;
    private String handIdCardPhoto;
    private String bankProvinceCode;
    private String phoneNumber;
    private String settleBankAccountNo;
    /**
     * The ID card validity start and end are Strings; no date parsing or start-before-end check
     * happens here.
     */
    private String idCardNoEnd;
    private String idCardNoStart;
    private String legalName;
    private String branchBankCode;
    /**
     * 授信账号/开户行对应信息
     */
    private List<SettleBankParams> settleBankParams;
    /**
     * Holds PayCompanyMapping objects, which are inner-class instances, so each needs an enclosing
     * MerchantInfo to be created.
     */
    private List<PayCompanyMapping> payCompanyMappingList;

    /**
     * Getters return fields unchanged; every field is null until its setter runs.
     */
    public String getBackIDCardPhoto() {
        return backIDCardPhoto;
    }

    public String getBankCardImg() {
        return bankCardImg;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public String getBankProvinceName() {
        return bankProvinceName;
    }

    public String getBizAddr() {
        return bizAddr;
    }

    public String getBranchBankCode() {
        return branchBankCode;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public String getFrontIDCardPhoto() {
        return frontIDCardPhoto;
    }

    public String getHandIdCardPhoto() {
        return handIdCardPhoto;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardNoEnd() {
        return idCardNoEnd;
    }

    public String getIdCardNoStart() {
        return idCardNoStart;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMerchantStatus() {
        return merchantStatus;
    }

    public String getOpStatus() {
        return opStatus;
    }

    public String getParentMerchantName() {
        return parentMerchantName;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    /**
     * Returns the stored list, not a copy. Adding to it or removing from it changes this object,
     * and it is null until set.
     */
    public List<PayCompanyMapping> getPayCompanyMappingList() {
        return payCompanyMappingList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPositionMsg() {
        return positionMsg;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPromotType() {
        return promotType;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getRelateWallet() {
        return relateWallet;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getSettleBankAccountNo() {
        return settleBankAccountNo;
    }

    public String getSettleBankCode() {
        return settleBankCode;
    }

    public String getSettleBankName() {
        return settleBankName;
    }

    /**
     * Like the other list getter, this returns the live list reference, which is null until set.
     */
    public List<SettleBankParams> getSettleBankParams() {
        return settleBankParams;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Each setter overwrites its field with no validation, so null or empty strings are accepted.
     */
    public void setBackIDCardPhoto(String backIDCardPhoto) {
        this.backIDCardPhoto = backIDCardPhoto;
    }

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public void setBankCityName(String bankCityName) {
        this.bankCityName = bankCityName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public void setBankProvinceName(String bankProvinceName) {
        this.bankProvinceName = bankProvinceName;
    }

    public void setBizAddr(String bizAddr) {
        this.bizAddr = bizAddr;
    }

    public void setBranchBankCode(String branchBankCode) {
        this.branchBankCode = branchBankCode;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public void setFrontIDCardPhoto(String frontIDCardPhoto) {
        this.frontIDCardPhoto = frontIDCardPhoto;
    }

    public void setHandIdCardPhoto(String handIdCardPhoto) {
        this.handIdCardPhoto = handIdCardPhoto;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardNoEnd(String idCardNoEnd) {
        this.idCardNoEnd = idCardNoEnd;
    }

    public void setIdCardNoStart(String idCardNoStart) {
        this.idCardNoStart = idCardNoStart;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setMerchantStatus(String merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    public void setOpStatus(String opStatus) {
        this.opStatus = opStatus;
    }

    public void setParentMerchantName(String parentMerchantName) {
        this.parentMerchantName = parentMerchantName;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setPayCompanyMappingList(List<PayCompanyMapping> payCompanyMappingList) {
        this.payCompanyMappingList = payCompanyMappingList;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPositionMsg(String positionMsg) {
        this.positionMsg = positionMsg;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setPromotType(String promotType) {
        this.promotType = promotType;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRelateWallet(String relateWallet) {
        this.relateWallet = relateWallet;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setSettleBankAccountNo(String settleBankAccountNo) {
        this.settleBankAccountNo = settleBankAccountNo;
    }

    public void setSettleBankCode(String settleBankCode) {
        this.settleBankCode = settleBankCode;
    }

    public void setSettleBankName(String settleBankName) {
        this.settleBankName = settleBankName;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list are
     * seen here.
     */
    public void setSettleBankParams(List<SettleBankParams> settleBankParams) {
        this.settleBankParams = settleBankParams;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A non-static inner class, so each instance keeps a hidden reference to a MerchantInfo and is
     * created as merchantInfo.new SettleBankParams(). Its idCardNo, legalName and settleBankName
     * share names with outer fields but hold separate values for each entry.
     */
    public class SettleBankParams{

        /**
         * bankCardNo has no matching field on the outer class; settleBankAccountNo there is a
         * separate value.
         */
        private String bankCardNo;
        private String idCardNo;
        private String legalName;
        private String settleBankName;

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getSettleBankName() {
            return settleBankName;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setSettleBankName(String settleBankName) {
            this.settleBankName = settleBankName;
        }
    }
    /**
     * Also a non-static inner class that needs an enclosing MerchantInfo. Each entry links a
     * payCompany value to an outside merchant number and an outside parent merchant number, with
     * its own opStatus.
     */
    public class PayCompanyMapping{

        private String opStatus;
        /**
         * The field and its accessors keep the capital C of outMerChantNo, so calls to
         * getOutMerChantNo and setOutMerChantNo must use that spelling exactly.
         */
        private String outMerChantNo;
        private String outParentMerchantNo;
        /**
         * payCompany is a free String; nothing here restricts its values.
         */
        private String payCompany;

        /**
         * Reads this mapping's own opStatus, not MerchantInfo.getOpStatus.
         */
        public String getOpStatus() {
            return opStatus;
        }

        public String getOutMerChantNo() {
            return outMerChantNo;
        }

        public String getOutParentMerchantNo() {
            return outParentMerchantNo;
        }

        public String getPayCompany() {
            return payCompany;
        }

        public void setOpStatus(String opStatus) {
            this.opStatus = opStatus;
        }

        public void setOutMerChantNo(String outMerChantNo) {
            this.outMerChantNo = outMerChantNo;
        }

        public void setOutParentMerchantNo(String outParentMerchantNo) {
            this.outParentMerchantNo = outParentMerchantNo;
        }

        public void setPayCompany(String payCompany) {
            this.payCompany = payCompany;
        }
    }


}
