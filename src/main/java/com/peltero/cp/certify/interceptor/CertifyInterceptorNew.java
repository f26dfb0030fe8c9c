/*
 * Gates ARouter navigation by checking the target path against the route tables in
 * CertifyRouteConfig and deciding whether to let the route through. Before deciding, it loads the
 * user's AuthUserInfo or ShopVip, using the cached copy in UserInstance when it is good enough and
 * otherwise fetching it through a presenter. process picks exactly one check, in this order:
 * promote, wallet, open-shop, real-name auth; an unlisted path passes straight through. In the
 * decision methods shown, each path ends in one onContinue or onInterrupt call. An interrupt is
 * usually followed by a dialog or a redirect to the page that fixes the missing step.
 */
package com.peltero.cp.certify.interceptor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.MyApplication;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.presenter.CompanyInfoPresenter;
import com.peltero.cp.certify.presenter.MerchantInfoPresenter;
import com.peltero.cp.certify.presenter.UserInfoPresenter;
import com.peltero.cp.utils.DeviceUtils;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.walletsdk.WalletManager;
import com.peltero.walletsdk.listener.OnPayResultListener;

/**
 * ARouter discovers this class through the annotation and calls init once when it loads its
 * interceptors.
 */
@Interceptor(priority = 1)
public class CertifyInterceptorNew implements IInterceptor {

    public static String lastRoutePath = null;

    //处理支付公司入驻状态、完善资料、入驻成功
    private void handleShopStatus( ShopVip shopVip , InterceptorCallback callback , Postcard postcard ){

        // With zero or one pay-company entries, the aggregate shop status decides. With more
        // entries, the rules below depend on the target path.
        if ( shopVip.getPayCompanyApplyInfos().size() <= 1 ){
            LogUtil.i( "一家支付公司");
            if ( "COMPLETED".equalsIgnoreCase(shopVip.getShopStatus()) ){
                callback.onContinue(postcard);
            }else if ( "SETTLED".equalsIgnoreCase(shopVip.getShopStatus()) ) {
                callback.onInterrupt(new RuntimeException("interrupt"));
                showAlertDialog( "支付公司正在加急审核您的资料，预计2小时内完成，请耐心等待" );
            }else {

                //二次请求渠道进件，和商户在支付公司状态保持一致
                new MerchantInfoPresenter(getCurrentBaseActivity(), postcard, callback).queryMerchantInfo(new MerchantInfoPresenter.OnMerchantInfoCallback() {
                    @Override
                    public void onMerchantInfo(MerchantInfo merchantInfo) {
                        // The merchant's op status from the presenter replaces the cached shop
                        // status here. For example, cached "PENDING" with op status "COMPLETED"
                        // lets the route continue.
                        if ( "SETTLED".equalsIgnoreCase(merchantInfo.getOpStatus()) ){
                            callback.onInterrupt(new RuntimeException("interrupt"));
                            showAlertDialog( "支付公司正在加急审核您的资料，预计2小时内完成，请耐心等待" );
                        }else if ( "COMPLETED".equalsIgnoreCase(merchantInfo.getOpStatus()) ){
                            callback.onContinue(postcard);
                        }else {
                            callback.onInterrupt(new RuntimeException("interrupt"));
                            ARouter.getInstance().build("/certify/OpenShopVC").navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
                        }
                    }
                });
            }
        }else {
            // Only DealVC is matched ignoring case. The SmartPayVC and shop-status checks below
            // compare exactly, so "completed" in lower case falls through to the pay-company list
            // there.
            if ("/collect/DealVC".equalsIgnoreCase(postcard.getPath())) {
                // A missing is_collect extra gives null, which fails this check and sends the user
                // to the pay-company list.
                if ( "1".equals( postcard.getExtras().getString("is_collect") ) ) {
                    //进入对应支付公司面板
                    for (ShopVip.ApplyPayCompanyInfo it : shopVip.getPayCompanyApplyInfos()) {
                        // Only the YEEPAY entry's own apply status is checked; the other
                        // companies' entries are ignored on this path.
                        if ( "YEEPAY".equalsIgnoreCase(it.getPayCompanyCode()) ) {
                            if ( "COMPLETED".equalsIgnoreCase(it.getApplyStatus())) {
                                callback.onContinue(postcard);
                            } else if ( "SETTLED".equalsIgnoreCase(it.getApplyStatus()) ) {
                                callback.onInterrupt(new RuntimeException("interrupt"));
                                showAlertDialog("支付公司正在加急审核您的资料，预计2小时内完成，请耐心等待");
                            } else {
                                callback.onInterrupt(new RuntimeException("interrupt"));
                                showAlertDialog("数据异常请返回重试");
                            }
                            // The return stops the loop after the first YEEPAY entry. If no YEEPAY
                            // entry exists, the route is interrupted after the loop.
                            return;
                        }
                    }
                    // Reached only when the list has no YEEPAY entry.
                    callback.onInterrupt(new RuntimeException("interrupt"));
                    showAlertDialog("数据异常请返回重试");
                } else {
                    LogUtil.i("进入支付公司列表");
                    callback.onInterrupt(new RuntimeException("interrupt"));
                    // The web page gets the pay-company list address as a JSON string in the
                    // H5_ADDRESS extra.
                    ARouter.getInstance().build("/webact/MTStaticWebVC")
                        .withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getPayCompanyList())).navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
                }
            }else if ( "/collect/SmartPayVC".equals(postcard.getPath()) ){
                // SmartPayVC continues whatever the shop status is, as long as more than one
                // company entry exists.
                callback.onContinue(postcard);
            }else if ( "COMPLETED".equals(shopVip.getShopStatus() ) ){
                callback.onContinue(postcard);
            }else if ( "SETTLED".equals(shopVip.getShopStatus()) ){
                callback.onInterrupt(new RuntimeException("interrupt"));
                showAlertDialog( "支付公司正在加急审核您的资料，预计2小时内完成，请耐心等待" );
            }else {
                LogUtil.i("进入支付公司列表");
                callback.onInterrupt(new RuntimeException("interrupt"));
                ARouter.getInstance().build("/webact/MTStaticWebVC")
                    .withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getPayCompanyList())).navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
            }
        }
    }

    /**
     * The original wallet route is always interrupted. The user then either goes to a
     * WalletManager action or, without a linked wallet, to OpenWalletVC. A missing wallet_cmd is
     * null and falls to startWalletPage; a missing wallet_pay_params becomes "".
     */
    private void navigateWallet(AuthUserInfo userInfo, InterceptorCallback callback, Postcard postcard) {
        callback.onInterrupt(new RuntimeException("wallet interrupt"));
        LogUtil.i("navOpenWallet " + userInfo.isRelationWallet());
        String cmd = postcard.getExtras().getString("wallet_cmd");
        String param = postcard.getExtras().getString("wallet_pay_params", "");
        if (userInfo.isRelationWallet()) {

            LogUtil.i("init : " + userInfo.getWalletMemberNo() + " cmd " + cmd + "\n param " + param);
            // The SDK is initialised with the wallet member number on every call, before any
            // command runs.
            WalletManager.getInstance().init(MyApplication.instance, "", userInfo.getWalletMemberNo());
            if ("wallet_cmd_scan".equals(cmd)) {
                WalletManager.getInstance().startScan(ActivityMgr.getActivityMgr().getCurrentActivity());
            } else if ("wallet_cmd_pay".equals(cmd)) {
                final String payEctrance = postcard.getExtras().getString("wallet_pay_ectrance");
                // The pay result code i is ignored. Only the entrance extra chooses which
                // broadcasts are sent: the collect entrance sends two, and an unmatched or null
                // entrance sends none.
                WalletManager.getInstance().startPay(ActivityMgr.getActivityMgr().getCurrentActivity(), param, new OnPayResultListener() {
                    @Override
                    public void payResult(int i) {
                        if ( "wallet_pay_ectrance_order".equalsIgnoreCase(payEctrance) ) {
                            MyApplication.instance.sendBroadcast( new Intent("wallet_pay_ectrance_order")  );
                        } else if ("wallet_pay_ectrance_mall".equalsIgnoreCase(payEctrance) ) {
                            MyApplication.instance.sendBroadcast( new Intent("wallet_pay_ectrance_mall")  );
                        } else if ( "wallet_pay_ectrance_collect".equalsIgnoreCase(payEctrance) ) {
                            MyApplication.instance.sendBroadcast( new Intent("broad_cast_me_coupon_refresh") );
                            MyApplication.instance.sendBroadcast( new Intent("broad_cast_collect_new") );
                        }
                    }
                });
            } else if ("wallet_cmd_open".equals(cmd)) {
                WalletManager.getInstance().openWallet(ActivityMgr.getActivityMgr().getCurrentActivity());
            } else {
                WalletManager.getInstance().startWalletPage(ActivityMgr.getActivityMgr().getCurrentActivity());
            }
        } else {
            // Forwards the command and pay parameters so the opening page receives them.
            ARouter.getInstance()
                    .build("/certify/OpenWalletVC")
                    .withString("wallet_cmd", cmd)
                    .withString( "wallet_pay_params", param)
                    .navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
        }
    }

    /**
     * The current activity must be a BaseActivity; any other type throws ClassCastException here.
     */
    private BaseActivity getCurrentBaseActivity(){
        BaseActivity activity = (BaseActivity)ActivityMgr.getActivityMgr().getCurrentActivity();
        LogUtil.i( " getCurrentActivity " +  activity.getClass().getSimpleName() );
        return activity;
    }

    /**
     * The alert is skipped when the activity is finishing. Clicking calls the analytics hook and
     * then cancels the dialog.
     */
    private void showAlertDialog( String message ){
        BaseActivity activity = getCurrentBaseActivity();
        if ( !activity.isFinishing() ){
            activity.showAlert( message, true, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    // VdsAgent.onClick reports the click to the GrowingIO analytics SDK before the
                    // dialog is cancelled.
                    VdsAgent.onClick(this, dialog, which);
                    dialog.cancel();
                }
            });
        }
    }

    private void checkAuth(AuthUserInfo userInfo, InterceptorCallback callback, Postcard postcard) {
        if (userInfo.isAuth()) {
            callback.onContinue(postcard);
        } else {
            callback.onInterrupt(new RuntimeException("interrupt"));
            ARouter.getInstance().build("/certify/CertificationVC").navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
        }
    }

    private void checkPromoter(AuthUserInfo userInfo, InterceptorCallback callback, Postcard postcard) {
        if (userInfo.isPromoter()) {
            callback.onContinue(postcard);
        } else {
            callback.onInterrupt(new RuntimeException("interrupt"));
            ARouter.getInstance().build("/certify/OpenInvitationVC").navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
        }
    }

    /**
     * The cached AuthUserInfo is used only when it exists and already reports isOpenShop.
     * Otherwise a fresh copy is fetched and passed to userInfoCallback, so the decision always
     * sees the latest open-shop state.
     */
    private void checkOpenShop(InterceptorCallback callback, Postcard postcard, final UserInfoCallback userInfoCallback) {
        AuthUserInfo userInfo = UserInstance.get().getAuthUserInfo();
        if (null != userInfo && userInfo.isOpenShop()) {
            userInfoCallback.onResult(userInfo);
        } else {
            UserInfoPresenter userInfoPresenter = new UserInfoPresenter(getCurrentBaseActivity(), postcard, callback);
            userInfoPresenter.fetchUserInfo(new UserInfoPresenter.UserInfoCallback() {
                @Override
                public void onUserInfoLoaded(AuthUserInfo userInfo2) {
                    userInfoCallback.onResult(userInfo2);
                }
            });
        }
    }

    /**
     * The lookup is by exact, case-sensitive path key; the stored "1" values are not read.
     */
    private boolean isCertifyRequired( Postcard postcard ){
        return CertifyRouteConfig. certifyRoutes.containsKey(postcard.getPath());
    }

    private boolean isPromoteRoute(Postcard postcard) {
        return CertifyRouteConfig.promoteRoutes.containsKey(postcard.getPath());
    }

    private boolean isOpenShopRoute(Postcard postcard) {
        return CertifyRouteConfig.openShopRoutes.containsKey(postcard.getPath());
    }

    private boolean isWalletRoute(Postcard postcard) {
        return CertifyRouteConfig.walletRoutes.containsKey(postcard.getPath());
    }

    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {

        // The order matters when a path sits in several tables. For example,
        // /webVerify/MTWebviewVC is in promoteRoutes and certifyRoutes, so only the promoter check
        // runs. /shop/QRCodeCollectVC is in openShopRoutes and certifyRoutes, so only the
        // shop-status check runs.
        if (isPromoteRoute(postcard)) {
            LogUtil.i("需要推广 " + postcard.getPath());
            checkOpenShop(callback, postcard, new UserInfoCallback() {
                @Override
                public void onResult(AuthUserInfo userInfo) {
                    checkPromoter(userInfo, callback, postcard);
                }
            });
        } else if (isWalletRoute(postcard)) {
            LogUtil.i("需要开钱包 " + postcard.getPath());
            checkOpenShop(callback, postcard, new UserInfoCallback() {
                @Override
                public void onResult(AuthUserInfo userInfo) {
                    navigateWallet(userInfo, callback, postcard);
                }
            });
        } else if (isOpenShopRoute(postcard)) {
            LogUtil.i("需要开小店 " + postcard.getPath());

            // With yeepayOnly false, only the aggregate shop status decides whether the cached
            // ShopVip is fetched again.
            queryShopVip(false, callback, postcard, new VipResultCallback() {
                @Override
                public void onResult(ShopVip shopVip) {
                    handleShopStatus( shopVip , callback , postcard );
                }
            });
        } else if (isCertifyRequired(postcard)) {
            LogUtil.i("需要实名认证 " + postcard.getPath());
            checkOpenShop(callback, postcard, new UserInfoCallback() {
                @Override
                public void onResult(AuthUserInfo userInfo) {
                    checkAuth(userInfo, callback, postcard);
                }
            });
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        LogUtil.i("路由拦截器 ### CertifyInterceptorNew has init!");
    }

    /**
     * The cached ShopVip JSON is used directly when it parses and needs no refresh. Otherwise
     * CompanyInfoPresenter loads a new one, and vipResultCallback is called from its onVipLoaded.
     */
    private void queryShopVip(boolean yeepayOnly, final InterceptorCallback callback, final Postcard postcard, final VipResultCallback vipResultCallback) {
        DeviceUtils.initIp();
        String shopVipStr = UserInstance.get().getShopVip();
        ShopVip shopVip = JsonConverter.fromJson(shopVipStr, ShopVip.class);
        if ( null == shopVip || needsShopVipQuery(yeepayOnly,shopVip)) {
            LogUtil.i("shopStatus 开始查询 ShopVip "+ Thread.currentThread().getName() );
            CompanyInfoPresenter infoPresenter = new CompanyInfoPresenter(getCurrentBaseActivity(), postcard, callback);
            infoPresenter.queryCompanyInfo(new CompanyInfoPresenter.ShopVipCallback() {
                @Override
                public void onVipLoaded(ShopVip vip) {
                    vipResultCallback.onResult(vip);
                }
            });
            LogUtil.i("shopStatus 查询调用完毕 ShopVip"+ Thread.currentThread().getName() );
        } else {
            LogUtil.i("payCompanyInfoListener 回调 ShopVip");
            vipResultCallback.onResult(shopVip);
        }
    }

    /**
     * Lets queryShopVip hand the chosen ShopVip, cached or fetched, to the decision step.
     */
    public interface VipResultCallback {

        void onResult(ShopVip shopVip);

    }

    /**
     * Carries the AuthUserInfo chosen in checkOpenShop to the decision method selected in process.
     */
    public interface UserInfoCallback {
        void onResult(AuthUserInfo userInfo);
    }

    /**
     * Returns false only when the shop status is COMPLETED, ignoring case, and, with yeepayOnly,
     * no YEEPAY entry is unfinished. Example: status "completed" with yeepayOnly false gives
     * false, so the cache is used.
     */
    private boolean needsShopVipQuery(boolean yeepayOnly, ShopVip shopVip) {

        boolean res = true;
        // Any exception, such as a null entry list, leaves res at true, so a failed check falls
        // back to fetching again.
        try {
            if ( !"COMPLETED".equalsIgnoreCase(shopVip.getShopStatus() )){
                LogUtil.i("shopStatus 需要查询 ShopVip" );
                res = true;
            }else {
                if ( yeepayOnly ){
                    for ( ShopVip.ApplyPayCompanyInfo it: shopVip.getPayCompanyApplyInfos() ) {
                        // YEEPAY is matched exactly here, while its status is compared ignoring
                        // case.
                        if ( "YEEPAY".equals(it.getPayCompanyCode()) && !"COMPLETED".equalsIgnoreCase( it.getApplyStatus() ) ){
                            LogUtil.i("yeepay 未成功 ，需要查询 ShopVip" );
                            return true;
                        }
                    }
                }
                res = false;
            }
        }catch (Exception ex ){

        }

        return  res ;
    }
}
