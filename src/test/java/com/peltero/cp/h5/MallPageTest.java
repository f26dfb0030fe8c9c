/*
 * Drives the mall web screens and checks what ends up in the cookie store and in the share
 * intents. Each test signs in a certified merchant, starts the app on a web tab and opens a mall
 * route. It then waits on cookie or token state instead of asserting at once, because that state
 * is filled in asynchronously. The share tests add goods records to the stub gateway state and
 * grant storage permission. They call gotoShare on the bridge with a JSON payload and read the
 * chooser intent that results. The before-hook empties FileProvider's static root cache, so each
 * test's content URIs resolve against that test's own directories.
 */
package com.peltero.cp.h5;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UserInstance;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mall pages: the mall token from the mall's service, kept in cookies, and sharing mall goods. */
public class MallPageTest extends WebTestCase {
    /**
     * Base of the mall pages, on the loopback address; page URLs and cookie lookups below are
     * built on it, e.g. MALL + "myGoods.html".
     */
    static final String MALL = "http://127.0.0.1:18089/mall/";

    /**
     * FileProvider keeps each authority's roots in a static cache, which outlives a test and holds
     * an earlier test's directories; the share must find this test's.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static of the support FileProvider, so only reflection reaches it;
        // if the field is not there, getDeclaredField throws and the before-hook fails each test
        // of the class.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Fails with a message when the token is null or lacks the leading M, so later contains()
     * checks never compare against "mallToken=null".
     */
    private String mallToken() {
        String token = UserInstance.get().getMallToken();
        assertTrue("no mall token", token != null && token.startsWith("M"));
        return token;
    }

    @Test
    public void shopGoodsPageLoadsWithTheMallTokenAndSharesAGoodsPicture() {
        State.User user = certifiedMerchant("13800000091");
        startOnWebTab("activityHome.html");
        WebMallActActivity page = openWeb("/webact/MTMallWebviewVC", WebAddressUtil.getMyGoods());
        String url = MALL + "myGoods.html";
        // The yopToken cookie is the one waited on; the other cookies are then checked against a
        // single snapshot read after it appears.
        waitFor("the mall cookie", () -> cookie(url).contains("yopToken="));
        assertEquals(url, web(page).getLastLoadedUrl());
        String cookies = cookie(url);
        assertTrue(cookies, cookies.contains("mallToken=" + mallToken()));
        assertTrue(cookies, cookies.contains("yopToken=" + UserInstance.get().getUserInfo().getAccessToken()));
        assertTrue(cookies, cookies.contains("merchantNo=" + user.merchantNo));

        // Goods record the gateway serves for id MG7; gotoShare below names it in goodsList, and
        // the last assert expects it to appear in shop-goods.
        Map<String, Object> cup = new LinkedHashMap<>();
        cup.put("goodsId", "MG7");
        cup.put("goodsName", "紫砂壶");
        cup.put("purchasePrice", "88.00");
        gateway.state.records("mall-goods").add(cup);
        // Granted before sharing so the share can run down the path that writes the goods picture;
        // the asserts below expect a content URI for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((WebMallActActivity) bridge(webView(page))).gotoShare("{\"goodsList\":\"MG7\",\"pictureLayout\":\"1\","
                + "\"shareSource\":\"MALL\",\"raisePrice\":\"10\",\"transportCharge\":\"0\"}");
        settle();
        // The share comes wrapped in a chooser, so the actual send intent is read from its
        // EXTRA_INTENT.
        Intent chooser = nextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI under the app's fileprovider authority, not a file path; the cache reset
        // above makes it resolve to this test's directories.
        assertEquals("content", picture.getScheme());
        assertEquals("com.peltero.cp.fileprovider", picture.getAuthority());
        assertEquals("MG7", gateway.state.records("shop-goods").get(0).get("goodsId"));
    }

    @Test
    public void mallOrderPageSetsItsTokenCookieAndRenewsItOnLogin() {
        certifiedMerchant("13800000092");
        startOnWebTab("activityHome.html");
        // The wait below compares the exact URL, orderNo query included, before any cookie is
        // read.
        WebMallActivity page = openWeb("/webact/MTWebMallVC", address(MALL + "orderDetail.html?orderNo=O1", "0"));
        waitFor("the mall page", () -> (MALL + "orderDetail.html?orderNo=O1").equals(web(page).getLastLoadedUrl()));
        String first = mallToken();
        // On this page the token goes under the cookie name t, not mallToken as on the goods page.
        assertTrue(cookie(MALL + "orderDetail.html?orderNo=O1").contains("t=" + first));

        ((WebMallActivity) bridge(webView(page))).navLogin();
        // navLogin must yield a different token and the cookie must then carry it; polling both at
        // once covers the gap between the token changing and the cookie being rewritten.
        waitFor("a new mall token in the cookie", () -> !first.equals(UserInstance.get().getMallToken())
                && cookie(MALL + "orderDetail.html").contains("t=" + mallToken()));
    }

    @Test
    public void severalGoodsShareTheFirstPictureOfEach() {
        certifiedMerchant("13800000093");
        startOnWebTab("activityHome.html");
        WebMallActActivity page = openWeb("/webact/MTMallWebviewVC", WebAddressUtil.getMyGoods());
        waitFor("the mall cookie", () -> UserInstance.get().getMallToken() != null);
        // Two goods with pictureCount 3 each; only the first picture of each is shared, so the
        // share carries 2 streams rather than 6.
        for (String id : new String[]{"MG1", "MG2"}) {
            Map<String, Object> good = new LinkedHashMap<>();
            good.put("goodsId", id);
            good.put("goodsName", "茶" + id);
            good.put("purchasePrice", "10.00");
            good.put("pictureCount", 3);
            gateway.state.records("mall-goods").add(good);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((WebMallActActivity) bridge(webView(page))).gotoShare("{\"goodsList\":\"MG1,MG2\",\"pictureLayout\":\"1\","
                + "\"shareSource\":\"MALL\",\"raisePrice\":\"0\",\"transportCharge\":\"0\"}");
        settle();
        Intent share = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Two pictures give ACTION_SEND_MULTIPLE, against ACTION_SEND for the single good in the
        // first test.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
