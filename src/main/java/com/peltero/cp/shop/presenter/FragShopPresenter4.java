/*
 * Drives the shop tab: it sets up the main WebView with a JavaScript bridge and loads the merchant
 * home page, wires the menu and order rows to routed screens, and fetches the shop's receipt and
 * VIP data. The constructor runs initViews and then loadShopData; the response reaches onSuccess,
 * which caches the raw JSON in UserInstance and renders it through showData. vipOpened is shared
 * by showData and the page-finished hook, so the page gets the VIP flag whichever finishes first.
 * Page scripts call back through the @JavascriptInterface methods, which hop to the UI thread to
 * navigate, open a browser or show a dialog picked by showDialogData.
 */
package com.peltero.cp.shop.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.growingio.android.sdk.utils.ThreadUtils;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.MerchantUtil;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.ActivityBean;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.FragShop3Binding;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.shop.model.DialogBean;
import com.peltero.cp.shop.ui.FragShop3;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.CustomUtil;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class FragShopPresenter4 extends BasePresenter {
    /**
     * Both the fragment and its binding are held weakly; each use calls get() directly at the
     * point of access.
     */
    private WeakReference<FragShop3> fragRef;
    private WeakReference<FragShop3Binding> bindingRef;

    private ShopVip shopVip;
    /**
     * True only for the constructor's request, so onPreExectue shows the loading indicator just
     * for that one; refreshData(true) clears it before re-requesting.
     */
    private boolean firstLoad = false;
    /**
     * Kept in a field rather than a local so that both its own close icon and the page's
     * closeDialog bridge call can dismiss the latest web dialog.
     */
    private Dialog webDialog;

    /**
     * Written by showData and read by onPageFinished, which forwards it to the page as
     * setVipOpened('1') or setVipOpened('0').
     */
    private boolean vipOpened = false;//会员是否开通

    /**
     * The activity is cast to BaseActivity, so the fragment must already be attached. The
     * references must be set before initViews, which reads bindingRef, and loadShopData must run
     * last so firstLoad is set when the request starts.
     */
    public FragShopPresenter4(FragShop3 frag, FragShop3Binding binding) {
        super((BaseActivity) frag.getActivity());
        this.bindingRef = new WeakReference<>(binding);
        this.fragRef = new WeakReference<>(frag);

        initViews();
        loadShopData();
    }

    private void initViews() {
        WebSettings settings = bindingRef.get().wvShopContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // Registers this presenter under the name MTAppJsbridge so page scripts can call the
        // @JavascriptInterface methods below. It is added before the home URL is loaded, because
        // Android injects the interface on the next page load.
        bindingRef.get().wvShopContent.addJavascriptInterface(this, "MTAppJsbridge");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist only from Lollipop on; older versions keep their default
            // handling.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAllowFileAccess(true);

        bindingRef.get().wvShopContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                String oriMerNo = ApiUtil.getParentMerchantNo();
                String context = WebAddressUtil.getWebContext();
                LogUtil.i("isVipOpened " + vipOpened);
                if(vipOpened) {
                    bindingRef.get().wvShopContent.loadUrl("javascript:setVipOpened('1')");
                    VdsAgent.loadUrl((View) bindingRef.get().wvShopContent, "javascript:setVipOpened('1')");
                } else {
                    bindingRef.get().wvShopContent.loadUrl("javascript:setVipOpened('0')");
                    VdsAgent.loadUrl((View) bindingRef.get().wvShopContent, "javascript:setVipOpened('0')");
                }
                // Fallback used only if the package lookup below throws NameNotFoundException.
                String appVersion = "3.7.2.2";
                try {
                    PackageManager manager = activityWeakReference.get().getPackageManager();
                    PackageInfo info = manager.getPackageInfo(activityWeakReference.get().getPackageName(), 0);
                    appVersion = info.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Values are spliced into single quotes inside a javascript: URL. For example,
                // parent "A", merchant "B", context "ctx" and version "1.0" give
                // javascript:initParam('android','A','B','ctx','1.0').
                String initParam = "javascript:initParam('android','" + oriMerNo + "','" + ApiUtil.getMerchantNo() + "','" + context + "','" + appVersion + "')";
                bindingRef.get().wvShopContent.loadUrl(initParam);
                VdsAgent.loadUrl((View) bindingRef.get().wvShopContent, initParam);
            }
        });

        //加载商家首页
        String homeUrl = CustomUtil.getHomeUrl(activityWeakReference.get());
        bindingRef.get().wvShopContent.loadUrl(homeUrl);
        VdsAgent.loadUrl((View) bindingRef.get().wvShopContent, homeUrl);
        // The POS menu row is shown only for the two merchant flavours tested here and hidden for
        // all others.
        if (MerchantUtil.isMamMuth() || MerchantUtil.isYinYiLian()) {
            bindingRef.get().rlLayoutPos.setVisibility(View.VISIBLE);
        } else {
            bindingRef.get().rlLayoutPos.setVisibility(View.GONE);
        }
        CustomerServiceAnimUtil.creatWindow(fragRef.get().getActivity());

        // Both status banners start hidden; showData decides which one to reveal once the shop
        // data arrives.
        bindingRef.get().rlVipStatus.setVisibility(View.GONE);
        bindingRef.get().rlShopStatus.setVisibility(View.GONE);
        // Web routes take their target as JSON in the H5_ADDRESS extra; here it is the VIP
        // purchase page built with an empty argument.
        bindingRef.get().btnVipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //MTWebVerifyVC
                navigation(build("/webact/MTWebVerifyVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getVipBuy("")
                )));
            }
        });

        bindingRef.get().btnShopStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/collect/DealVC");
            }
        });

        bindingRef.get().rlMenuRights.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/webact/MTWebVerifyVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getVipCenter())));
            }
        });

        bindingRef.get().rlMenuActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getActivityHome())));
            }
        });

        bindingRef.get().rlMenuOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tags the trade screen with ORDER_ENTRANCE_SHOP and navigates from the fragment's
                // activity instead of going through the presenter's navigation helper.
                build("/trade/EssayTradeVC").withString("ORDER_ENTRANCE", "ORDER_ENTRANCE_SHOP").navigation(fragRef.get().getActivity());
            }
        });

        bindingRef.get().rlMenuCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/collect/DealVC"));
            }
        });

        bindingRef.get().rlMenuGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                navigation(build("/webact/MTMallWebviewVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getMyGoods())));
            }
        });

        bindingRef.get().rlMenuShop.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                navigation("/shop/MTShopInfoVC");
            }
        });

        // Opens the trade log with no index. The four rows below pass intent_order_index 1 to 4
        // for to-collect, to-send, to-confirm and complete.
        bindingRef.get().rlOrderTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //total order
                navigation("/shop/MTTradeLogManagerVC");
            }
        });

        bindingRef.get().llOrderToCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //to collect order
                navigation(build("/shop/MTTradeLogManagerVC").withInt("intent_order_index", 1));
            }
        });

        bindingRef.get().llOrderSend.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //to send order
                navigation(build("/shop/MTTradeLogManagerVC").withInt("intent_order_index", 2));
            }
        });

        bindingRef.get().llOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //confirm order
                navigation(build("/shop/MTTradeLogManagerVC").withInt("intent_order_index", 3));
            }
        });

        bindingRef.get().llOrderComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //complete order
                navigation(build("/shop/MTTradeLogManagerVC").withInt("intent_order_index", 4));
            }
        });

        bindingRef.get().rlMenuPos.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The POS market address is serialised to JSON and passed as H5_ADDRESS to the
                // static web screen.
                String posUrl = JsonConverter.toJson(WebAddressUtil.getPosMarket());
                navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", posUrl));
            }
        });
    }

    /**
     * Renders a ShopVip JSON string. An empty value returns at once and leaves the views and
     * vipOpened untouched. shopStatus is matched case-insensitively into COMPLETED, SETTLED or any
     * other value. Example: "completed" with parentOpenVip 1 and a non-empty expire time shows the
     * renew button and the expiry date, and sets vipOpened true.
     */
    private void showData(String value) {
        LogUtil.i("showData start " + System.currentTimeMillis());
        if (StringUtil.isEmpty(value)) {
            return;
        }
        shopVip = JsonConverter.fromJson(value, ShopVip.class);
        // Reset before branching, so only a COMPLETED shop with an expire time ends with the flag
        // true; every other path sends '0' to the page.
        vipOpened = false;
        bindingRef.get().tvTradeCount.setText("今日收款 " + shopVip.getReceiptNum() + " 笔，合计");
        // An empty formatted amount is shown as "0.00" rather than left blank.
        String amount = BizUtil.getAmount(shopVip.getReceiptAmount());
        if (StringUtil.isEmpty(amount)) {
            amount = "0.00";
        }
        bindingRef.get().tvTradeAmount.setText(amount);
        if ("COMPLETED".equalsIgnoreCase(shopVip.getShopStatus())) {
            //已入驻、已生效
            bindingRef.get().ivCollectStatus.setVisibility(View.GONE);
            bindingRef.get().rlShopStatus.setVisibility(View.GONE);
            bindingRef.get().rlVipStatus.setVisibility(View.VISIBLE);
            LogUtil.i("isVipOpened value " + shopVip.getParentOpenVip());
            // When parentOpenVip is 1 the button is always visible, as renew or open depending on
            // the expire time. Any other value hides the button, and hides the whole VIP row if
            // there is no expire time.
            if (shopVip.getParentOpenVip() == 1) {
                if (!StringUtil.isEmpty(shopVip.getVipExpireTime())) {
                    vipOpened = true;
                    // 已开通会员
                    bindingRef.get().btnVipStatus.setText("续费");
                    bindingRef.get().btnVipStatus.setVisibility(View.VISIBLE);
                    // If DateUtil.parse2 throws, the raw expire-time string is shown instead.
                    try {
                        bindingRef.get().tvVipStatus.setText("有效期至:" + DateUtil.parse2(shopVip.getVipExpireTime()));
                    } catch (Exception e) {
                        bindingRef.get().tvVipStatus.setText("有效期至" + shopVip.getVipExpireTime());
                    }
                } else {
                    // 未开通会员
                    bindingRef.get().btnVipStatus.setText("开通");
                    bindingRef.get().btnVipStatus.setVisibility(View.VISIBLE);
                    bindingRef.get().tvVipStatus.setText("开通会员,尊享超低交易手续费");
                }
            } else {
                if (!StringUtil.isEmpty(shopVip.getVipExpireTime())) {
                    vipOpened = true;
                    // 已开通会员
                    bindingRef.get().btnVipStatus.setVisibility(View.GONE);
                    try {
                        bindingRef.get().tvVipStatus.setText("有效期至:" + DateUtil.parse2(shopVip.getVipExpireTime()));
                    } catch (Exception e) {
                        bindingRef.get().tvVipStatus.setText("有效期至" + shopVip.getVipExpireTime());
                    }
                } else {
                    bindingRef.get().rlVipStatus.setVisibility(View.GONE);
                }
            }
            LogUtil.i("showData end " + System.currentTimeMillis());
        } else if("SETTLED".equalsIgnoreCase(shopVip.getShopStatus())) {
            //入驻开通中
            bindingRef.get().rlShopStatus.setVisibility(View.VISIBLE);
            bindingRef.get().btnShopStatus.setVisibility(View.GONE);
            bindingRef.get().tvShopStatus.setText("收款服务加急开通中，请稍后");
            // With more than one pay-company application the collect image is hidden. A null list,
            // or one with zero or one entry, shows the in-progress image; for example size 2 hides
            // it and size 1 shows it.
            if(null != shopVip.getPayCompanyApplyInfos() && shopVip.getPayCompanyApplyInfos().size() > 1) {
                bindingRef.get().ivCollectStatus.setVisibility(View.GONE);
            } else {
                bindingRef.get().ivCollectStatus.setImageResource(AppResources.Drawable2.i_shop_view);
                bindingRef.get().ivCollectStatus.setVisibility(View.VISIBLE);
            }
        } else {
            //未开通
            bindingRef.get().rlShopStatus.setVisibility(View.VISIBLE);
            bindingRef.get().tvShopStatus.setVisibility(View.VISIBLE);
            bindingRef.get().btnShopStatus.setText("开通");
            bindingRef.get().tvShopStatus.setText("开通收款，轻轻松松当掌柜");
            // Same rule as the SETTLED branch, but the image shown is the not-opened one.
            if(null != shopVip.getPayCompanyApplyInfos() && shopVip.getPayCompanyApplyInfos().size() > 1) {
                bindingRef.get().ivCollectStatus.setVisibility(View.GONE);
            } else {
                bindingRef.get().ivCollectStatus.setImageResource(AppResources.Drawable2.i_shop_unopen);
                bindingRef.get().ivCollectStatus.setVisibility(View.VISIBLE);
            }
        }
        // Also pushed here because onPageFinished only fires on page loads, and the data can
        // arrive after the home page has finished.
        if (vipOpened) {
            bindingRef.get().wvShopContent.loadUrl("javascript:setVipOpened('1')");
            VdsAgent.loadUrl((View) bindingRef.get().wvShopContent, "javascript:setVipOpened('1')");
        } else {
            bindingRef.get().wvShopContent.loadUrl("javascript:setVipOpened('0')");
            VdsAgent.loadUrl((View) bindingRef.get().wvShopContent, "javascript:setVipOpened('0')");
        }
    }

    /**
     * Records one counter event for the first URL fragment that matches, in the order listed. A
     * URL containing both "/activity/home" and "/pos/list" counts only as the activity centre. A
     * null object, a missing "url" key or an unmatched URL records nothing.
     */
    private void countPageVisit(final JSONObject jsonObject) {
        if(null == jsonObject) {
            return;
        }

        if(!jsonObject.has("url")) {
            return;
        }

        try {
            String url = jsonObject.getString("url");
            if(url.contains("/activity/home")) {
                CountUtil2.countCommit(CountUtil2.ACTIVITY_CENTER_SHOP.first, CountUtil2.ACTIVITY_CENTER_SHOP.second);
            } else if(url.contains("/pos/list")) {
                CountUtil2.countCommit(CountUtil2.POS_APPLY_SHOP.first, CountUtil2.POS_APPLY_SHOP.second);
            } else if(url.contains("/mt-business")) {
                CountUtil2.countCommit(CountUtil2.MY_GOODS_SHOP.first, CountUtil2.MY_GOODS_SHOP.second);
            } else if(url.contains("/level/me")) {
                CountUtil2.countCommit(CountUtil2.VIP_CENTER_SHOP.first, CountUtil2.VIP_CENTER_SHOP.second);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows a transparent-background image dialog whose image is loaded by Glide. The dialog is
     * local, so only its own views can dismiss it. isCanceled controls whether touching outside
     * closes it.
     */
    private void showImageDialog(final boolean isCanceled, final DialogBean dialogBean) {
        final Dialog dialog = new Dialog(activityWeakReference.get(), AppResources.Style.sendCouponDialog);
        Window window = dialog.getWindow();
        View view = window.getDecorView();
        view.setBackgroundColor(activityWeakReference.get().getResources().getColor(AppResources.ColorRes.full_transparent));
        LayoutInflater inflater = LayoutInflater.from(activityWeakReference.get());
        View layout = inflater.inflate(AppResources.Layout.dialog_img, null);
        ImageView ivClose = (ImageView) layout.findViewById(AppResources.Id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.dismiss();
            }
        });
        ImageView ivImg = (ImageView) layout.findViewById(AppResources.Id.iv_img);
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Dismisses first, then routes. With no action URL it navigates to the bare
                // target, or does nothing if that is empty too. With a URL it opens the target
                // route and passes the whole action as JSON in H5_ADDRESS.
                VdsAgent.onClick(this, view);
                dialog.dismiss();
                DialogBean.ActionBean action = dialogBean.getAction();
                if (StringUtil.isEmpty(action.getUrl())) {
                    if (!StringUtil.isEmpty(action.getTarget())) {
                        FragShopPresenter4.this.navigation(action.getTarget());
                    }
                } else {
                    FragShopPresenter4.this.navigation(FragShopPresenter4.this.build(action.getTarget()).withString("H5_ADDRESS", JsonConverter.toJson(action)));
                }
            }
        });
        Glide.with(activityWeakReference.get()).load(dialogBean.getImgUrl()).into(ivImg);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(isCanceled);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Sets firstLoad before sending so onPreExectue shows loading for this request; onSuccess
     * handles the reply.
     */
    private void loadShopData() {
        firstLoad = true;
        send(ApiUtil2.getShopReceiptInfo());
    }

    /**
     * Picks one dialog kind by priority: webUrl, then imgUrl, then a plain confirm dialog. For
     * example, a bean with both webUrl and imgUrl shows only the web dialog. An empty response
     * shows nothing.
     */
    private void showDialogData(String response) {
        if (StringUtil.isEmpty(response)) {
            return;
        }

        final DialogBean dialogBean = JsonConverter.fromJson(response, DialogBean.class);
        boolean outsideCancel;
        // Only the exact string "1" allows cancelling by outside touch; null or any other value
        // disables it.
        if ("1".equals(dialogBean.getOutsideCancel())) {
            outsideCancel = true;
        } else {
            outsideCancel = false;
        }

        if (!StringUtil.isEmpty(dialogBean.getWebUrl())) {
            this.showWebDialog(outsideCancel, dialogBean);
            return;
        }

        if (!StringUtil.isEmpty(dialogBean.getImgUrl())) {
            this.showImageDialog(outsideCancel, dialogBean);
            return;
        }

        // Button labels come from the bean. The positive button routes the same way as a click on
        // the image dialog, and the negative button only closes.
        this.dialogConfirm2(dialogBean.getTitle(), dialogBean.getContent(), outsideCancel, new OnDialogClickListener2() {
            @Override
            public String getPositive() {
                return dialogBean.getOk();
            }

            @Override
            public String getNegative() {
                return dialogBean.getCancel();
            }

            @Override
            public void onPositiveClick() {
                DialogBean.ActionBean action = dialogBean.getAction();
                if (StringUtil.isEmpty(action.getUrl())) {
                    if (!StringUtil.isEmpty(action.getTarget())) {
                        FragShopPresenter4.this.navigation(action.getTarget());
                    }
                } else {
                    FragShopPresenter4.this.navigation(FragShopPresenter4.this.build(action.getTarget()).withString("H5_ADDRESS", JsonConverter.toJson(action)));
                }
            }

            @Override
            public void onNegativeClick() {

            }
        });
    }

    /**
     * Builds a transparent dialog hosting its own WebView and stores it in webDialog, replacing
     * any earlier reference, so closeDialog acts on the latest one.
     */
    private void showWebDialog(boolean isCanceled, final DialogBean dialogBean) {
        this.webDialog = new Dialog(activityWeakReference.get(), AppResources.Style.sendCouponDialog);
        Window window = this.webDialog.getWindow();
        View view = window.getDecorView();
        view.setBackgroundColor(activityWeakReference.get().getResources().getColor(AppResources.ColorRes.full_transparent));
        LayoutInflater inflater = LayoutInflater.from(activityWeakReference.get());
        View layout = inflater.inflate(AppResources.Layout.dialog_webview, null);
        ImageView ivClose = (ImageView) layout.findViewById(AppResources.Id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                FragShopPresenter4.this.webDialog.dismiss();
            }
        });
        WebView wvContent = (WebView) layout.findViewById(AppResources.Id.wv);
        String webUrl = dialogBean.getWebUrl();
        wvContent.loadUrl(webUrl);
        VdsAgent.loadUrl((View) wvContent, webUrl);
        // A background colour of 0 is fully transparent, letting the dialog's transparent window
        // show through around the page.
        wvContent.setBackgroundColor(0);//设置背景
        WebSettings settings = wvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Only a page of the app's own hosts gets the bridge.
        if (WebAddressUtil.isAppPage(webUrl)) {
            wvContent.addJavascriptInterface(this, "MTAppJsbridge");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAllowFileAccess(true);

        this.webDialog.setContentView(layout);
        this.webDialog.setCanceledOnTouchOutside(isCanceled);
        this.webDialog.show();
        VdsAgent.showDialog(this.webDialog);
    }

    /**
     * Uses HttpUtil directly rather than the base send, so the result bypasses onSuccess and the
     * shop cache. The listener gets true only when newBieFlag is 1, and false for any other value
     * or an unparsable response.
     */
    public void checkNewActivity(final CheckNewActivityListener listener) {
        HttpUtil.send(ApiUtil.getActivityList(), new YListener() {
            @Override
            public void preExecute(String url) {
                FragShopPresenter4.this.showLoading(true, url);
            }

            @Override
            public void postExecute(String url, String response) {
                FragShopPresenter4.this.closeLoading();
                ActivityBean activityBean = JsonConverter.fromJson(response, ActivityBean.class);
                if (null == activityBean) {
                    listener.callback(false);
                    return;
                }
                if (activityBean.getNewBieFlag() == 1) {
                    //new bie
                    listener.callback(true);
                } else {
                    listener.callback(false);
                }
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> pair) {

            }
        });
    }

    public interface CheckNewActivityListener {
        void callback(boolean needUserGuide);
    }

    /**
     * Shows loading only for the first load, so refreshes made from onResume update the screen
     * without an indicator.
     */
    @Override
    protected void onPreExectue(String url, boolean isLoadDataByNative) {
        if(firstLoad) {
            showLoading(false, url);
        }
    }

    /**
     * Caches the raw response so that refreshData(false) and reloadShop can re-render without a
     * network call.
     */
    @Override
    protected void onSuccess(String url, String response) {
        super.onSuccess(url, response);
        UserInstance.get().setShopVip(response);
        showData(response);
    }

    /**
     * With onResume true it requests fresh data silently. Otherwise it re-renders from the cached
     * JSON, which showData ignores if it is empty.
     */
    public void refreshData(boolean onResume) {
        if(onResume) {
            firstLoad = false;
            send(ApiUtil2.getShopReceiptInfo());
        } else {
            showData(UserInstance.get().getShopVip());
        }
    }

    /**
     * Reloading fires onPageFinished again, so the page gets the VIP flag and initParam anew; the
     * cached data is then re-rendered.
     */
    public void reloadShop() {
        bindingRef.get().wvShopContent.reload();
        refreshData(false);
    }

    /**
     * Bridge methods are called on a WebView background thread, so each one posts its UI work to
     * the main thread. This one dismisses the latest web dialog, if one was ever created.
     */
    @JavascriptInterface
    public void closeDialog(final String response) {
        LogUtil.i("naviWeb: " + response);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webDialog != null) {
                    webDialog.dismiss();
                }
            }
        });
    }

    @JavascriptInterface
    public void naviActivity(final String destination) {
        LogUtil.i("naviActivity " + destination);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                navigation(destination);
            }
        });
    }

    @JavascriptInterface
    public void naviWeb(final String response) {
        LogUtil.i("naviWeb: " + response);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(response);

                    countPageVisit(json);

                    String target = json.optString("target");
                    FragShopPresenter4.this.navigation(build(target).withString("H5_ADDRESS", response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void showH5Dialog(final String dialogJson) {
        LogUtil.i("showH5Dialog: " + dialogJson);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (StringUtil.isEmpty(dialogJson)) {
                        ((BaseActivity) activityWeakReference.get()).h5ShowOpenShop(true);
                        return;
                    }
                    ((BaseActivity) activityWeakReference.get()).h5ShowOpenShop(false);
                    FragShopPresenter4.this.showDialogData(dialogJson);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @JavascriptInterface
    public void startWithBrowser(final String url) {
        LogUtil.i("startWithBrowser " + url);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    activityWeakReference.get().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
