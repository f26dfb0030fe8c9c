/*
 * Simulates the broadcasts the JPush service sends the app's receiver when a notification arrives
 * or is opened, and checks what the app does with them. deliver() builds the intent the receiver
 * expects: a cn.jpush.android.intent action, the app's package as category, and the message as
 * JSON in the EXTRA field. The tests check that a received notification reloads the trade list and
 * flags a refresh. They check that opening a notification starts the login screen, MsgActivity or
 * MainActivity depending on login state and message kind. They also check that MsgPushUtil's tag
 * and alias commands show up in the "cn.jpush.android" preferences.
 */
package com.peltero.cp.message;

import android.content.Intent;
import android.content.SharedPreferences;

import com.peltero.cp.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.message.ui.MsgActivity;
import com.peltero.cp.user.ui.LoginNewActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.MsgPushUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import stubs.gateway.MessageEndpoints;
import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pushes as the push service delivers them to the app's receiver, and the app's push commands. */
public class PushTest extends MessageTestCase {

    /** The broadcast the push service sends the app for a message it shows or the user opens. */
    private void deliver(String action, Map<String, Object> message) {
        // The category must equal the app's package for the receiver's filter to match, and the
        // EXTRA must be JSON because the receiver parses it from there.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent." + action)
                .addCategory("com.peltero.cp")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", JsonConverter.toJson(message)));
        // The receiver's work and any requests it starts only finish once the looper settles.
        settle();
    }

    @Test
    public void aNotificationRefreshesTheListAndOpeningItShowsTheTrade() {
        // T1 exists before the tab opens and T2 only afterwards, so T2 showing in the trade list
        // proves the notification made the list reload.
        State.User user = loggedIn("13800000001");
        MessageEndpoints.paidTrade(gateway.state, user, trade("T1", "88.00"));
        MainActivity main = openMessageTab();

        Map<String, Object> pushed = MessageEndpoints.paidTrade(gateway.state, user, trade("T2", "66.00"));
        deliver("NOTIFICATION_RECEIVED", pushed);
        assertTrue(rows(main, R.id.rcv_msg_trade).toString(), rows(main, R.id.rcv_msg_trade).contains("T2"));
        // Receiving the trade push also marks the trade screen's route as needing a refresh in
        // UserInstance.refreshMap.
        assertEquals(Boolean.TRUE, UserInstance.refreshMap.get("/trade/EssayTradeVC"));

        deliver("NOTIFICATION_OPENED", pushed);
        // Opening the same push starts a screen whose "key_trade_str" extra carries the trade as
        // JSON, here with requestNo T2.
        assertTrue(nextStartedActivity().getStringExtra("key_trade_str").contains("\"requestNo\":\"T2\""));
    }

    @Test
    public void openingANotificationGoesWhereItsKindSays() {
        // The push goes to a user who exists but has not logged in, so opening it must lead to
        // LoginNewActivity instead of the target.
        Map<String, Object> notice = MessageEndpoints.push(gateway.state, gateway.state.addUser("13800000009", null),
                "OP", "新功能", "", record("target", "/msg/MsgNew"));
        deliver("NOTIFICATION_OPENED", notice);
        assertEquals(LoginNewActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        State.User user = loggedIn("13800000001");
        // After login the same kind of push with target /msg/MsgNew opens MsgActivity.
        deliver("NOTIFICATION_OPENED", MessageEndpoints.push(gateway.state, user, "OP", "新功能", "", record("target", "/msg/MsgNew")));
        assertEquals(MsgActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // A PROFIT push tagged PAYMENT opens MainActivity instead.
        deliver("NOTIFICATION_OPENED", MessageEndpoints.push(gateway.state, user, "PROFIT", "奖励到账", "", record("tag", "PAYMENT")));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushCommandsReachThePushService() {
        State.User user = loggedIn("13800000001");
        openMessageTab();
        // The alias and tags are read back from the "cn.jpush.android" preferences. Logging in and
        // opening the tab must have set the alias to the merchant number.
        SharedPreferences service = RuntimeEnvironment.getApplication().getSharedPreferences("cn.jpush.android", 0);
        assertEquals(user.merchantNo, service.getString("alias", null));

        MsgPushUtil.setTags(new HashSet<>(Collections.singletonList("vip")));
        MsgPushUtil.deleteAlias();
        // Both commands complete asynchronously, so they are checked only after settling: the tag
        // set is replaced by {"vip"} and the alias key is gone.
        settle();
        assertEquals(Collections.singleton("vip"), service.getStringSet("tags", null));
        assertFalse(service.contains("alias"));
    }
}
