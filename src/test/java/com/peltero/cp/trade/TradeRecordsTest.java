/*
 * Covers the trade records list and the trade detail screen. Trades are seeded with the shared
 * helper, which fixes the fee at 2.00 and marks a trade SUCCESS when it has a pay date and INIT
 * when it has none. The list is reached either from the shop tab's order menu or by route. The
 * tests check the rows and detail of a paid and an unpaid trade, paging in twenties, a detail
 * opened from a collection message with and without refresh, and the entrance that offers the
 * order categories.
 */
package com.peltero.cp.trade;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.R;
import com.peltero.cp.shop.ui.ShopOrderActivity;
import com.peltero.cp.trade.query.ui.TradeDetailActivity;
import com.peltero.cp.trade.query.ui.TradeListActivity;

import org.junit.Test;

import java.time.LocalDate;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;

public class TradeRecordsTest extends TradeAreaTestCase {

    @Test
    public void theShopsRecordsListTheTradesAndOneOpensItsDetail() {
        State.User user = certifiedMerchant("13800000100");
        // The settle account and bank code feed the detail's receiving card line: the bank's name
        // followed by the account's last four digits, 1234.
        user.merchantInfo.put("settleBankAccountNo", "6222020000001234");
        user.merchantInfo.put("settleBankCode", "ICBC");
        trade(user, "T001", "100.00", "QUICK_PAY_STANDARD", LocalDate.now().minusDays(3) + " 10:00:00");
        // The unpaid trade: status INIT, created today at 08:00:00, with no pay date.
        trade(user, "T002", "50.00", "PAY_STANDARD", null);
        Fragment shop = startOnShopTab();
        shop.getView().findViewById(R.id.rl_menu_order).performClick();
        TradeListActivity records = launch(nextStartedActivity());
        settle();
        assertEquals("提现记录", text(records, R.id.tv_head_title));
        // When the list is opened from the shop's order menu, the header's right button stays
        // hidden. The last test opens the list from another entrance, where this button leads to
        // the order categories.
        assertEquals(View.GONE, records.findViewById(R.id.tv_head_right).getVisibility());
        RecyclerView list = records.findViewById(R.id.rcv_trade);
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first; the one still to arrive comes first within the page.
        View unpaid = row(list, 0);
        assertEquals("¥ 50.00", text(unpaid, R.id.tv_trade_amount));
        // PAY_STANDARD shows as 普通到账 and QUICK_PAY_STANDARD as 快速到账.
        assertEquals("普通到账", text(unpaid, R.id.tv_trade_type));
        assertEquals("到账处理中", text(unpaid, R.id.tv_trade_status));
        View paid = row(list, 1);
        assertEquals("到账成功", text(paid, R.id.tv_trade_status));

        paid.performClick();
        TradeDetailActivity detail = launch(nextStartedActivity());
        assertEquals("交易详情", text(detail, R.id.tv_head_title));
        assertEquals("T001", text(detail, R.id.trade_order_no));
        assertEquals("快速到账", text(detail, R.id.trade_withdraw_type));
        assertEquals("¥ 100.00", text(detail, R.id.trade_withdraw_amount));
        assertEquals("¥ 2.00", text(detail, R.id.trade_withdraw_fee));
        // The received amount is the amount less the helper's fee: 100.00 minus 2.00 is 98.00.
        assertEquals("¥ 98.00", text(detail, R.id.trade_receive_amount));
        assertEquals("中国工商银行(1234)", text(detail, R.id.trade_receive_bankcard));
        assertEquals("到账成功", text(detail, R.id.trade_status));
        // For this quick-pay trade, the receive time is the pay time itself.
        assertEquals(LocalDate.now().minusDays(3) + " 10:00:00", text(detail, R.id.trade_receive_time));
    }

    @Test
    public void theRecordsLoadTwentyAtATime() {
        State.User user = certifiedMerchant("13800000101");
        for (int i = 1; i <= 25; i++) {
            // Trade numbers T101 to T125 and amounts 1.00 to 25.00, all with the same pay time.
            trade(user, String.format("T1%02d", i), i + ".00", "PAY_STANDARD", LocalDate.now().minusDays(3) + " 10:00:00");
        }
        startOnShopTab().getView().findViewById(R.id.rl_menu_order).performClick();
        TradeListActivity records = launch(nextStartedActivity());
        settle();
        RecyclerView list = records.findViewById(R.id.rcv_trade);
        assertEquals(20, list.getAdapter().getItemCount());
        // Because the pay times are equal, the test expects the trade added last, 25.00, at the
        // top and 1.00 at the end.
        assertEquals("¥ 25.00", text(row(list, 0), R.id.tv_trade_amount));
        scrollToEnd(list);
        settle();
        // The second page adds the remaining five, and no extra footer row is counted, unlike the
        // rewards months list.
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("¥ 1.00", text(row(list, 24), R.id.tv_trade_amount));
    }

    @Test
    public void aRecordOpenedToRefreshAsksWhetherTheMoneyArrived() {
        State.User user = certifiedMerchant("13800000102");
        String paid = LocalDate.now().minusDays(3).toString();
        trade(user, "T010", "100.00", "PAY_STANDARD", paid + " 10:00:00");
        startOnShopTab();
        // A collection message carries the record as it was when paid: the money still to arrive.
        String message = "{\"requestNo\":\"T010\",\"orderAmount\":\"100.00\",\"settleType\":\"T1\",\"cashStatus\":\"PROCESSING\"}";
        // Without the refresh flag, the detail shows the message's own state, PROCESSING with a T1
        // settle type, so the arrival line is a forecast.
        TradeDetailActivity detail = open(ARouter.getInstance().build("/trade/EssayDetailVC").withString("key_trade_str", message));
        assertEquals("到账处理中", text(detail, R.id.trade_status));
        assertEquals("预计下个工作日12点前到账", text(detail, R.id.trade_receive_time));

        // This opens from the first detail screen, because open routes from the current activity.
        // With the refresh flag, the screen shows the gateway's record in place of the message.
        detail = open(ARouter.getInstance().build("/trade/EssayDetailVC").withString("key_trade_str", message)
                .withBoolean("key_trade_refresh", true));
        assertEquals("到账成功", text(detail, R.id.trade_status));
        // The trade was paid three days ago, so a T1 arrival at noon the next day reads as two
        // days ago at 12:00:00.
        assertEquals(LocalDate.parse(paid).plusDays(1) + " 12:00:00", text(detail, R.id.trade_receive_time));
        assertEquals("¥ 100.00", text(detail, R.id.trade_withdraw_amount));
    }

    @Test
    public void recordsOpenedOutsideTheShopOfferTheOrderCategories() {
        certifiedMerchant("13800000103");
        startOnShopTab();
        TradeListActivity records = open(ARouter.getInstance().build("/trade/EssayTradeVC")
                .withString("ORDER_ENTRANCE", "ORDER_ENTRANCE_ME"));
        // This merchant has no trades, so the list shows its empty warning.
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_nodata_warning).getVisibility());
        // From this entrance, the header's right button opens the shop order screen.
        records.findViewById(R.id.tv_head_right).performClick();
        settle();
        assertEquals(ShopOrderActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
