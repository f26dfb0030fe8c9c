/*
 * Drives the home screen's views: it wires click handlers to routes, loads a banner page into a
 * WebView, and fills the invite, activity and message sections from request results. The
 * constructor wires the clicks, sets up the banner and, for a logged-in user, starts the requests;
 * the responses come back through onSuccess, which branches on the request path. The banner
 * WebView shares the errorShown flag with its client callbacks, so that a load error keeps the
 * error view up after the page finishes. Page scripts can call naviActivity and naviWeb, and both
 * navigate only while the WebView is showing the banner's origin.
 */
package com.peltero.cp.home.presenter;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.HomeFragHomeBinding;
import com.peltero.cp.home.model.HomeActInfo;
import com.peltero.cp.home.model.InviteData;
import com.peltero.cp.home.model.MsgItemBean;
import com.peltero.cp.home.ui.FragHome;
import com.peltero.cp.utils.HiddenAnimUtils;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class FragHomePresenter extends BasePresenter {
    /**
     * Held weakly so the presenter does not keep the fragment or binding alive; get() can return
     * null once they are collected, and only isBannerOrigin checks for that.
     */
    WeakReference<FragHome> homeRef;
    WeakReference<HomeFragHomeBinding> bindingRef;
    /**
     * Set once, by the first global layout pass; bannerHeight is measured before the ratio height
     * is applied, so it is only logged.
     */
    int bannerHeight;
    int bannerWidth;
    private LinearLayout errorBanner;
    /**
     * true 正在展示 errorBanner.标记，防止onReceivedError和onPageFinished同时存在
     */
    private boolean errorShown = false;
    /**
     * Source of the first pushed message. It stays "" until a push query returns at least one
     * message, and it is passed on when the message row is clicked.
     */
    private String msgSource = "";
    private View rootView;

    /**
     * Order matters: rootView must be set before bindClicks, because initBannerWebView looks up
     * the error view through it, and initData runs last so requests start only after the views are
     * wired.
     */
    public FragHomePresenter(FragHome fragHome, HomeFragHomeBinding binding) {
        super((BaseActivity) fragHome.getActivity());
        homeRef = new WeakReference<>(fragHome);
        bindingRef = new WeakReference<>(binding);
        rootView = binding.getRoot();
        bindClicks();
        initData();
    }

    private void bindClicks() {
        bindingRef.get().fragHomePay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Every click handler here reports the click to VdsAgent first, then does its own
                // action.
                VdsAgent.onClick(this, v);
                showToast("敬请期待");
            }
        });

        bindingRef.get().fragHomeGathering.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/collect/DealVC"));
            }
        });
        //点击 邀请有礼"点击展开，收缩布局
        bindingRef.get().fragHomeInviteTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The hidden layout's current height is passed as the distance to expand or
                // collapse, along with the two arrow icons to swap.
                HiddenAnimUtils.newInstance(homeRef.get().getActivity(),
                        bindingRef.get().fragHomeInviteHideLayout,
                        bindingRef.get().fragHomeInviteTopLayout,
                        bindingRef.get().fragHomeInviteHideLayout.getHeight(),
                        bindingRef.get().fragHomeInviteBacTopIcon,
                        bindingRef.get().fragHomeInviteBacBottomIcon)
                        .toggle();
            }
        });

        bindingRef.get().fragHomeMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Gives the message screen the source of the latest pushed message, or "" if none
                // has arrived.
                navigation(build("/msg/MsgNew").withString("ROUTER_KEY_MSG_SOURCE", msgSource));
            }
        });

        bindingRef.get().fragHomeInviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The invite poster address list is serialized to JSON and handed over as the
                // H5_ADDRESS extra.
                navigation(build("/webVerify/MTWebviewVC").withString("H5_ADDRESS",
                        JsonConverter.toJson(WebAddressUtil.getInvitePosterList())));
            }
        });

        //扫码
        bindingRef.get().fragHomeScanQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/invite/walletPre")
                        .withString("wallet_cmd", "wallet_cmd_scan"));
            }
        });

        bindingRef.get().homeActStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS",
                        JsonConverter.toJson(WebAddressUtil.getActivityHome())));
            }
        });
        initBannerWebView();
    }

    private void initBannerWebView() {
        // Error view that covers the banner area when the page fails to load; tapping it retries.
        errorBanner = (LinearLayout) rootView.findViewById(AppResources.Id.web_err_home_banner);
        errorBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reloads first, then hides the error view; if the reload fails again, the error
                // callbacks show it again.
                bindingRef.get().fragHomeBannerWebview.reload();
                hideErrorBanner();
            }
        });

        // The WebView's width is known only after layout, so the banner height is derived in a
        // layout listener.
        bindingRef.get().fragHomeBannerWebview.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        bannerHeight = bindingRef.get().fragHomeBannerWebview.getMeasuredHeight();
                        bannerWidth = bindingRef.get().fragHomeBannerWebview.getMeasuredWidth();
                        // Multiplying before dividing keeps precision: a width of 1080 gives
                        // 216000 / 686 = 314 pixels, while 200 / 686 alone would truncate to 0.
                        bindingRef.get().fragHomeBannerWebview.getLayoutParams().height = bannerWidth * 200 / 686;
                        LogUtil.i("height " + bannerHeight + " width " + bannerWidth);
                        // Removed at once so the sizing runs a single time and does not fire again
                        // on later layouts.
                        bindingRef.get().fragHomeBannerWebview.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        // The error view gets the same height so it fills exactly the banner's
                        // space.
                        ViewGroup.LayoutParams layoutParams = errorBanner.getLayoutParams();
                        layoutParams.height = bannerWidth * 200 / 686;
                        errorBanner.setLayoutParams(layoutParams);
                    }
                });
        WebSettings settings = bindingRef.get().fragHomeBannerWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        // Exposes this presenter's @JavascriptInterface methods to page scripts under the name
        // MTAppJsbridge.
        bindingRef.get().fragHomeBannerWebview.addJavascriptInterface(this, "MTAppJsbridge");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Checked once here: when offline, cached content is used if present, so a previously
        // loaded banner can still show.
        if (NetUtil.isNetworkAvailable(activityWeakReference.get())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAllowFileAccess(true);

        // Returning true consumes the long press, so the WebView's default long-press handling
        // never runs.
        bindingRef.get().fragHomeBannerWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        bindingRef.get().fragHomeBannerWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                LogUtil.logD("onPageFinished url " + url);
                // If an error callback ran during this load, errorShown is true and the error view
                // stays visible after the page finishes.
                if (!errorShown) {
                    hideErrorBanner();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load clears the flag, so an error from an earlier load cannot keep the
                // error view up.
                errorShown = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.logD("onReceivedError url " + failingUrl);
                if (errorCode == -2 || errorCode == -8) {//host lookup failed or timeout
                    showErrorBanner();
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Unlike the HTTP error path, there is no main-frame check, so a subresource
                // failing with code -2 or -8 also shows the error view.
                super.onReceivedError(view, request, error);
                LogUtil.logD(">23 onReceivedError url " + error.getErrorCode());
                int errorCode = error.getErrorCode();
                if (errorCode == -2 || errorCode == -8) {//host lookup failed or timeout
                    showErrorBanner();
                }
            }

            /**
             * 在API>=21以上，http error的时候也会调用此方法,通过statuscode获取http错误信息
             */
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtil.logD("onReceivedHttpError url " + request.getUrl().toString());
                int errorCode = errorResponse.getStatusCode();
                // Only the page itself counts: a 404 on an image leaves the banner as is, while a
                // 500 on the main document shows the error view.
                if (request.isForMainFrame() && errorCode >= 400) {
                    showErrorBanner();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base implementation cancels the load; nothing is shown to the user here.
                super.onReceivedSslError(view, handler, error);
                LogUtil.logD("onReceivedHttpError url " + error.getUrl() + " " + error.toString());
            }
        });

        WebView bannerWebView = bindingRef.get().fragHomeBannerWebview;
        WebChromeClient chromeClient = new WebChromeClient();
        bannerWebView.setWebChromeClient(chromeClient);
        // The same client is also registered with VdsAgent, and the URL load is reported to it
        // below.
        VdsAgent.setWebChromeClient(bannerWebView, chromeClient);
        String bannerUrl = WebAddressUtil.getBannerUrl();
        bannerWebView.loadUrl(bannerUrl);
        VdsAgent.loadUrl((View) bannerWebView, bannerUrl);
    }

    private void showErrorBanner() {
        // Sets the flag before showing the view, so a later onPageFinished in the same load does
        // not hide it.
        errorShown = true;
        errorBanner.setVisibility(View.VISIBLE);
    }

    private void hideErrorBanner() {
        errorShown = false;
        errorBanner.setVisibility(View.GONE);
    }

    /**
     * True only when the binding is still alive, the WebView has a current URL, and
     * WebAddressUtil.sameOrigin matches it with the banner URL; any null gives false.
     */
    private boolean isBannerOrigin() {
        HomeFragHomeBinding binding = bindingRef.get();
        String current = binding == null ? null : binding.fragHomeBannerWebview.getUrl();
        return current != null && WebAddressUtil.sameOrigin(current, WebAddressUtil.getBannerUrl());
    }

    /**
     * A promoter gets the invite button label at once; the invite, activity and message requests,
     * and invokeCall, run only when logged in.
     */
    public void initData() {
        AuthUserInfo user = UserInstance.get().getAuthUserInfo();
        if (user != null && user.isPromoter()) {
            bindingRef.get().fragHomeInviteButton.setText("立即邀请");
        }

        if (!notLogin()) {
            send(ApiUtil.getHomeInviteData());
            send(ApiUtil.getHomeActData());
            queryMsg();
            ((BaseActivity)homeRef.get().getActivity()).invokeCall();
        }
    }

    @JavascriptInterface
    public void naviActivity(final String route) {
        LogUtil.i("naviActivity " + route);
        // Bridge methods are called off the UI thread, so the work is posted to it; the WebView
        // URL check inside must also run there.
        activityWeakReference.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pages from any other origin are ignored, so only the banner page can trigger
                // navigation.
                if (!isBannerOrigin()) {
                    return;
                }
                navigation(route);
            }
        });
    }


    @JavascriptInterface
    public void naviWeb(final String json) {
        LogUtil.i("naviWeb: " + json);
        activityWeakReference.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isBannerOrigin()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The route comes from the "target" field (optString gives "" when it is
                    // missing), and the whole JSON is forwarded as H5_ADDRESS; malformed JSON is
                    // logged and no navigation happens.
                    navigation(build(jsonObject.optString("target"))
                            .withString("H5_ADDRESS", json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 立即认证
     */
    public void certifyClick() {
        homeRef.get().navigation("/certify/guide");
    }

    /**
     * 立即收款
     */
    public void collectClick() {
        homeRef.get().navigation("/collect/first");
    }


    public void disposeSkip() {
    }


    /**
     * 首页，获取邀请好友数据
     */
    public void getHomeInvitData() {
        if (!notLogin()) {
            send(ApiUtil.getHomeInviteData());
        }
    }


    /**
     * 首页，查询推送消息
     */
    public void queryMsg() {
        if (!notLogin()) {
            send(ApiUtil.queryPushMessageNew("", "", "", "", 2));
        }
    }


    @Override
    protected void onPreExectue(String actionUrl, boolean autoCancel) {
    }


    @Override
    protected void onSuccess(String actionUrl, String result) {
        super.onSuccess(actionUrl, result);
        // Each case string must equal the action URL that BasePresenter passes back; results for
        // any other path are ignored.
        switch (actionUrl) {
            case "/rest/v1.0/mt-marketing/alliance-promoter/get-invite-data-for-promoter-and-saleman":
                InviteData inviteData = JsonConverter.fromJson(result, InviteData.class);
                if (inviteData != null) {
                    // A CONSUMER merchant sees the not-opened layout with the open button; any
                    // other type sees the reward and invite counts instead.
                    if ("CONSUMER".equals(inviteData.getMerchantType())) {
                        bindingRef.get().fragHomeInviteTitle.setText("邀请好友，人脉变现");
                        bindingRef.get().fragHomeInviteButton.setText("立即开通");
                        bindingRef.get().fragHomeNoOpenInviteLayout.setVisibility(View.VISIBLE);
                        bindingRef.get().fragHomeInviteInfoLayout.setVisibility(View.GONE);
                    } else {
                        // The counts are concatenated onto "" so that setText receives a string
                        // rather than an int, which would be treated as a resource ID.
                        bindingRef.get().fragHomeInviteTitle.setText("待发奖励:" + inviteData.getNotPayAmount() + "元");
                        bindingRef.get().fragHomeInviteCertifyNum.setText("" + inviteData.getAuthNum());
                        bindingRef.get().fragHomeInviteNum.setText("" + inviteData.getInviteNum());
                        bindingRef.get().fragHomeInviteWattingAward.setText(inviteData.getPayAmount());
                        bindingRef.get().fragHomeInviteTotalMoney.setText(inviteData.getSumAmount());
                        bindingRef.get().fragHomeInviteButton.setText("立即邀请");
                        bindingRef.get().fragHomeNoOpenInviteLayout.setVisibility(View.GONE);
                        bindingRef.get().fragHomeInviteInfoLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "/rest/v1.0/mt-customer/activityInfo/queryActivityRemind":
                HomeActInfo homeActInfo = JsonConverter.fromJson(result, HomeActInfo.class);
                // A missing result or activity name hides the whole activity section; otherwise
                // the button text depends on whether the status is PROCESSING, case-insensitively.
                if (homeActInfo != null && homeActInfo.getActivityName() != null) {
                    bindingRef.get().homeActName.setText(homeActInfo.getActivityName());
                    bindingRef.get().homeActDes.setText(homeActInfo.getActivityDesc());
                    if ("PROCESSING".equalsIgnoreCase(homeActInfo.getActivityStatus())) {
                        bindingRef.get().homeActStatus.setText("立即完成");
                    } else {
                        bindingRef.get().homeActStatus.setText("立即查看");
                    }
                    bindingRef.get().fragHomeActLayout.setVisibility(View.VISIBLE);
                } else {
                    bindingRef.get().fragHomeActLayout.setVisibility(View.GONE);
                }
                break;
            case "/rest/v1.0/mt-tools/push/query":
                MsgItemBean bean = JsonConverter.fromJson(result, MsgItemBean.class);
                if (bean != null) {
                    // An empty or null list leaves the message lines and msgSource as they were.
                    if (bean.getMsgs() != null && bean.getMsgs().size() != 0) {
                        // With exactly one message, only the first line is set, and the second
                        // line keeps whatever text it had before.
                        if (bean.getMsgs().size() == 1) {
                            msgSource = bean.getMsgs().get(0).getSource();
                            bindingRef.get().fragHomeMsgOne.setText("• " + bean.getMsgs().get(0).getHint());
                        } else {
                            // With two or more messages, only the first two are shown, and
                            // msgSource always comes from the first.
                            msgSource = bean.getMsgs().get(0).getSource();
                            bindingRef.get().fragHomeMsgOne.setText("• " + bean.getMsgs().get(0).getHint());
                            bindingRef.get().fragHomeMsgTwo.setText("• " + bean.getMsgs().get(1).getHint());
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onFail(String actionUrl, Pair<String, String> codeAndMsg) {
    }


    /**
     * Resets the invite section to its not-opened state and restores both message lines to their
     * default string resources.
     */
    public void setUnLoginView() {
        bindingRef.get().fragHomeNoOpenInviteLayout.setVisibility(View.VISIBLE);
        bindingRef.get().fragHomeInviteInfoLayout.setVisibility(View.GONE);
        bindingRef.get().fragHomeInviteTitle.setText("邀请好友，人脉变现");
        bindingRef.get().fragHomeInviteButton.setText("立即开通");
        bindingRef.get().fragHomeMsgOne.setText(AppResources.StringRes2.home_msg_one);
        bindingRef.get().fragHomeMsgTwo.setText(AppResources.StringRes2.home_msg_two);
    }
}
