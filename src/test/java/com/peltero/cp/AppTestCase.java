package com.peltero.cp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.main.SplashActivity;
import com.peltero.cp.utils.JsonConverter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.gateway.Gateway;
import stubs.gateway.State;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its manifest against the gateway stand-in. Each test starts with a fresh
 * backend and nobody logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Gateway gateway;

    @Before
    public void resetApp() throws Exception {
        // Gateway.get returns one shared object; reset makes its backend fresh for this test.
        gateway = Gateway.get();
        gateway.reset();
        // The app keeps its session and screen stack in statics, which outlive a test.
        for (Field f : UserInstance.class.getDeclaredFields()) {
            // Only instance fields are cleared. Each must be a reference type, since setting null
            // on a primitive field throws IllegalArgumentException.
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                f.set(UserInstance.get(), null);
            }
        }
        // refreshMap and the activity list are static as well and would otherwise carry over into
        // the next test.
        UserInstance.refreshMap.clear();
        Field activities = ActivityMgr.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((List<?>) activities.get(ActivityMgr.getActivityMgr())).clear();
        // ARouter is initialised once per JVM and keeps the first test's Application, from which a
        // navigation without a screen (a receiver's) would start: point it at this test's.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
    }

    /** Runs the main thread's due tasks until the condition holds; network replies arrive on it. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The limit is 15 s of wall-clock time. The looper is idled before each check, so a
        // condition already true after one pass returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here.
                fail("timed out waiting for " + what);
            }
            sleep(10);
        }
    }

    /** Waits until the gateway has answered every request and the main thread has handled the replies. */
    protected void settle() {
        int quiet = 0;
        int seen = -1;
        long end = System.currentTimeMillis() + 15000;
        // Done after five quiet rounds in a row, about 100 ms, with no new gateway request and
        // nothing due on the main looper. After 15 s it returns without failing.
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = gateway.requests.size();
            // Any new request or pending task resets the count to zero.
            quiet = now == seen && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            seen = now;
            sleep(20);
        }
    }

    protected static void advance(long millis) {
        // Moves the looper's clock, not wall time, so posted delays run without waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen the app started last, or null. */
    protected static Intent nextStartedActivity() {
        // Each call removes the intent it returns, so two calls never see the same screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the screen the intent names, as the system would. */
    protected static <T extends Activity> T launch(Intent intent) {
        return AppTestCase.<T>controller(intent).get();
    }

    /** As launch; the screen's controller, to take it through its later lifecycle. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> controller(Intent intent) {
        // A null intent means the step before started no screen.
        assertNotNull("no screen was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the screen through create, start and resume; the idle then runs what
            // those steps posted.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher screen and lets the splash delay pass; returns the splash. */
    protected SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The wait must see the version-check request first, or settle could end before that
        // request is sent.
        waitFor("the version check", () -> gateway.requests.contains("/rest/v1.0/mt-merchant/version/check"));
        settle();
        // 3500 ms of looper time covers the splash delay.
        advance(3500);
        return splash;
    }

    /** Starts the app from its launcher screen and returns the screen the splash leads to. */
    protected <T extends Activity> T startApp() {
        startSplash();
        // Launches the screen the splash started; the cast to T is unchecked.
        return launch(nextStartedActivity());
    }

    /** Keeps the tab configuration as the app does after downloading it (it wins over the one shipped). */
    protected static void downloadedTabs(String json) {
        // The file is index.json in the app's files folder. It must be written before startApp for
        // the app to read it.
        try (FileOutputStream out = new FileOutputStream(RuntimeEnvironment.getApplication().getFileStreamPath("index.json"))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app onto the main screen with the shop tab selected; returns the shop tab's page. */
    protected Fragment startOnShopTab() {
        downloadedTabs("{\"selected\":1,\"index\":[{\"title\":\"首页\",\"target\":\"/home/HomeVC\"},"
                + "{\"title\":\"小店\",\"target\":\"/shop/MTMyShopVC\"}]}");
        MainActivity main = startApp();
        settle();
        // Fragments are tagged with their tab index, so "selected":1 is found under tag "1".
        return main.getSupportFragmentManager().findFragmentByTag("1");
    }

    /** A user the gateway knows, logged in on this device as after a login. */
    protected State.User loggedIn(String phone) {
        // The gateway and this device agree: the user exists with a password, and the stored token
        // is the one the gateway issued.
        State.User user = gateway.state.addUser(phone, "abc12345");
        Map<String, Object> info = new HashMap<>();
        info.put("phoneNumber", phone);
        info.put("merchantNo", user.merchantNo);
        info.put("accessToken", gateway.state.login(user));
        info.put("hasPassword", true);
        UserInstance.get().setUserInfo(JsonConverter.toJson(info));
        return user;
    }

    /** A logged-in merchant whose real name is checked and whose shop is open for collecting. */
    protected State.User certifiedMerchant(String phone) {
        State.User user = loggedIn(phone);
        // The merchant info repeats the name and ID number so the two records match.
        user.name = "张三";
        user.idCardNo = "110101199003077777";
        user.auth = true;
        user.shopStatus = "COMPLETED";
        user.merchantInfo = new HashMap<>();
        user.merchantInfo.put("opStatus", "COMPLETED");
        user.merchantInfo.put("legalName", user.name);
        user.merchantInfo.put("idCardNo", user.idCardNo);
        return user;
    }

    /** A record of the gateway's state: keys and values in turn. */
    protected static Map<String, Object> record(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Keys must be Strings and the pairs complete; an odd count throws
        // ArrayIndexOutOfBoundsException. Insertion order is kept.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and waits for what the tap sets off. */
    protected void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        // A missing view fails with its resource name in the message.
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        view.performClick();
        // Settling lets the requests the tap sends, and their replies, finish.
        settle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, or null. */
    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of an alert. */
    protected static String message(Dialog dialog) {
        assertNotNull("no dialog", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The message of the dialog shown last. */
    protected static String dialogMessage() {
        return message(dialog());
    }

    /** The list's row at that position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        // The list is scrolled and idled first, so the row's holder exists and is laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A finger taps the row, as the lists that listen for item touches expect. */
    protected static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // Row coordinates are relative to the list, so the events land on the row's centre: a row
        // at left 0 and 1080 wide gives x 540.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down at the same point reads as a tap, not a move.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user flings the list to its end and lets it come to rest. */
    protected static void scrollToEnd(RecyclerView list) {
        // 100000 pixels goes past the end of the list, so it stops there. 3 s of looper time lets
        // the scroll finish.
        list.smoothScrollBy(0, 100000);
        advance(3000);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
