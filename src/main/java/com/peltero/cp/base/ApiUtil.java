/*
 * Assembles the parameter sets for the app's backend calls and fetches a separate mall token. Each
 * request builder creates a YRequest through getRequest, which records the endpoint path in
 * currentMethod and attaches a JSON snapshot of device and location data. The builder then adds
 * the merchant identifiers and its own fields. Session values (access token, merchant number,
 * wallet number) are read from the UserInstance singleton at the moment a builder runs, and the
 * parent merchant number is read from the application manifest, so a request reflects whatever
 * session state exists when it is built. Builders only assemble requests and leave sending to the
 * caller. getMallCookie is the exception: it builds its own Retrofit client, posts an encrypted
 * credential bundle, caches the returned token in UserInstance and reports it through
 * OnMallCookieListener.
 */
package com.peltero.cp.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.peltero.cp.base.bean.ApiMethod;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.ApiService;
import com.peltero.cp.network.YRequest;
import com.peltero.cp.network.YRequestImpl;
import com.peltero.cp.utils.AESUtil;
import com.peltero.cp.utils.DeviceUtils;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.YLocationManager;
import com.calmeto.sdk.util.yop.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds only static members and is used as a namespace of request builders. The lower-case
 * constants are wire keys, not values: addPara(merchantNo, getMerchantNo()) sends the key
 * "merchantNo" with the current merchant's number. Keeping the keys in constants makes the
 * builders that use them spell each key the same way.
 */
public class ApiUtil implements ApiMethod {

    /**
     * Starts as "fail" and is overwritten by getRequest with the endpoint path of the most recent
     * builder call. It is shared static state with no synchronization. If requests are built on
     * several threads, it holds whichever path was set last.
     */
    protected static String currentMethod = "fail";
    /**
     * Written only by the getMallCookie callbacks. It holds the string form of the response's
     * token field ("null" when that field is missing), or "" after a network failure. It stays
     * null until the first callback runs.
     */
    static String cookieStr = null;
    protected static final String parentMerchantNo = "parentMerchantNo";
    protected static final String merchantNo = "merchantNo";
    protected static final String token = "token";
    /**
     * APP is sent as the value of bizSystemNo, bizSystem or requestSource. ENCASHMENT and VIP are
     * the orderSource values used by createOrder and vipCreate.
     */
    protected static final String APP = "APP";
    protected static final String ENCASHMENT = "ENCASHMENT";
    protected static final String VIP = "VIP";
    protected static final String MALL = "mall";
    protected static final String ORDER_QRCODE = "ORDER_QRCODE";
    protected static final String SOLIDITY_QRCODE = "SOLIDITY_QRCODE";

    /**
     * Every authenticated builder passes this as the second argument of getRequest. login and
     * sendLoginSMS pass null instead, because no session token exists before login.
     */
    protected static String getToken() {
        String tk = UserInstance.get().getUserInfo().getAccessToken();
        return tk;
    }

    protected static String getRefreshToken() {
        return UserInstance.get().getUserInfo().getRefreshToken();
    }

    /**
     * The UserInstance version id, sent under versionId by login and sendLoginSMS. It is separate
     * from the package versionName that other builders send as appVer.
     */
    protected static String getAppVersion() {
        return UserInstance.getVersionId();
    }

    /**
     * Added to nearly every request, either under merchantNo or under a role-specific key such as
     * saleManNo, sourceMerchantNo or promoterNo.
     */
    public static String getMerchantNo() {
        return UserInstance.get().getUserInfo().getMerchantNo();
    }

    protected static final String loginName = "loginName";
    protected static final String loginType = "loginType";
    protected static final String requestSource = "requestSource";
    protected static final String versionId = "versionId";
    protected static final String smsCode = "smsCode";

    /**
     * Reads PARENT_MERCHANTNO from the application's manifest meta-data. Android stores a purely
     * numeric meta-data value as an integer, so getString returns null for it and the code falls
     * back to getInt. For example, a manifest value of 10012 becomes "10012". If the key is
     * absent, getInt returns its default 0 and the result is "0". The method returns null only
     * when the package lookup throws NameNotFoundException.
     */
    public static String getParentMerchantNo() {
        String parentNo = null;
        try {
            ApplicationInfo appInfo = MyApplication.instance.getPackageManager()
                    .getApplicationInfo(MyApplication.instance.getPackageName(),
                            PackageManager.GET_META_DATA);
            parentNo = appInfo.metaData.getString("PARENT_MERCHANTNO");
            if (StringUtil.isEmpty(parentNo)) {
                parentNo = String.valueOf(appInfo.metaData.getInt("PARENT_MERCHANTNO"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return parentNo;
    }

    /**
     * 授权
     *
     * @return
     */
    public static YRequest authMerchantInfo(String phoneNumber, String merchantName,
                                             String idCardNo, String bizType) {
        // Follows the pattern shared by most builders: endpoint path and token, then the parent
        // and merchant numbers, then call-specific fields. The values are added exactly as given,
        // with no validation of the phone or ID card formats.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/authMerchantInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("phoneNumber", phoneNumber);
        request.addPara("merchantName", merchantName);
        request.addPara("idCardNo", idCardNo);
        request.addPara("bizType", bizType);
        return request;
    }

    /**
     * 签约绑卡确认短信请求
     * @param uniqueBindNo 绑卡请求返回
     * @param smsCode 填写短信验证码
     * @return
     */
    public static YRequest bindCardConfirmSms(String uniqueBindNo, String smsCode) {
        // Last step of card binding. bindCardOrder creates the bind order, bindCardSendSms asks
        // for a code for the uniqueBindNo that order returns, and this call submits the code for
        // the same uniqueBindNo.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yopbindcard/confirmsms", getToken());
        request.addPara("bizSystemNo", APP);
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("uniqueBindNo", uniqueBindNo);
        request.addPara("smsCode", smsCode);
        return request;
    }

    /**
     * 绑卡请求
     * @param bankCardNo 银行卡号
     * @param phoneNumber 手机号
     * @param cvv2
     * @param expireDate
     * @return
     */
    public static YRequest bindCardOrder(String bankCardNo, String phoneNumber, String cvv2, String expireDate) {
        // First step of card binding. The card number, reserved phone, CVV2 and expiry date are
        // passed through unchanged. bizSystemNo is fixed to APP.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yopbindcard/createorder", getToken());
        request.addPara("bizSystemNo", APP);
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("bankCardNo", bankCardNo);
        request.addPara("phoneNumber", phoneNumber);
        request.addPara("cvv2", cvv2);
        request.addPara("expireDate", expireDate);
        // riskMsg and terminalMsg are always present in this request, each with an empty value.
        request.addPara("riskMsg", "");
        request.addPara("terminalMsg", "");
        return request;
    }

    /**
     * 签约绑卡发送短信
     * @param uniqueBindNo 绑卡请求返回
     * @return
     */
    public static YRequest bindCardSendSms(String uniqueBindNo) {
        // Middle step of card binding. It needs the uniqueBindNo from bindCardOrder, and its code
        // is later confirmed through bindCardConfirmSms.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yopbindcard/sendsms", getToken());
        request.addPara("bizSystemNo", APP);
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("uniqueBindNo", uniqueBindNo);
        return request;
    }

    /**
     * 交易费率
     *
     * @return
     */
    public static YRequest calculateFee(String tradeAmount, String settleType, String feeProduct) {
        // Amounts, settlement type and fee product are passed as strings, so any formatting, such
        // as decimal places, is the caller's job.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/calculate/fee", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("feeProduct", feeProduct);
        request.addPara("settleType", settleType);
        request.addPara("tradeAmount", tradeAmount);
        return request;
    }

    /**
     * 交易费率计算(聚富通)
     * @param bizProductCodeList 产品代码列表
     * @param tradeAmount 金额
     * @param frontProductCode 前置产品代码
     * @param payCompany 支付公司
     * @return
     */
    public static YRequest calculateFeeJFT(String bizProductCodeList, String tradeAmount, String frontProductCode, String payCompany) {
        // Same endpoint and fields as calculateFeeNew, plus payCompany. bizProductCodeList is a
        // single string, so the caller must join several codes before passing it.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/queryOrderFee", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("tradeAmount",  tradeAmount);
        request.addPara("bizProductCodeList",  bizProductCodeList);
        request.addPara("frontProductCode",  frontProductCode);
        request.addPara("payCompany",  payCompany);
        return request;
    }

    /**
     * 交易费率计算(聚富通)
     * @param bizProductCodeList 产品代码列表
     * @param tradeAmount 金额
     * @param frontProductCode 前置产品代码
     * @return
     */
    public static YRequest calculateFeeNew(String bizProductCodeList, String tradeAmount, String frontProductCode) {
        // Same endpoint as calculateFeeJFT but without payCompany.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/queryOrderFee", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("tradeAmount",  tradeAmount);
        request.addPara("bizProductCodeList",  bizProductCodeList);
        request.addPara("frontProductCode",  frontProductCode);
        return request;
    }

    /**
     * 换绑银行卡
     * @param bankCardNo
     * @return
     */
    public static YRequest changeSettleCard(String bankCardNo) {
        // Only the new card number is sent. The merchant is identified by the parent and merchant
        // numbers.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/changesettle/changesettle", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("bankCardNo", bankCardNo);
        return request;
    }

    /**
     * 版本检测
     *
     * @return
     */
    public static YRequest checkVersion(String appVersionId, String pageConfigId) {
        // Sends the installed package's versionName as appVer next to the caller's appVersionId.
        // If the package lookup throws, appVer is left out while terminalType and the other keys
        // are still sent. It carries no merchantNo, only the parent number.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/version/check", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara("pageConfigId", pageConfigId);
        request.addPara("appVersionId", appVersionId);
        try {
            PackageInfo appInfo = MyApplication.instance.getPackageManager()
                    .getPackageInfo(MyApplication.instance.getPackageName(), 0);
            request.addPara("appVer", appInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        request.addPara("terminalType", "android");
        return request;
    }

    /**
     * 风控要件
     *
     * @return
     */
    public static YRequest collectFront() {
        // Carries only the identifiers and the userPreferences snapshot that getRequest attaches.
        // collectFrontChanPay is the variant that also sends payCompany.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/frontcheck", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 风控要件(支付公司参配)
     * @param payCompany 支付公司
     * @return
     */
    public static YRequest collectFrontChanPay(String payCompany) {
        // Same purpose as collectFront, but on the pay-company endpoint and with payCompany added.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yop-front-check/pay-company-front-check", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("payCompany", payCompany);
        return request;
    }

    /**
     * 通用请求
     *
     * @param url
     * @param paras 参数的名字或者key
     * @return
     */
    public static YRequest commonRequest(String url, List<String> paras) {
        // Generic builder whose parameter values are looked up rather than passed in. For each
        // name in paras, getParaVal resolves the value from the manifest, the package info, the
        // current UserInfo or the stored merchant info. For example, paras ["inviteCode"] sends
        // inviteCode with the UserInfo field of that name, or "" if neither source has it. A null
        // list sends only the two merchant identifiers.
        YRequest request = getRequest(url, getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        if (paras != null) {
            for (String para : paras) {

                request.addPara(para, getParaVal(para));
            }
        }
        return request;
    }

    /**
     * 埋点
     * @param pageName
     * @param eventName
     * @param sourceType
     * @param channelType
     * @return
     */
    public static YRequest count(String pageName, String eventName, String sourceType, String channelType) {
        // Records a user action. It repeats much of the userPreferences device data as top-level
        // parameters (ip, coordinates, appVer, model, brand, serial) next to the page, event,
        // source and channel names.
        YRequest request = getRequest("/rest/v1.0/mt-customer/statisticinfo/createuseractioninfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("pageName", pageName);
        request.addPara("eventName", eventName);
        request.addPara("sourceType", sourceType);
        request.addPara("channelType", channelType);
        request.addPara("ip", DeviceUtils.getIPAddress());
        request.addPara("terminalType", "ANDROID");
        Pair<String, String> latAndLong = YLocationManager.getLatAndLong();
        // An empty coordinate is sent as "" rather than left out, which differs from
        // getUserPreferences, where empty coordinates are omitted.
        request.addPara("latitude", StringUtil.isEmpty(latAndLong.first) ? ""
                : YLocationManager.getLatAndLong().first);
        request.addPara("longitude", StringUtil.isEmpty(latAndLong.second) ? ""
                : YLocationManager.getLatAndLong().second);
        try {
            PackageInfo appInfo = MyApplication.instance.getPackageManager()
                    .getPackageInfo(MyApplication.instance.getPackageName(), 0);
            request.addPara("appVer", appInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // phoneType falls back to the literal "fail" when Build.MODEL is empty. phoneBrand falls
        // back to Build.MANUFACTURER when Build.BRAND is empty.
        request.addPara("phoneType", StringUtil.isEmpty(Build.MODEL) ? "fail"
                : Build.MODEL);
        request.addPara("phoneBrand", StringUtil.isEmpty(Build.BRAND) ? Build.MANUFACTURER
                : Build.BRAND);
        request.addPara("terminalIdentification", Build.SERIAL);
        return request;
    }

    /**
     * 创建支付公司参配交易
     *
     * @param amount          //金额
     * @param salesWay        //商品类型 扫码 固码
     * @param payWay          //支付方式
     * @param goodsList       //商品详情
     * @param couponRecordId  //红包优惠id
     * @param frontProductCode //产品代码
     * @param coord           //坐标
     * @param payCompany      //支付公司
     * @return
     */
    public static YRequest createChanPayTrade(Context context, String amount, String salesWay,
                                              String payWay, String goodsList,
                                              String couponRecordId, String frontProductCode, String[] coord, String payCompany) {
        // Posts to the same createtrade endpoint with the same fields as createTrade, plus
        // payCompany. When coord is not null it must hold latitude at index 0 and longitude at
        // index 1. A null coord sends both as "".
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yop-trade/createtrade", getToken());

        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", APP);
        request.addPara("amount", amount);
        request.addPara("salesWay", salesWay);
        request.addPara("payWay", payWay);
        request.addPara("goodsList", goodsList);
        request.addPara("couponRecordId", couponRecordId);
        request.addPara("ip", DeviceUtils.getIPAddress());
        // The wallet number comes from getWalletNo, which checks UserInfo first and then
        // AuthUserInfo.
        request.addPara("walletNo", getWalletNo());
        request.addPara("frontProductCode", frontProductCode);
        request.addPara("latitude", coord == null ? "" : coord[0]);
        request.addPara("longitude", coord == null ? "" : coord[1]);
        request.addPara("payCompany", payCompany);
        return request;
    }

    /**
     * 创建套现交易
     *
     * @param orderNumAmount
     * @return
     */
    public static YRequest createOrder(String orderNumAmount, String frontProductCode, String settleCardId, String couponRecordId) {
        // Creates an order tagged with orderSource ENCASHMENT and bizSystemNo APP. The amount
        // string is sent under orderAmount. The settlement card and coupon ids are passed through
        // unchanged.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/createorder", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", APP);
        request.addPara("frontProductCode", frontProductCode);
        request.addPara("settleCardId", settleCardId);
        request.addPara("orderAmount", orderNumAmount);
        request.addPara("couponRecordId", couponRecordId);
        request.addPara("orderSource", ENCASHMENT);
        return request;
    }

    /**
     * 订单二维码
     *
     * @param feeProduct    商品费率
     * @param commodityName 商品名称
     * @param orderNo       服务订单号
     * @param orderAmount   服务金额
     * @param couponId      优惠券ID
     * @return
     */
    public static YRequest createOrderQRCode(String feeProduct, String commodityName, String orderNo, String orderAmount, String couponId) {
        // Builds an order QR code request from the caller's fee product, commodity name, order
        // number, amount and coupon id. Only the two merchant identifiers are added by this class.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shop/addOrderQrCode", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("feeProduct", feeProduct);
        request.addPara("commodityName", commodityName);
        request.addPara("orderNo", orderNo);
        request.addPara("orderAmount", orderAmount);
        request.addPara("couponId", couponId);
        return request;
    }


    /**
     * 创建交易
     *
     * @param amount          //金额
     * @param salesWay        //商品类型 扫码
     * @param payWay          //支付方式
     * @param goodsList       //商品详情
     * @param couponRecordId  //红包优惠id
     * @param frontProductCode //产品代码
     * @param coord           //坐标
     * @return
     */
    public static YRequest createTrade(Context context, String amount, String salesWay,
                                       String payWay, String goodsList,
                                       String couponRecordId, String frontProductCode, String[] coord) {
        // Trade creation on the yop-trade endpoint. The device IP and wallet number are filled in
        // here, and the caller supplies amount, sales way, pay way, goods and coupon. The coord
        // array follows the same rule as in createChanPayTrade.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yop-trade/createtrade", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", APP);
        request.addPara("amount", amount);
        request.addPara("salesWay", salesWay);
        request.addPara("payWay", payWay);
        request.addPara("goodsList", goodsList);
        request.addPara("couponRecordId", couponRecordId);
        request.addPara("ip", DeviceUtils.getIPAddress());
        request.addPara("walletNo", getWalletNo());
        request.addPara("frontProductCode", frontProductCode);
        request.addPara("latitude", coord == null ? "" : coord[0]);
        request.addPara("longitude", coord == null ? "" : coord[1]);
        return request;
    }

    /**
     * 查询活动列表
     *
     * @return
     */
    public static YRequest getActivityList() {
        // Parameter-free query: the identifiers and the userPreferences snapshot are its whole
        // payload. getHomeActData and getHomeInviteData follow the same shape on their own
        // endpoints.
        YRequest request = getRequest("/rest/v1.0/mt-customer/activityInfo/queryActivityList", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 获取首页活动
     *
     * @return
     */
    public static YRequest getHomeActData() {
        YRequest request = getRequest("/rest/v1.0/mt-customer/activityInfo/queryActivityRemind", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 首页邀请人信息
     *
     * @return
     */
    public static YRequest getHomeInviteData() {
        YRequest request = getRequest("/rest/v1.0/mt-marketing/alliance-promoter/get-invite-data-for-promoter-and-saleman",
                getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * Callback for getMallCookie. onMallCookieSuccess receives the mall token string, though its
     * parameter is named url. Every failure path in getMallCookie passes an empty string to
     * onMallCookieFail.
     */
    public interface OnMallCookieListener {
        void onMallCookieSuccess(String url);

        void onMallCookieFail(String url);
    }

    /**
     * Two paths. If UserInstance already holds a non-empty mall token and url is empty, the
     * listener gets the cached token at once, on the calling thread. Otherwise, when no token is
     * cached or a non-empty url asks for a fresh one, the method posts to the mall cookie
     * endpoint, and the listener is called later from Retrofit's callback. The url argument only
     * picks the path and is logged; it is never sent to the server.
     */
    public static void getMallCookie(String  url,final OnMallCookieListener listener) {
        LogUtil.i("getMallCookie "+url);
        String cookie =  UserInstance.get().getMallToken();
        if (cookie != null && !TextUtils.isEmpty(cookie)&&TextUtils.isEmpty(url)){
            listener.onMallCookieSuccess(cookie);
        }else {
            // A new Retrofit instance with a Gson converter is built on each network call, using
            // the mall base URL rather than the base URL of the YRequest calls.
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(WebAddressUtil.getMallBaseUrl())//设置服务器路径
                    .build();
            LogUtil.e("WebAddressUtil.getMallBaseUrl() "+WebAddressUtil.getMallBaseUrl() );
            //创建访问API的请求
            ApiService service = retrofit.create(ApiService.class);
            // The merchant number, parent number and access token are serialized to JSON,
            // encrypted with AESUtil and sent as one form field, signins. The server sees no plain
            // identifiers.
            Map<String,String> postData = new HashMap<String,String>();
            postData.put("merchantNo",getMerchantNo());
            postData.put("parentMerchantNo",getParentMerchantNo());
            postData.put("token",getToken());
            String meargeParam = JsonConverter.toJson(postData);
            String signStr = AESUtil.encrypt(meargeParam);
            Map<String,String> map = new HashMap<String,String>();
            map.put("signins",signStr);

            Call<JsonObject> calll = service.postCookie(WebAddressUtil.getMallCookie(),map);

            calll.enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call,
                                       Response<JsonObject> response) {
                    LogUtil.i("onResponse response.message() "+response.message());
                    // Retrofit gives a null body for unsuccessful HTTP responses and for empty
                    // bodies. Both count as failure.
                    if (null == response.body()){
                        listener.onMallCookieFail("");
                    } else {
                        Map maps = JsonConverter.fromJson(response.body().toString(),Map.class);
                        // Concatenating with "" turns a missing or JSON-null token into the text
                        // "null", which is why the next line tests for that word. For example, a
                        // body {"code":"x"} leaves cookieStr as "null" and calls onMallCookieFail.
                        cookieStr = ""+maps.get("token");
                        if("null".equalsIgnoreCase(cookieStr)||"NULL".equalsIgnoreCase(cookieStr)){
                            listener.onMallCookieFail("");
                        } else {
                            // Caching the token makes later calls with an empty url take the
                            // synchronous branch. queryShopGoodsList also sends this cached value.
                            UserInstance.get().setMallToken(""+maps.get("token"));
                            listener.onMallCookieSuccess(cookieStr);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable throwable) {
                    LogUtil.i("onFailure response.message() ");
                    // A network failure clears cookieStr but leaves any mall token already cached
                    // in UserInstance unchanged.
                    cookieStr = "";
                    listener.onMallCookieFail("");
                }
            });
        }

    }

    /**
     * 获取我的优惠券
     *
     * @return
     */
    public static YRequest getMyCouponList(String headId) {
        // headId is passed through as the paging anchor. The coupon list belongs to the current
        // merchant.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/queryMerchantCouponInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("headId", headId);
        return request;
    }

    protected static final String inviteCode = "inviteCode";
    protected static final String weChatNick = "weChatNick";
    protected static final String weChatPhoto = "weChatPhoto";
    protected static final String parentMerchantNoVal = "";

    /**
     * 获取值从实体中
     *
     * @return
     */
    public static String getParaVal(String key) {
        try {
            String val = "";
            if (parentMerchantNo.equalsIgnoreCase(key)) {
                return getParentMerchantNo();
            } else if ("versionName".equalsIgnoreCase(key)) {
                // Used only when the package lookup throws NameNotFoundException. Otherwise it is
                // replaced by the real versionName.
                val = "3.7.2.4";
                try {
                    PackageInfo appInfo = MyApplication.instance.getPackageManager()
                            .getPackageInfo(MyApplication.instance.getPackageName(), 0);
                    val = appInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                // The whole UserInfo is re-serialized on every call, so a lookup always sees the
                // current session. getString converts non-string fields, so a numeric field 5
                // comes back as "5".
                String userInfo = JsonConverter.toJson(UserInstance.get().getUserInfo());
                JSONObject user = new JSONObject(userInfo);
                LogUtil.i("getParaVal key "+key);
                if (user.has(key)) {
                    val = user.getString(key);
                    LogUtil.i("getParaVal user.has "+key+" : "+val);
                } else {
                    // Merchant info is kept as a raw JSON string. When it is empty, the lookup
                    // stops and the key resolves to "".
                    String merchantInfo = UserInstance.get().getMerchantInfoStr();
                    if (StringUtil.isNotEmpty(merchantInfo)) {
                        JSONObject merchant = new JSONObject(merchantInfo);

                        if (merchant.has(key)) {
                            val = merchant.getString(key);
                            LogUtil.i("getParaVal MerchantInfo.has "+key+" : "+val);
                        }
                    }

                }
            }
            // The parentMerchantNo branch returns earlier and can yield null when the manifest
            // lookup fails. The other branches yield a string, "" when nothing matched.
            return val;
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.i("getParaVal "+e.toString());
        }

        return "";
    }

    /**
     * 查询产品费率
     *
     * @return
     */
    public static YRequest getProductFee() {
        // Parameter-free fee query: the identifiers and userPreferences snapshot are the whole
        // payload.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/query/product/fee", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * The single point where every request in this class is constructed. It stores the path in
     * currentMethod, wraps path and token (null for the two pre-login calls) in a YRequestImpl,
     * and adds userPreferences before any other parameter. Because getToken() is an argument, it
     * is evaluated before this method runs.
     */
    protected static YRequest getRequest(String method, String token) {
        currentMethod = method;
        YRequest request = new YRequestImpl(method, token);
        request.addPara("userPreferences", getUserPreferences());
        return request;
    }

    /**
     * 获取交易列表
     *
     * @return
     */
    public static YRequest getTradeList(String maxSize) {
        // The argument, despite its name, is sent under uniqueEndOrderNo, the paging cursor key
        // that tradeQuery also uses. frontProductCode is a fixed comma-separated list of two
        // product codes. getVipList uses the same endpoint with a different list.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/batchqueryofmonth", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("uniqueEndOrderNo", maxSize);
        request.addPara("frontProductCode", "PAY_STANDARD,QUICK_PAY_STANDARD");
        return request;
    }

    /**
     * 查询未领取的优惠券列表
     *
     * @return
     */
    public static YRequest getUnReceiveCouponList() {
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/queryUnReceivedCouponPresentRecord", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 获取设备信息
     *
     * @return
     */
    public static String getUserPreferences() {

        JSONObject obj = new JSONObject();

        try {
            Pair<String, String> latAndLong = YLocationManager.getLatAndLong();
            String terminalBrand = StringUtil.isEmpty(Build.BRAND) ? Build.MANUFACTURER
                    : Build.BRAND;
            obj.put("terminalType", "android");
            obj.put("source", "APP");
            obj.put("terminalId", Build.SERIAL);
            obj.put("terminalSysVersion", Build.VERSION.SDK_INT);
            obj.put("terminalBrand", terminalBrand);
            obj.put("terminalBrandModel", Build.MODEL);
            try {
                PackageInfo appInfo = MyApplication.instance.getPackageManager()
                        .getPackageInfo(MyApplication.instance.getPackageName(), 0);
                obj.put("appVer", appInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (!StringUtil.isEmpty(latAndLong.first))
                obj.put("latitude", latAndLong.first);
            if (!StringUtil.isEmpty(latAndLong.second))
                obj.put("longitude", latAndLong.second);
            obj.put("ip", DeviceUtils.getIPAddress());

            LogUtil.i("getUserPreferences ## "+obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj.toString();
    }

    /**
     * 获取Vip列表
     *
     * @return
     */
    public static YRequest getVipList(String maxSize) {
        // Same endpoint and cursor as getTradeList, with frontProductCode limited to VIP_MEMBER.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/batchqueryofmonth", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("uniqueEndOrderNo", maxSize);
        request.addPara("frontProductCode", "VIP_MEMBER");
        return request;
    }

    /**
     * UserInfo's walletNo wins when present and non-empty. Otherwise AuthUserInfo's walletMemberNo
     * is used, and if neither exists the result is "". For example, an empty UserInfo wallet and
     * an AuthUserInfo member number "W1" give "W1".
     */
    public static String getWalletNo() {
        String walletNo = "";
        UserInfo info = UserInstance.get().getUserInfo();
        if (info != null && !StringUtils.isEmpty(info.getWalletNo())) {
            walletNo = info.getWalletNo();
        } else {
            AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
            if (authUserInfo != null && !StringUtils.isEmpty(authUserInfo.getWalletMemberNo())) {
                walletNo = authUserInfo.getWalletMemberNo();
            }
        }
        return walletNo;
    }

    /**
     * 获取邀请信息
     * @param lastId
     * @return
     */
    public static YRequest inviteInfo(String lastId,String time) {
        // Cursor paging with a fixed page size of 20: last carries the caller's last id, and
        // createTime carries the time value passed in.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/inviteInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("length", "20");
        request.addPara("last", lastId);
        request.addPara("createTime", time);
        return request;
    }

    /**
     * 获取lbs定位
     * @return
     */
    public static YRequest lbsLocation( String[] coord) {
        // Latitude and longitude are added only when the array has at least two entries. Otherwise
        // the request carries just the parent number and the userPreferences coordinates. This is
        // stricter than createTrade, which only checks for null.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/lbs/localtion", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        if(coord!=null&&coord.length>1) {
            request.addPara("lat", coord[0]);
            request.addPara("lng", coord[1]);
        }
        return request;
    }

    /**
     * 获取限额信息
     *
     * @return
     */
    public static YRequest limitInfo() {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/product/queryLimitInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 登录请求
     *
     * @param userId 用户手机账号
     * @param sms    验证码
     * @return
     */
    public static YRequest login(String userId, String sms) {
        // Built with a null token because no session exists yet. It pairs with sendLoginSMS: the
        // same phone is sent as loginName, loginType is fixed to PHONE, and the code arrives under
        // smsCode.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/user/login/sms/verify", null);
        request.addPara(loginName, userId);
        request.addPara(loginType, "PHONE");
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(versionId, getAppVersion());
        request.addPara(smsCode, sms);
        request.addPara(requestSource, APP);
        return request;
    }

    /**
     * 退出登录
     *
     * @return
     */
    public static YRequest logout() {
        // The access token goes both into the request wrapper and as an explicit token parameter.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/user/logout", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara(token, getToken());
        return request;
    }

    /**
     * 获取vip会员模型
     *
     * @return
     */
    public static YRequest memberModel() {
        // Sends only the parent merchant number, with no merchantNo.
        YRequest request = getRequest("/rest/v1.0/marketing/member/query-member-model-list", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        return request;
    }

    /**
     * 获取业务员的商户列表
     *
     * @return
     */
    public static YRequest merchantList(String nextPageIdt) {
        // The current merchant number is sent as saleManNo, and the system flag uses the key
        // bizSystem rather than bizSystemNo. nextPageId is passed through for paging.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/get-sale-man-merchant-list", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara("saleManNo", getMerchantNo());
        request.addPara("bizSystem", APP);
        request.addPara("nextPageId", nextPageIdt);
        return request;
    }

    /**
     * 修改店铺信息
     *
     * @return
     */
    public static YRequest modifyShopInfo(String modifyTypeT, String text) {
        // modifyType and value are generic strings. Which shop field changes depends on the type
        // the caller passes.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shop/modifyShopInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("modifyType", modifyTypeT);
        request.addPara("value", text);

        return request;
    }

    /**
     * 赠送优惠券
     *
     * @return
     */
    public static YRequest presentCoupon(String targetMerchantNoT,
                                          String couponIdsT) {
        // The current merchant is the sender, under sourceMerchantNo. couponIds is one string, so
        // several ids must be joined by the caller.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/presentCoupon", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara("sourceMerchantNo", getMerchantNo());
        request.addPara("targetMerchantNo", targetMerchantNoT);
        request.addPara("couponIds", couponIdsT);
        return request;
    }

    /**
     * 该商户是否为合伙人
     * @return
     */
    public static YRequest queryAgentIsShow() {
        YRequest request = getRequest("/rest/v1.0/mt-marketing/sale-man-data/check-sale-man-flag", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 查询绑定的银行卡列表
     *
     * @return
     */
    public static YRequest queryBindCards() {
        // Identifies the merchant by merchantNo alone, without the parent number.
        YRequest request = getRequest("/rest/v1.0/mt-cardaccount/card-account/query-bind-info", getToken());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 查询银行卡卡bin
     *
     * @return
     */
    public static YRequest queryCardBin(String bankCardNo) {
        // Sends only the card number besides the userPreferences snapshot, with no merchant
        // identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info", getToken());
        request.addPara("bankCardNo", bankCardNo);
        return request;
    }

    /**
     * 查询渠道通费率
     * @return
     */
    public static YRequest queryChanPayFee(String payCompany) {
        // Query keyed by payCompany along with the two identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/fee-info/query-proceeds-fee-and-bank", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("payCompany",payCompany);
        return request;
    }
    /**
     * 品道专员
     * @return
     */
    public static YRequest queryCounselorInfo() {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/counselor_info/query_counselor_info", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 查询分类列表
     *
     * @return
     */
    public static YRequest queryCouponClassifyList() {
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/queryCouponClassifyList", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 赠送记录查询
     * @return
     */
    public static YRequest queryCouponPresentRecord(String nextPageIdT) {
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/queryCouponPresentRecord", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara("promoterNo", getMerchantNo());
        request.addPara("headId", nextPageIdT);
        request.addPara("length", "20");
        return request;
    }

    /**
     * 批量查询产品费率
     *
     * @return
     */
    public static YRequest queryFeeNew() {
        // feeBizCode is a fixed literal, sent before the identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/batch/product/fee", getToken());
        request.addPara("feeBizCode", "ZR");
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 获取商户信息
     *
     * @return
     */
    public static YRequest queryMerchantInfo() {
        // agentMerchantNo and payCompanyCode are always sent empty.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/get-merchant-info", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("agentMerchantNo", "");
        request.addPara("payCompanyCode", "");
        return request;
    }

    /**
     * 获取操作员信息
     *
     * @return
     */
    public static YRequest queryOPInfo() {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/get-op-info", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    // 查询收款限额和费率
    public static YRequest queryProceedsLimitAndFee() {
        YRequest request = getRequest("/rest/v1.0/mt-marketing/fee-info/query-proceeds-limit-and-fee", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }
    /**
     * 前置产品限制查询
     *
     * @return
     */
    public static YRequest queryProductLimit(String salesWayT) {
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yop-front-check/query-product-limit", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", APP);
        request.addPara("salesWay", salesWayT);
        return request;
    }

    /**
     * 查询推送消息
     *
     * @return
     */
    public static YRequest queryPushMessage(String pushMsgBusinessTypes, String headIds, String tailIds, int length) {
        // Two-ended paging with headId and tailId. The int length is converted to a string, so 20
        // is sent as "20". It sends merchantNo but no parent number.
        YRequest request = getRequest("/rest/v1.0/mt-tools/push/query", getToken());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("pushMsgBusinessType", pushMsgBusinessTypes);
        request.addPara("headId", headIds);
        request.addPara("tailId", tailIds);
        request.addPara("length", String.valueOf(length));
        return request;
    }

    /**
     * 查询推送消息
     *
     * @return
     */
    public static YRequest queryPushMessageNew(String source,String pushMsgBusinessTypes, String headIds, String tailIds, int length) {
        // Same endpoint and paging as queryPushMessage, with an extra source parameter.
        YRequest request = getRequest("/rest/v1.0/mt-tools/push/query", getToken());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("source",source);
        request.addPara("pushMsgBusinessType", pushMsgBusinessTypes);
        request.addPara("headId", headIds);
        request.addPara("tailId", tailIds);
        request.addPara("length", String.valueOf(length));
        return request;
    }

    /**
     * 查询店铺商品列表
     *
     * @return
     */
    public static YRequest queryShopGoodsList() {
        // The token parameter here is the cached mall token from getMallCookie, not the access
        // token. Concatenating with "" sends the text "null" when no mall token has been cached.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shopGoods/queryShopGoodsList", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara("merchantNo", getMerchantNo());
        request.addPara("token", UserInstance.get().getMallToken()+"");
        return request;
    }

    /**
     * 查询店铺信息
     *
     * @return
     */
    public static YRequest queryShopInfo() {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shop/queryShopInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }


    /**
     * 查询商户二维码
     *
     * @return
     */
    public static YRequest queryShopQRCode() {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shop/queryQrCodeInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 查询支持的银行
     *
     * @param bussType
     * @param cardType
     * @return
     */
    public static YRequest querySupportBanks(String bussType, String cardType) {
        // Carries no merchant identifiers. payComp is a fixed literal and bankCode is always
        // empty, so only bussType and cardType vary.
        YRequest request = getRequest("/rest/v1.0/mt-cardaccount/card-support/query-support-card", getToken());
        request.addPara("bussType", bussType);
        request.addPara("payComp", "YEEPAY");
        request.addPara("bankCode", "");
        request.addPara("cardType", cardType);
        return request;
    }

    /**
     * 查询交易
     *
     * @param requestNoT
     * @return
     */
    public static YRequest queryTrade(String requestNoT) {
        // Looks up an order by the caller's requestNo, with bizSystemNo fixed to APP.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/queryOrder", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", APP);
        request.addPara("requestNo", requestNoT);
        return request;
    }

    /**
     * 查询交易
     *
     * @return
     */
    public static YRequest queryTradeUPOP(String uniqueTradeNo) {
        // Looks up by uniqueTradeNo on the same yop-trade service that createTrade and
        // createChanPayTrade post to.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yop-trade/querytrade", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", APP);
        request.addPara("uniqueTradeNo", uniqueTradeNo);
        return request;
    }

    /**
     * 查询待提现的金额
     * @return
     */
    public static YRequest queryUnCash() {
        // Besides the identifiers it sends only bizSystemNo APP.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/querywaitcashcount", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", APP);
        return request;
    }

    /**
     * 查询易宝费率
     * @return
     */
    public static YRequest queryYeePayFee(String payCompany) {
        // Query keyed by payCompany on the front-check service.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yop-front-check/yee-pay-fee", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("payCompany", payCompany);
        return request;
    }

    /**
     * 领取优惠券
     *
     * @return
     */
    public static YRequest receiveCoupon(String presentIds) {
        // presentIds is sent under the singular key presentId, so several ids travel as one
        // string.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/receiveCoupon", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("presentId", presentIds);

        return request;
    }

    /**
     * 发送头像
     *
     * @return
     */
    public static YRequest sendHeadFile(String userPhotoT) {
        // The photo value is sent as given, in the form the caller supplies.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/update/user/photo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("userPhoto", userPhotoT);
        return request;
    }

    /**
     * 登录请求发送短信验证码
     *
     * @return
     */
    public static YRequest sendLoginSMS(String userName) {
        // Pre-login request with a null token. versionId and requestSource match what login sends
        // for the same user.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/user/login/sms/send", null);
        request.addPara(loginName, userName);
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(versionId, getAppVersion());
        request.addPara(requestSource, APP);
        return request;
    }

    /**
     * 获取已结算的利润
     * @param last
     * @return
     */
    public static YRequest settledProfit(String startDateT, String endDateT, String last) {
        // Page size is fixed at 20, with last as the cursor. The date range is passed through as
        // given.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/profit/settle/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("length", "20");
        request.addPara("last", last);
        request.addPara("startDate", startDateT);
        request.addPara("endDate", endDateT);

        return request;
    }

    /**
     * 总利润
     *
     * @return
     */
    public static YRequest totalProfit() {
        YRequest request = getRequest("/rest/v1.0/mt-marketing/total/profit/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 查询商户交易列表
     *
     * @param uniqueEndOrderNo //下一页的时候不为空
     * @return
     */
    public static YRequest tradeQuery(String uniqueEndOrderNo) {
        // Page size is fixed at 20. The cursor is added only when non-empty, so the first page,
        // with a null or empty argument, carries no uniqueEndOrderNo key.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/querybatchorder", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara("bizSystemNo", APP);
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("maxSize", "20");
        if (!StringUtil.isEmpty(uniqueEndOrderNo)) {
            request.addPara("uniqueEndOrderNo", uniqueEndOrderNo);
        }
        return request;
    }

    /**
     * 待结算利润
     *
     * @return
     */
    public static YRequest unsettledProfit(String last) {
        // Same paging scheme as settledProfit (fixed 20 plus last) but without a date range.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/profit/unsettle/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("length", "20");
        request.addPara("last", last);
        return request;
    }

    /**
     * 上传基本信息
     *
     * @return
     */
    public static YRequest uploadBasicInfo(String payCompanyT, String legalNameT, String idCardNoT,
                                            String idCardNoStartT, String idCardNoEndT,
                                            String frontIDCardPhotoT, String backIDCardPhotoT,
                                            String handIdCardPhotoT,String phoneNumberT,
                                            String bizAddrT, String provinceCodeT, String cityCodeT,
                                            String detailAddrT) {
        // idCardType, productCode and companyType are fixed literals. Everything else, including
        // the photo references and region codes, comes from the caller.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/uploadBasicInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("legalName", legalNameT);
        request.addPara("idCardType", "ID");
        request.addPara("idCardNo", idCardNoT);
        request.addPara("idCardNoStart", idCardNoStartT);
        request.addPara("idCardNoEnd", idCardNoEndT);
        request.addPara("frontIDCardPhoto", frontIDCardPhotoT);
        request.addPara("backIDCardPhoto", backIDCardPhotoT);
        request.addPara("handIdCardPhoto", handIdCardPhotoT);
        request.addPara("productCode","PAY_STANDARD,QUICK_CASH");
        request.addPara("companyType","MICRO");
        request.addPara("bizAddr", bizAddrT);
        request.addPara("phoneNumber", phoneNumberT);
        request.addPara("provinceCode", provinceCodeT);
        request.addPara("cityCode", cityCodeT);
        request.addPara("detailAddr", detailAddrT);
        request.addPara("legalName", legalNameT);
        request.addPara("payCompany", payCompanyT);
        return request;
    }

    /**
     * 上传文件
     * @return
     */
    public static YRequest uploadImg(String base64FildT, String typeT, String idcardTypeT, String fileData) {
        // The first argument is sent as fileName and fileData as file. idcardType and bizType
        // describe the image.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/upload-file/upload-file", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("fileName", base64FildT);
        request.addPara("idcardType", idcardTypeT);//图片类型
        request.addPara("bizType", typeT);
        request.addPara("file", fileData);//文件内容
        return request;
    }

    /**
     * 上传结算信息
     *
     * @return
     */
    public static YRequest uploadSettleInfo(String payCompanyT, String phoneT,
                                             String accountNameT,
                                             String settleBankAccountNoT, String settleBankNameT,
                                             String settleBankCodeT, String branchBankCodeT,
                                             String branchBankNameT, String bankProvinceCodeT,
                                             String bankProvinceNameT, String bankCityCodeT,
                                             String bankCityNameT, String bankCardImgT) {
        // The reserved phone is added only when non-empty. contractImg is always sent empty.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/uploadSettleInfo", getToken());
        if (!StringUtil.isEmpty(phoneT))
            request.addPara("settleBankReservePhone", phoneT);
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("accountName", accountNameT);
        request.addPara("settleBankAccountNo", settleBankAccountNoT);
        request.addPara("settleBankName", settleBankNameT);
        request.addPara("settleBankCode", settleBankCodeT);
        request.addPara("branchBankCode", branchBankCodeT);
        request.addPara("branchBankName", branchBankNameT);
        request.addPara("bankProvinceCode", bankProvinceCodeT);
        request.addPara("bankProvinceName", bankProvinceNameT);
        request.addPara("bankCityCode", bankCityCodeT);
        request.addPara("bankCityName", bankCityNameT);
        request.addPara("bankCardImg", bankCardImgT);
        request.addPara("contractImg", "");
        request.addPara("payCompany", payCompanyT);
        return request;
    }

    /**
     * vip创建订单
     *
     * @return
     */
    public static YRequest vipCreate(String productIdT, String couponIdT,
                                      String orderSourceT,String settleCardIdT) {
        // productIdT must be a decimal integer string, or Long.valueOf throws
        // NumberFormatException. A coupon id of "0" means no coupon and is sent as "". Any other
        // value is sent as a Long, so "15" becomes 15L.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vip/deal/create", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("productId", Long.valueOf(productIdT));
        if(couponIdT.equals("0"))
            request.addPara("couponId", "");
        else
            request.addPara("couponId", Long.valueOf(couponIdT));
        request.addPara("settleCardId", settleCardIdT);
        request.addPara("orderSource", VIP);
        return request;
    }

    /**
     * 查询VIP历史订单
     *
     * @return
     */
    public static YRequest vipHistoryQuery(String lastIdT) {
        // lastId is added only on later pages. The status filter is fixed to SUCCESS.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vipOrderList/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        if (!StringUtil.isEmpty(lastIdT)) {
            request.addPara("lastId", lastIdT);
        }
        request.addPara("status", "SUCCESS");
        return request;
    }

    /**
     * 查询VIP
     *
     * @return
     */
    public static YRequest vipInfo() {
        // Identifier-only VIP query. vipInfoNew asks the same question on the vip-member endpoint.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vipInfo/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 查询VIP
     *
     * @return
     */
    public static YRequest vipInfoNew() {
        // Same payload as vipInfo, on the vip-member endpoint.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vip-member/query-vip-member-info-by-merchant", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 查询VIP订单
     *
     * @return
     */
    public static YRequest vipOrderQuery(String orderIdT) {
        // Looks up one VIP order by the caller's orderId.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vipOrder/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("orderId", orderIdT);
        return request;
    }

    /**
     * 查询VIP产品
     *
     * @return
     */
    public static YRequest vipQuery() {
        // Identifier-only product query. vipQueryNew sends the same payload to the vip-member
        // model endpoint.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vipProduct/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 查询VIP产品
     *
     * @return
     */
    public static YRequest vipQueryNew() {
        // Same identifiers as vipQuery, on the vip-member model endpoint.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vip-member/query-vip-model", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }
}
