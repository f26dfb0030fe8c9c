/*
 * Builds the addresses of the app's web and mall pages from a PageConfig that is parsed once,
 * lazily, from JSON in the application's manifest meta-data, together with a parent merchant
 * number read from the same meta-data. Most builders join the configured web head URL, web context
 * and a page path, then return the string or wrap it in a WebAddress, often with a list of
 * parameter names and paramEncode set to "1". Merchant numbers come from ApiUtil, except in
 * getBannerUrl, which uses the manifest value. isAppPage and sameOrigin test whether an address
 * lies on the configured web or mall host.
 */
package com.peltero.cp.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.peltero.cp.base.bean.Index;
import com.peltero.cp.base.bean.PageConfig;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.utils.CustomUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WebAddressUtil {
    /**
     * These are the key strings "merchantNo" and "parentMerchantNo". They are used as query keys
     * in getBaseParam and as parameter names in the WebAddress lists.
     */
    private static final String merchentNo = "merchantNo";
    private static final String parentMerchentNo = "parentMerchantNo";
    /**
     * Both cached fields are filled by the same initPageConfig call and stay null until a load
     * sets them.
     */
    private static PageConfig s_pageConfig;
    private static String parentMerchantNo;

    /*查询pageConfig*/
    private static PageConfig getPageConfig() {
        // A failed load leaves the field null, so each later call runs initPageConfig again until
        // it succeeds.
        if (s_pageConfig == null) {
            initPageConfig();
        }
        return s_pageConfig;
    }

    private static String getParentMerchantNo() {
        if (parentMerchantNo == null) {
            initPageConfig();
        }
        return parentMerchantNo;
    }

    /**
     * Reaches the Application through ActivityThread.currentApplication by reflection, so no
     * Context has to be passed in. It then reads the package's meta-data with GET_META_DATA.
     */
    private static void initPageConfig() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod
                    ("currentApplication").invoke(null, (Object[]) null);
            ApplicationInfo ai = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA);

            // The meta-data value is JSON text, and it is parsed into PageConfig further down.
            String pageConfig = ai.metaData.getString("PAGE_CONFIG_VERSION");
            String pNo = ai.metaData.getString("PARENT_MERCHANTNO");
            // Android stores a numeric manifest value as an Integer, and getString returns null
            // for it. In that case the number is read with getInt instead. If the key is absent
            // entirely, getInt gives 0 and the stored value becomes "0".
            if (StringUtil.isEmpty(pNo)) {
                LogUtil.i("parentMerchantNo is null ");
                pNo = String.valueOf(ai.metaData.getInt("PARENT_MERCHANTNO"));
            }

            // This is assigned before the JSON parse, so the merchant number is kept even if
            // parsing the config throws.
            parentMerchantNo = pNo;

            s_pageConfig = JsonConverter.fromJson(pageConfig, PageConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For ApiUtil values P and M, this returns "parentMerchantNo=P&merchantNo=M" with no URL
     * encoding.
     */
    public static String getBaseParam() {
        return parentMerchentNo + "=" + ApiUtil.getParentMerchantNo() + "&"
                + merchentNo + "=" + ApiUtil.getMerchantNo();

    }


    //本地实现
    public static Index getIndex(){
        // Returns null when reading or parsing the stored index text throws.
        Index index=null;
        try {
            String indexStr = CustomUtil.getIndex(MyApplication.instance);
            LogUtil.i("indexStr "+indexStr);
             index= JsonConverter.fromJson(indexStr, Index.class);
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.i("getPageConfig().getIndex Exception");
        }
        return  index;
    }

    public static String getWebContext() {
        return getPageConfig().getWebHeadUrl() + getPageConfig().getWebContext();
    }

    public static String getMallBaseUrl() {
        // Appends a trailing slash to the configured cookie URL.
        return getPageConfig().getMallGetCookie() + "/";
    }

    public static String getMallOrder() {
        return getPageConfig().getMallHeadUrl() + getPageConfig().getMallOrder();
    }

    public static String getMallOrderDetail() {
        return getPageConfig().getMallHeadUrl() + getPageConfig().getMallOrderDetail();
    }

    public static String getMallCookie() {
        return getPageConfig().getMallGetCookie();
    }

    public static String getMallHome() {
        return getPageConfig().getMallHeadUrl() + getPageConfig().getMallHome();
    }

    public static String getMallAddress() {
        return getPageConfig().getMallHeadUrl() + getPageConfig().getMallAddress();
    }

    public static WebAddress getMyGoods() {
        WebAddress address = new WebAddress();
        // Unlike most builders here, this uses the mall head URL rather than the web context.
        address.setUrl(getPageConfig().getMallHeadUrl() + getPageConfig().getMyGoods());
        return address;
    }

    // 我的钱包
    public static WebAddress getWalletPro() {
        WebAddress a = new WebAddress();
        a.setUrl(getWebContext() + getPageConfig().getUserWalletPro());
        return a;
    }

    // 服务协议/用户协议
    public static WebAddress getUserPro() {
        WebAddress a = new WebAddress();
        // The parent merchant number is appended straight after the configured path, with no slash
        // or key added.
        a.setUrl(getWebContext() + getPageConfig().getUserRegisterPro() + ApiUtil.getParentMerchantNo());
        return a;
    }

    // 购买协议/交易流程
    public static WebAddress getPayPro() {
        WebAddress a = new WebAddress();

        a.setUrl(getWebContext() + getPageConfig().getPayPro());
        return a;
    }

    // 约定协议
    public static WebAddress getUserAllPro() {
        WebAddress a = new WebAddress();
        a.setUrl(getWebContext() + getPageConfig().getMePro());
        // The list holds parameter names, not their values, and it is stored together with
        // paramEncode "1".
        a.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        a.setParam(param);
        return a;
    }

    // 信用卡申请
    public static WebAddress getApplyCard() {
        WebAddress a = new WebAddress();
        // A slash separates the configured path from the parent merchant number.
        a.setUrl(getWebContext() + getPageConfig().getCreditcard() + "/" + ApiUtil.getParentMerchantNo());
        return a;
    }

    // 用户收付费动态
    public static WebAddress getCollectService() {
        WebAddress a = new WebAddress();
        a.setUrl(getWebContext() + "/paycompany/limit");
        a.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        a.setParam(param);
        return a;
    }

    // 收付费服务
    public static WebAddress getPayCompanyList() {
        // Records a count event each time this address is built, before the address itself is
        // created.
        CountUtil2.countCommit(CountUtil2.COLLECT_LIST_SHOP.first,
                CountUtil2.COLLECT_LIST_SHOP.second);
        WebAddress a = new WebAddress();
        a.setUrl(getWebContext() + "/company/list");
        a.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        // Adds a third parameter name beyond the two merchant keys used by the other builders.
        param.add("versionName");
        a.setParam(param);
        return a;
    }

    // 会员中心
    public static WebAddress getMemberCenter() {
        WebAddress a = new WebAddress();
        a.setUrl(getWebContext() + getPageConfig().getMemberCenter());
        a.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        a.setParam(param);
        return a;
    }

    // VIP WebAddress
    public static WebAddress getVipCenter() {
        WebAddress a = new WebAddress();
        a.setUrl(getWebContext() + getPageConfig().getVipCenter());
        a.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        a.setParam(param);
        return a;
    }

    // 实时收款
    public static WebAddress getCasher(String data) {
        WebAddress a = new WebAddress();
        // The caller's data string is placed as the value of the "data" query parameter exactly as
        // given.
        a.setUrl(getWebContext() + "/integratepay/cashier" + "?" + "data" + "=" + data);
        return a;
    }

    // 邀请返现
    public static WebAddress getInviteHome() {
        WebAddress a = new WebAddress();
        a.setUrl(getWebContext() + getPageConfig().getInviteHome());
        a.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        a.setParam(param);
        return a;
    }

    // 活动首页
    public static WebAddress getActivityHome() {
        WebAddress a = new WebAddress();
        a.setUrl(getWebContext() + getPageConfig().getActivityHome());
        a.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        a.setParam(param);
        return a;
    }

    // 邀请返现规则
    public static WebAddress getInviteAwardRule() {
        WebAddress a = new WebAddress();
        a.setUrl(getWebContext() + getPageConfig().getInviteAwardRule());
        a.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        a.setParam(param);
        return a;
    }

    // 邀请返现协议
    public static WebAddress getInvitePro() {
        WebAddress a = new WebAddress();
        a.setUrl(getWebContext() + getPageConfig().getUserInvitePro());
        a.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        a.setParam(param);
        return a;
    }

    // 邀请返现海报分享
    public static WebAddress getInvitePosterList() {
        WebAddress a = new WebAddress();
        a.setUrl(getWebContext() + getPageConfig().getInvitePosterList());
        a.setParamEncode("1");
        List<String> param = new ArrayList<>();
        param.add(merchentNo);
        param.add(parentMerchentNo);
        a.setParam(param);
        return a;
    }

    // 服务中心页面banner
    public static String getBannerUrl() {
        String url = WebAddressUtil.getWebContext() + WebAddressUtil.getPageConfig().getBannerUrl();
        // The parent merchant number here is the manifest value, not the one from ApiUtil.
        url += "?parentMerchantNo=" + getParentMerchantNo();
        return url;
    }

    /** Whether the address is a page of the app's own web or mall host, the only ones its bridge and token serve. */
    public static boolean isAppPage(String url) {
        // A null address is never an app page. Otherwise the address passes if its origin matches
        // either configured head URL.
        return url != null && (sameOrigin(url, getPageConfig().getWebHeadUrl()) || sameOrigin(url, getPageConfig().getMallHeadUrl()));
    }

    /** Whether the address has the scheme, host and port of the head address. */
    public static boolean sameOrigin(String url, String head) {
        // Without a head address there is nothing to compare against, so the result is false.
        if (head == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri app = Uri.parse(head);
        return app.getScheme() != null && app.getScheme().equalsIgnoreCase(page.getScheme())
                && app.getHost() != null && app.getHost().equalsIgnoreCase(page.getHost())
                && app.getPort() == page.getPort();
    }

    // 企业银行卡提现
    public static String getBankCashDetail() {
        return getWebContext() + "/bank/data";
    }


    // 移动POS机
    public static WebAddress getPosMarket() {
        WebAddress a = new WebAddress();
        // A slash separates the configured path from the parent merchant number.
        a.setUrl(getWebContext() + getPageConfig().getPosMarket()+"/"+ApiUtil.getParentMerchantNo());
        return a;
    }

    public static WebAddress getAgentWithDraw() {
        WebAddress address = new WebAddress();
        address.setUrl(getWebContext() + getPageConfig().getAgentWithDraw());
        address.setParamEncode("1");
        List<String> list = new ArrayList<>();
        // These literals are the same strings as the two key constants above.
        list.add("merchantNo");
        list.add("parentMerchantNo");
        address.setParam(list);
        return address;
    }

    // 获取新APP下载链接
    public static WebAddress getAppDownload() {
        WebAddress address = new WebAddress();
        address.setUrl(getWebContext() + getPageConfig().getDownloadUrl());
        address.setParamEncode("1");
        List<String> list = new ArrayList<>();
        list.add("merchantNo");
        list.add("parentMerchantNo");
        address.setParam(list);
        return address;
    }


    public static WebAddress getVipBuy(String id) {
        WebAddress address = new WebAddress();
        String data;
        // With no coupon id, only the base parameters are encoded. Otherwise "&couponRecordId="
        // plus the id is added before encoding.
        if (TextUtils.isEmpty(id)) {
            // Base64.DEFAULT output can wrap long input across lines and ends with a newline.
            data = Base64.encodeToString(getBaseParam().getBytes(), Base64.DEFAULT);
        } else {
            data = Base64.encodeToString((getBaseParam() + "&" + "couponRecordId"
                    + "=" + id).getBytes(), Base64.DEFAULT);
        }


        // The encoded block is used as the whole query string after "?", not as the value of a
        // named parameter.
        address.setUrl(getWebContext() + getPageConfig().getVipBuy() + "?" + data);

        return address;
    }

    //联盟银行办理
    public static String getUnion() {
        // This address is fixed and does not depend on PageConfig.
        String mallHead = "https://billcloud.unionpay.com/upwxs-mktc/web/mapp/YOUR_WX_APP_ID/custom/alllist?v=20180225";
        return mallHead;
    }

    // 借款注册页
    public static String getLoanWebAddress() {
        // This address is fixed and does not depend on PageConfig.
        return "https://h5.loan.example/html/register?channel=MMX";
    }
}
