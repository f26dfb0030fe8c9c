/*
 * Seeds a salesman with two invitees who joined today, then walks the three tabs of the sales jobs
 * screen. One invitee is certified and has a paid quick-pay trade and a VIP order. Each tab is
 * selected with the shared tab helper and its list is read. Every list starts with a summary row
 * for the current month ahead of its entries. The first assertion after opening shows that the
 * monthly batch query is not sent until a tab asks for it.
 */
package com.peltero.cp.trade;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltero.cp.R;
import com.peltero.cp.sale.fragment.FragSaleMerchant;
import com.peltero.cp.sale.fragment.FragSaleTrade;
import com.peltero.cp.sale.fragment.FragSaleVip;
import com.peltero.cp.sale.ui.SaleJobsActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SaleJobsTest extends TradeAreaTestCase {
    private static final String OF_MONTH = "/rest/v1.0/mt-tradecenter/batchqueryofmonth";

    @Test
    public void theSalesmansTabsListMerchantsTradesAndVipSales() {
        State.User salesman = certifiedMerchant("13800000400");
        String today = LocalDate.now().toString();
        // Times one, two and three seconds past midnight today keep every record in the current
        // day and month, whenever the test runs, and fix their order.
        State.User zhao = invitee(salesman, "13900000021", "赵六", today + " 00:00:01");
        invitee(salesman, "13900000022", null, today + " 00:00:02");
        trade(zhao, "T401", "1000.00", "QUICK_PAY_STANDARD", today + " 00:00:03");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", "900001");
        order.put("merchantNo", zhao.merchantNo);
        order.put("productName", "VIP会员12个月");
        order.put("orderAmount", "298.00");
        order.put("orderStatus", "SUCCESS");
        order.put("finishDate", today);
        gateway.state.records("vip-orders").add(order);
        startOnShopTab();
        SaleJobsActivity jobs = open("/salesman/MTSalesGoalsVC");
        // Only the tab shown has loaded.
        assertFalse(gateway.requests.contains(OF_MONTH));

        RecyclerView merchants = tab(jobs, R.id.tbl_sale, 0, FragSaleMerchant.class, R.id.rcv_sale_merchant);
        // Three rows: the month summary, then the two invitees with the later-joined one first.
        assertEquals(3, merchants.getAdapter().getItemCount());
        // The month is not zero-padded here, so a single-digit month shows as one digit. The
        // rewards screen pads it instead.
        String month = LocalDate.now().getYear() + "年" + LocalDate.now().getMonthValue() + "月";
        assertEquals(month, text(row(merchants, 0), R.id.tv_sale_mer_date));
        assertEquals("合计 2 个", text(row(merchants, 0), R.id.tv_sale_mer_sum));
        assertEquals("139****0022", text(row(merchants, 1), R.id.tv_mer_name));
        assertEquals(View.GONE, row(merchants, 1).findViewById(R.id.sale_iv_auth).getVisibility());
        View certified = row(merchants, 2);
        // A certified merchant shows its name with the masked phone in full-width brackets.
        assertEquals("赵六（139****0021）", text(certified, R.id.tv_mer_name));
        assertEquals(View.VISIBLE, certified.findViewById(R.id.sale_iv_auth).getVisibility());
        assertEquals(View.VISIBLE, certified.findViewById(R.id.sale_iv_trx).getVisibility());
        // zhao has a trade, so the trade mark shows, while the wallet mark stays hidden.
        assertEquals(View.GONE, certified.findViewById(R.id.sale_iv_wallet).getVisibility());

        RecyclerView trades = tab(jobs, R.id.tbl_sale, 1, FragSaleTrade.class, R.id.rcv_sale_trade);
        assertEquals(2, trades.getAdapter().getItemCount());
        // The summary row totals the month's trades, here the single 1000.00 trade.
        assertEquals("合计 1000.00 元", text(row(trades, 0), R.id.tv_sale_trx_sum));
        // The QUICK_PAY_STANDARD pay mode shows as 快速收款.
        assertEquals("快速收款", text(row(trades, 1), R.id.tv_trx_cate));
        assertEquals("¥ 1000.00", text(row(trades, 1), R.id.tv_trx_amount));

        RecyclerView vips = tab(jobs, R.id.tbl_sale, 2, FragSaleVip.class, R.id.rcv_sale_vip);
        // The summary row, then the one VIP order from vip-orders, matched to zhao by merchant
        // number.
        assertEquals(2, vips.getAdapter().getItemCount());
        assertEquals("赵六（139****0021）", text(row(vips, 1), R.id.tv_trx_name));
        assertEquals("VIP会员12个月", text(row(vips, 1), R.id.tv_trx_cate));
        assertEquals("¥ 298.00", text(row(vips, 1), R.id.tv_trx_amount));
    }
}
