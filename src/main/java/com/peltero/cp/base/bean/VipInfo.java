/*
 * Holds one membership record as parsed data: fee, level, expiry and amount values kept as
 * strings, a coupon count, two open flags and a list of per-product fee entries. UserInstance
 * parses it from the main_vip_info preference with JsonConverter and caches it until setVipInfo
 * replaces or clears it. Nothing here converts, validates or relates the values to each other.
 */
package com.peltero.cp.base.bean;

import java.util.List;

public class VipInfo {

    /**
     * Fee and amount values are text; any arithmetic must parse them first, and their format is
     * not checked here.
     */
    private String quickPayFee;
    /**
     * The expiry date is kept as a string; no comparison with the current date happens in this
     * class.
     */
    private String expireDate;
    private String memberLevel;
    private String code;
    private String memberName;
    private String payFeeAmount;
    private String standardPayFee;
    /**
     * Defaults to 0 until set, just as the two flags below default to false.
     */
    private int couponCount;
    /**
     * Null until set, so callers should check it before iterating.
     */
    private List<VipFeeInfoBean> vipFeeInfoList;
    private boolean merchantOpenFlag;
    private boolean operatorOpenFlag;

    public String getQuickPayFee() {
        return quickPayFee;
    }

    public void setQuickPayFee(String quickPayFee) {
        this.quickPayFee = quickPayFee;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPayFeeAmount() {
        return payFeeAmount;
    }

    public void setPayFeeAmount(String payFeeAmount) {
        this.payFeeAmount = payFeeAmount;
    }

    public String getStandardPayFee() {
        return standardPayFee;
    }

    public void setStandardPayFee(String standardPayFee) {
        this.standardPayFee = standardPayFee;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public List<VipFeeInfoBean> getVipFeeInfoList() {
        return vipFeeInfoList;
    }

    public void setVipFeeInfoList(List<VipFeeInfoBean> vipFeeInfoList) {
        this.vipFeeInfoList = vipFeeInfoList;
    }

    public boolean isMerchantOpenFlag() {
        return merchantOpenFlag;
    }

    public void setMerchantOpenFlag(boolean merchantOpenFlag) {
        this.merchantOpenFlag = merchantOpenFlag;
    }

    public boolean isOperatorOpenFlag() {
        return operatorOpenFlag;
    }

    public void setOperatorOpenFlag(boolean operatorOpenFlag) {
        this.operatorOpenFlag = operatorOpenFlag;
    }

    /**
     * A non-static inner class, so every instance is bound to an enclosing VipInfo object and
     * cannot be created from outside one with a plain new VipFeeInfoBean().
     */
    public class VipFeeInfoBean {

        private String feeProductName;
        private String feeProduct;
        private String feeAmount;
        /**
         * The rate and amount for each fee product are strings as well, and no link between them
         * is enforced.
         */
        private String feeRate;

        public String getFeeProductName() {
            return feeProductName;
        }

        public void setFeeProductName(String feeProductName) {
            this.feeProductName = feeProductName;
        }

        public String getFeeProduct() {
            return feeProduct;
        }

        public void setFeeProduct(String feeProduct) {
            this.feeProduct = feeProduct;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }
    }
}
