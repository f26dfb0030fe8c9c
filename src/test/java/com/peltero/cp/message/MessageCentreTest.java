/*
 * Tests of the message centre: trade messages on the first tab, system messages on the second, and
 * reward messages on the third. They cover the trade filters, paging, where each row leads, the
 * route that picks a tab by source, and the log-out broadcast. Each test pushes messages into the
 * gateway through MessageEndpoints before opening the tab, and checks row texts.
 */
package com.peltero.cp.message;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.R;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.message.ui.MsgActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubs.gateway.MessageEndpoints;
import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageCentreTest extends MessageTestCase {

    @Test
    public void theMessageTabShowsTradeSystemAndRewardMessages() {
        State.User user = loggedIn("13800000001");
        MessageEndpoints.paidTrade(gateway.state, user, trade("T1", "88.00"));
        MessageEndpoints.push(gateway.state, user, "OP", "系统升级通知", "今晚系统升级", record());
        // A PROFIT message tagged PAYMENT is expected on the third tab, with its amount shown as
        // ¥5.00.
        MessageEndpoints.push(gateway.state, user, "PROFIT", "奖励到账", "", record("tag", "PAYMENT", "amount", "5.00"));

        MainActivity main = openMessageTab();
        List<String> trades = rows(main, R.id.rcv_msg_trade);
        assertTrue(trades.toString(), trades.containsAll(Arrays.asList("收款成功", "¥88.00", "T1", "中国工商银行(1234)")));
        // Tab 1 is system messages and tab 2 is rewards.
        tab(main, 1);
        assertTrue(rows(main, R.id.rcv_msg_op).containsAll(Arrays.asList("系统升级通知", "今晚系统升级")));
        tab(main, 2);
        assertTrue(rows(main, R.id.rcv_msg_invite).containsAll(Arrays.asList("奖励到账", "¥5.00")));
    }

    @Test
    public void theTradeFilterNarrowsTheList() {
        State.User user = loggedIn("13800000001");
        MessageEndpoints.paidTrade(gateway.state, user, trade("T1", "88.00"));
        // The CASH message's inAccountAmount is what the cash filter shows, as ¥80.00.
        MessageEndpoints.push(gateway.state, user, "CASH", "提现到账", "", record("inAccountAmount", "80.00"));
        MainActivity main = openMessageTab();
        assertTrue(rows(main, R.id.rcv_msg_trade).containsAll(Arrays.asList("收款成功", "提现到账")));

        // The cash filter keeps only the withdrawal. The mall filter matches nothing here, so the
        // list empties and its hint shows.
        main.findViewById(R.id.rb_cash).performClick();
        settle();
        List<String> cash = rows(main, R.id.rcv_msg_trade);
        assertTrue(cash.toString(), cash.contains("¥80.00") && !cash.contains("收款成功"));

        main.findViewById(R.id.rb_mall).performClick();
        settle();
        assertTrue(rows(main, R.id.rcv_msg_trade).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_msg_trade_hint).getVisibility());
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        State.User user = loggedIn("13800000001");
        // Twelve trades: the first page holds 10 rows, and scrolling to the end loads the other 2.
        for (int i = 1; i <= 12; i++) {
            MessageEndpoints.paidTrade(gateway.state, user, trade("T" + i, i + ".00"));
        }
        MainActivity main = openMessageTab();
        RecyclerView list = main.findViewById(R.id.rcv_msg_trade);
        assertEquals(10, list.getAdapter().getItemCount());

        list.scrollBy(0, 100000);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        // T1 was pushed first and is found only after scrolling to the end of the grown list.
        assertTrue(rows(main, R.id.rcv_msg_trade).contains("T1"));
    }

    @Test
    public void eachRowOpensItsPage() {
        State.User user = loggedIn("13800000001");
        MessageEndpoints.paidTrade(gateway.state, user, trade("T1", "88.00"));
        MessageEndpoints.push(gateway.state, user, "OP", "新功能", "", record("target", "/msg/MsgNew"));
        MessageEndpoints.push(gateway.state, user, "PROFIT", "代理分润", "",
                record("tag", "AGENT_PAYMENT", "amount", "5.00", "detailUrl", "http://127.0.0.1:18089/h5/agent.html"));
        MainActivity main = openMessageTab();

        // The trade row starts its detail with a refresh flag and the trade as JSON, whose
        // requestNo is the trade number.
        tapDetails(main, R.id.rcv_msg_trade, 0);
        Intent detail = nextStartedActivity();
        assertTrue(detail.getBooleanExtra("key_trade_refresh", false));
        assertTrue(detail.getStringExtra("key_trade_str").contains("\"requestNo\":\"T1\""));

        tab(main, 1);
        tapDetails(main, R.id.rcv_msg_op, 0);
        // The system message's target "/msg/MsgNew" opens MsgActivity.
        assertEquals(MsgActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        tab(main, 2);
        tapDetails(main, R.id.rcv_msg_invite, 0);
        // The AGENT_PAYMENT row passes its detailUrl on in the H5_ADDRESS extra.
        assertTrue(nextStartedActivity().getStringExtra("H5_ADDRESS").contains("/h5/agent.html"));
    }

    @Test
    public void theMessageRouteOpensTheTabItsSourceNames() {
        State.User user = loggedIn("13800000001");
        MessageEndpoints.push(gateway.state, user, "PROFIT", "奖励到账", "", record("tag", "PAYMENT", "amount", "5.00"));
        openMessageTab();

        // A source of PROMOTE selects the reward tab, index 2, of the new message screen.
        ARouter.getInstance().build("/msg/MsgNew").withString("ROUTER_KEY_MSG_SOURCE", "PROMOTE").navigation();
        settle();
        MsgActivity msg = launch(nextStartedActivity());
        settle();
        assertEquals(2, ((TabLayout) msg.findViewById(R.id.tbl_msg_top)).getSelectedTabPosition());
        assertTrue(rows(msg, R.id.rcv_msg_invite).contains("奖励到账"));
    }

    @Test
    public void loggingOutEmptiesTheLists() {
        State.User user = loggedIn("13800000001");
        MessageEndpoints.paidTrade(gateway.state, user, trade("T1", "88.00"));
        MainActivity main = openMessageTab();
        assertFalse(rows(main, R.id.rcv_msg_trade).isEmpty());

        // The log-out broadcast clears the trade list that was filled.
        main.sendBroadcast(new Intent("broad_cast_log_out"));
        settle();
        assertTrue(rows(main, R.id.rcv_msg_trade).isEmpty());
    }
}
