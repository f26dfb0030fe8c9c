/*
 * Collects REST paths as String constants for callers to reference. Every path begins with
 * /rest/v1.0/ followed by a service segment: mt-marketing, mt-merchant, mt-tradecenter,
 * mt-customer, mt-cardaccount, mt-tools, or marketing for one entry. Interface fields are
 * implicitly public static final compile-time constants, so Java copies their values into the
 * classes that use them, and those classes must be recompiled when a path changes.
 */
package com.peltero.cp.base.bean;

/**
 * Keep each path exactly as written, including its spelling and its mix of camelCase, kebab-case
 * and snake_case segments, because the value is used as given.
 */
public interface ApiMethod {
	/************************** v1 *************************************/
    String VIP_INFO = "/rest/v1.0/mt-marketing/vipInfo/query";
    //新接口
    String VIP_INFO_NEW = "/rest/v1.0/mt-marketing/vip-member/query-vip-member-info-by-merchant";

    String PRESENT_COUPON="/rest/v1.0/mt-marketing/coupon/presentCoupon"; //赠送一个领券

    String QUERY_COUPON_CLASSIFY_LIST="/rest/v1.0/mt-marketing/coupon/queryCouponClassifyList";  //查询所有券分类信息

    String QUERY_MERCHANT_COUPON_INFO="/rest/v1.0/mt-marketing/coupon/queryMerchantCouponInfo";  //查询商户可用的券信息

    String QUERY_COUPON_PRESENT_RECORD="/rest/v1.0/mt-marketing/coupon/queryCouponPresentRecord";  //查询中奖券信息

    /**
     * The VIP order, product, creation and order-query paths all sit under the mt-marketing
     * service, next to the vipInfo query above.
     */
    String VIP_ORDER_LIST = "/rest/v1.0/mt-marketing/vipOrderList/query";

    String VIP_QUERY = "/rest/v1.0/mt-marketing/vipProduct/query";

    String VIP_CREATE = "/rest/v1.0/mt-marketing/vip/deal/create";

    String VIP_ORDER_QUERY = "/rest/v1.0/mt-marketing/vipOrder/query";

    //新接口
    String VIP_QUERY_NEW ="/rest/v1.0/mt-marketing/vip-member/query-vip-model";
    /**
     * This is the one path under a plain marketing segment rather than mt-marketing.
     */
    String MEMBER_MODEL = "/rest/v1.0/marketing/member/query-member-model-list";

    /**
     * Sends merchant error logs to the mt-merchant service.
     */
    String SEND_LOG = "/rest/v1.0/mt-merchant/merchan-error-log/sendmerchanerrorlog";
    String QUERY_MERCHANT_INFO = "/rest/v1.0/mt-merchant/merchant/get-merchant-info";
    String QUERY_OP_INFO = "/rest/v1.0/mt-merchant/merchant/get-op-info";

    /**
     * This and UPLOAD_HEAD_PHOTO are two different mt-merchant paths, one for generic file upload
     * and one for updating the user photo.
     */
    String UPLOAD_USER_HEAD = "/rest/v1.0/mt-merchant/upload-file/upload-file";
    String USER_LOGIN_SEND_MSG = "/rest/v1.0/mt-merchant/user/login/sms/send";
    String USER_LOGIN_VERIFY_MSG = "/rest/v1.0/mt-merchant/user/login/sms/verify";

    /**
     * Order creation and batch order query in the mt-tradecenter service.
     */
    String TRADE_CREATE_ORDER = "/rest/v1.0/mt-tradecenter/createorder";
    String TRADE_QUERY = "/rest/v1.0/mt-tradecenter/querybatchorder";
    String AUTH_MERCHANT_INFO = "/rest/v1.0/mt-merchant/merchant/authMerchantInfo";

    String CERTIFY_BASIC_INFO = "/rest/v1.0/mt-merchant/merchant/uploadBasicInfo";
    String CERTIFY_SETTLE_INFO = "/rest/v1.0/mt-merchant/merchant/uploadSettleInfo";
    /**
     * The three card-binding paths share the yopbindcard prefix and are distinguished only by
     * their last segment.
     */
    String BIND_CARD = "/rest/v1.0/mt-tradecenter/yopbindcard/createorder";
    String QUERY_TRADE = "/rest/v1.0/mt-tradecenter/yop-trade/querytrade";
    String BIND_CARD_CONFIRM = "/rest/v1.0/mt-tradecenter/yopbindcard/confirmsms";
    String BIND_CARD_SMS = "/rest/v1.0/mt-tradecenter/yopbindcard/sendsms";
    String CREATE_TRADE = "/rest/v1.0/mt-tradecenter/yop-trade/createtrade";
    String USER_LOGOUT = "/rest/v1.0/mt-merchant/user/logout";
    String UN_CASH_COUNT = "/rest/v1.0/mt-tradecenter/querywaitcashcount";
    String UPLOAD_HEAD_PHOTO = "/rest/v1.0/mt-merchant/update/user/photo";

    String MODIFY_SHOP_INFO = "/rest/v1.0/mt-merchant/shop/modifyShopInfo";
    String QUERY_SHOP_INFO = "/rest/v1.0/mt-merchant/shop/queryShopInfo";
    String QUERY_SHOP_QRCODE = "/rest/v1.0/mt-merchant/shop/queryQrCodeInfo";
    String CREATE_ORDER_QRCODE = "/rest/v1.0/mt-merchant/shop/addOrderQrCode";
    String QUERY_SHOP_GOODS_LIST = "/rest/v1.0/mt-merchant/shopGoods/queryShopGoodsList";

    String INVITE_INFO = "/rest/v1.0/mt-merchant/merchant/inviteInfo";
    String LIMIT_INFO = "/rest/v1.0/mt-merchant/product/queryLimitInfo";
    String CALCULATE_FEE = "/rest/v1.0/mt-merchant/calculate/fee";
    /**
     * Both fee-query paths stay defined side by side, with the batch form in a separate constant.
     */
    String PRODUCT_FEE = "/rest/v1.0/mt-merchant/query/product/fee";
    String PRODUCT_FEE_NEW = "/rest/v1.0/mt-merchant/batch/product/fee";
    /**
     * Unlike CALCULATE_FEE, this fee path belongs to the mt-tradecenter service.
     */
    String CALCULATE_FEE_BATH = "/rest/v1.0/mt-tradecenter/queryOrderFee";
    String CHANGE_SETTLE_CARD = "/rest/v1.0/mt-merchant/changesettle/changesettle";
    String QUERY_SINGLE_ORDER = "/rest/v1.0/mt-tradecenter/queryOrder";
    String COLLECT_FRONT = "/rest/v1.0/mt-tradecenter/frontcheck";
    String LBS_LOCATION = "/rest/v1.0/mt-merchant/lbs/localtion";
    String COLLECT_FRONT_CHAN_PAY = "/rest/v1.0/mt-tradecenter/yop-front-check/pay-company-front-check";
    String QUERY_PRODUCT_LIMIT = "/rest/v1.0/mt-tradecenter/yop-front-check/query-product-limit";
    String QUERY_CHAN_PAY_FEE = "/rest/v1.0/mt-marketing/fee-info/query-proceeds-fee-and-bank";
    String QUERY_SHOP_LIMIT_AND_FEE = "/rest/v1.0/mt-marketing/fee-info/query-proceeds-limit-and-fee";

    //活动接口
    String GET_ACTIVITY_LIST = "/rest/v1.0/mt-customer/activityInfo/queryActivityList";
    String GET_HOME_INVITE_DATA = "/rest/v1.0/mt-marketing/alliance-promoter/get-invite-data-for-promoter-and-saleman";

    /**
     * This path is served by the mt-cardaccount service, like the card query paths below.
     */
    String QUERY_CARD_BIN = "/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info";
    String CHECK_VERSION = "/rest/v1.0/mt-merchant/version/check";
    String QUERY_TOTAL_PROFIT = "/rest/v1.0/mt-marketing/total/profit/query";
    /**
     * Records user action statistics in the mt-customer service.
     */
    String COUNT = "/rest/v1.0/mt-customer/statisticinfo/createuseractioninfo";
    String QUERY_AGENT_IS_SHOW = "/rest/v1.0/mt-marketing/sale-man-data/check-sale-man-flag";
    String QUERY_PUSH_MESSAGE = "/rest/v1.0/mt-tools/push/query";
    String QUERY_SETTLED_PROFIT = "/rest/v1.0/mt-marketing/profit/settle/query";
    String QUERY_UNSETTLED_PROFIT = "/rest/v1.0/mt-marketing/profit/unsettle/query";
    //是否绑卡以及是否购买vip
    String QUERY_HOME_ACT_INFO = "/rest/v1.0/mt-customer/activityInfo/queryActivityRemind";

    /**
     * Queries the cards already bound, while QUERY_SUPPORT_CARDS lists the supported cards.
     */
    String QUERY_BINDED_CARDS = "/rest/v1.0/mt-cardaccount/card-account/query-bind-info";

    String QUERY_SUPPORT_CARDS = "/rest/v1.0/mt-cardaccount/card-support/query-support-card";

    /**
     * This path uses snake_case segments.
     */
    String QUERY_COUNSELOR_INFO = "/rest/v1.0/mt-merchant/counselor_info/query_counselor_info";

    String QUERY_YEE_PAY_FEE = "/rest/v1.0/mt-tradecenter/yop-front-check/yee-pay-fee";
}
