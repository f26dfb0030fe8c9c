/*
 * Robolectric tests for the older message list fragment and the message detail screen. Each test
 * seeds the gateway's state through MessageEndpoints, or starts the detail screen with an intent.
 * It then opens the screen and checks the texts the list shows through rows(). rows() only walks
 * the row views that are currently attached, so rows further down are checked after scrolling the
 * list to its end.
 */
package com.peltero.cp.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peltero.cp.R;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.message.ui.FragMsg;
import com.peltero.cp.message.ui.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import stubs.gateway.MessageEndpoints;
import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The older single message list (no route: shown here over the tabs) and one message's text. */
public class MessageListTest extends MessageTestCase {
    private State.User user;

    /**
     * Adds FragMsg into the main content frame of the started app. commitNow makes the fragment's
     * view exist at once, and settle() then lets its first page request finish before any test
     * reads rows.
     */
    private MainActivity openOldList() {
        MainActivity main = openMessageTab();
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_fr_content, new FragMsg()).commitNow();
        settle();
        return main;
    }

    @Test
    public void theOldListShowsEveryKindOfMessage() {
        user = loggedIn("13800000001");
        MessageEndpoints.paidTrade(gateway.state, user, trade("T1", "88.00"));
        MessageEndpoints.push(gateway.state, user, "OP", "系统升级通知", "今晚系统升级", record());
        MessageEndpoints.push(gateway.state, user, "PROFIT", "奖励到账", "", record("tag", "PAYMENT", "amount", "5.00"));
        MainActivity main = openOldList();

        // Only attached rows are read. The trade was seeded before the two pushes and is not among
        // them until the list is scrolled down.
        assertTrue(rows(main, R.id.rcv_message).containsAll(Arrays.asList("奖励到账", "¥5.00", "系统升级通知")));
        ((RecyclerView) main.findViewById(R.id.rcv_message)).scrollBy(0, 100000);
        assertTrue(rows(main, R.id.rcv_message).containsAll(Arrays.asList("收款成功", "¥88.00", "T1")));
    }

    @Test
    public void theFilterAsksForOneTypeAndReselectingItLeavesNoSpinner() {
        user = loggedIn("13800000001");
        MessageEndpoints.paidTrade(gateway.state, user, trade("T1", "88.00"));
        MessageEndpoints.push(gateway.state, user, "OP", "系统升级通知", "", record());
        MainActivity main = openOldList();

        // msg_right opens the type filter as a PopupWindow. The shadow application hands back the
        // latest one, and the same popup object is reused for the second pick below.
        main.findViewById(R.id.msg_right).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        filter.getContentView().findViewById(R.id.rb_msg_all).performClick();
        settle();
        // Picking rb_msg_all again, which is the filter already shown, must not leave the
        // SwipeRefreshLayout spinning.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.srl_message)).isRefreshing());

        main.findViewById(R.id.msg_right).performClick();
        // Narrowing to OP must keep the OP push and drop the paid trade's row.
        filter.getContentView().findViewById(R.id.rb_msg_op).performClick();
        settle();
        List<String> rows = rows(main, R.id.rcv_message);
        assertTrue(rows.contains("系统升级通知") && !rows.contains("收款成功"));
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.srl_message)).isRefreshing());
    }

    @Test
    public void scrollingToTheEndShowsTheNextPage() {
        user = loggedIn("13800000001");
        // Twelve trades is more than the first page of 10, so two of them, T2 and T1, can only
        // arrive on the second page.
        for (int i = 1; i <= 12; i++) {
            MessageEndpoints.paidTrade(gateway.state, user, trade("T" + i, i + ".00"));
        }
        MainActivity main = openOldList();
        RecyclerView list = main.findViewById(R.id.rcv_message);
        assertEquals(10, list.getAdapter().getItemCount());

        // smoothScrollBy runs on the animation clock, so the clock is advanced before the pending
        // work settles. The following plain scrollBy reaches the end that triggers loading more,
        // and T1, the oldest trade, then shows.
        list.smoothScrollBy(0, 100000);
        advance(3000);
        settle();
        list.scrollBy(0, 100000);
        advance(1000);
        assertTrue(rows(main, R.id.rcv_message).contains("T1"));
    }

    @Test
    public void aMessageShowsItsText() {
        // MessageDetailActivity takes the text to show from the "msgitem" extra and gives itself a
        // fixed title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("msgitem", "您的店铺已开通");
        MessageDetailActivity detail = launch(intent);
        assertEquals("消息详情", ((TextView) detail.findViewById(R.id.tv_head_title)).getText().toString());
        assertEquals("您的店铺已开通", ((TextView) detail.findViewById(R.id.tv_msg_content)).getText().toString());
    }
}
