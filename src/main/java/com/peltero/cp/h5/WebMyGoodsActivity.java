/*
 * Shows a goods page in the web view. It fetches a mall token and writes it, together with the
 * user's identity values, as cookies for url, then loads url; if the fetch fails it loads url
 * without them. The load starts from the loadUrl override rather than from onCreate, which only
 * defers to the parent. Page script can call navLogin to rewrite the cookies for the mall home and
 * reload the page.
 */
package com.peltero.cp.h5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.NetConfig;
import com.peltero.cp.utils.LogUtil;

@Route(path = "/webact/MTGoodsWebviewVC")
public class WebMyGoodsActivity extends WebActivity {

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
                    // The cookies are written and synced before loadUrl, so the first request of
                    // the page carries them.
                    cm.setCookie(url, "mallToken=" + token);
                    cm.setCookie(url, "merchantNo=" + userInfo.getMerchantNo());
                    cm.setCookie(url, "parentMerchantNo=" + userInfo.getParentMerchantNo());
                    cm.setCookie(url, "appKey=" + NetConfig.create().getAppKey());
                    cm.setCookie(url, "yopToken=" + userInfo.getAccessToken());
                    LogUtil.i("onMallCookieSuccess set cookie");
                    CookieSyncManager.getInstance().sync();
                    binding.h5ActWv.loadUrl(url);
                    VdsAgent.loadUrl((View) binding.h5ActWv, url);
                }

                @Override
                public void onMallCookieFail(String reason) {
                    // A failed fetch still loads the page, just without the mall cookies.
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
                // Only a non-empty token rewrites the cookies and reloads; otherwise the current
                // page stays as it is.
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
    protected void loadUrl() {
        loadWithMallCookie();
    }

    @JavascriptInterface
    public void navLogin() {
        // Calls from pages for which isAppPage() returns false are ignored.
        if (!isAppPage())
            return;
        syncHomeCookies();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
