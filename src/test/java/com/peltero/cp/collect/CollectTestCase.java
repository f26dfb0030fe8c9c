package com.peltero.cp.collect;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.ui.CollectNewActivity;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.utils.YLocationManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.gateway.State;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the collect tests: a merchant ready to collect, and the taps the user makes. */
abstract class CollectTestCase extends AppTestCase {
    /**
     * The settlement card every collector starts with; card-change tests compare against it.
     */
    static final String SETTLE_CARD = "6222020200112233446";

    /** A certified merchant whose onboarding left the ICBC settlement card above. */
    State.User collector(String phone) {
        State.User user = certifiedMerchant(phone);
        user.merchantInfo.put("settleBankAccountNo", SETTLE_CARD);
        user.merchantInfo.put("settleBankCode", "ICBC");
        user.merchantInfo.put("bankCode", "ICBC");
        user.merchantInfo.put("settleBankName", "中国工商银行");
        // The app reuses a fresh fix, and the collect screens send trades with it.
        locatedRecently();
        // With the permission granted, the collect screens go on without asking for location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        return user;
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The bind-card modes are statics of the app, which outlive a test. */
    @Before
    public void noBindCardMode() {
        // Both modes are statics, so a value left by one test would steer the next test's
        // bind-card flow.
        UserInstance.gotoWithDraw = false;
        UserInstance.gotoVipBuy = false;
    }

    /** Closes the screens a test opened, as leaving them would: their timers and receivers stop. */
    @After
    public void closeScreens() {
        // Newest first, as backing out would close them. Screens the app already finished are not
        // destroyed twice.
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = screens.get(i);
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Creates, starts and resumes the screen the intent names, and closes it after the test. */
    <T extends Activity> T show(Intent intent) {
        ActivityController<T> screen = controller(intent);
        // Registered before settling, so the screen is closed even if settling fails.
        screens.add(screen);
        settle();
        return screen.get();
    }

    /** Delivers a screen's new intent (CLEAR_TOP | SINGLE_TOP brings the screen back with it). */
    void bringBack(Activity activity, Intent intent) {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) {
                screen.newIntent(intent);
            }
        }
        settle();
    }

    /** Goes to the route from the main screen the app starts on, as its menus and pages do, and opens it. */
    <T extends Activity> T open(Postcard postcard) {
        MainActivity main = startApp();
        settle();
        // Navigating from the main screen puts the route's intent among main's started activities,
        // where next() finds it.
        postcard.navigation(main);
        return show(next(null));
    }

    <T extends Activity> T open(String path) {
        return open(ARouter.getInstance().build(path));
    }

    /** The collect screen, from the 收款 button of the home tab the app starts on. */
    CollectNewActivity openCollect() {
        MainActivity main = startApp();
        settle();
        click(main, R.id.frag_home_gathering);
        return show(next(CollectNewActivity.class));
    }

    /** The next screen started (of that class, when given), waiting for the network. */
    Intent next(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor("a screen to start", () -> {
            Intent intent = nextStartedActivity();
            // Intents of other classes are consumed and dropped while looking.
            while (intent != null && type != null && !type.getName().equals(intent.getComponent().getClassName())) {
                intent = nextStartedActivity();
            }
            found[0] = intent;
            return intent != null;
        });
        // The lambda cannot assign a local, so the intent is passed out through the array.
        return found[0];
    }

    /** Taps the amount field, the keys of the keypad that comes up, then its OK key. */
    void typeAmount(Activity activity, int field, String amount) {
        click(activity, field);
        for (char c : amount.toCharArray()) {
            // Only digits and '.' may be typed. Any other character indexes outside the key table
            // and throws.
            click(activity, c == '.' ? R.id.btn_dot : key(c));
        }
        // Pressing OK ends the amount entry as the user would, before any check is made.
        click(activity, R.id.btn_ok);
    }

    static int key(char c) {
        int[] keys = {R.id.btn_00, R.id.btn_01, R.id.btn_02, R.id.btn_03, R.id.btn_04,
                R.id.btn_05, R.id.btn_06, R.id.btn_07, R.id.btn_08, R.id.btn_09};
        return keys[c - '0'];
    }

    /**
     * The device found where it is a moment ago. The location SDK cannot locate under Robolectric,
     * and the app reuses a fix for 20 minutes, so the collect screens send trades with this one.
     */
    static void locatedRecently() {
        try {
            set("mLocation", "北京市东城区");
            set("mPosition", new String[]{"39.9288", "116.4164"});
            set("lastedLocTime", System.currentTimeMillis());
        } catch (ReflectiveOperationException e) {
            // A field renamed in YLocationManager fails the test here instead of leaving the
            // screens without a location.
            throw new AssertionError(e);
        }
    }

    private static void set(String field, Object value) throws ReflectiveOperationException {
        Field f = YLocationManager.class.getDeclaredField(field);
        f.setAccessible(true);
        // The fields are static, so null is the target.
        f.set(null, value);
    }

    /** Presses a button of the alert on top. */
    void press(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        settle();
    }

    static Map<String, Object> lastTrade(State state) {
        // The newest trade is the last record. An empty list throws, so call this only after a
        // trade was made.
        return state.records("trades").get(state.records("trades").size() - 1);
    }
}
