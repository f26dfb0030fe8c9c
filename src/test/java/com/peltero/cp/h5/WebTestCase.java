package com.peltero.cp.h5;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.utils.JsonConverter;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.ConcurrentModificationException;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the web page tests: the main screen with a web tab, and web routes opened from it. */
abstract class WebTestCase extends AppTestCase {
    /**
     * The cookies the page sends to the URL. Under Robolectric the mall token's reply arrives off the
     * main thread (Retrofit does not see Android), so a read may meet the app writing the cookies.
     */
    protected static String cookie(String url) {
        // Retries until a read does not collide with the app writing cookies off the main thread;
        // yield lets the writer finish.
        while (true) {
            try {
                return String.valueOf(CookieManager.getInstance().getCookie(url));
            } catch (ConcurrentModificationException e) {
                Thread.yield();
            }
        }
    }

    /**
     * Every page URL in these tests is built on this base, and loaded URLs are checked against it
     * by prefix.
     */
    static final String WEB = "http://127.0.0.1:18089/h5/";

    /** The main screen startOnWebTab opened. */
    protected ActivityController<MainActivity> mainScreen;

    /** The package manager gives the app's launcher icon, as a device does (Robolectric gives a default). */
    @Before
    public void appIcon() {
        // Without this, Robolectric's default icon would stand in for the launcher icon.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.peltero.cp",
                new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.mipmap.ic_launcher)));
    }

    /**
     * The app starts as a logged-in merchant on the main screen, whose one tab is a web page (the
     * tab configuration the app keeps after downloading it).
     */
    protected MainActivity startOnWebTab(String page) {
        // paramEncode "1" makes the tab send merchantNo and parentMerchantNo Base64 encoded.
        downloadedTabs("{\"selected\":0,\"index\":[{\"title\":\"活动\",\"target\":\"/webfrag/MTWebviewVC\","
                + "\"address\":{\"url\":\"" + page + "\",\"paramEncode\":\"1\",\"param\":[\"merchantNo\",\"parentMerchantNo\"]}}]}");
        startSplash();
        mainScreen = controller(nextStartedActivity());
        settle();
        return mainScreen.get();
    }

    static WebAddress address(String page, String encode, String... params) {
        WebAddress address = new WebAddress();
        // Absolute http(s) addresses are kept as they are; anything else is relative to WEB.
        address.setUrl(page.startsWith("http") ? page : WEB + page);
        address.setParamEncode(encode);
        // Without params the list stays unset rather than empty.
        if (params.length > 0) {
            address.setParam(Arrays.asList(params));
        }
        return address;
    }

    /** Opens a web route from the screen in front, as the home and me tabs do, and shows the page. */
    protected <T extends Activity> T openWeb(String route, WebAddress address) {
        return this.<T>openWebScreen(route, address).get();
    }

    /** As openWeb; the screen's controller, to take it through pause and resume. */
    protected <T extends Activity> ActivityController<T> openWebScreen(String route, WebAddress address) {
        // Navigates from the activity in front, with the address serialized to JSON under
        // H5_ADDRESS, the key the web screens read.
        ARouter.getInstance().build(route).withString("H5_ADDRESS", JsonConverter.toJson(address))
                .navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
        settle();
        Intent intent = nextStartedActivity();
        // Fails with the route named when the route started nothing.
        assertNotNull("nothing started for " + route, intent);
        return controller(intent);
    }

    static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.h5_act_wv);
    }

    static ShadowWebView web(Activity page) {
        return shadowOf(webView(page));
    }

    @SuppressWarnings("unchecked")
    static <T> T bridge(WebView view) {
        // MTAppJsbridge is the name the pages call; the cast is unchecked, so T must be the class
        // that registered the interface.
        return (T) shadowOf(view).getJavascriptInterface("MTAppJsbridge");
    }

    static void idle() {
        // Runs the posted main-thread work, such as broadcast receipts, without advancing the
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
