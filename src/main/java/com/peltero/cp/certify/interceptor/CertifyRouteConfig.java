/*
 * Holds static route tables keyed by ARouter path, filled once by the static block when the class
 * loads. CertifyInterceptorNew checks four of them with containsKey: promoteRoutes, walletRoutes,
 * openShopRoutes and certifyRoutes, in that order. Each value is the string "1", and only key
 * presence is checked, so adding a path to a table is enough to gate it. A path listed in several
 * tables gets only the first check in that order.
 */
package com.peltero.cp.certify.interceptor;

import com.peltero.cp.base.RouterConfig;

import java.util.HashMap;
import java.util.Map;

public class CertifyRouteConfig implements RouterConfig{
    public static final Map<String,String> interceptedRoutes = new HashMap<>();

    /**
     * Paths needing real-name auth. Many of them also appear in openShopRoutes, such as
     * /shop/MTShopInfoVC, and for those the shop-status check runs instead.
     */
    public static final Map<String,String> certifyRoutes = new HashMap<>();

    public static final Map<String,String> promoteRoutes = new HashMap<>();

    public static final Map<String,String> openShopRoutes= new HashMap<>();

    public static final Map<String,String> vipRoutes = new HashMap<>();

    public static final Map<String,String> walletRoutes = new HashMap<>();

    static {

        // Keys must match the path string exactly; HashMap lookup is case-sensitive.
        interceptedRoutes.put("/certify/OpenInvitationVC","1");
        interceptedRoutes.put("/collect/DealVC","1");
        interceptedRoutes.put("/vip/VIPCenterVC","1");
        interceptedRoutes.put("/vip/OpenVIPVC","1");
        interceptedRoutes.put("/webVerify/MTWebviewVC","1");
        interceptedRoutes.put("/webact/MTWebviewVC","1");
        interceptedRoutes.put("/invitation/RewardsDetailVC","1");
        interceptedRoutes.put("/invitation/MyInvitersVC","1");
        interceptedRoutes.put("/certify/CertificationVC","1");
        interceptedRoutes.put("/shop/MTShopInfoVC","1");
        interceptedRoutes.put("/shop/QRCodeCollectVC","1");

        interceptedRoutes.put("/trade/EssayTradeVC","1");
        interceptedRoutes.put("/me/CouponListVC","1");
        interceptedRoutes.put("/me/MTMyAccountVC","1");
        interceptedRoutes.put("/certify/OpenWalletVC","1");
        interceptedRoutes.put( "/invite/walletPre","1");

        interceptedRoutes.put("/shop/MTShopNameVC","1");
        interceptedRoutes.put("/certify/OpenShopVC","1");

        interceptedRoutes.put("/user/ModifyPasswordVC","1");
        interceptedRoutes.put("/webact/MTWebVerifyVC","1");

        interceptedRoutes.put("/webact/MTWebMallVC","1");
        interceptedRoutes.put("/msg/MsgNew","1");
        interceptedRoutes.put("/shop/MTTradeLogManagerVC","1");
        interceptedRoutes.put("/shop/MyExclusiveConsultantVC","1");

        certifyRoutes.put("/shop/QRCodeCollectVC","1");
        certifyRoutes.put("/vip/OpenVIPVC","1");
        certifyRoutes.put("/vip/VIPCenterVC","1");
        certifyRoutes.put("/shop/MTSetOrderInfoVC","1");
        certifyRoutes.put("/shop/MTShopInfoVC","1");
        certifyRoutes.put("/invitation/RewardsDetailVC","1");
        certifyRoutes.put("/invitation/MyInvitersVC","1");
        certifyRoutes.put("/webVerify/MTWebviewVC","1");
        certifyRoutes.put("/shop/MTShopNameVC","1");
        certifyRoutes.put("/trade/EssayTradeVC","1");
        certifyRoutes.put("/webact/MTWebVerifyVC","1");
        certifyRoutes.put("/shop/MTTradeLogManagerVC","1");

        // This single promote path is also in certifyRoutes, but the promoter check runs first and
        // is the only one applied.
        promoteRoutes.put("/webVerify/MTWebviewVC","1");

        // Paths that trigger the ShopVip status checks, including /collect/DealVC with its
        // per-company YEEPAY rules.
        openShopRoutes.put("/shop/QRCodeCollectVC","1");

        openShopRoutes.put("/shop/MTSetOrderInfoVC","1");
        openShopRoutes.put("/shop/MTShopInfoVC","1");
        openShopRoutes.put("/shop/MTShopNameVC","1");

        openShopRoutes.put("/shop/MTShopCertifyInfoVC","1");
        openShopRoutes.put("/shop/MTShopReceivablesServicesVC","1");
        openShopRoutes.put("/collect/DealVC","1");
        openShopRoutes.put("/vip/OpenVIPVC","1");
        openShopRoutes.put("/vip/VIPCenterVC","1");
        openShopRoutes.put("/vip/VIPBillsVC","1");

        openShopRoutes.put("/trade/EssayTradeVC","1");

        openShopRoutes.put("/webact/MTWebVerifyVC","1");

        openShopRoutes.put("/shop/MTTradeLogManagerVC","1");

        // Any path here interrupts navigation and leads into the wallet flow.
        walletRoutes.put("/invite/walletPre","1");

        vipRoutes.put("/vip/VIPCenterVC","1");
        vipRoutes.put("/vip/VIPBillsVC","1");
        vipRoutes.put("/vip/OpenVIPVC","1");
    }
}
