/*
 * Robolectric tests of the merchant's order list and of shipping an order. openOrders seeds
 * fifteen orders and opens the order screen through one of the shop tab's shortcuts, which also
 * chooses the starting tab. list() measures and lays the RecyclerView out at a fixed size so that
 * rows get bound, and status() then reads a bound row's status text by adapter position. The
 * shipping test goes from an order row to the goods screen and its send dialog, then checks both
 * the toasts and the trade record the gateway now holds.
 */
package com.peltero.cp.shop;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltero.cp.R;
import com.peltero.cp.shop.ui.GoodsManageActivity;
import com.peltero.cp.shop.ui.ShopOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;

public class ShopOrdersTest extends ShopTestCase {
    private State.User user;

    /** 12 orders waiting to be shipped and 3 unpaid, the newest last; opens the orders on that tab. */
    private ShopOrderActivity openOrders(int orderIndexView) {
        // The merchant is kept in the field for tests that read it after opening.
        user = certifiedMerchant("13800000030");
        for (int i = 1; i <= 15; i++) {
            // Every fifth order is unpaid: T05, T10 and T15 are INIT, and the other twelve wait to
            // be shipped, all dated today.
            trade(user, String.format("T%02d", i), i + ".00", i % 5 == 0 ? "INIT" : "WAIT_SEND", TODAY + " 08:00:00");
        }
        Fragment shop = startOnShopTab();
        shop.getView().findViewById(orderIndexView).performClick();
        ShopOrderActivity orders = launch(nextStartedActivity());
        settle();
        return orders;
    }

    /**
     * Forces a measure and a layout at 1080×1920, so that rows are bound and
     * findViewHolderForAdapterPosition can find them. Calling it again after loading more lays out
     * the new rows.
     */
    static RecyclerView list(ShopOrderActivity orders, int id) {
        RecyclerView list = orders.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String status(RecyclerView list, int position) {
        // The position must be inside the laid-out area, or no view holder is found.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_order_status)).getText().toString();
    }

    @Test
    public void ordersToShipAreListedOnTheirTabAndLoadMore() {
        ShopOrderActivity orders = openOrders(R.id.ll_order_send);
        // The "to ship" shortcut opens the order screen on tab 2.
        assertEquals(2, ((TabLayout) orders.findViewById(R.id.tbl_trade_top)).getSelectedTabPosition());
        RecyclerView list = list(orders, R.id.rcv_order_send);
        // The first page holds 10 of the 12 orders to ship. Scrolling to the end loads the
        // remaining 2, giving 12.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("待发货", status(list, 0));
        list.scrollBy(0, 100000);
        settle();
        assertEquals(12, list(orders, R.id.rcv_order_send).getAdapter().getItemCount());

        ((TabLayout) orders.findViewById(R.id.tbl_trade_top)).getTabAt(1).select();
        settle();
        RecyclerView unpaid = list(orders, R.id.rcv_order_collect);
        assertEquals(3, unpaid.getAdapter().getItemCount());
        assertEquals("待收款", status(unpaid, 0));
    }

    @Test
    public void anOrderIsShippedByExpress() {
        ShopOrderActivity orders = openOrders(R.id.ll_order_send);
        // Row 0 is the newest order waiting to ship. T15 is INIT, so that order is T14, which the
        // gateway stores at records index 13.
        list(orders, R.id.rcv_order_send).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_order_send).performClick();
        GoodsManageActivity goods = launch(nextStartedActivity());
        settle();
        RecyclerView toSend = goods.findViewById(R.id.lv_to_send);
        assertEquals(2, toSend.getAdapter().getItemCount());
        // Selecting all goods and pressing send opens a dialog for the purchase number and the
        // waybill.
        goods.findViewById(R.id.cb_goods_all).performClick();
        goods.findViewById(R.id.btn_goods_send).performClick();
        settle();
        Dialog send = ShadowDialog.getLatestDialog();
        // Confirming with empty fields only shows a toast asking for the purchase number, and
        // nothing is sent.
        send.findViewById(R.id.btn_good_send).performClick();
        assertEquals("请输入进货单号", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_goods_no)).setText("JH2024001");
        ((EditText) send.findViewById(R.id.et_goods_deliver)).setText("SF1234567890");
        send.findViewById(R.id.btn_good_send).performClick();
        settle();
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // After shipping, T14 is WAIT_CONFIRM and its sent details record the waybill number and
        // the courier name.
        Map<String, Object> trade = gateway.state.records("trades").get(13);
        assertEquals("T14", trade.get("uniqueTradeNo"));
        assertEquals("WAIT_CONFIRM", trade.get("status"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> sent = (List<Map<String, Object>>) trade.get("sendedTradeDetailList");
        assertEquals("SF1234567890", sent.get(0).get("logisticsOrderNo"));
        assertEquals("顺丰速运", sent.get(1).get("logisticsCompany"));
        // With every item sent, the bottom send bar is hidden and the summary counts the 2 shipped
        // items.
        assertEquals(View.GONE, goods.findViewById(R.id.rl_goods_bottom).getVisibility());
        assertEquals("下列共有2件商品已发货", ((TextView) goods.findViewById(R.id.tv_sended_all_des)).getText().toString());
    }
}
