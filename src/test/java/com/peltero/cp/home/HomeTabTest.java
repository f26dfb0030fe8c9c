/*
 * Robolectric tests of the home tab: each one seeds the stub gateway's state with users, paid
 * trades, pushed messages and activity records, starts the app, and reads the texts and
 * visibilities the home screen shows. Some tests change gateway.state after the screen is up and
 * then tap or broadcast, so later requests see the new data. The fixed order is seed, startApp,
 * settle, then assert.
 */
package com.peltero.cp.home;

import android.content.Intent;
import android.view.View;

import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;
import com.peltero.cp.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubs.gateway.MessageEndpoints;
import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HomeTabTest extends AppTestCase {

    @Test
    public void homeShowsTheInviteSummaryTheActivityAndTheLatestMessages() {
        // The logged-in merchant is a promoter with two invitees: friend, who is authenticated and
        // has paid trades, and a third user who has neither.
        State.User me = loggedIn("13800000001");
        me.promoter = true;
        State.User friend = gateway.state.addUser("13800000002", null);
        friend.fields.put("inviterMerchantNo", me.merchantNo);
        friend.auth = true;
        gateway.state.addUser("13800000003", null).fields.put("inviterMerchantNo", me.merchantNo);
        // One trade falls on the first day of last month and one just after midnight today. The
        // asserted figures are 1/500 of the matching sums: this month's 1250.00 gives 2.50
        // pending, and 5000.00 + 1250.00 = 6250.00 gives 12.50 in total.
        paidTrade(friend, "5000.00", java.time.LocalDate.now().minusMonths(1).withDayOfMonth(1) + " 10:00:00");
        paidTrade(friend, "1250.00", java.time.LocalDate.now() + " 00:00:01");
        // Three messages are pushed oldest first. The home shows only the latest two, newest on
        // top, so "收款100.00元" never appears.
        message(me, "收款100.00元");
        message(me, "您的店铺已开通");
        message(me, "收款8.00元");
        Map<String, Object> activity = new HashMap<>();
        activity.put("activityName", "开店有礼");
        activity.put("activityDesc", "完成开店领取奖励");
        activity.put("activityStatus", "PROCESSING");
        // A PROCESSING activity record is expected to read "立即完成" as its status.
        gateway.state.records("activities").add(activity);

        MainActivity main = startApp();
        settle();
        assertEquals("待发奖励:2.50元", text(main, R.id.frag_home_invite_title));
        assertEquals("立即邀请", text(main, R.id.frag_home_invite_button));
        assertEquals("• 收款8.00元", text(main, R.id.frag_home_msg_one));
        assertEquals("• 您的店铺已开通", text(main, R.id.frag_home_msg_two));
        assertEquals("开店有礼", text(main, R.id.home_act_name));
        assertEquals("立即完成", text(main, R.id.home_act_status));

        // The summary's details fold out and back in.
        View details = main.findViewById(R.id.frag_home_invite_hide_layout);
        // Tapping the top layout toggles the details. advance(500) moves the clock on before the
        // visibility is read.
        main.findViewById(R.id.frag_home_invite_top_layout).performClick();
        advance(500);
        assertEquals(View.VISIBLE, details.getVisibility());
        // Both invitees count as invited, but only friend, whose auth is true, counts as
        // certified.
        assertEquals("2", text(main, R.id.frag_home_invite_num));
        assertEquals("1", text(main, R.id.frag_home_invite_certify_num));
        assertEquals("12.50", text(main, R.id.frag_home_invite_total_money));
        main.findViewById(R.id.frag_home_invite_top_layout).performClick();
        advance(500);
        assertEquals(View.GONE, details.getVisibility());
    }

    @Test
    public void aMerchantWhoInvitesNobodyIsOfferedToOpenInvitingAndNoActivityShows() {
        // This user has no promoter flag, no invitees and no activity records, so the invite offer
        // shows and the activity block stays hidden.
        loggedIn("13800000001");
        MainActivity main = startApp();
        settle();
        assertEquals("邀请好友，人脉变现", text(main, R.id.frag_home_invite_title));
        assertEquals("立即开通", text(main, R.id.frag_home_invite_button));
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_home_no_open_invite_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.frag_home_act_layout).getVisibility());
    }

    @Test
    public void aNewMessageBroadcastRefreshesTheLinesAndDotsTheMessageTab() {
        State.User me = loggedIn("13800000001");
        message(me, "收款1.00元");
        MainActivity main = startApp();
        settle();
        assertEquals("• 收款1.00元", text(main, R.id.frag_home_msg_one));
        // The child at index 3 of the tab bar is the message tab, and its dot starts hidden.
        View dot = ((android.view.ViewGroup) main.findViewById(R.id.main_ll_parent)).getChildAt(3)
                .findViewById(R.id.main_iv_dot);
        assertEquals(View.GONE, dot.getVisibility());

        // The new message only reaches the gateway. The screen reloads, shifts the older line down
        // and shows the dot only after the "broad_cast_msg" broadcast.
        message(me, "收款2.00元");
        main.sendBroadcast(new Intent("broad_cast_msg"));
        settle();
        assertEquals("• 收款2.00元", text(main, R.id.frag_home_msg_one));
        assertEquals("• 收款1.00元", text(main, R.id.frag_home_msg_two));
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void applyingForACardNeedsTheParentsVipOfferAndOwnVip() {
        State.User me = loggedIn("13800000001");
        MainActivity main = startApp();
        settle();
        View applyCard = main.findViewById(R.id.frag_home_apply_card);
        // Without parentOpenVip the entry only toasts "敬请期待".
        applyCard.performClick();
        settle();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        // The parent flag is set now, but the user has no VIP of their own, so the second tap gets
        // the VIP-only toast and starts no screen.
        me.fields.put("parentOpenVip", "1");
        pause(); // the entry takes one tap a second
        applyCard.performClick();
        settle();
        assertEquals("此功能仅提供VIP用户", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedActivity());
    }

    /**
     * Sleeps one second of real time rather than Robolectric time. If interrupted, it sets the
     * interrupt flag again so the runner still sees it.
     */
    private static void pause() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Trade numbers follow the count of trade records already stored, so the first call gives "T1"
     * and the second "T2".
     */
    private void paidTrade(State.User payee, String amount, String payDate) {
        Map<String, Object> trade = new HashMap<>();
        trade.put("uniqueTradeNo", "T" + (gateway.state.records("trades").size() + 1));
        trade.put("merchantNo", payee.merchantNo);
        trade.put("amount", amount);
        trade.put("status", "SUCCESS");
        trade.put("payDate", payDate);
        gateway.state.records("trades").add(trade);
    }

    /**
     * Pushes a PAY message titled "收款成功" whose hint is the line the home tab lists, with an empty
     * extra map.
     */
    private void message(State.User receiver, String hint) {
        MessageEndpoints.push(gateway.state, receiver, "PAY", "收款成功", hint, new HashMap<String, Object>());
    }
}
