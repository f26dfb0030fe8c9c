/*
 * Robolectric tests of the QR collection screen, opened through its route from the shop tab.
 * openQrScreen seeds a certified merchant with a settlement card and parentOpenVip. The second
 * test goes on to SetOrderInfoActivity, types an amount on its keypad, checks the product name
 * length rule and creates an unpaid order in the gateway's state. It then hands that screen's
 * result back to the QR screen, which switches to showing the order.
 */
package com.peltero.cp.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.R;
import com.peltero.cp.shop.ui.QRCodeGatheringActivity;
import com.peltero.cp.shop.ui.SetOrderInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopQrCodeTest extends ShopTestCase {
    private State.User user;

    private QRCodeGatheringActivity openQrScreen() {
        user = certifiedMerchant("13800000020");
        user.merchantInfo.put("settleBankName", "招商银行");
        user.merchantInfo.put("settleBankAccountNo", "6225880112345678");
        // With parentOpenVip set, the screen's VIP button reads 开通VIP, as the first test checks.
        user.fields.put("parentOpenVip", 1);
        ARouter.getInstance().build("/shop/QRCodeCollectVC").navigation(startOnShopTab().getActivity());
        settle();
        QRCodeGatheringActivity qr = launch(nextStartedActivity());
        settle();
        return qr;
    }

    /**
     * Keys are looked up from the window's decor view, so keys outside the content view are found
     * too. They are clicked in the given order.
     */
    static void type(Activity activity, int... keys) {
        for (int key : keys) {
            activity.getWindow().getDecorView().findViewById(key).performClick();
        }
    }

    @Test
    public void qrScreenShowsTheShopQrCodeAndTheSettlementCard() {
        QRCodeGatheringActivity qr = openQrScreen();
        assertNotNull(((ImageView) qr.findViewById(R.id.qrcode_gathering_qrcode)).getDrawable());
        // The bank name is followed by the last four digits of the card 6225880112345678, which
        // are 5678.
        assertEquals("到账银行卡: 招商银行 (5678)", ((TextView) qr.findViewById(R.id.qrcode_gathering_pay_bank_num)).getText().toString());
        assertEquals("开通VIP", ((TextView) qr.findViewById(R.id.qrcode_gathering_vip_tv)).getText().toString());
    }

    @Test
    public void orderQrWithNameAndAmountReplacesTheShopQrCode() {
        QRCodeGatheringActivity qr = openQrScreen();
        qr.findViewById(R.id.qrcode_gathering_set_order_info).performClick();
        Intent request = nextStartedActivity();
        // The order info screen is asked for the PAY_STANDARD fee product.
        assertEquals("PAY_STANDARD", request.getStringExtra("feeProduct"));
        SetOrderInfoActivity info = launch(request);
        info.findViewById(R.id.set_order_info_money).performClick();
        // Keys 1, 2, dot and 5 followed by OK leave "12.5" in the money field.
        type(info, R.id.btn_01, R.id.btn_02, R.id.btn_dot, R.id.btn_05, R.id.btn_ok);
        settle();
        assertEquals("12.5", ((EditText) info.findViewById(R.id.set_order_info_money)).getText().toString());
        assertEquals("无可用", ((TextView) info.findViewById(R.id.set_order_info_coupon_price)).getText().toString());

        EditText name = info.findViewById(R.id.set_order_info_product_name);
        // Eleven characters are over the ten-character limit, so submitting only shows a toast and
        // no trade is created.
        name.setText("一二三四五六七八九十一");
        info.findViewById(R.id.set_order_info_submit).performClick();
        assertEquals("商品名称不得超过10个字符", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(gateway.state.records("trades").isEmpty());

        name.setText("明前龙井");
        info.findViewById(R.id.set_order_info_submit).performClick();
        settle();
        assertTrue(info.isFinishing());
        Map<String, Object> trade = gateway.state.records("trades").get(0);
        assertEquals("明前龙井", trade.get("commodityName"));
        // The order stores the amount with two decimals, 12.50, while the screens show 12.5.
        assertEquals("12.50", trade.get("amount"));
        assertEquals("INIT", trade.get("status"));

        // The result is handed to the QR screen by hand. The screen then shows the product and
        // price instead of the shop QR code, and its button turns into "clear order info".
        shadowOf(qr).receiveResult(request, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        settle();
        assertEquals("明前龙井", ((TextView) qr.findViewById(R.id.qrcode_gathering_product_name)).getText().toString());
        assertEquals("¥ 12.5", ((TextView) qr.findViewById(R.id.qrcode_gathering_product_price)).getText().toString());
        assertEquals(View.VISIBLE, qr.findViewById(R.id.qrcode_gathering_product_price).getVisibility());
        assertEquals("清除订单信息", ((TextView) qr.findViewById(R.id.qrcode_gathering_set_order_info)).getText().toString());
    }
}
