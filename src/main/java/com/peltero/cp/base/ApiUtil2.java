/*
 * Builds the YRequest for each account, order, delivery, sharing and error-log call. Every static
 * method asks getRequest for a request to one method constant, passing either null or the session
 * token from getToken, then fills in the call's parameters with addPara and returns the request to
 * the caller. Every method but queryOrderDes adds parentMerchantNo, and the calls made for a
 * logged-in shop also add merchantNo from getMerchantNo. The class holds no state besides one
 * constant key, so its methods can be called in any order.
 */
package com.peltero.cp.base;

import com.peltero.cp.base.bean.ApiMethod2;
import com.peltero.cp.network.YRequest;

/**
 * The second API catalogue: user accounts with passwords, the shop's orders and goods, and the
 * error log. Built the way ApiUtil builds its requests; login, register and SMS calls go without a
 * token.
 */
public class ApiUtil2 extends ApiUtil implements ApiMethod2 {
    /**
     * Parameter key for the plain password argument, shared by loginByPwd, register, setPwd and
     * checkPwd.
     */
    protected static final String password = "password";

    public static YRequest loginByCode(String phone, String code) {
        // A null token here, as in loginByPwd, register and checkSmsCode, builds the request
        // without a session token.
        YRequest request = getRequest(V2_USER_LOGIN, null);
        request.addPara(loginName, phone);
        // loginType tells the server which credential follows: SMS pairs with smsCode here, and
        // PASSWORD pairs with password in loginByPwd.
        request.addPara(loginType, "SMS");
        request.addPara(smsCode, code);
        request.addPara(parentMerchantNo, getParentMerchantNo());
        // The app version and request source go only with the two login calls and register.
        request.addPara(versionId, getAppVersion());
        request.addPara(requestSource, APP);
        return request;
    }

    public static YRequest loginByPwd(String phone, String pwd) {
        YRequest request = getRequest(V2_USER_LOGIN, null);
        request.addPara(loginName, phone);
        request.addPara(loginType, "PASSWORD");
        request.addPara(password, pwd);
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(versionId, getAppVersion());
        request.addPara(requestSource, APP);
        return request;
    }

    public static YRequest register(String phone, String code, String pwd) {
        YRequest request = getRequest(V2_USER_REGISTER, null);
        request.addPara(loginName, phone);
        request.addPara(smsCode, code);
        request.addPara(password, pwd);
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(versionId, getAppVersion());
        request.addPara(requestSource, APP);
        return request;
    }

    public static YRequest checkSmsCode(String phone, String code) {
        YRequest request = getRequest(V2_CHECK_SMS_CODE, null);
        request.addPara(loginName, phone);
        request.addPara(smsCode, code);
        request.addPara(parentMerchantNo, getParentMerchantNo());
        return request;
    }

    /** type: FORGET_PASSWORD, LOGIN_PASSWORD or MODIFY_PASSWORD. */
    public static YRequest setPwd(String phone, String pwd, String type) {
        YRequest request = getRequest(V2_SET_PWD, getToken());
        request.addPara(loginName, phone);
        request.addPara(password, pwd);
        request.addPara("type", type);
        request.addPara(parentMerchantNo, getParentMerchantNo());
        return request;
    }

    public static YRequest checkPwd(String phone, String pwd) {
        YRequest request = getRequest(V2_CHECK_PWD, getToken());
        request.addPara(loginName, phone);
        request.addPara(password, pwd);
        request.addPara(parentMerchantNo, getParentMerchantNo());
        return request;
    }

    public static YRequest getUserInfo() {
        YRequest request = getRequest(V2_GET_USER_INFO, getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    public static YRequest getShopReceiptInfo() {
        YRequest request = getRequest(GET_SHOP_RECEIPT_INFO, getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /** status: "" for every order, or INIT, WAIT_CONFIRM, WAIT_SEND, SUCCESS; paged by the last trade number. */
    public static YRequest queryOrder(String lastUniqueTradeNo, String status) {
        YRequest request = getRequest(ORDER_BATCH, getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        // bizSystemNo reuses the same APP constant that the login and register calls send as
        // requestSource.
        request.addPara("bizSystemNo", APP);
        request.addPara("uniqueEndTradeNo", lastUniqueTradeNo);
        request.addPara("status", status);
        return request;
    }

    public static YRequest queryOrderDes(String uniqueTradeNo) {
        // Returns the request built by ApiUtil.queryTradeUPOP as it is, adding none of this
        // class's parameters.
        return ApiUtil.queryTradeUPOP(uniqueTradeNo);
    }

    public static YRequest getDelivers() {
        YRequest request = getRequest(GET_DELIVERS, getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    public static YRequest sendGoods(String uniqueTradeNo, String deliverType, String detailNos,
                                     String channel, String purchaseNo, String courier, String logisticsNo) {
        YRequest request = getRequest(DELIVER_GOODS, getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("uniqueTradeNo", uniqueTradeNo);
        request.addPara("deliverType", deliverType);
        // detailNos is sent as one string under uniqueTradeDetailNos; the method neither splits
        // nor checks it.
        request.addPara("uniqueTradeDetailNos", detailNos);
        request.addPara("channel", channel);
        request.addPara("purchaseNo", purchaseNo);
        request.addPara("courier", courier);
        request.addPara("logisticsNo", logisticsNo);
        return request;
    }

    public static YRequest getShareGoods(String goodsList, String pictureLayout, String shareSource,
                                         String channel, String raisePrice, String transportCharge,
                                         String mallToken) {
        YRequest request = getRequest(GET_SHARE_GOODS, getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("goodsList", goodsList);
        request.addPara("pictureLayout", pictureLayout);
        request.addPara("shareSource", shareSource);
        request.addPara("channel", channel);
        request.addPara("raisePrice", raisePrice);
        request.addPara("transportCharge", transportCharge);
        // The request already holds the session token from getToken, and mallToken goes in as a
        // separate parameter under the key named by token.
        request.addPara(token, mallToken);
        return request;
    }

    public static YRequest sendLog2Server(String type, String msg) {
        YRequest request = getRequest(SEND_LOG, getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("type", type);
        // type and msg are sent exactly as given; the method does not shorten or check msg.
        request.addPara("msg", msg);
        return request;
    }
}
