/*
 * Robolectric tests of the shop tab's receipts and VIP card, and of the older FragShop fragment,
 * which is added over the main content frame.
 */
package com.peltero.cp.shop;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.peltero.cp.R;
import com.peltero.cp.shop.ui.FragShop;
import com.peltero.cp.shop.ui.ShopInfoActivity;

import org.junit.Test;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;

public class ShopTabTest extends ShopTestCase {
    @Test
    public void shopTabShowsTodaysReceiptsFromPaidTradesAndTheVipCard() {
        State.User user = certifiedMerchant("13800000010");
        user.fields.put("parentOpenVip", 1);
        user.fields.put("vipExpireTime", "2030-06-30");
        // Today's receipts count SUCCESS and WAIT_SEND trades: 100.00 + 23.50 = 123.50 over 2
        // trades. The INIT trade T3 and T4, which is dated on an earlier day, are left out.
        trade(user, "T1", "100.00", "SUCCESS", TODAY + " 09:00:00");
        trade(user, "T2", "23.50", "WAIT_SEND", TODAY + " 10:00:00");
        trade(user, "T3", "50.00", "INIT", TODAY + " 11:00:00");
        trade(user, "T4", "9.00", "SUCCESS", "2020-01-01 10:00:00");
        Fragment shop = startOnShopTab();
        TextView amount = shop.getView().findViewById(R.id.tv_trade_amount);
        // The amount is filled in after the trade request returns, so the test waits for it
        // instead of asserting at once.
        waitFor("today's receipts", () -> "123.50".equals(amount.getText().toString()));
        assertEquals("今日收款 2 笔，合计", ((TextView) shop.getView().findViewById(R.id.tv_trade_count)).getText().toString());
        // The shop status row is gone for this certified merchant, and the VIP card shows the
        // expiry date with a renew button.
        assertEquals(View.GONE, shop.getView().findViewById(R.id.rl_shop_status).getVisibility());
        assertEquals("有效期至:2030-06-30", text(shop.getView(), R.id.tv_vip_status));
        assertEquals("续费", text(shop.getView(), R.id.btn_vip_status));
    }

    /** The older shop tab (no route names it: shown here over the tabs). */
    @Test
    public void olderShopTabShowsTheShopAndOpensItsInfo() {
        State.User user = certifiedMerchant("13800000011");
        user.fields.put("shopName", "老王茶铺");
        user.fields.put("vipExpireTime", "2030-06-30");
        Fragment older = new FragShop();
        // commitNow attaches FragShop straight away, so its view can be read once its requests
        // settle.
        startOnShopTab().getFragmentManager().beginTransaction().add(R.id.main_fr_content, older).commitNow();
        settle();
        assertEquals("老王茶铺", text(older.getView(), R.id.shop_tv_user));
        // The older fragment writes the expiry label without the colon that the newer tab uses.
        assertEquals("有效期至2030-06-30", text(older.getView(), R.id.shop_tv_vip_time));
        // Tapping the shop information row starts ShopInfoActivity.
        older.getView().findViewById(R.id.shop_information).performClick();
        settle();
        assertEquals(ShopInfoActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
