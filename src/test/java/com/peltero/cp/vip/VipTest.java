/*
 * Tests the VIP screens against seeded gateway records. It covers the VIP centre's term and fee
 * table, buying a term with a discount coupon through the wallet, the paged bill list, and an
 * order left unpaid. A purchase creates an INIT order record, and the term only moves once
 * VipEndpoints.markPaid changes that record. The buy screen learns the outcome after its lifecycle
 * is driven through pause and stop, so it is held in an ActivityController.
 */
package com.peltero.cp.vip;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltero.cp.R;
import com.peltero.cp.ui.BuyVipActivity;
import com.peltero.cp.ui.BuyVipHistoryActivity;
import com.peltero.cp.ui.VipActivity;
import com.peltero.cp.utils.ConstantConfig;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.gateway.State;
import stubs.gateway.VipEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VipTest extends VipAreaTestCase {

    @Test
    public void vipCentreShowsTheTermAndFeesAndOpensTheBills() {
        State.User user = merchantOnMainScreen("13800000001");
        // vipOnSale seeds the fee table that the centre's fee row reads, and member seeds the
        // expiry the centre shows.
        vipOnSale(user);
        member(user, "2030-06-30");
        VipActivity vip = launch(open("/vip/VIPCenterVC"));
        settle();
        assertEquals("VIP会员", text(vip, R.id.vip_name));
        assertEquals("有效期至:2030-06-30", text(vip, R.id.vip_time));
        View fees = row((RecyclerView) vip.findViewById(R.id.vip_fee_info_rcy), 0);
        // The payFeeAmount of 2 from the seeded fee record is shown per transaction.
        assertEquals("快速到账：2元/笔", text(fees, R.id.buy_vip_quick_fee_amount));
        vip.findViewById(R.id.tv_head_right).performClick();
        assertEquals(BuyVipHistoryActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingATermWithACouponIsPaidThroughTheWalletAndExtendsTheTerm() {
        State.User user = merchantOnMainScreen("13800000002");
        user.walletMemberNo = "W0001";
        vipOnSale(user);
        ActivityController<BuyVipActivity> buy = controller(open("/vip/OpenVIPVC"));
        settle();
        BuyVipActivity screen = buy.get();
        // Before any coupon is chosen, the button shows 36.00, matching the one-month product.
        assertEquals("立即支付¥36.00", text(screen, R.id.vip_buy));

        screen.findViewById(R.id.buy_vip_my_coupon_layout).performClick();
        RecyclerView coupons = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.select_coupon_recy);
        assertEquals("开通12个月会员可用", text(row(coupons, 0), R.id.item_my_coupon_name));
        // The 20% coupon is tied to productPatternId 12, so the price moves to the twelve-month
        // term: 360.00 × 0.80 = 288.00, a saving of 72.00.
        tapRow(coupons, 0);
        assertEquals("优惠 72.00 元", text(screen, R.id.buy_vip_my_coupon_price));
        assertEquals("立即支付¥288.00", text(screen, R.id.vip_buy));

        screen.findViewById(R.id.vip_buy).performClick();
        settle();
        Map<String, Object> order = gateway.state.records("vip-orders").get(0);
        // The order stores the discounted amount as a two-decimal string and starts as INIT.
        assertEquals("288.00", order.get("orderAmount"));
        assertEquals("INIT", order.get("orderStatus"));
        // A user-info request is part of buying.
        assertTrue(gateway.requests.contains("/rest/v1.0/mt-merchant/app-user/get-user-info"));

        // The wallet takes the payment; back on this screen the buyer is asked and the order checked.
        VipEndpoints.markPaid(gateway.state, (String) order.get("orderId"));
        buy.pause().stop();
        // Confirming on the prompt has the order checked; once it is found paid, the buy screen
        // finishes and the VIP centre starts.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(screen.isFinishing());
        // No membership was seeded in this test, so the twelve months bought run from today.
        String expiry = LocalDate.now().plusMonths(12).toString();
        VipActivity centre = launch(nextStartedActivity());
        settle();
        assertEquals("有效期至:" + expiry, text(centre, R.id.vip_time));

        centre.findViewById(R.id.tv_head_right).performClick();
        BuyVipHistoryActivity bills = launch(nextStartedActivity());
        settle();
        View bill = row((RecyclerView) bills.findViewById(R.id.rcv_buy_vip_history), 0);
        assertEquals(order.get("orderId"), text(bill, R.id.item_vip_history_order_num));
        // The bill shows the amount without cents, so 288.00 appears as ¥288.
        assertEquals("¥288", text(bill, R.id.item_vip_history_order_pay_price));
    }

    @Test
    public void billsListThePaidOrdersAndLoadMoreAtTheEnd() {
        State.User user = merchantOnMainScreen("13800000003");
        // Twelve paid orders, 800011 to 800022, finished on consecutive days. The list shows the
        // newest first, so row 0 is 800022 and row 11, reached only after loading the second page,
        // is 800011.
        for (int i = 1; i <= 12; i++) {
            gateway.state.records("vip-orders").add(record("orderId", "8000" + (10 + i), "merchantNo", user.merchantNo,
                    "productName", "VIP会员1个月", "originalAmount", "36.00", "orderAmount", "36.00",
                    "orderStatus", "SUCCESS", "finishDate", "2026-01-" + (10 + i)));
        }
        BuyVipHistoryActivity bills = launch(open("/vip/VIPBillsVC"));
        settle();
        RecyclerView list = (RecyclerView) bills.findViewById(R.id.rcv_buy_vip_history);
        // A page holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("800022", text(row(list, 0), R.id.item_vip_history_order_num));
        scrollToEnd(list);
        settle();
        assertEquals("800011", text(row(list, 11), R.id.item_vip_history_order_num));
        assertEquals("2026-01-11", text(row(list, 11), R.id.item_vip_history_time));
    }

    @Test
    public void anOrderLeftUnpaidEndsInTheFailureDialogAndStaysOutOfTheBills() {
        State.User user = merchantOnMainScreen("13800000004");
        user.walletMemberNo = "W0004";
        vipOnSale(user);
        ActivityController<BuyVipActivity> buy = controller(open("/vip/OpenVIPVC"));
        settle();
        buy.get().findViewById(R.id.vip_buy).performClick();
        settle();
        buy.pause().stop();
        // Declining the prompt while the order is still INIT leads to the query-failure dialog,
        // whose button closes the buy screen.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        AlertDialog failed = latestAlert();
        assertEquals(buy.get().getString(R.string.vip_order_query_fail), message(failed));
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(buy.get().isFinishing());
        // Nothing marked the order paid, so it stays INIT in the gateway.
        assertEquals("INIT", gateway.state.records("vip-orders").get(0).get("orderStatus"));

        BuyVipHistoryActivity bills = launch(open("/vip/VIPBillsVC"));
        settle();
        // Only paid orders are listed, so with one INIT order the list is empty and the no-data
        // warning shows.
        assertEquals(View.VISIBLE, bills.findViewById(R.id.tv_nodata_warning).getVisibility());
        assertEquals(0, ((RecyclerView) bills.findViewById(R.id.rcv_buy_vip_history)).getAdapter().getItemCount());
    }

    /** The merchant's VIP offer: two terms, the members' fee table, and a 20% coupon for the long term. */
    private void vipOnSale(State.User user) {
        gateway.state.records("vip-products").add(record("productPatternId", "1", "productPattern", "1个月",
                "originalPrice", "36.00", "months", 1));
        gateway.state.records("vip-products").add(record("productPatternId", "12", "productPattern", "12个月",
                "originalPrice", "360.00", "months", 12));
        List<Map<String, Object>> ways = new ArrayList<>();
        ways.add(record("feeProduct", "QUICK_PAY", "feeProductName", "快捷支付", "feeRate", "0.38%"));
        ways.add(record("feeProduct", "MT_WALLET", "feeProductName", "钱包支付", "feeRate", "0.30%"));
        // Fee table for the company constant: a flat 2 per transaction, plus a rate for each pay
        // way.
        gateway.state.records("vip-fees").add(record("payComPany", ConstantConfig.YEEPAY_COMPANY, "payFeeAmount", "2", "vipFeeInfoList", ways));
        // The coupon expires thirty days from today, so it is still valid whenever the tests run.
        gateway.state.records("coupons").add(record("couponRecordId", "101", "merchantNo", user.merchantNo,
                "couponType", "DISCOUNT", "discount", "0.80", "discountQuota", "8.0折", "productPatternId", "12",
                "productTypeDesc", "VIP会员折扣券", "discountProductDesc", "开通12个月VIP可用",
                "expireDate", LocalDate.now().plusDays(30).toString(), "expirePrompt", 0));
    }

    private void member(State.User user, String expireDate) {
        gateway.state.records("vip-members").add(record("merchantNo", user.merchantNo, "memberName", "VIP会员",
                "expireDate", expireDate));
    }
}
