package com.peltero.cp.invite.model;

import java.util.List;

/**
 * The coupon classes a merchant may present; each names the coupons it sends and their amount.
 */
public class CouponClassify {

    private List<CouponDiscountsInfoListBean> couponDiscountsInfoList;

    public List<CouponDiscountsInfoListBean> getCouponDiscountsInfoList() {
        return couponDiscountsInfoList;
    }

    public static class CouponDiscountsInfoListBean {
        /**
         * The ids of the coupons of this class, as the present request sends them.
         */
        private String couponIds;
        /**
         * Both values are kept as the strings received; nothing here parses or checks them.
         */
        private String discountsAmount;

        public String getCouponIds() {
            return couponIds;
        }

        public String getDiscountsAmount() {
            return discountsAmount;
        }
    }
}
