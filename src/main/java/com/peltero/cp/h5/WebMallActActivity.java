/*
 * Hosts a mall page in the web view and signs it in through cookies. On creation it asks ApiUtil
 * for a mall token, writes it with the user's merchant numbers, app key and access token as
 * cookies for url, then loads url; if the fetch fails it loads url without them. Page script can
 * call gotoShare to open the share flow, or navLogin to rewrite the cookies for the mall home and
 * reload. A "reload" flag passed to onNaviWeb is kept in reloadOnResume and used up by the next
 * onResume.
 */
package com.peltero.cp.h5;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.SharePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.ShareGood;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.NetConfig;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/webact/MTMallWebviewVC")
public class WebMallActActivity extends WebActivity {
    /**
     * Created on the first gotoShare and reused after that; while it is still null, permission
     * results are not forwarded to it.
     */
    private SharePresenter sharePresenter;
    /**
     * Set by onNaviWeb and cleared by onResume after one reload.
     */
    private boolean reloadOnResume;

    /**
     * 设置cookie
     */
    private void loadWithMallCookie() {
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptCookie(true);
            // Session cookies are dropped before the token request, so the page does not see
            // session cookies left from before.
            cm.removeSessionCookie();
            ApiUtil.getMallCookie("", new ApiUtil.OnMallCookieListener() {
                @Override
                public void onMallCookieSuccess(String token) {
                    UserInfo userInfo = UserInstance.get().getUserInfo();
                    // All five cookies are written and synced before loadUrl, so the page's first
                    // request already carries them.
                    cm.setCookie(url, "mallToken=" + token);
                    cm.setCookie(url, "merchantNo=" + userInfo.getMerchantNo());
                    cm.setCookie(url, "parentMerchantNo=" + userInfo.getParentMerchantNo());
                    cm.setCookie(url, "appKey=" + NetConfig.create().getAppKey());
                    cm.setCookie(url, "yopToken=" + userInfo.getAccessToken());
                    CookieSyncManager.getInstance().sync();
                    binding.h5ActWv.loadUrl(url);
                    VdsAgent.loadUrl((View) binding.h5ActWv, url);
                }

                @Override
                public void onMallCookieFail(String reason) {
                    // Without a token the page is still loaded, just without the mall cookies.
                    binding.h5ActWv.loadUrl(url);
                    VdsAgent.loadUrl((View) binding.h5ActWv, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void syncHomeCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        cm.removeSessionCookie();
        // The "1" argument is the only difference from the request made in loadWithMallCookie.
        ApiUtil.getMallCookie("1", new ApiUtil.OnMallCookieListener() {
            @Override
            public void onMallCookieSuccess(String token) {
                // Only a non-empty token rewrites the cookies and reloads; an empty token or a
                // failed request leaves the current page as it is.
                if (token != null && !TextUtils.isEmpty(token)) {
                    // These cookies are keyed to the mall home address rather than to url.
                    String mallUrl = WebAddressUtil.getMallHome();
                    UserInfo userInfo = UserInstance.get().getUserInfo();
                    cm.setCookie(mallUrl, "mallToken=" + token);
                    cm.setCookie(mallUrl, "merchantNo=" + userInfo.getMerchantNo());
                    cm.setCookie(mallUrl, "parentMerchantNo=" + userInfo.getParentMerchantNo());
                    cm.setCookie(mallUrl, "appKey=" + NetConfig.create().getAppKey());
                    cm.setCookie(mallUrl, "yopToken=" + userInfo.getAccessToken());
                    CookieSyncManager.getInstance().sync();
                    binding.h5ActWv.reload();
                }
            }

            @Override
            public void onMallCookieFail(String s) {

            }
        });
    }

    @Override
    protected void onNaviWeb(String json) {
        try {
            LogUtil.i("naviWebBefore " + json);
            JSONObject jsonObject = new JSONObject(json);
            // Example: {"reload":true} sets the flag, so the next onResume reloads once. JSON
            // without the key leaves the flag unchanged. Malformed JSON or a non-boolean value is
            // caught below, and the flag also stays as it was.
            if (jsonObject.has("reload")) {
                reloadOnResume = jsonObject.getBoolean("reload");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void gotoShare(final String shareJson) {
        // Calls from pages for which isAppPage() returns false are ignored.
        if (!isAppPage())
            return;
        LogUtil.i("gotoShare " + shareJson);
        // Script calls arrive on a thread other than the UI thread, so parsing and the share UI
        // are posted with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareGood shareGood = JsonConverter.fromJson(shareJson, ShareGood.class);
                if (sharePresenter == null) {
                    sharePresenter = new SharePresenter(WebMallActActivity.this);
                }
                sharePresenter.getShare(shareGood);
            }
        });
    }

    @JavascriptInterface
    public void navLogin() {
        if (!isAppPage())
            return;
        syncHomeCookies();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadWithMallCookie();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (sharePresenter != null) {
            sharePresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadOnResume) {
            // The flag is cleared first, so one request leads to only one reload.
            reloadOnResume = false;
            binding.h5ActWv.reload();
        }
    }
}
