/*
 * Carries a member status response: code, expiry and level text, two on/off flags, a list of
 * purchasable products and a list of payment-company fee groups, each holding its own list of fee
 * lines. Setters store values as given with no checks, and every list field is null until set.
 * ProductInfosBean is a static nested class, while the two fee classes are inner classes, so their
 * instances belong to an enclosing VipNewBean.
 */
package com.peltero.cp.model;

import java.util.List;

public class VipNewBean {

    private String code;

    /**
     * Dates such as expireDate and couponExpireDate are plain strings, so their format is whatever
     * the sender used and any comparison must parse them.
     */
    private String expireDate;
    private String memberLevel;
    private String memberName;
    /**
     * Primitive flags default to false when never set, so an absent value reads the same as an
     * explicit false.
     */
    private boolean merchantOpenFlag;
    private boolean operatorOpenFlag;

    private List<ProductInfosBean> productInfos;
    /**
     * This list holds VipModelInfosBean groups, each nesting vipFeeInfoBean lines; walking it
     * takes an outer loop over groups and an inner one over getVipFeeInfoList, and either level
     * may be null.
     */
    private List<VipModelInfosBean> vipPayComPanyFeeInfoList;

    public String getCode() {
        return code;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getMemberName() {
        return memberName;
    }

    public List<ProductInfosBean> getProductInfos() {
        return productInfos;
    }

    public List<VipModelInfosBean> getVipPayComPanyFeeInfoList() {
        return vipPayComPanyFeeInfoList;
    }

    public boolean isMerchantOpenFlag() {
        return merchantOpenFlag;
    }

    public boolean isOperatorOpenFlag() {
        return operatorOpenFlag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMerchantOpenFlag(boolean merchantOpenFlag) {
        this.merchantOpenFlag = merchantOpenFlag;
    }

    public void setOperatorOpenFlag(boolean operatorOpenFlag) {
        this.operatorOpenFlag = operatorOpenFlag;
    }

    public void setProductInfos(List<ProductInfosBean> productInfos) {
        this.productInfos = productInfos;
    }

    public void setVipPayComPanyFeeInfoList(List<VipModelInfosBean> vipPayComPanyFeeInfoList) {
        this.vipPayComPanyFeeInfoList = vipPayComPanyFeeInfoList;
    }

    /**
     * One product offer; prices, discount and rate are text, while the coupon and pattern ids are
     * numeric.
     */
    public static class ProductInfosBean {
        private String couponExpireDate;

        public String getCouponExpireDate() {
            return couponExpireDate;
        }

        public void setCouponExpireDate(String couponExpireDate) {
            this.couponExpireDate = couponExpireDate;
        }

        /**
         * Both long ids default to 0 when not set, so a 0 cannot be told apart from a missing id.
         */
        private long couponId;
        private String currentPrice;
        private String discount;
        private String discountAmount;
        private String originalPrice;
        private String productPattern;
        private long productPatternId;
        private String reducedRate;

        public long getCouponId() {
            return couponId;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }


        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getProductPattern() {
            return productPattern;
        }

        public void setProductPattern(String productPattern) {
            this.productPattern = productPattern;
        }

        public long getProductPatternId() {
            return productPatternId;
        }

        public void setProductPatternId(long productPatternId) {
            this.productPatternId = productPatternId;
        }

        public String getReducedRate() {
            return reducedRate;
        }

        public void setReducedRate(String reducedRate) {
            this.reducedRate = reducedRate;
        }

        /**
         * Set only through setCheck and starts false; the accessor pair isCheck/setCheck names the
         * bean property check.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    /**
     * Non-static inner class: creating one in Java code needs an existing VipNewBean, written as
     * outer.new VipModelInfosBean().
     */
    public class VipModelInfosBean {
        private String payComPany;
        /**
         * Stored as text like every amount here, so numeric use needs parsing.
         */
        private String payFeeAmount;
        private List<vipFeeInfoBean> vipFeeInfoList;

        public String getPayComPany() {
            return payComPany;
        }

        public void setPayComPany(String payComPany) {
            this.payComPany = payComPany;
        }

        public String getPayFeeAmount() {
            return payFeeAmount;
        }

        public void setPayFeeAmount(String payFeeAmount) {
            this.payFeeAmount = payFeeAmount;
        }

        public List<vipFeeInfoBean> getVipFeeInfoList() {
            return vipFeeInfoList;
        }

        public void setVipFeeInfoList(List<vipFeeInfoBean> vipFeeInfoList) {
            this.vipFeeInfoList = vipFeeInfoList;
        }
    }


    /**
     * A single fee line within a pay-company group; also an inner class needing an enclosing
     * VipNewBean, and this lowercase name is the one used in the list type above.
     */
    public class vipFeeInfoBean {
        private String feeAmount;
        private String feeProduct;
        private String feeProductName;
        /**
         * feeRate and feeAmount are separate strings; nothing here derives one from the other.
         */
        private String feeRate;
        private String feeType;
        private String payVersion;

        public String getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public String getFeeProduct() {
            return feeProduct;
        }

        public void setFeeProduct(String feeProduct) {
            this.feeProduct = feeProduct;
        }

        public String getFeeProductName() {
            return feeProductName;
        }

        public void setFeeProductName(String feeProductName) {
            this.feeProductName = feeProductName;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }

        public String getFeeType() {
            return feeType;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public String getPayVersion() {
            return payVersion;
        }

        public void setPayVersion(String payVersion) {
            this.payVersion = payVersion;
        }
    }
}
