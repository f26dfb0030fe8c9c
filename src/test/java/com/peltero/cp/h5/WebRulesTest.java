/*
 * Tests of the web pages opened in WebActivity and its mall variants. They cover when the error
 * view shows and how a tap reloads, the plain parameters appended to a page address, and a partner
 * form filled by script. They also check that another host gets neither the token header nor the
 * JS bridge, that the mall cookie is fetched before a goods page loads, and how a denied
 * permission is answered with a dialog.
 */
package com.peltero.cp.h5;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peltero.cp.R;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.me.ui.MyCouponActivity;
import com.peltero.cp.utils.ConstantConfig;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebRulesTest extends WebTestCase {

    /**
     * Builds a certified merchant and starts the main screen on the web tab, then opens the URL in
     * the static web screen.
     */
    private WebActivity page(String phone, String url) {
        certifiedMerchant(phone);
        startOnWebTab("activityHome.html");
        return openWeb("/webact/MTStaticWebVC", address(url, "0"));
    }

    /**
     * Only the URL and the main-frame flag differ between the requests the tests build; the
     * main-frame flag is what decides whether an error hides the page.
     */
    private static WebResourceRequest request(final String url, final boolean page) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return page; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * An error response with an empty body; only the status varies.
     */
    private static WebResourceResponse response(int status) {
        return new WebResourceResponse("text/html", "UTF-8", status, "Error", Collections.<String, String>emptyMap(),
                new ByteArrayInputStream(new byte[0]));
    }

    /**
     * The tests at 317 and 320 pass the same code and differ only in the description.
     */
    private static WebResourceError error(final int code, final String description) {
        return new WebResourceError() {
            public int getErrorCode() { return code; }
            public CharSequence getDescription() { return description; }
        };
    }

    @Test
    public void httpErrorShowsTheErrorViewAndATapReloads() {
        WebActivity page = page("13800000111", "rule.html");
        WebView view = webView(page);
        WebViewClient client = web(page).getWebViewClient();
        View error = page.findViewById(R.id.h5_web_err);
        // A 404 for a sub-resource such as an image must not show the error view. The 500 for the
        // main frame that follows must show it.
        client.onReceivedHttpError(view, request(WEB + "img/logo.png", false), response(404));
        assertEquals("a missing picture leaves the page", View.GONE, error.getVisibility());
        client.onReceivedHttpError(view, request(WEB + "rule.html", true), response(500));
        assertEquals(View.VISIBLE, error.getVisibility());
        // Tapping the error view hides it and reloads the page exactly once.
        error.performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(1, web(page).getReloadInvocations());
    }

    @Test
    public void anUnresolvedHostOfThePageIsIgnoredButNoConnectionIsNot() {
        WebActivity page = page("13800000112", "rule.html");
        WebViewClient client = web(page).getWebViewClient();
        View error = page.findViewById(R.id.h5_web_err);
        // The same sub-resource request is sent twice, so only the error description decides the
        // outcome: an unresolved host is ignored, while being offline shows the error view.
        WebResourceRequest script = request("http://stats.unreachable.example/s.js", false);
        client.onReceivedError(webView(page), script,
                error(WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED"));
        assertEquals(View.GONE, error.getVisibility());
        client.onReceivedError(webView(page), script,
                error(WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_INTERNET_DISCONNECTED"));
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void plainParamsAreAppendedAsTheyAre() {
        State.User user = certifiedMerchant("13800000113");
        startOnWebTab("activityHome.html");
        // The two trailing names ask for merchantNo and parentMerchantNo. They are appended in
        // plain form, unlike the Base64 query of the web tab.
        WebActivity page = openWeb("/webact/MTStaticWebVC", address("draw.html", "0", "merchantNo", "parentMerchantNo"));
        assertEquals(WEB + "draw.html?merchantNo=" + user.merchantNo + "&parentMerchantNo=1000000001",
                web(page).getLastLoadedUrl());
    }

    @Test
    public void authFormIsFilledFromTheUserInfo() {
        WebActivity page = page("13800000114", "https://authform.partner.example/apply");
        // Finishing the partner page triggers the fill script, which arrives asynchronously, so
        // the test polls for it.
        web(page).getWebViewClient().onPageFinished(webView(page), "https://authform.partner.example/apply");
        waitFor("the form fill", () -> web(page).getLastEvaluatedJavascript() != null);
        String js = web(page).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("document.getElementById('user_name').value = '张三'"));
        // The identity and phone values come from the certified merchant's user info; the phone is
        // the one passed to page().
        assertTrue(js, js.contains("document.getElementById('user_identity').value='110101199003077777'"));
        assertTrue(js, js.contains("document.getElementById('tel').value='13800000114'"));
    }

    @Test
    public void aPartnerPageGetsNeitherTheTokenNorTheBridge() {
        WebActivity partner = page("13800000117", "https://authform.partner.example/apply");
        // A page on another host is loaded without an Authorization header, and its bridge calls
        // start nothing.
        assertNull(web(partner).getLastAdditionalHttpHeaders().get("Authorization"));
        ((WebActivity) bridge(webView(partner))).naviActivity("/me/CouponListVC");
        idle();
        assertNull(nextStartedActivity());

        WebActivity own = openWeb("/webact/MTStaticWebVC", address("rule.html", "0"));
        WebActivity js = bridge(webView(own));
        // Following a link to another host on the app's own page switches the bridge off. Starting
        // the app's own address again at 359 switches it back on.
        web(own).getWebViewClient().onPageStarted(webView(own), "https://authform.partner.example/apply", null);
        js.naviActivity("/me/CouponListVC");
        idle();
        assertNull("a link followed to another host", nextStartedActivity());
        web(own).getWebViewClient().onPageStarted(webView(own), WEB + "rule.html", null);
        js.naviActivity("/me/CouponListVC");
        idle();
        assertEquals(MyCouponActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goodsPageLoadsThroughItsMallCookieHook() {
        certifiedMerchant("13800000116");
        startOnWebTab("activityHome.html");
        // The goods page first fetches the mall cookie and only then loads, so the test waits for
        // the load. The cookie request must be made once.
        WebMyGoodsActivity page = openWeb("/webact/MTGoodsWebviewVC", WebAddressUtil.getMyGoods());
        String url = MallPageTest.MALL + "myGoods.html";
        waitFor("the page with the mall cookie", () -> url.equals(web(page).getLastLoadedUrl()));
        assertTrue(cookie(url).contains("mallToken=" + UserInstance.get().getMallToken()));
        assertEquals("the page is set up once", 1, Collections.frequency(gateway.requests, "/mall/getCookie"));
    }

    @Test
    public void mallTokenRefusedForAnEndedSessionShowsTheErrorView() {
        certifiedMerchant("13800000117");
        startOnWebTab("activityHome.html");
        // Clearing the sessions makes the gateway refuse the mall token, so the error view shows
        // and no token is kept.
        gateway.state.sessions.clear();
        WebMallActivity page = openWeb("/webact/MTWebMallVC", address(MallPageTest.MALL + "order.html", "0"));
        waitFor("the error view", () -> page.findViewById(R.id.h5_web_err).getVisibility() == View.VISIBLE);
        assertEquals(null, UserInstance.get().getMallToken());
    }

    @Test
    public void mallActivityPageTakesAPermissionAnswerBeforeAnyShareAndReloadsWhenAsked() {
        certifiedMerchant("13800000118");
        startOnWebTab("activityHome.html");
        // The controller is kept so that the pause and resume at 403 can drive the page's
        // lifecycle.
        ActivityController<WebMallActActivity> screen = openWebScreen("/webact/MTMallWebviewVC", WebAddressUtil.getMyGoods());
        WebMallActActivity page = screen.get();
        waitFor("the mall cookie", () -> cookie(MallPageTest.MALL + "myGoods.html").contains("yopToken="));
        WebMallActActivity js = bridge(webView(page));
        // Asking for the location requests coarse location; denying it shows the dialog about the
        // location permission.
        js.getLocationAndIp("");
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("使用收款功能,需要您先开启手机的定位权限", message(ShadowDialog.getLatestDialog()));

        // A naviWeb call with reload set to true makes the page reload once on its next resume.
        js.naviWeb("{\"target\":\"/webact/MTStaticWebVC\",\"url\":\"" + WEB + "goods.html\",\"reload\":true}");
        settle();
        screen.pause().resume();
        assertEquals(1, web(page).getReloadInvocations());
    }

    @Test
    public void webTabShowsAnAlertWhenItsPermissionsAreDenied() {
        certifiedMerchant("13800000119");
        MainActivity main = startOnWebTab("companyList.html");
        FragmentH5 tab = (FragmentH5) main.getSupportFragmentManager().findFragmentByTag("0");
        FragmentH5 js = bridge((WebView) tab.getView().findViewById(R.id.h5_frag_wv));
        js.naviActivityWithParam("{\"target\":\"/ocr/MTCertifyBankCardVC\",\"param\":\"" + ConstantConfig.YEEPAY_COMPANY + "\",\"name\":\"收款方\"}");
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Only the first permission is denied; the rest stay 0, which is PERMISSION_GRANTED, yet
        // the camera and storage alert still shows.
        int[] answers = new int[request.requestedPermissions.length];
        answers[0] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("请检查摄像头及写存储卡权限！", message(alert));
    }
}
