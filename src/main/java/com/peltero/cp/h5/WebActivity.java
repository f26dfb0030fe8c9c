/*
 * Hosts a WebView that shows an address handed over as JSON in the H5_ADDRESS extra, and lets page
 * script call back into the activity through a bridge object named MTAppJsbridge. onCreate reads
 * the extra, initWeChatAndUrl turns it into the final url and creates the WeChat API handle, and
 * initWebView sets up settings and clients before loading that url. The page-started callback
 * records pageUrl, and every bridge method except marketingMasterShare checks it through isAppPage
 * before acting. Most bridge methods move their work onto the UI thread, and answers go back to
 * the page as javascript: calls such as setProducts and setLocationAndIp. The QR-code and share
 * popups share one gray mask view, which is added when a popup opens and removed when it is
 * dismissed.
 */
package com.peltero.cp.h5;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.MyGood;
import com.peltero.cp.base.bean.UpdateInfo;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.H5ActH5Binding;
import com.peltero.cp.h5.ui.QRCodePopWindow;
import com.peltero.cp.h5.ui.SharePopWindow;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.BitmapUtil;
import com.peltero.cp.utils.BrandUtils;
import com.peltero.cp.utils.CommunityUtil;
import com.peltero.cp.utils.DeviceUtils;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.ShareUtils;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.YLocationManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this route path so other screens can open it by path. It implements both popup
 * listener interfaces, so icon clicks from the QR-code and share windows can come back to this
 * activity.
 */
@Route(path = "/webact/MTStaticWebVC")
public class WebActivity extends BaseAbActivity implements QRCodePopWindow.QRCodeClickListener, SharePopWindow.ShareClickListener {

    /**
     * Passed when opening the goods chooser; onActivityResult acts only when this request code
     * arrives together with CHOOSE_GOODS_RESULT_CODE.
     */
    public static final int CHOOSE_GOODS_REQUEST_CODE = 163;
    public static final int CHOOSE_GOODS_RESULT_CODE = 164;
    /**
     * Request code for the coarse-location prompt. onRequestPermissionsResult handles this code
     * itself and hands any other code to the QR-code window, if one exists.
     */
    public static final int REQUEST_ACCESS_COARSE_LOCATION = 10112;

    /**
     * Created only when the address JSON is non-empty. The share paths call it without a null
     * check, so they rely on onCreate having received an address.
     */
    private IWXAPI wxApi;

    /**
     * The address actually loaded, after parameters are appended. isAppPage falls back to it until
     * the first page has started.
     */
    protected String url = "";
    /**
     * Set by the shouldRefresh bridge call and used once in onResume, which reloads the page and
     * clears the flag.
     */
    boolean needRefresh;
    /**
     * Kept so onCamera can repeat a navigation to an OCR route that naviActivityWithParam could
     * not complete because checkCamera returned false.
     */
    private Postcard cameraPostcard;
    /**
     * Only the overlay from the latest toggleMask(true) is kept here, so a hide removes only that
     * one.
     */
    private View maskView;
    /**
     * Read in initWeChatAndUrl and used by showBottomButton to turn 80 dp into pixels.
     */
    protected float density;

    H5ActH5Binding binding;

    private QRCodePopWindow qrCodePopWindow;

    /**
     * Raw JSON of the WebAddress from the launching intent; parsed once in initWeChatAndUrl.
     */
    private String addressJson = "";

    /**
     * Address of the last page that finished loading; onBackPressed checks it.
     */
    private String currentUrl;

    /** The page last started in the view; the bridge answers only the app's own pages. */
    private volatile String pageUrl;

    /**
     * "1" means finish this screen after navigating. It is a field because onCamera reads it after
     * the camera round trip, and it keeps its value until a later call supplies a new "close".
     */
    String closeFlag = "";

    /**
     * A single window that showShareWindow and showShareAndMoreWindow both use, so whichever
     * creates it decides which listener receives its clicks.
     */
    private SharePopWindow sharePopWindow = null;

    /**
     * Serializes the address under the same H5_ADDRESS key that onCreate reads, so a target screen
     * of this kind rebuilds its url from it.
     */
    private Postcard putAddress(Postcard postcard, WebAddress address)
    {
        return postcard.withString("H5_ADDRESS", JsonConverter.toJson(address));
    }

    /**
     * Shares a screenshot of the web view. It reads the view's drawing cache, scales it to three
     * quarters in each dimension (1080×1920 becomes 810×1440), attaches a 120×120 launcher-icon
     * thumbnail and sends it with the given scene. The drawing cache is turned off again after the
     * try block, so this also happens when sending fails.
     */
    private void shareImage(int scene) {
        binding.h5ActWv.setDrawingCacheEnabled(true);
        Bitmap bitmap = binding.h5ActWv.getDrawingCache();
        LogUtil.i("before bitmap : " + bitmap.getByteCount());
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth() * 3 / 4, bitmap.getHeight() * 3 / 4);
        LogUtil.i("after bitmap : " + bitmap.getByteCount());
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        try {
            msg.mediaObject = imgObj;
            Bitmap mthumb = BitmapFactory.decodeResource(getResources(), AppResources.Mipmap.ic_launcher);
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(mthumb, 120, 120, true);
            byte[] thumbBitmapBytes = BitmapUtil.bmpToByteArray(resizedBitmap, true);
            msg.thumbData = thumbBitmapBytes;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp suffix gives each send its own transaction id.
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            wxApi.sendReq(req);
            mthumb.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.h5ActWv.setDrawingCacheEnabled(false);
    }

    /**
     * Fills the partner's auth form by running script in the page. When the name or the ID number
     * is empty, only the tel field is set; otherwise user_name, user_identity and tel are all set.
     * Values are spliced between single quotes in the script text.
     */
    private void fillAuthForm(AuthUserInfo authUserInfo, WebView v)
    {
        String funName = "";
        if (StringUtil.isEmpty(authUserInfo.getUserName()) || StringUtil.isEmpty(authUserInfo.getIdCard()))
        {
            funName = "javascript:" + "document.getElementById('tel').value='" + UserInstance.get().getUserInfo().getPhoneNumber() + "';";
        }
        else
        {
            funName = "javascript:"
                    + "document.getElementById('user_name').value = '" + authUserInfo.getUserName()
                    + "';document.getElementById('user_identity').value='" + authUserInfo.getIdCard()
                    + "';document.getElementById('tel').value='" + UserInstance.get().getUserInfo().getPhoneNumber()
                    + "';";
        }

        // On API 19 and up the script runs through evaluateJavascript, and its result is ignored.
        // Older versions run it as a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            v.evaluateJavascript(funName, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value)
                {
                }
            });
        }
        else
        {
            v.loadUrl(funName);
            // Reports the same load to the VdsAgent instrumentation hook, as the other script
            // loads in this class do.
            VdsAgent.loadUrl((View) v, funName);
        }
    }

    /**
     * Navigates to the bean's target route, or does nothing when the target is empty. When the
     * bean carries an address, it goes along as H5_ADDRESS.
     */
    private void navigateByMeBean(UpdateInfo.PageConfigVersion.MeBean meBean)
    {
        String target = meBean.getTarget();
        if (!StringUtil.isEmpty(target))
        {
            if (meBean.getAddress() != null)
            {
                Postcard postcard = build(target);
                postcard = putAddress(postcard, meBean.getAddress());
                navigation(postcard);
            }
            else
            {
                navigation(target);
            }
        }
    }

    /**
     * Each show creates a new semi-transparent full-size view on top of the parent layout, and a
     * hide removes only the most recent one, so shows and hides must alternate. Popup dismiss
     * listeners call the hide.
     */
    private void toggleMask(boolean needShow) {
        if (needShow) {
            maskView = new View(this);
            maskView.setBackgroundDrawable(new ColorDrawable(getResources().getColor(AppResources.ColorRes.tran_gray_medium)));
            binding.h5RlParent.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else
            binding.h5RlParent.removeView(maskView);
    }

    /**
     * Builds a new QR-code window for the given url on every call, wires its dismiss to drop the
     * mask, and shows window and mask together unless the activity is finishing.
     */
    private void showQrCodePopWindow(final String url) {
        if (qrCodePopWindow != null) {
            qrCodePopWindow = null;
        }
        qrCodePopWindow = new QRCodePopWindow(this, url, binding.h5RlParent, this);

        qrCodePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleMask(false);
            }
        });

        if (isFinishing() || qrCodePopWindow.isShowing()) {
            return;
        } else {
            qrCodePopWindow.showShareView();
            toggleMask(true);
        }
    }

    /**
     * Encodes as PNG at full quality first. While the bytes exceed maxSize, it re-encodes as JPEG
     * at quality 100, 90, … down to 20 and stops once quality reaches 10, which it never tries. So
     * there are at most nine JPEG attempts, and the result can still be larger than maxSize.
     * shareMicro passes 128 * 1024 = 131072 bytes.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, int maxSize) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.PNG, quality, output);
        while (output.toByteArray().length > maxSize && quality != 10) {//微信限制
            output.reset();//清空output
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);//这里按quality%压缩，把压缩后的数据存放到output中
            LogUtil.i("bmpToByteArray " + output.toByteArray().length);
            quality -= 10;
        }

        return output.toByteArray();
    }

    private void initWeChatAndUrl() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        density = dm.density;
        WebAddress webAddress = null;
        if (!StringUtil.isEmpty(addressJson)) {
            webAddress = JsonConverter.fromJson(addressJson, WebAddress.class);
            LogUtil.logD("WebActivity onCreate " + webAddress.getUrl());

            if (webAddress.getParam() != null && webAddress.getParam().size() > 0) {
                StringBuilder sb = new StringBuilder();
                boolean isFirst = true;
                for (String param : webAddress.getParam()) {
                    if (!isFirst)
                        sb.append("&");

                    sb.append(param).append("=").append(ApiUtil.getParaVal(param));
                    isFirst = false;
                }
                LogUtil.i("append " + sb.toString());
                if ("1".equals(webAddress.getParamEncode()))
                    url = webAddress.getUrl() + "?" + Base64.encodeToString(sb.toString().getBytes(), Base64.DEFAULT);
                else
                    url = webAddress.getUrl() + "?" + sb.toString();
            } else {
                url = webAddress.getUrl();
                if (url.contains("/app/user")) {
                    url += CommunityUtil.getCommunityParam(UserInstance.get().getUserInfo().getPhoneNumber(), ApiUtil.getParentMerchantNo(), UserInstance.get().getUserInfo().getMerchantNo());
                }

            }
            // The app id comes from manifest meta-data through getAPPID, so an empty id results
            // when the key is absent.
            wxApi = WXAPIFactory.createWXAPI(this, getAPPID());

            LogUtil.logD("WebActivity final " + url);
        }
    }

    /**
     * Shows the bottom button and places it in the space between the web view and the bottom of
     * its parent, minus 80 dp. For example, a parent 2000 px tall, a web view 1700 px tall and
     * density 3 give 2000 − 1700 − 240 = 60 px of bottom margin. A negative result is clamped to
     * 0. Clicking the button opens the share window.
     */
    private void showBottomButton(String value)
    {
        if (this.binding.h5BtnBottom.getVisibility() != View.VISIBLE)
        {
            this.binding.h5BtnBottom.setVisibility(View.VISIBLE);
        }

        ViewGroup.MarginLayoutParams info = ((FrameLayout.LayoutParams) this.binding.h5BtnBottom.getLayoutParams());
        int availableHeight = (int) (this.binding.h5FlParent.getHeight() - this.binding.h5ActWv.getHeight() - 80 * density);
        if (availableHeight <= 0)
            availableHeight = 0;

        info.bottomMargin = availableHeight;

        this.binding.h5BtnBottom.setText(value);
        this.binding.h5BtnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                showShareWindow();
            }
        });

    }

    /**
     * errorView overlays the page after a load failure, and tapping it reloads. hasError records
     * that a failure happened during the current load.
     */
    RelativeLayout errorView;
    private boolean hasError = false;
    private void initWebView() {
        errorView = (RelativeLayout) findViewById(AppResources.Id.h5_web_err);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                binding.h5ActWv.reload();
                hideErrorView();
            }
        });
        WebSettings settings = binding.h5ActWv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        binding.h5ActWv.addJavascriptInterface(this, "MTAppJsbridge");
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The cache mode is chosen once, from the network state at setup, and is not updated if
        // connectivity changes later.
        if (NetUtil.isNetworkAvailable(this)) {
            // 根据cache-control获取数据。
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 没网，则从本地获取，即离线加载
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAllowFileAccess(true);
        // Returning true consumes the long press, so the web view's own long-press handling does
        // not run.
        binding.h5ActWv.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.h5ActWv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                WebActivity.this.setHeadTitle(view.getTitle());

                WebActivity.this.binding.pbHome.setVisibility(View.INVISIBLE);
                currentUrl = url;
                LogUtil.logD("onPageFinished url " + url);

                if (!hasError) {
                    hideErrorView();
                }

                // Pages whose address contains this host text get the auth form filled. A cached
                // AuthUserInfo is used when present; otherwise it is fetched, stored in
                // UserInstance and then used. A failed fetch leaves the form untouched.
                if (url != null && url.contains("authform.partner.example"))
                {
                    AuthUserInfo userInfo = UserInstance.get().getAuthUserInfo();
                    if (userInfo != null)
                    {
                        fillAuthForm(userInfo, view);
                    }
                    else
                    {
                        HttpUtil.send(ApiUtil2.getUserInfo(), new YListener() {
                            @Override
                            public void preExecute(String url) {

                            }

                            @Override
                            public void postExecuteFail(String msg, Pair<String, String> result) {

                            }

                            @Override
                            public void postExecute(String url, String response) {
                                AuthUserInfo authUserInfo = JsonConverter.fromJson(response, AuthUserInfo.class);
                                UserInstance.get().setAuthUserInfo(response);
                                fillAuthForm(authUserInfo, view);
                            }
                        });
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
                hasError = false;
                WebActivity.this.binding.pbHome.setVisibility(View.VISIBLE);
                // The bottom button is hidden on each navigation, so a page must call
                // showBottomBtn again to keep it.
                if (WebActivity.this.binding.h5BtnBottom.getVisibility() == View.VISIBLE)
                {
                    WebActivity.this.binding.h5BtnBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.logD("onReceivedError url " + failingUrl);
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_TIMEOUT) {
                    showErrorView();
                }
            }

            @RequiresApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.logD(">23 onReceivedError url " + error.getErrorCode());
                int errorCode = error.getErrorCode();
                if ((errorCode == ERROR_HOST_LOOKUP && !NetUtil.ignoreError(error.getDescription().toString())) || errorCode == ERROR_TIMEOUT)
                    showErrorView();
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view,
                                            WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtil.logD("onReceivedHttpError url " + request.getUrl().toString());
                int code = errorResponse.getStatusCode();

                if (request.isForMainFrame() && code >= 400) {
                    showErrorView();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                LogUtil.logD("onReceivedHttpError url " + error.getUrl() + " " + error.toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }


        });
        // The client is kept in a variable so the same instance can be given to VdsAgent after it
        // is installed.
        WebChromeClient client;
        binding.h5ActWv.setWebChromeClient(client = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                WebActivity.this.binding.pbHome.setProgress(newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        });
        VdsAgent.setWebChromeClient((WebView) binding.h5ActWv, client);

        loadUrl();
    }

    /**
     * Parses the page's JSON as a MeBean. If it has an icon, only the icon is shown; otherwise
     * only the title text is shown. A click on the right area then navigates by that bean. An
     * empty string leaves the button unchanged, and parse failures are only printed.
     */
    private void setupRightButton(String price) {
        boolean isValidPrice = !StringUtil.isEmpty(price);
        try {
            if (isValidPrice) {
                final UpdateInfo.PageConfigVersion.MeBean bean = JsonConverter.fromJson(price, UpdateInfo.PageConfigVersion.MeBean.class);

                LogUtil.i("JavascriptInterface loadRight " + price);
                if (!StringUtil.isEmpty(bean.getIcon())) {
                    binding.msgRight.setVisibility(View.GONE);
                    binding.ivRight.setVisibility(View.VISIBLE);
                    loadIcon(bean.getIcon(), binding.ivRight);
                } else {
                    binding.msgRight.setVisibility(View.VISIBLE);
                    binding.ivRight.setVisibility(View.GONE);
                    binding.msgRight.setText(bean.getTitle());
                }
                binding.flRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        navigateByMeBean(bean);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showErrorView and hideErrorView keep hasError and the overlay's visibility in step.
     */
    private void showErrorView() {
        hasError = true;
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        hasError = false;
        errorView.setVisibility(View.GONE);
    }


    /**
     * Reads the application label through its resource id. If the package lookup fails, the
     * default name "它" is returned.
     */
    public static String getAppName(Context context) {
        String name = "它";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            name = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return name;
    }

    @Override
    public void QRCodeIconClick(String type, String url) {

        LogUtil.e("QRCodeIconClick = " + type + "------" + url);

        if (type.equals("weixin_share_friends")) {
            if (!wxApi.isWXAppInstalled()) {
                showToast("您的设备没有安装微信！");
            } else {
                ShareUtils.shareWebPage(wxApi, this, url, "诚意招聘合伙人，有钱大家赚", "正规一清，长久生意，点开入驻，即刻展业", "", SendMessageToWX.Req.WXSceneSession);
            }
        } else if (type.equals("save_loacl")) {
            qrCodePopWindow.saveImage();
        }
    }

    /**
     * For subclasses that show pages without the native title bar.
     */
    protected final void hideTitleBar() {
        binding.titleBar.setVisibility(View.GONE);
    }

    /**
     * Hook for subclasses. naviWeb calls it on the bridge thread before moving to the UI thread,
     * so an override must not touch views directly.
     */
    protected void onNaviWeb(String json) {

    }

    /**
     * getPathImage maps the url to a bundled resource id. A result of 0 means no bundled image
     * matches, and the url is then loaded remotely with Glide.
     */
    protected final void loadIcon(String url, ImageView imageView) {
        int path = getPathImage(url);
        if (path == 0) {
            Glide.with(this).load(url).into(imageView);
        } else {
            imageView.setImageResource(path);
        }
    }

    /** Whether the page in the view is the app's own: the one last started, or before any, this screen's address. */
    protected boolean isAppPage() {
        // pageUrl is written on the UI thread and read on bridge threads. Copying it once into a
        // local makes the null test and the check use the same value.
        String page = pageUrl;
        return WebAddressUtil.isAppPage(page == null ? url : page);
    }

    /**
     * Adds the bearer token header only when url is one of the app's own pages, and the header
     * applies to this top-level request. The log records whether a token exists, not its value.
     */
    protected void loadUrl() {
        Map<String, String> extras = new HashMap<>();
        String token = UserInstance.get().getUserInfo().getAccessToken();
        LogUtil.i("UserInstance.get().getUserInfo().getAccessToken() " + (StringUtil.isEmpty(token) ? "empty" : "present"));
        if (WebAddressUtil.isAppPage(url)) {
            extras.put("Authorization", "Bearer " + token);
        }
        binding.h5ActWv.loadUrl(url, extras);
        VdsAgent.loadUrl((View) binding.h5ActWv, url, extras);
    }
    /**
     * Sends the "broad_cast_close_red" broadcast from the UI thread. Receivers registered
     * elsewhere decide what it closes.
     */
    @JavascriptInterface
    public void closeActRed() {
        if (!isAppPage())
            return;
        LogUtil.i("closeActRed: ");
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                sendBroadcast(new Intent("broad_cast_close_red"));
            }
        });
    }

    /**
     * Goes to the main tab screen and then finishes this one. netSuccess below does the same.
     */
    @JavascriptInterface
    public void closePage(String msg) {
        if (!isAppPage())
            return;
        LogUtil.i("closePage " + msg);

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                navigation("/app/CloudTabbarVC");

                finish();
            }
        });
    }

    /**
     * Reads the WX_APPID string from the application's manifest meta-data. It returns "" when the
     * package lookup fails.
     */
    public String getAPPID() {
        String appId = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            appId = appInfo.metaData.getString("WX_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appId;
    }

    /**
     * Checks the permission on the UI thread. If it is already granted, location starts at once
     * and setLocationAndIp sends the result to the page. Otherwise the flow continues in
     * onRequestPermissionsResult under REQUEST_ACCESS_COARSE_LOCATION.
     */
    @JavascriptInterface
    public void getLocationAndIp(String param) {
        if (!isAppPage())
            return;
        LogUtil.i("getLocationAndIp " + param);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                boolean result = checkLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        REQUEST_ACCESS_COARSE_LOCATION);

                if (result) {
                    LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                    YLocationManager.startLocation(WebActivity.this, new YLocationManager.LocationListener() {
                        @Override
                        public void onLocation(String name, String[] latlng) {
                            setLocationAndIp(latlng);
                        }
                    });
                }
            }
        });


    }

    /**
     * Opens the goods list for a result. The answer returns through onActivityResult, which calls
     * the page's setProducts.
     */
    @JavascriptInterface
    public void getProducts(String param) {
        if (!isAppPage())
            return;
        LogUtil.i("getProducts " + param);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                build("/mall/MTShippingListVC").navigation(WebActivity.this,
                        CHOOSE_GOODS_REQUEST_CODE);

            }
        });
    }

    /**
     * Goes through the onBackPressed override, so the query/result and history rules apply to
     * script-initiated back as well.
     */
    @JavascriptInterface
    public void goBack(String param)
    {
        if (!isAppPage())
            return;
        LogUtil.i("goBack");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    /**
     * Sets up the title-bar right button from the page's JSON; see setupRightButton.
     */
    @JavascriptInterface
    public void loadRight(final String json) {
        if (!isAppPage())
            return;
        LogUtil.i("loadRight " + json);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                setupRightButton(json);
            }
        });
    }

    /**
     * Only logs the parameter.
     */
    @JavascriptInterface
    public void marketingMasterShare(String param) {
        LogUtil.i("marketingMasterShare " + param);
    }

    /**
     * Opens the share-and-more window described by the page's JSON.
     */
    @JavascriptInterface
    public void marketingMasterShareV2(final String json) {
        if (!isAppPage())
            return;
        LogUtil.i("marketingMasterShareV2 " + json);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                showShareAndMoreWindow(json);
            }
        });
    }

    /**
     * The page passes a route path, and the activity navigates to it as given.
     */
    @JavascriptInterface
    public void naviActivity(final String vcName) {
        if (!isAppPage())
            return;
        LogUtil.i("naviActivity " + vcName);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                navigation(vcName);
            }
        });
    }

    /**
     * Expects JSON with a required "target" route. If it is missing, getString throws, the
     * exception is caught and nothing happens. Optional keys default to "" (needBankPhone defaults
     * to "1"). Code, name and needBankPhone are written to UserInstance on every call before
     * navigating, so absent keys overwrite earlier values. For example,
     * {"target":"/x","param":"7","close":"1"} stores code "7" and name "", opens /x with both
     * extras and finishes this screen.
     */
    @JavascriptInterface
    public void naviActivityWithParam(final String param) {
        if (!isAppPage())
            return;
        LogUtil.i("naviActivityWithParam " + param);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(param);
                    String code = "";
                    String name = "";
                    String collect = "";
                    String needBankPhone = "1";
                    String vcName = obj.getString("target");

                    if (obj.has("param"))
                        code = obj.getString("param");

                    if (obj.has("name"))
                        name = obj.getString("name");

                    if (obj.has("collect"))
                        collect = obj.getString("collect");

                    if (obj.has("close"))
                        closeFlag = obj.getString("close");

                    if(obj.has("needBankPhone"))
                        needBankPhone = obj.getString("needBankPhone");

                    UserInstance.get().setVal("sp_ke_current_company_code", code);
                    UserInstance.get().setVal("sp_ke_current_company_name", name);
                    UserInstance.get().setVal("sp_ke_current_company_needbankphone", needBankPhone);

                    // The two OCR routes need the camera. When checkCamera is false, the postcard
                    // is kept in cameraPostcard so onCamera can finish the navigation later.
                    if ("/ocr/MTCertifyBankCardVC".equalsIgnoreCase(vcName)
                            || "/ocr/MTCertifyIdVC".equalsIgnoreCase(vcName))
                    {
                        cameraPostcard = build(vcName);
                        if (checkCamera())
                        {
                            navigation(cameraPostcard);
                            if("1".equalsIgnoreCase(closeFlag))
                            {
                                finish();
                            }
                        }
                    }
                    else
                    {
                        Postcard postcard = build(vcName).withString("sp_ke_current_company_code", code).withString("sp_ke_current_company_name", name);

                        // A collect value of "1" adds the is_collect extra; any other value omits
                        // it.
                        if ("1".equals(collect))
                        {
                            postcard = postcard.withString("is_collect", "1");
                        }

                        navigation(postcard);

                        if("1".equalsIgnoreCase(closeFlag))
                        {
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only the first key the iterator yields is examined. If it is "promotType" (any case), its
     * value becomes the merchant type in both the saved user info and the saved merchant info, and
     * the "broad_cast_invite" broadcast goes out. Any other first key, or an empty object, does
     * nothing.
     */
    @JavascriptInterface
    public void naviNotify(final String json)
    {
        if (!isAppPage())
            return;
        LogUtil.i("naviNotify " + json);
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                try {
                    JSONObject obj = new JSONObject(json);
                    Iterator<String> it = obj.keys();
                    if (it.hasNext())
                    {
                        String key = it.next();
                        String value = obj.getString(key);
                        if ("promotType".equalsIgnoreCase(key))
                        {
                            UserInfo userInfo = UserInstance.get().getUserInfo();
                            userInfo.setMerchantType(value);
                            UserInstance.get().setUserInfo(JsonConverter.toJson(userInfo));
                            MerchantInfo merchantInfo = UserInstance.get().getMerchantInfo();
                            merchantInfo.setPromotType(value);
                            UserInstance.get().setMerchantInfo(JsonConverter.toJson(merchantInfo));

                            sendBroadcast(new Intent("broad_cast_invite"));
                        }
                    }
                }
                catch (JSONException e)
                {
                    LogUtil.i("naviNotify " + json+ " ex " + e.toString());
                }
            }
        });
    }

    /**
     * Forwards the whole JSON as H5_ADDRESS to the route named in "target". optString returns ""
     * when "target" is absent. When the target is this screen's route, the new instance builds its
     * url from that JSON.
     */
    @JavascriptInterface
    public void naviWeb(final String json) {
        if (!isAppPage())
            return;
        LogUtil.i("naviWeb: " + json);
        onNaviWeb(json);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(json);

                    navigation((build(obj.optString("target")).withString("H5_ADDRESS", json)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Called by the page on success; it returns to the main tab screen and closes this one.
     */
    @JavascriptInterface
    public void netSuccess(String msg) {
        if (!isAppPage())
            return;
        LogUtil.i("netSuccess " + msg);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                navigation("/app/CloudTabbarVC");

                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CHOOSE_GOODS_REQUEST_CODE && resultCode == CHOOSE_GOODS_RESULT_CODE) {
            List<MyGood.GoodsInfo> checkList = (List<MyGood.GoodsInfo>) data.getSerializableExtra("checkGoodsList");
            BigDecimal price = new BigDecimal(0);
            if (!checkList.isEmpty()) {
                for (MyGood.GoodsInfo goodsInfo : checkList)
                {
                    price = price.add(new BigDecimal(goodsInfo.getPurchasePrice()).multiply(new BigDecimal(goodsInfo.getGoodsNum())).setScale(2));
                }

                try {
                    JSONObject object = new JSONObject();
                    object.put("desc", "已选" + checkList.size() + "件商品,总成本价¥" + price.toString());
                    object.put("price", price.toString());

                    String value = object.toString();
                    LogUtil.i("setProducts " + value);
                    String funName = "javascript:" + "setProducts(" + "\'" + value + "\'" + ")";
                    binding.h5ActWv.loadUrl(funName);
                    VdsAgent.loadUrl((View) binding.h5ActWv, funName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (currentUrl!=null&&currentUrl.contains("query/result")){
            finish();
        } else {
            if (binding.h5ActWv.canGoBack()) {
                binding.h5ActWv.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCamera() {
        if (cameraPostcard != null)
        {
            navigation(cameraPostcard);
            if("1".equalsIgnoreCase(closeFlag))
            {
                finish();

            }
        }
    }

    /**
     * The binding must exist before initWebView, and initWeChatAndUrl must run first so url is
     * built before initWebView loads it.
     */
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        this.binding = DataBindingUtil.setContentView(this, AppResources.Layout.h5_act_h5);
        addressJson = getIntent().getStringExtra("H5_ADDRESS");
        LogUtil.i("WebActivity onCreate " + System.currentTimeMillis());

        initWeChatAndUrl();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.h5ActWv != null) {
            binding.h5ActWv.removeAllViews();
            binding.h5ActWv.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_ACCESS_COARSE_LOCATION) {//定位权限
            boolean getResult = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    getResult = false;
                    //判断是否勾选不在提示
                    boolean isRemind = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (!isRemind) {
                        LogUtil.i("onRequestPermissionsResult  不在提示");
                        showLocationPermissionDialog("1");
                    } else {
                        LogUtil.i("onRequestPermissionsResult  拒绝，但是没有勾选不在提示");
                        showLocationPermissionDialog("0");
                    }
                    break;
                }
            }

            if (getResult) {
                LogUtil.i("onRequestPermissionsResult  用户成功允许");
                YLocationManager.startLocation(this, new YLocationManager.LocationListener() {
                    @Override
                    public void onLocation(String name, String[] latlng) {
                        setLocationAndIp(latlng);
                    }
                });
            }
        } else if (qrCodePopWindow != null) {
            qrCodePopWindow.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            binding.h5ActWv.reload();
            needRefresh = false;
        }
        LogUtil.i("WebActivity onResume " + System.currentTimeMillis());
    }

    @JavascriptInterface
    public void openMTWallet(final String param) {
        if (!isAppPage())
            return;
        LogUtil.i("openMTWallet param = " + param);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Postcard postcard = build("/invite/walletPre")
                        .withString("wallet_cmd", "wallet_cmd_pay")
                        .withString("wallet_pay_params", param);
                navigation(postcard);
            }
        });

    }

    /**
     * Sends {"latitude","longitude","ip"} to the page's setLocationAndIp. A null array becomes two
     * empty strings. An array with fewer than two entries throws inside the try, and nothing is
     * sent.
     */
    public void setLocationAndIp(String[] latlng) {
        try {
            if (latlng == null) {
                latlng = new String[]{"", ""};
            }
            JSONObject object = new JSONObject();
            String lat = latlng[0];
            String lng = latlng[1];
            lat = StringUtil.isEmpty(lat) ? "" : lat;
            lng = StringUtil.isEmpty(lng) ? "" : lng;
            object.put("latitude", lat);
            object.put("longitude", lng);
            object.put("ip", DeviceUtils.getIPAddress());

            String value = object.toString();
            LogUtil.i("data " + value);
            String funName = "javascript:" + "setLocationAndIp(" + "\'" + value + "\'" + ")";
            LogUtil.i("js " + funName);
            binding.h5ActWv.loadUrl(funName);
            VdsAgent.loadUrl((View) binding.h5ActWv, funName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void shareAgent(final String url) {
        if (!isAppPage())
            return;
        LogUtil.i("shareAgent");
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                showQrCodePopWindow(url);
            }
        });
    }

    @Override
    public void shareIconClick(String type) {
        if (!wxApi.isWXAppInstalled()) {
            showToast("您的设备没有安装微信！");
        } else if (type.equals("weixin_share_friends")) {
            shareImage(0);
        } else if (type.equals("weixin_share_friendcircle")) {
            shareImage(1);
        } else {
            showToast("out of range!");
        }
    }

    @JavascriptInterface
    public void shareMicro(final String parameter) {
        if (!isAppPage())
            return;
        LogUtil.i("shareMicro : " + parameter);
        String webPageUrl = parameter;
        String ic = null;
        try {
            JSONObject jb = new JSONObject(parameter);
            webPageUrl = jb.getString("baseUrl");
            ic = jb.getString("inviteCode");
            LogUtil.i(" inviteCode " + ic);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
        ic = StringUtil.isEmpty(ic) && authUserInfo != null ? authUserInfo.getInviteCode() : ic;
        String para = "i=" + ic + "&" + "p=" + UserInstance.get().getUserInfo().getParentMerchantNo();

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.path = "pages/login/login?" + para;
        webPageUrl += para;
        LogUtil.i("webPageUrl " + webPageUrl + " \n param " + para);
        miniProgramObj.webpageUrl = webPageUrl;
        miniProgramObj.userName = "gh_000000000000";
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // APP_DEBUG meta-data defaults to 0, which selects the release mini-program; any other
            // value selects preview.
            int debugValue = appInfo.metaData.getInt("APP_DEBUG", 0);
            if (debugValue == 0) {
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            } else {
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
            }

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

            msg.title = "【" + getAppName(this) + "】，一款可靠安全的收款APP！一点即卖，随时收款，赚钱只在一指尖！";

            //下面代码用来显示要分享的缩略图
            BitmapFactory.Options op = new BitmapFactory.Options();
            // A sample size of 1 decodes at full size, and bmpToByteArray then shrinks the bytes
            // toward the 128 KB thumbnail limit.
            op.inSampleSize = 1;
            Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), AppResources.Drawable2.i_share_micro, op);
            msg.thumbData = bmpToByteArray(bmp, 128 * 1024);

            LogUtil.i("msg.thumbData size " + msg.thumbData.length);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;

            wxApi.sendReq(req);

            bmp.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void shareWechat(final String param) {
        if (!isAppPage())
            return;
        LogUtil.i("shareWechat param = " + param);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsb = new JSONObject(param);
                    String source = "" + jsb.get("source");
                    String shareUrl = "" + jsb.get("shareUrl");
                    String title = "" + jsb.get("title");
                    String desc = "" + jsb.get("description");
                    String thumbImage = "" + jsb.get("shareImg");
                    if ("wechat_friend".equalsIgnoreCase(source)) {
                        ShareUtils.shareWebPage(wxApi, WebActivity.this, shareUrl, title, desc, TextUtils.isEmpty(thumbImage) ? "" : thumbImage, SendMessageToWX.Req.WXSceneSession);
                    } else {
                        ShareUtils.shareWebPage(wxApi, WebActivity.this, shareUrl, title, desc, TextUtils.isEmpty(thumbImage) ? "" : thumbImage, SendMessageToWX.Req.WXSceneTimeline);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void shouldRefresh() {
        if (!isAppPage())
            return;
        LogUtil.i("shouldRefresh: ");
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                needRefresh = true;
            }
        });
    }

    @JavascriptInterface
    public void showBottomBtn(final String value) {
        if (!isAppPage())
            return;
        LogUtil.i("showBottomBtn " + value);
        runOnUiThread(new Runnable() {

            @Override
            public void run()
            {
                showBottomButton(value);
            }
        });
    }

    @JavascriptInterface
    public void showCustomService(final String param)
    {
        if (!isAppPage())
            return;
        LogUtil.i("showCustomService " + param);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if ("show".equalsIgnoreCase(param))
                    CustomerServiceAnimUtil.creatWindow(WebActivity.this);
            }
        });
    }

    /**
     * The positive button either requests the permission again ("0") or opens the app settings
     * page (any other value). Exceptions there are swallowed, and the negative button does
     * nothing.
     */
    public void showLocationPermissionDialog(final String navigationType)
    {
        dialogAlertCallback("使用收款功能,需要您先开启手机的定位权限", false, new BasePresenter.OnDialogClickListener() {
            @Override
            public void onPositiveClick() {
                try {
                    if ("0".equalsIgnoreCase(navigationType)) {
                        boolean result = checkLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                                REQUEST_ACCESS_COARSE_LOCATION);

                        if (result) {
                            LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                            YLocationManager.startLocation(WebActivity.this, new YLocationManager.LocationListener() {
                                @Override
                                public void onLocation(String name, String[] latlng) {
                                    setLocationAndIp(latlng);
                                }
                            });
                        }
                    } else {
                        BrandUtils.gotAPPSettingPage(WebActivity.this);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onNegativeClick() {

            }
        });
    }

    /**
     * Parses shareUrl, title, pageName and description, all required. When no window exists or the
     * current one is hidden, a new one replaces it, with a listener bound to this call's values.
     * Without WeChat installed, every icon falls back to the system share and is counted as
     * SHARE_MORE. Each share is counted with pageName.
     */
    public void showShareAndMoreWindow(String param) {
        try {
            JSONObject jsb = new JSONObject(param);
            final String shareUrl = "" + jsb.get("shareUrl");
            final String title = "" + jsb.get("title");
            final String pageName = "" + jsb.get("pageName");
            final String description = "" + jsb.get("description");

            if (sharePopWindow == null || !sharePopWindow.isShowing()) {
                sharePopWindow = new SharePopWindow(this, binding.h5RlParent, new SharePopWindow.ShareClickListener() {
                    @Override
                    public void shareIconClick(String type) {
                        if (!wxApi.isWXAppInstalled()) {
                            ShareUtils.appShare(WebActivity.this, title + "\n" + description + "\n" + shareUrl);
                            CountUtil2.countCommit("SHARE_MORE", pageName);
                        } else if (type.equals("weixin_share_friends")) {
                            ShareUtils.shareWebPage(wxApi, WebActivity.this, shareUrl, title, description, "", SendMessageToWX.Req.WXSceneSession);
                            CountUtil2.countCommit("SHARE_WECHAT_SESSION", pageName);
                        } else if (type.equals("weixin_share_friendcircle")) {
                            ShareUtils.shareWebPage(wxApi, WebActivity.this, shareUrl, title, description, "", SendMessageToWX.Req.WXSceneTimeline);
                            CountUtil2.countCommit("SHARE_WECHAT_TIMELINE", pageName);
                        } else if (type.equals("share_more")) {
                            ShareUtils.appShare(WebActivity.this, title + "\n" + description + "\n" + shareUrl);
                            CountUtil2.countCommit("SHARE_MORE", pageName);
                        }
                    }
                }, true);

                sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        toggleMask(false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // the window may not exist when the parameters could not be parsed
        if (sharePopWindow == null || isFinishing() || sharePopWindow.isShowing()) {
            return;
        } else {
            sharePopWindow.showShareView();
            toggleMask(true);
        }
    }

    public void showShareWindow() {
        // Created only once, with this activity as listener. A window left by
        // showShareAndMoreWindow is reused as is, together with that window's listener.
        if (sharePopWindow == null) {
            sharePopWindow = new SharePopWindow(this, binding.h5RlParent, this);
            sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleMask(false);
                }
            });
        }

        if (isFinishing() || sharePopWindow.isShowing()) {
            return;
        } else {
            sharePopWindow.showShareView();
            toggleMask(true);
        }
    }

}
