/*
 * Holds a code and a list of entries, each carrying memberLevel, memberName and fee strings plus
 * two lists: product entries with coupon and price fields, and fee entries with amount, product
 * and rate. Every value passes through plain getters and setters that store references as given
 * and compute nothing, so no price or discount is derived from another here. VipModelInfosBean and
 * ProductInfosBean are static nested classes and can be created alone, while vipFeeInfoBean is an
 * inner class tied to a VipModelInfosBean.
 */
package com.peltero.cp.model;

import java.util.List;

public class Vip {

    private String code;
    /**
     * Null until set; the getter returns the stored list itself, so callers that add or remove
     * entries change this object's list.
     */
    private List<VipModelInfosBean> vipModelInfos;

    public String getCode() {
        return code;
    }

    public List<VipModelInfosBean> getVipModelInfos() {
        return vipModelInfos;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setVipModelInfos(List<VipModelInfosBean> vipModelInfos) {
        this.vipModelInfos = vipModelInfos;
    }

    /**
     * Static nested, so new Vip.VipModelInfosBean() works without a Vip instance.
     */
    public static class VipModelInfosBean {

        private String memberLevel;
        private String memberName;
        private String payFeeAmount;
        /**
         * quickPayFee, standardPayFee and payFeeAmount are separate strings; none is computed from
         * the others or from vipFeeInfoList.
         */
        private String quickPayFee;
        private String standardPayFee;
        private List<ProductInfosBean> productInfos;
        private List<vipFeeInfoBean> vipFeeInfoList;

        public String getMemberLevel() {
            return memberLevel;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getPayFeeAmount() {
            return payFeeAmount;
        }

        public List<ProductInfosBean> getProductInfos() {
            return productInfos;
        }

        public String getQuickPayFee() {
            return quickPayFee;
        }

        public String getStandardPayFee() {
            return standardPayFee;
        }

        public List<vipFeeInfoBean> getVipFeeInfoList() {
            return vipFeeInfoList;
        }

        public void setMemberLevel(String memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setPayFeeAmount(String payFeeAmount) {
            this.payFeeAmount = payFeeAmount;
        }

        public void setProductInfos(List<ProductInfosBean> productInfos) {
            this.productInfos = productInfos;
        }

        public void setQuickPayFee(String quickPayFee) {
            this.quickPayFee = quickPayFee;
        }

        public void setStandardPayFee(String standardPayFee) {
            this.standardPayFee = standardPayFee;
        }

        public void setVipFeeInfoList(List<vipFeeInfoBean> vipFeeInfoList) {
            this.vipFeeInfoList = vipFeeInfoList;
        }

        /**
         * Non-static inner class: each instance belongs to an enclosing VipModelInfosBean and is
         * built as info.new vipFeeInfoBean(), because its implicit constructor takes that
         * enclosing instance.
         */
        public class vipFeeInfoBean {

            private String feeAmount;
            private String feeProduct;
            private String feeProductName;
            private String feeRate;

            public String getFeeAmount() {
                return feeAmount;
            }

            public String getFeeProduct() {
                return feeProduct;
            }

            public String getFeeProductName() {
                return feeProductName;
            }

            public String getFeeRate() {
                return feeRate;
            }

            public void setFeeAmount(String feeAmount) {
                this.feeAmount = feeAmount;
            }

            public void setFeeProduct(String feeProduct) {
                this.feeProduct = feeProduct;
            }

            public void setFeeProductName(String feeProductName) {
                this.feeProductName = feeProductName;
            }

            public void setFeeRate(String feeRate) {
                this.feeRate = feeRate;
            }
        }

        /**
         * Static nested, so instances need no enclosing VipModelInfosBean.
         */
        public static class ProductInfosBean {

            private String couponExpireDate;
            /**
             * couponId and productPatternId are primitive longs that read 0 when never set, so a
             * zero cannot be told apart from a missing value.
             */
            private long couponId;
            /**
             * currentPrice, originalPrice, discount, discountAmount and reducedRate are kept as
             * strings side by side; nothing here checks that currentPrice equals originalPrice
             * minus discountAmount or relates any of them.
             */
            private String currentPrice;
            private String discount;
            private String discountAmount;
            private String originalPrice;
            private String productPattern;
            private long productPatternId;
            private String reducedRate;

            public String getReducedRate() {
                return reducedRate;
            }

            public void setReducedRate(String reducedRate) {
                this.reducedRate = reducedRate;
            }

            /**
             * The accessors isCheck() and setCheck name the bean property check, while the field
             * itself is isCheck; the field is declared below these methods, which Java allows
             * since field order does not limit method access.
             */
            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * Starts false for each new instance until setCheck is called.
             */
            private boolean isCheck;

            public String getCouponExpireDate() {
                return couponExpireDate;
            }

            public long getCouponId() {
                return couponId;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            public String getDiscount() {
                return discount;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getProductPattern() {
                return productPattern;
            }

            public long getProductPatternId() {
                return productPatternId;
            }

            public void setCouponExpireDate(String couponExpireDate) {
                this.couponExpireDate = couponExpireDate;
            }

            public void setCouponId(long couponId) {
                this.couponId = couponId;
            }

            public void setCurrentPrice(String currentPrice) {
                this.currentPrice = currentPrice;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setProductPattern(String productPattern) {
                this.productPattern = productPattern;
            }

            public void setProductPatternId(long productPatternId) {
                this.productPatternId = productPatternId;
            }
        }
    }
}
