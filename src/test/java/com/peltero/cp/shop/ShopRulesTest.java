/*
 * Tests of the shop tab's rules. They cover H5 dialogs raised through the shop page's bridge, and
 * the bridge given only to a dialog page on the app's own host. They also check that the
 * quick-arrival amount is refused when it does not exceed the fee, that switching an order QR to
 * quick arrival creates a quick trade, that an empty refresh clears the order list, and the length
 * limits of the shop name and introduction. Merchants are set up by phone number, and results are
 * read from gateway.state.
 */
package com.peltero.cp.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.R;
import com.peltero.cp.shop.model.SetOrderInfo;
import com.peltero.cp.shop.presenter.FragShopPresenter4;
import com.peltero.cp.shop.ui.QRCodeGatheringActivity;
import com.peltero.cp.shop.ui.SetOrderInfoActivity;
import com.peltero.cp.shop.ui.ShopNameActivity;
import com.peltero.cp.shop.ui.ShopOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopRulesTest extends ShopTestCase {
    /** The bridge of the shop tab's page, the tab open for a certified merchant. */
    private FragShopPresenter4 shopPageBridge(String phone) {
        certifiedMerchant(phone);
        WebView page = startOnShopTab().getView().findViewById(R.id.wv_shop_content);
        // The shop page's bridge is registered under the name "MTAppJsbridge".
        return (FragShopPresenter4) shadowOf(page).getJavascriptInterface("MTAppJsbridge");
    }

    @Test
    public void aDialogOfTheShopPageLeadsToItsTargetWithItsAddress() {
        FragShopPresenter4 bridge = shopPageBridge("13800000050");
        // "ok" becomes the positive button's label. "action" gives the target screen and the
        // address handed on to it.
        bridge.showH5Dialog("{\"title\":\"新人礼\",\"content\":\"开店送好礼\",\"ok\":\"去看看\",\"cancel\":\"不了\","
                + "\"action\":{\"target\":\"/shop/MTShopInfoVC\",\"url\":\"/activity/home\"}}");
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("去看看", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent next = nextStartedActivity();
        assertEquals("com.peltero.cp.shop.ui.ShopInfoActivity", next.getComponent().getClassName());
        assertTrue(next.getStringExtra("H5_ADDRESS").contains("\"url\":\"/activity/home\""));
    }

    @Test
    public void onlyADialogPageOfTheAppsOwnHostGetsTheBridge() {
        FragShopPresenter4 bridge = shopPageBridge("13800000059");
        bridge.showH5Dialog("{\"webUrl\":\"http://127.0.0.1:18089/h5/gift.html\"}");
        assertEquals(bridge, shadowOf(dialogPage()).getJavascriptInterface("MTAppJsbridge"));
        bridge.showH5Dialog("{\"webUrl\":\"https://h5.loan.example/html/register\"}");
        assertNull(shadowOf(dialogPage()).getJavascriptInterface("MTAppJsbridge"));
    }

    private static WebView dialogPage() {
        return (WebView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.wv);
    }

    @Test
    public void quickArrivalNeedsAnAmountAboveItsFee() {
        certifiedMerchant("13800000051");
        startOnShopTab();
        SetOrderInfoActivity info = launch(new Intent(RuntimeEnvironment.getApplication(), SetOrderInfoActivity.class)
                .putExtra("feeProduct", "QUICK_PAY_STANDARD"));
        info.findViewById(R.id.set_order_info_money).performClick();
        // Keys in 2 and confirms, an amount that fails the fee check for QUICK_PAY_STANDARD, so a
        // toast appears and no trade is created.
        ShopQrCodeTest.type(info, R.id.btn_02, R.id.btn_ok);
        settle();
        info.findViewById(R.id.set_order_info_submit).performClick();
        assertEquals("收款金额不应小于手续费", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(gateway.state.records("trades").isEmpty());
    }

    @Test
    public void switchingAnOrderQrToQuickArrivalAsksForAQuickOne() {
        certifiedMerchant("13800000052");
        ARouter.getInstance().build("/shop/QRCodeCollectVC").navigation(startOnShopTab().getActivity());
        QRCodeGatheringActivity qr = launch(nextStartedActivity());
        settle();
        // A 30.00 order set up for PAY_STANDARD with its quick fee quoted; it is handed back as
        // the result of the screen the click starts.
        SetOrderInfo order = new SetOrderInfo();
        order.setPrice("30");
        order.setProductName("白茶");
        order.setFeeProduct("PAY_STANDARD");
        order.setQrCodeUrl("http://127.0.0.1:18089/pay/order?uniqueTradeNo=X");
        order.setTotalFeeQuickPay("2.11");
        qr.findViewById(R.id.qrcode_gathering_set_order_info).performClick();
        shadowOf(qr).receiveResult(nextStartedActivity(), 0xA4, new Intent().putExtra("orderInfo", order));
        qr.findViewById(R.id.qrcode_gathering_type_change).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing quick arrival in the popup asks the gateway for a QUICK_PAY_STANDARD trade of
        // the same 30.00.
        popup.getContentView().findViewById(R.id.tv_quick).performClick();
        settle();
        assertEquals("QUICK_PAY_STANDARD", gateway.state.records("trades").get(0).get("feeProduct"));
        assertEquals("30.00", gateway.state.records("trades").get(0).get("amount"));
    }

    @Test
    public void anEmptyRefreshClearsTheOrdersShown() throws Exception {
        State.User user = certifiedMerchant("13800000053");
        trade(user, "T1", "8.00", "SUCCESS", TODAY + " 08:00:00");
        startOnShopTab().getView().findViewById(R.id.rl_order_top).performClick();
        ShopOrderActivity orders = launch(nextStartedActivity());
        settle();
        RecyclerView list = ShopOrdersTest.list(orders, R.id.rcv_order_all);
        assertEquals("已完成", ShopOrdersTest.status(list, 0));
        // Emptying the trades makes the next refresh return no orders.
        gateway.state.records("trades").clear();
        SwipeRefreshLayout refresh = orders.findViewById(R.id.srl_order_all);
        // The refresh listener is private, so reflection reaches it to trigger a refresh as a
        // swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle();
        // After the empty refresh the list has no first row and the empty hint shows.
        assertNull(list.findViewHolderForAdapterPosition(0));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tv_order_all_hint).getVisibility());
    }

    @Test
    public void shopNameAndIntroHaveTheirLengthLimits() {
        State.User user = certifiedMerchant("13800000054");
        startOnShopTab();
        ShopNameActivity name = launch(new Intent(RuntimeEnvironment.getApplication(), ShopNameActivity.class)
                .putExtra("flag", "shopName"));
        ((EditText) name.findViewById(R.id.shop_name_et)).setText("一二三四五六七八九十一");
        name.findViewById(R.id.tv_head_right).performClick();
        assertEquals("店铺名称最大长度为10位", ShadowToast.getTextOfLatestToast());
        ShopNameActivity intro = launch(new Intent(RuntimeEnvironment.getApplication(), ShopNameActivity.class)
                .putExtra("flag", "shopIntroduce"));
        ((EditText) intro.findViewById(R.id.shop_name_et)).setText(new String(new char[51]).replace('\0', '茶'));
        intro.findViewById(R.id.tv_head_right).performClick();
        assertEquals("店铺介绍最大长度为50位", ShadowToast.getTextOfLatestToast());
        settle();
        // Neither refused save wrote any field of the merchant.
        assertTrue(user.fields.isEmpty());
    }
}
