/*
 * Holds a further set of REST path constants, all under /rest/v1.0/ like ApiMethod. It covers
 * app-user login, registration, user info, password and SMS checks, trade and order queries,
 * delivery, logistics and shop goods.
 */
package com.peltero.cp.base.bean;

/**
 * 接口版本2，接口错误码升级，

 */

public interface ApiMethod2 {
    String V2_CHECK_SMS_CODE = "/rest/v1.0/mt-merchant/app-user/check-sms-code";

    String DELIVER_GOODS = "/rest/v1.0/mt-tradecenter/yop-trade/deliver-goods";

    String ORDER_BATCH = "/rest/v1.0/mt-tradecenter/yop-trade/querybatchtrade";
    /**
     * This has the same path value as ApiMethod.QUERY_TRADE, so both constants address the same
     * endpoint.
     */
    String ORDER_DES_QUERY = "/rest/v1.0/mt-tradecenter/yop-trade/querytrade";

    String GET_DELIVERS = "/rest/v1.0/mt-tradecenter/logistics/getLogisticsInfoList";
    String GET_SHOP_RECEIPT_INFO = "/rest/v1.0/mt-merchant/shopGoods/queryShopReceiptInfo";
    String GET_SHARE_GOODS = "/rest/v1.0/mt-merchant/shopGoods/addGoodsToShop";
    String V2_USER_LOGIN = "/rest/v1.0/mt-merchant/app-user/login";

    String V2_USER_REGISTER = "/rest/v1.0/mt-merchant/app-user/register";

    String V2_GET_USER_INFO = "/rest/v1.0/mt-merchant/app-user/get-user-info";

    String V2_SET_PWD = "/rest/v1.0/mt-merchant/app-user/modify-password";

    String V2_CHECK_PWD = "/rest/v1.0/mt-merchant/app-user/check-user-password";

}
