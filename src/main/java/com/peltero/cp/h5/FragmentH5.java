/*
 * Hosts a web page inside a routed fragment: it builds the page address from the "H5_ADDRESS"
 * argument and loads it, adding a bearer token header when the address is an app page. The WebView
 * client records the last started page in pageUrl and drives a progress bar and a tap-to-reload
 * error overlay. Pages call back through the "MTAppJsbridge" object; each bridge method first
 * checks isAppPage against pageUrl, then moves its work to the UI thread to show a toolbar item or
 * dialogs, to share, or to navigate. A broadcast receiver lives from onCreateView to onDestroyView
 * and can wipe web data and reload. buildUrl must run before initWebView, because initWebView ends
 * by loading url.
 */
package com.peltero.cp.h5;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.utils.ThreadUtils;
import com.peltero.cp.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UpdateInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.FragmentH5Binding;
import com.peltero.cp.utils.CommunityUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.ShareUtils;
import com.peltero.cp.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/webfrag/MTWebviewVC")
public class FragmentH5 extends BaseFrag {
    /**
     * Set in onCreateView; the receiver, the WebView callbacks and the bridge reach every view
     * through it.
     */
    FragmentH5Binding binding;

    RelativeLayout errorLayout;

    /**
     * Set by showLoadError and cleared at each page start, so onPageFinished hides the overlay
     * only when no error was flagged during that load.
     */
    private boolean loadFailed = false;

    /**
     * Filled by buildUrl; it stays empty when the argument is missing or cannot be parsed.
     * isAppPage falls back to it until a page has started.
     */
    private String url = "";

    /** The page last started in the view; the bridge answers only the app's own pages. */
    private volatile String pageUrl;

    /**
     * Set from the page through shouldRefresh and consumed in onResume, so the reload waits until
     * the fragment resumes.
     */
    private boolean needRefresh = false;

    private boolean pendingFlag = false;

    /**
     * Matched in onRequestPermissionsResult to recognise the request made by checkPermissions.
     */
    private final int permissionRequestCode = 0x88;

    /**
     * checkPermissions requests this whole array as soon as any one entry is denied.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * "broad_cast_invite" clears the cache, form data, history and two webview databases, then
     * loads url again with a freshly read token. "broad_cast_refresh_company_list" only reloads
     * the current page. Any exception, such as one from a null activity, is printed and dropped.
     */
    BroadcastReceiver inviteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                LogUtil.i("broadcastReceiver onReceive : " + intent.getAction());

                if ("broad_cast_invite".equals(intent.getAction())) {

                    binding.h5FragWv.clearCache(true);
                    binding.h5FragWv.clearFormData();
                    binding.h5FragWv.clearHistory();
                    getActivity().deleteDatabase("webview.db");
                    getActivity().deleteDatabase("webviewCache.db");
                    loadUrlWithToken();
                } else if ("broad_cast_refresh_company_list".equals(intent.getAction()))
                    binding.h5FragWv.reload();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Held while camera and storage permissions are requested; navigatePending sends it once they
     * are granted.
     */
    private Postcard pendingPostcard;

    /**
     * Serialises the address to JSON under "H5_ADDRESS", the same key buildUrl reads back.
     */
    private Postcard putAddressArg(Postcard postcard, WebAddress address) {
        return postcard.withString("H5_ADDRESS", JsonConverter.toJson(address));
    }

    /**
     * Does nothing for an empty target. With an address, the route gets the address JSON as an
     * extra; without one, it navigates by path alone.
     */
    private void navigateToMeBean(UpdateInfo.PageConfigVersion.MeBean bean) {
        String target = bean.getTarget();
        if (!StringUtil.isEmpty(target)) {
            if (bean.getAddress() != null) {
                Postcard postcard = build(target);
                postcard = putAddressArg(postcard, bean.getAddress());
                navigation(postcard);
            } else
                navigation(target);
        }
    }

    /**
     * Parses the JSON into a MeBean. A non-empty icon shows the image and hides the text;
     * otherwise the title text is shown. The click listener is replaced on every call, so the
     * latest item wins. Empty data leaves the toolbar unchanged, and a parse failure or null item
     * throws inside the try and is only printed.
     */
    private void showRightItem(String data) {
        if (!StringUtil.isEmpty(data)) {
            try {
                final UpdateInfo.PageConfigVersion.MeBean item =
                        JsonConverter.fromJson(data, UpdateInfo.PageConfigVersion.MeBean.class);
                LogUtil.i("JavascriptInterface loadRight " + data);
                if (!StringUtil.isEmpty(item.getIcon())) {
                    binding.msgRight.setVisibility(View.GONE);
                    binding.ivRight.setVisibility(View.VISIBLE);
                    loadIcon(item.getIcon(), binding.ivRight);
                }
                else {
                    binding.msgRight.setVisibility(View.VISIBLE);
                    binding.ivRight.setVisibility(View.GONE);
                    binding.msgRight.setText(item.getTitle());
                }
                binding.flRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToMeBean(item);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registered on the activity, so it stays live until onDestroyView unregisters it.
     */
    private void registerInviteReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_cast_invite");
        intentFilter.addAction("broad_cast_refresh_company_list");
        getActivity().registerReceiver(inviteReceiver, intentFilter);
    }

    /**
     * Needs non-null arguments. An absolute URL is used as given, and "/app/user" pages also get
     * community parameters appended and the title bar hidden. Otherwise the relative URL is
     * prefixed with the web context. Each name in getParam then becomes name=value, with the value
     * from ApiUtil.getParaVal, and the pairs are joined with "&". For example, names a and b with
     * values 1 and 2 give "?a=1&b=2".
     */
    private void buildUrl() {
        Bundle arg = getArguments();
        String address = arg.getString("H5_ADDRESS");
        if (!StringUtil.isEmpty(address)) {
            WebAddress webAddress = JsonConverter.fromJson(address, WebAddress.class);
            if (webAddress != null) {
                if (!StringUtil.isEmpty(webAddress.getAbsoluteUrl())) {
                    url = webAddress.getAbsoluteUrl();
                    if (url.contains("/app/user")) {
                        url += CommunityUtil.getCommunityParam(UserInstance.get().getUserInfo().getPhoneNumber()
                                , ApiUtil.getParentMerchantNo(), UserInstance.get().getUserInfo().getMerchantNo());
                        binding.msgBar.setVisibility(View.GONE);
                    }
                }
                else
                    url = WebAddressUtil.getWebContext() + webAddress.getUrl();

                if (webAddress.getParam() != null && webAddress.getParam().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    boolean first = true;
                    for (String param : webAddress.getParam()) {
                        if (!first)
                            sb.append("&");

                        sb.append(param).append("=")
                                .append(ApiUtil.getParaVal(param));
                        first = false;
                    }
                    LogUtil.i("append " + sb.toString());
                    // With paramEncode "1", the whole joined pair string is Base64-encoded with
                    // DEFAULT flags and placed after "?" in place of the readable pairs.
                    if ("1".equals(webAddress.getParamEncode())) {
                        url += "?" + Base64.encodeToString(sb.toString().getBytes(), Base64.DEFAULT);
                    } else
                        url += "?" + sb.toString();
                }

                LogUtil.logD("FragmentH5 url : " + url);
            }
        }
    }

    private void initWebView() {
        errorLayout = (RelativeLayout) binding.getRoot().findViewById(R.id.h5_web_err);
        // Tapping the overlay reloads and hides it at once; if the reload fails again, the error
        // callbacks show it again.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.h5FragWv.reload();
                hideLoadError();
            }
        });

        binding.msgTitle.setText("");

        binding.h5FragWv.getSettings().setJavaScriptEnabled(true); // 可用JS
        binding.h5FragWv.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.h5FragWv.getSettings().setDomStorageEnabled(true); // 设置适应Html5的DOM Storage
        binding.h5FragWv.getSettings().setDatabaseEnabled(true);

        // Any page loaded in this view can reach this object, so each @JavascriptInterface method
        // below checks isAppPage itself.
        binding.h5FragWv.addJavascriptInterface(this, "MTAppJsbridge");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.h5FragWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The cache mode is chosen once, from connectivity at setup time, and is not updated when
        // the network changes later.
        if (NetUtil.isNetworkAvailable(mContext)) {
            binding.h5FragWv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 根据cache-control决定是否从网络上取数据。
        } else {
            binding.h5FragWv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 没网，则从本地获取，即离线加载
        }

        binding.h5FragWv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.h5FragWv.getSettings().setAllowFileAccess(true);

        // Returning true consumes every long press on the page.
        binding.h5FragWv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        binding.h5FragWv.setWebChromeClient(new WebChromeClient());
        binding.h5FragWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                binding.pbHome.setVisibility(View.GONE);
                binding.msgTitle.setText(view.getTitle());
                LogUtil.logD("onPageFinished url " + url);

                if (!loadFailed) {
                    hideLoadError();
                }

            }

            @Override
            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Bridge methods run on a WebView thread other than the UI thread and read this
                // value, which is why the field is volatile.
                pageUrl = url;

                loadFailed = false;
                binding.pbHome.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.logD("onReceivedError url " + failingUrl);
                if ((errorCode == ERROR_HOST_LOOKUP)
                        || (errorCode == ERROR_TIMEOUT))
                    showLoadError();
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    LogUtil.logD(">23 onReceivedError url " + error.getDescription() + " getErrorCode " + error.getErrorCode());
                int code = error.getErrorCode();
                // A host lookup failure counts unless NetUtil.ignoreError accepts its description;
                // there is no main-frame check here, so a failing subresource can also show the
                // overlay.
                if ((code == ERROR_HOST_LOOKUP && (!NetUtil.ignoreError(error.getDescription().toString())))
                        || (code == ERROR_TIMEOUT))
                    showLoadError();

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int errCode = errorResponse.getStatusCode();
                LogUtil.logD("onReceivedHttpError url " + request.getUrl().toString() + " errCode " + errCode);
                // Only main-frame responses with status 400 or higher show the overlay: a 404
                // image does not, while a 500 page does.
                if (request.isForMainFrame() && errCode >= 400)
                    showLoadError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // On API 21 and above, the default request variant delegates to the string
                // variant, so each variant logs only in its own API range and no URL is logged
                // twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    LogUtil.logD("url " + request.getUrl().getPath());

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                    LogUtil.logD("url " + url);

                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Feeds the 0–100 progress into the bar; onPageFinished hides it.
        binding.h5FragWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.pbHome.setProgress(newProgress);
            }
        });

        loadUrlWithToken();
    }

    private void showLoadError() {
        LogUtil.logD("loadFail ");
        loadFailed = true;
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoadError() {
        loadFailed = false;
        errorLayout.setVisibility(View.GONE);
    }

    /** Whether the page in the view is the app's own: the one last started, or before any, this tab's address. */
    private boolean isAppPage() {
        // The volatile field is read once into a local, so the null check and the lookup see the
        // same value.
        String page = pageUrl;
        return WebAddressUtil.isAppPage(page == null ? url : page);
    }

    /**
     * The token is read fresh on every call and is sent only when url itself is an app page. The
     * check uses url, not pageUrl, and the header applies to this one request only.
     */
    private void loadUrlWithToken() {
        Map<String, String> header = new HashMap<>();
        String Authorization = UserInstance.get().getUserInfo().getAccessToken();
        LogUtil.i("UserInstance.get().getUserInfo().getAccessToken() loaded");
        if (WebAddressUtil.isAppPage(url)) {
            header.put("Authorization", "Bearer " + Authorization);
        }
        binding.h5FragWv.loadUrl(url, header);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogUtil.logD("FragmentH5 onCreateView");
        // Inflated first, because buildUrl may hide msgBar and initWebView needs the WebView.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_h5, container, false);

        // Runs before buildUrl, so it logs an empty string on first creation.
        LogUtil.logD(url);

        buildUrl();

        initWebView();
        registerInviteReceiver();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the single registration in onCreateView.
        getActivity().unregisterReceiver(inviteReceiver);
    }

    /**
     * -1 is PERMISSION_DENIED. An empty array returns true, which is why the caller also checks
     * the length.
     */
    protected boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the pending route if there is one; the field is not cleared afterwards.
     */
    protected void navigatePending(){
        if (pendingPostcard != null) {
            navigation(pendingPostcard);
            if ("1".equalsIgnoreCase(closeFlag)) {
            }
        }
    }

    /**
     * The first denied permission triggers a request for all of PERMISSIONS and returns false; the
     * answer arrives in onRequestPermissionsResult.
     */
    protected boolean checkPermissions() {
        for (String permission : PERMISSIONS) {
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(getActivity(), permission)) {
                requestPermissions(PERMISSIONS, permissionRequestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A full grant sends the pending route. Any denial, or an empty result from a cancelled
        // request, shows a dialog whose button opens app settings; the cast requires the host
        // activity to be a BaseActivity.
        if (permissionRequestCode == requestCode) {
            if (grantResults.length > 0 && allPermissionsGranted(grantResults)) {
                navigatePending();
            } else {
                showAlert("请检查摄像头及写存储卡权限！", true,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ((BaseActivity) getActivity()).gotoAppDetailSettingIntent();
                            }
                        });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("h5 onResume " + needRefresh);
        if (needRefresh) {
            // Cleared before reloading, so one shouldRefresh call causes at most one reload.
            needRefresh = false;
            binding.h5FragWv.reload();
        }
    }

    @JavascriptInterface
    public void loadRight(final String data) {
        // Calls from pages that are not app pages are ignored; the view work is posted to the UI
        // thread because bridge calls arrive on another thread.
        if (!isAppPage())
            return;
        LogUtil.i("loadRight " + data);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRightItem(data);
            }
        });
    }

    @JavascriptInterface
    public void shouldRefresh() {
        if (!isAppPage())
            return;
        LogUtil.i("shouldRefresh: ");
        // The flag is set on the UI thread, the same thread onResume reads it on.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                needRefresh = true;
            }
        });
    }

    protected final void loadIcon(String icon, ImageView v) {
        // A result of 0, which is never a valid resource id, means no bundled drawable matched, so
        // Glide loads icon as a URL or path instead.
        int resId = getPathImage(icon);
        if (resId == 0)
            Glide.with(this).load(icon).into(v);
        else
            v.setImageResource(resId);
    }

    @JavascriptInterface
    public void showAlert(final String data) {
        if (!isAppPage())
            return;
        LogUtil.i("showAlert " + data);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "SETTLED" gives a cancelable notice. Any other value, null included, gives a
                // non-cancelable dialog whose negative button opens the certification route and
                // whose positive button only dismisses.
                if ("SETTLED".equals(data)) {
                    new AlertDialog.Builder(getActivity()).setTitle("提示")
                            .setMessage(getResources().getString(R.string.cer_auditing_des))
                            .setPositiveButton("确定", null)
                            .setCancelable(true).show();
                } else {
                    new AlertDialog.Builder(getActivity()).setTitle("提示")
                            .setMessage(getResources().getString(R.string.cer_need_open_service))
                            .setPositiveButton(getResources().getString(R.string.cer_dialog_donnot_open),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                            .setNegativeButton(getResources().getString(R.string.cer_dialog_goto_open),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            navigation("/certify/MTCertifyExplainVC");
                                        }
                                    })
                            .setCancelable(false).show();
                }
            }
        });
    }

    @JavascriptInterface
    public void marketingMasterShare(final String data) {
        if (!isAppPage())
            return;
        LogUtil.i("marketingMasterShare " + data);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The raw string is handed to ShareUtils.appShare unparsed.
                ShareUtils.appShare(getActivity(), data);
            }
        });
    }

    @JavascriptInterface
    public void naviActivity(final String target) {
        if (!isAppPage())
            return;
        LogUtil.i("naviActivity " + target);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The string is used as the route path exactly as the page sent it.
                navigation(target);
            }
        });
    }

    /**
     * Holds the last "close" value from naviActivityWithParam; it is overwritten only when a call
     * includes that key.
     */
    String closeFlag = "";

    @JavascriptInterface
    public void naviActivityWithParam(final String data) {
        if (!isAppPage())
            return;
        LogUtil.i("naviActivityWithParam " + data);

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(data);
                    final String target = json.getString("target");
                    String companyCode = "";
                    String companyName = "";
                    String needBankPhone = "1";
                    String authAmount = "";

                    if (json.has("param"))
                        companyCode = json.getString("param");

                    if (json.has("name"))
                        companyName = json.getString("name");

                    if (json.has("collect"))
                        authAmount = json.getString("collect");

                    if (json.has("close")) {
                        closeFlag = json.getString("close");
                    }

                    if (json.has("needBankPhone"))
                        needBankPhone = json.getString("needBankPhone");

                    // Stored before any navigation; absent keys overwrite the previous company
                    // with empty strings.
                    UserInstance.get().setVal("sp_ke_current_company_code", companyCode);
                    UserInstance.get().setVal("sp_ke_current_company_name", companyName);
                    UserInstance.get().setVal("sp_ke_current_company_needbankphone", needBankPhone);

                    // The two OCR routes need the camera, so their route is kept as pending. It is
                    // sent now if every permission is already granted, otherwise after the
                    // permission result. It carries no company extras, so those screens depend on
                    // the values stored in UserInstance just above.
                    if ("/ocr/MTCertifyBankCardVC".equalsIgnoreCase(target)
                            || "/ocr/MTCertifyIdVC".equalsIgnoreCase(target)) {
                        pendingPostcard = build(target);

                        if (checkPermissions()) {
                            navigation(pendingPostcard);
                        }
                    } else {
                        Postcard postcard = build(target)
                                .withString("sp_ke_current_company_code", companyCode)
                                .withString("sp_ke_current_company_name", companyName);

                        // Only the exact value "1" for collect adds is_collect.
                        if ("1".equals(authAmount)) {
                            postcard.withString("is_collect", "1");
                        }

                        navigation(postcard);

                        if ("1".equalsIgnoreCase(closeFlag)) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void naviWeb(final String data) {
        if (!isAppPage())
            return;
        LogUtil.i("naviWeb: " + data);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(data);
                    navigation(build(json.optString("target"))
                            .withString("H5_ADDRESS", data)
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
