/*
 * Shows a mall web page in a WebView, logged in through a cookie token. onCreate reads the page
 * URL from the "H5_ADDRESS" JSON extra and calls setupWebView, which configures the WebView and
 * its clients and then starts loadMallPage. loadMallPage asks ApiUtil for a token, stores it as
 * cookie "t" for mallUrl and loads the page. The page callbacks drive the progress bar and an
 * error overlay, and share the errorShown flag with showErrorView and hideErrorView. Page script
 * calls navLogin and pursePay through the bridge, and onNewIntent passes a "mtBindId" extra back
 * into the page.
 */
package com.peltero.cp.h5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.H5ActH5Binding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.StringUtil;

@Route(path = "/webact/MTWebMallVC")
public class WebMallActivity extends BaseAbActivity {

    H5ActH5Binding binding;
    /**
     * Taken from the parsed address extra; stays null when the JSON yields no WebAddress.
     */
    private String mallUrl;

    //错误提示界面
    RelativeLayout errorView;

    private String addressJson;
    private String headTitle;
    /**
     * Set by showErrorView and cleared by hideErrorView and onPageStarted; onPageFinished reads it
     * so an error raised during a load is not hidden when that load finishes.
     */
    private boolean errorShown = false;

    /**
     * Needs binding from setContentView, because every view here is reached through it; ends by
     * starting the first page load.
     */
    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        errorView = (RelativeLayout) findViewById(AppResources.Id.h5_web_err);
        // A tap on the overlay retries with a fresh token request and hides the overlay; if that
        // request fails, onMallCookieFail shows it again.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                loadMallPage("");
                hideErrorView();
            }
        });
        binding.h5ActWv.getSettings().setJavaScriptEnabled(true);
        binding.h5ActWv.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.h5ActWv.getSettings().setDomStorageEnabled(true);
        binding.h5ActWv.getSettings().setDatabaseEnabled(true);
        // Exposes this activity's @JavascriptInterface methods, navLogin and pursePay, to page
        // script as the object MTAppJsbridge.
        binding.h5ActWv.addJavascriptInterface(this, "MTAppJsbridge");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.h5ActWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The cache mode is chosen once, at setup: when online, the default policy applies; when
        // offline, cached copies are used before the network.
        if (NetUtil.isNetworkAvailable(WebMallActivity.this)) {
            binding.h5ActWv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            binding.h5ActWv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        binding.h5ActWv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.h5ActWv.getSettings().setAllowFileAccess(true);
        WebChromeClient chromeClient = new WebChromeClient();
        binding.h5ActWv.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(binding.h5ActWv, chromeClient);
        binding.h5ActWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar is hidden whether the load succeeded or not.
                binding.pbHome.setVisibility(View.GONE);
                LogUtil.logD("onPageFinished url " + url);
                // For example, a host lookup failure sets errorShown in onReceivedError, so the
                // overlay stays up here.
                if (!errorShown) {
                    hideErrorView();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.logD("onPageStarted url " + url);
                // Cleared at each start so a failure on an earlier load does not keep the overlay
                // over a later page that loads.
                errorShown = false;
                binding.pbHome.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.logD("onReceivedError url " + failingUrl);
                // 域名解析失败或超时时显示错误页
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == -8) {
                    showErrorView();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.logD(">23 onReceivedError url " + error.getDescription());
                int errorCode = error.getErrorCode();
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == -8) {
                    showErrorView();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtil.logD("onReceivedHttpError url " + request.getUrl().toString());
                int errorCode = errorResponse.getStatusCode();
                // Only main-frame responses with status 400 or above show the overlay: a 404 image
                // leaves the page as it is, while a 500 page shows the overlay.
                if (request.isForMainFrame() && errorCode >= 400) {
                    showErrorView();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only logs, on API 21 and up; the String variant below logs only below 21, so
                // each request is logged once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    LogUtil.logD("url " + request.getUrl().getPath());
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    LogUtil.logD("url " + url);
                }
                return super.shouldInterceptRequest(view, url);
            }

            // Every navigated URL is loaded in this same WebView and true is returned, so links
            // never hand off to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                VdsAgent.loadUrl((View) view, url);
                return true;
            }
        });
        // This client replaces the plain one installed above and feeds load progress, 0 to 100,
        // into pbHome.
        WebChromeClient progressClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                binding.pbHome.setProgress(newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        binding.h5ActWv.setWebChromeClient(progressClient);
        VdsAgent.setWebChromeClient(binding.h5ActWv, progressClient);
        loadMallPage("");
    }

    /**
     * The param is passed to ApiUtil.getMallCookie: "" for the first load and for retries, "1"
     * after navLogin finds a user logged in.
     */
    private void loadMallPage(String param) {
        try {
            ApiUtil.getMallCookie(param, new ApiUtil.OnMallCookieListener() {
                @Override
                public void onMallCookieSuccess(String token) {
                    CookieSyncManager.createInstance(WebMallActivity.this);
                    CookieManager cm = CookieManager.getInstance();
                    cm.setAcceptCookie(true);
                    // Session cookies are dropped before the new token is set, so an older session
                    // is not sent along with the fresh "t" cookie.
                    cm.removeSessionCookie();
                    cm.setCookie(mallUrl, "t=" + token);
                    CookieSyncManager.getInstance().sync();
                    binding.h5ActWv.loadUrl(mallUrl);
                    VdsAgent.loadUrl((View) binding.h5ActWv, mallUrl);
                }

                @Override
                public void onMallCookieFail(String s) {
                    showErrorView();
                }
            });
        } catch (Exception e) {
            // An exception thrown while the request is set up is only printed, leaving the page
            // unloaded and no overlay shown.
            e.printStackTrace();
        }
    }

    private void showErrorView() {
        errorShown = true;
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        errorShown = false;
        errorView.setVisibility(View.GONE);
    }

    /**
     * Called from page script; the work is posted with runOnUiThread so the navigation and WebView
     * calls run on the UI thread.
     */
    @JavascriptInterface
    public void navLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (notLogin()) {
                    navigation("/user/LoginVC");
                } else {
                    loadMallPage("1");
                }
            }
        });
    }

    public boolean notLogin() {
        // An empty access token, as judged by StringUtil.isEmpty, counts as not logged in.
        return StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken());
    }

    @Override
    public void onBackPressed() {

        // Steps back through the WebView history first and closes the activity only when there is
        // no earlier page.
        if (binding.h5ActWv.canGoBack()) {
            binding.h5ActWv.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResources.Layout.h5_act_h5);
        LogUtil.i("WebActivity onCreate " + System.currentTimeMillis());
        addressJson = getIntent().getStringExtra("H5_ADDRESS");
        headTitle = getIntent().getStringExtra("title");
        if (headTitle != null) {
            setHeadTitle(headTitle);
        } else {
            // Falls back to this fixed title when no "title" extra is given.
            setHeadTitle("订单详情");
        }
        WebAddress address = JsonConverter.fromJson(addressJson, WebAddress.class);
        if (address != null) {
            mallUrl = address.getUrl();
        }
        setupWebView();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        if (intent != null) {
            String bindId = intent.getStringExtra("mtBindId");
            if (bindId != null) {
                Log.i("mtBindId", bindId + "");
                // 转义后再拼入 JS 字符串字面量
                String safeBindId = bindId.replace("\\", "\\\\").replace("'", "\\'");
                String script = "javascript:btnTTTTT('" + safeBindId + "')";
                binding.h5ActWv.loadUrl(script);
                VdsAgent.loadUrl((View) binding.h5ActWv, script);
            }
        }
    }

    @JavascriptInterface
    public void pursePay(String requestOrder){
        // Logs and shows the order string exactly as received; null shows as "null" through the
        // concatenation.
        Log.i("ppppppp", requestOrder + "");
        Toast toast = Toast.makeText(this, requestOrder + "", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
