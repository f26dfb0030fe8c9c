/*
 * Tests of FragmentH5, the web tab of the main screen, found by fragment tag "0". It loads its
 * page with a Base64 query and a Bearer token. The tests drive its bridge calls for the header
 * button, alerts, navigation, sharing and refresh. They also check that following a link to
 * another host cuts the bridge off, that broadcasts reload the page or clear its cache, and that
 * the OCR screen opens only after its permissions are granted.
 */
package com.peltero.cp.h5;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import com.kernal.passportreader.sdk.CameraActivity;
import com.peltero.cp.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.ui.GuideActivity;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.me.ui.MyCouponActivity;
import com.peltero.cp.utils.ConstantConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web tab of the main screen and the bridge methods it has of its own. */
public class WebTabTest extends WebTestCase {

    private static FragmentH5 tab(MainActivity main) {
        return (FragmentH5) main.getSupportFragmentManager().findFragmentByTag("0");
    }

    private static WebView tabView(MainActivity main) {
        return (WebView) tab(main).getView().findViewById(R.id.h5_frag_wv);
    }

    @Test
    public void webTabLoadsItsPageWithTheTokenAndAnswersItsBridge() {
        State.User user = certifiedMerchant("13800000101");
        MainActivity main = startOnWebTab("activityHome.html");
        ShadowWebView web = shadowOf(tabView(main));
        String url = web.getLastLoadedUrl();
        assertTrue(url, url.startsWith(WEB + "activityHome.html?"));
        // The query after '?' decodes from Base64 to the plain merchant parameters.
        assertEquals("merchantNo=" + user.merchantNo + "&parentMerchantNo=1000000001",
                new String(Base64.decode(url.substring(url.indexOf('?') + 1), Base64.DEFAULT)));
        assertEquals("Bearer " + UserInstance.get().getUserInfo().getAccessToken(),
                web.getLastAdditionalHttpHeaders().get("Authorization"));

        FragmentH5 js = bridge(tabView(main));
        // loadRight puts the JSON's title on the tab's right header button.
        js.loadRight("{\"title\":\"明细\",\"target\":\"/me/CouponListVC\"}");
        TextView right = (TextView) tab(main).getView().findViewById(R.id.msg_right);
        assertEquals("明细", right.getText().toString());

        // SETTLED only shows the auditing message. INIT shows a dialog whose negative button leads
        // to GuideActivity.
        js.showAlert("SETTLED");
        assertEquals(main.getString(R.string.cer_auditing_des), message(ShadowDialog.getLatestDialog()));
        js.showAlert("INIT");
        AlertDialog open = (AlertDialog) ShadowDialog.getLatestDialog();
        open.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(GuideActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        js.naviActivity("/me/CouponListVC");
        assertEquals(MyCouponActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        String next = "{\"target\":\"/webact/MTStaticWebVC\",\"url\":\"" + WEB + "help.html\"}";
        // naviWeb hands its JSON unchanged to the next screen as H5_ADDRESS.
        js.naviWeb(next);
        assertEquals(next, nextStartedActivity().getStringExtra("H5_ADDRESS"));
        js.marketingMasterShare("来开店 " + WEB + "reg.html");
        // The share starts a chooser whose wrapped intent carries the shared text.
        Intent text = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("来开店 " + WEB + "reg.html", text.getStringExtra(Intent.EXTRA_TEXT));
        // shouldRefresh only marks the tab; the reload happens on the next resume of the main
        // screen.
        js.shouldRefresh();
        mainScreen.pause().resume();
        assertEquals(1, web.getReloadInvocations());

        // Once a link to another host starts loading, the bridge's navigation starts nothing.
        // Starting the original URL again restores it.
        web.getWebViewClient().onPageStarted(tabView(main), "https://h5.loan.example/html/register", null);
        js.naviActivity("/me/CouponListVC");
        assertEquals("a link followed to another host", null, nextStartedActivity());
        web.getWebViewClient().onPageStarted(tabView(main), url, null);

        // The company-list broadcast reloads the tab, which makes the second reload. The invite
        // broadcast clears the cache and loads the same URL again.
        main.sendBroadcast(new Intent("broad_cast_refresh_company_list"));
        idle();
        assertEquals(2, web.getReloadInvocations());
        main.sendBroadcast(new Intent("broad_cast_invite"));
        idle();
        assertTrue(web.wasClearCacheCalled());
        assertEquals(url, web.getLastLoadedUrl());
    }

    @Test
    public void ocrPageOpensOnceTheTabsPermissionsAreGranted() {
        certifiedMerchant("13800000102");
        MainActivity main = startOnWebTab("companyList.html");
        FragmentH5 js = bridge(tabView(main));
        // The company code is stored before permissions are asked, and the camera is the first
        // permission requested.
        js.naviActivityWithParam("{\"target\":\"/ocr/MTCertifyIdVC\",\"param\":\"" + ConstantConfig.YEEPAY_COMPANY + "\",\"name\":\"收款方\"}");
        assertEquals(ConstantConfig.YEEPAY_COMPANY, UserInstance.get().getVal("sp_ke_current_company_code"));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Once every permission is granted, the OCR camera screen starts.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        settle();
        assertEquals(CameraActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
