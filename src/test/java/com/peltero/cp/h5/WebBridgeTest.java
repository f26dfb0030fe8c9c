/*
 * Calls the methods that web pages use on the native bridge, directly and with the JSON strings a
 * page would send. It checks each side effect: the screen started, the extras passed, views shown,
 * broadcasts, toasts, and what is sent back to the page as javascript: URLs. Most tests use a
 * helper that signs in a certified merchant, starts on a web tab and opens the static web route
 * with rule.html. Started screens are read from a queue. Each check therefore takes the intent its
 * own call produced, and checks must follow the order of the calls.
 */
package com.peltero.cp.h5;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peltero.cp.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.ui.OpenWalletGuideActivity;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.mall.ui.MyGoodActivity;
import com.peltero.cp.me.ui.MyCouponActivity;
import com.peltero.cp.utils.ConstantConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page calls each method of the native bridge with the arguments it sends. */
public class WebBridgeTest extends WebTestCase {

    /**
     * Signs in a certified merchant under the given phone, opens the web tab, then opens the
     * static web route for rule.html and returns that screen.
     */
    private WebActivity page(String phone) {
        certifiedMerchant(phone);
        startOnWebTab("activityHome.html");
        return openWeb("/webact/MTStaticWebVC", address("rule.html", "0"));
    }

    /**
     * Pops the next started intent and returns its class name, or null when nothing was started,
     * so a test can assert that a call opened no screen.
     */
    private static String started() {
        Intent intent = nextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void routeMethodsOpenTheirScreens() {
        WebActivity page = page("13800000081");
        // Bridge calls below go to the object bridge() returns for this page's web view.
        WebActivity js = bridge(webView(page));

        js.naviActivity("/me/CouponListVC");
        assertEquals(MyCouponActivity.class.getName(), started());

        // naviWeb passes its whole JSON argument on unchanged as the H5_ADDRESS extra, which is
        // checked string for string.
        String next = "{\"target\":\"/webact/MTStaticWebVC\",\"url\":\"" + WEB + "help.html\"}";
        js.naviWeb(next);
        Intent web = nextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(next, web.getStringExtra("H5_ADDRESS"));

        // param and collect become the company-code and is_collect extras, while name is stored in
        // the user singleton instead of the intent.
        js.naviActivityWithParam("{\"target\":\"/me/CouponListVC\",\"param\":\"" + ConstantConfig.YEEPAY_COMPANY + "\",\"name\":\"收款方\",\"collect\":\"1\"}");
        Intent coupons = nextStartedActivity();
        assertEquals(ConstantConfig.YEEPAY_COMPANY, coupons.getStringExtra("sp_ke_current_company_code"));
        assertEquals("1", coupons.getStringExtra("is_collect"));
        assertEquals("收款方", UserInstance.get().getVal("sp_ke_current_company_name"));

        js.openMTWallet("{\"orderId\":\"V100\"}");
        assertEquals(OpenWalletGuideActivity.class.getName(), started());

        // loadRight shows the title at the right of the bar; tapping fl_right then opens the
        // nested address, whose url must reach H5_ADDRESS.
        js.loadRight("{\"title\":\"规则\",\"target\":\"/webact/MTStaticWebVC\",\"address\":{\"url\":\"" + WEB + "rule2.html\"}}");
        TextView right = (TextView) page.findViewById(R.id.msg_right);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("规则", right.getText().toString());
        page.findViewById(R.id.fl_right).performClick();
        settle();
        assertTrue(nextStartedActivity().getStringExtra("H5_ADDRESS").contains("rule2.html"));

        // closePage returns to MainActivity and finishes the page. goBack only finishes its page,
        // so it needs a second, freshly opened screen.
        js.closePage("");
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(page.isFinishing());
        WebActivity second = openWeb("/webact/MTStaticWebVC", address("help.html", "0"));
        ((WebActivity) bridge(webView(second))).goBack("");
        assertTrue(second.isFinishing());
    }

    @Test
    public void productsPickedInTheGoodsPickerGoBackToThePage() {
        WebActivity page = page("13800000082");
        String merchantNo = UserInstance.get().getUserInfo().getMerchantNo();
        // The expected total of 50.00 is G1's 25.00 twice, from the check and then one add tap on
        // the first row, for one product picked.
        gateway.state.records("shop-goods").add(good(merchantNo, "G1", "保温杯", "25.00"));
        gateway.state.records("shop-goods").add(good(merchantNo, "G2", "雨伞", "18.50"));
        WebActivity js = bridge(webView(page));
        js.getProducts("");
        // getProducts starts the picker for a result, and the request code identifies that result
        // when it comes back.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(WebActivity.CHOOSE_GOODS_REQUEST_CODE, request.requestCode);
        MyGoodActivity picker = launch(request.intent);
        settle();
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.rcv_my_good);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.item_my_goods_check).performClick();
        first.findViewById(R.id.item_my_goods_add).performClick();
        picker.findViewById(R.id.my_goods_submit).performClick();

        // The picker's result code and intent are handed to the page by hand. The page answers by
        // loading setProducts with the summary JSON.
        shadowOf(page).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("javascript:setProducts('{\"desc\":\"已选1件商品,总成本价¥50.00\",\"price\":\"50.00\"}')",
                web(page).getLastLoadedUrl());
    }

    /**
     * Actions of every broadcast the application has sent so far, in the order they were sent.
     */
    private static List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    private static Map<String, Object> good(String merchantNo, String id, String name, String price) {
        Map<String, Object> good = new LinkedHashMap<>();
        good.put("merchantNo", merchantNo);
        good.put("goodsId", id);
        good.put("goodsName", name);
        good.put("purchasePrice", price);
        good.put("supplier", "义乌小商品");
        return good;
    }

    @Test
    public void shareMethodsTakeTheNoWeChatPathsAndTheSystemShare() {
        WebActivity page = page("13800000083");
        WebActivity js = bridge(webView(page));
        js.shareWechat("{\"source\":\"wechat_friend\",\"shareUrl\":\"" + WEB + "invite.html\",\"title\":\"邀请\","
                + "\"description\":\"一起赚\",\"shareImg\":\"\"}");
        js.shareMicro("{\"baseUrl\":\"" + WEB + "mini.html?\",\"inviteCode\":\"I100\"}");
        // No chat app is installed, so neither shareWechat nor shareMicro may start a screen;
        // either one starting something would leave an intent queued for this null check.
        assertNull("no WeChat app opens", started());

        // Shows a share sheet; its friends icon goes through the system chooser, with title,
        // description and URL joined by newlines as the text.
        js.marketingMasterShareV2("{\"shareUrl\":\"" + WEB + "act.html\",\"title\":\"活动\",\"pageName\":\"act\","
                + "\"description\":\"好礼\"}");
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.getContentView().findViewById(R.id.iv_share_friends).performClick();
        Intent chooser = nextStartedActivity();
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("活动\n好礼\n" + WEB + "act.html", text.getStringExtra(Intent.EXTRA_TEXT));

        // The second page's bottom button opens a share sheet; its friendcir icon ends in the
        // not-installed toast instead of a started screen.
        WebActivity second = openWeb("/webact/MTStaticWebVC", address("poster.html", "0"));
        ((WebActivity) bridge(webView(second))).showBottomBtn("分享给好友");
        TextView button = (TextView) second.findViewById(R.id.h5_btn_bottom);
        assertEquals("分享给好友", button.getText().toString());
        button.performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.iv_share_friendcir).performClick();
        assertEquals("您的设备没有安装微信！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agentQrCodeIsSavedToTheGallery() {
        WebActivity page = page("13800000084");
        // Granted before the popup so the save tap can write the image; the save is proven by the
        // toast, the media-scan broadcast and the popup closing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity js = bridge(webView(page));
        js.shareAgent("{\"qrCodeDes\":\"张三邀请您开店\",\"agentProfitFeeList\":[{\"productName\":\"微信\","
                + "\"productBasePrice\":\"0.38\",\"profitRate\":\"20\"}],\"vipFee\":\"99元/年\","
                + "\"qrCodeUrl\":\"" + WEB + "reg.html?i=I1\",\"logoUrl\":\"\"}");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals("张三邀请您开店", ((TextView) content.findViewById(R.id.tv_invite_user_name)).getText().toString());
        // The product name is shown with a full-width colon appended.
        assertEquals("微信：", ((TextView) content.findViewById(R.id.item_qrcode_popup_pay_name)).getText().toString());
        content.findViewById(R.id.share_layout).performClick();
        assertEquals("您的设备没有安装微信！", ShadowToast.getTextOfLatestToast());
        content.findViewById(R.id.save_layout).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(broadcasts().contains(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
        assertTrue(!popup.isShowing());
    }

    @Test
    public void pageStateMethods() {
        certifiedMerchant("13800000085");
        startOnWebTab("activityHome.html");
        ActivityController<WebActivity> screen = openWebScreen("/webact/MTStaticWebVC", address("rule.html", "0"));
        WebActivity page = screen.get();
        WebActivity js = bridge(webView(page));
        // naviNotify copies promotType into both the user info's merchant type and the merchant
        // info.
        js.naviNotify("{\"promotType\":\"PROMOTER\"}");
        assertEquals("PROMOTER", UserInstance.get().getUserInfo().getMerchantType());
        assertEquals("PROMOTER", UserInstance.get().getMerchantInfo().getPromotType());
        js.closeActRed();
        // closeActRed is checked through broadcasts: the invite and close-red actions must both
        // have been sent, in any order.
        assertTrue(broadcasts().containsAll(Arrays.asList("broad_cast_invite", "broad_cast_close_red")));

        js.showCustomService("show");
        assertTrue(page.getWindow().getDecorView().findViewWithTag("service_guide") != null);

        // The reload is counted only after a pause and resume, so the page reloads when it comes
        // back to the front, not at the call itself.
        js.shouldRefresh();
        screen.pause().resume();
        assertEquals(1, web(page).getReloadInvocations());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        js.getLocationAndIp("");
        // The answer arrives asynchronously as a setLocationAndIp javascript call, so the test
        // polls the last loaded URL.
        waitFor("the location", () -> web(page).getLastLoadedUrl().startsWith("javascript:setLocationAndIp("));

        js.marketingMasterShare("{}");
        // The older share method must start no screen.
        assertNull("only logged", started());
        // netSuccess goes to MainActivity and finishes the page.
        js.netSuccess("");
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(page.isFinishing());
    }
}
