package com.peltero.cp.collect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.bean.UserInstance;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertNotNull;

/** Helpers of the collect tests: a merchant ready to collect, and the taps the user makes. */
abstract class CollectTestCase extends AppTestCase {
    static final String SETTLE_CARD = "6222020200112233445";

    /** A certified merchant whose onboarding left the ICBC settlement card above. */
    State.User collector(String phone) {
        State.User user = certifiedMerchant(phone);
        user.merchantInfo.put("settleBankAccountNo", SETTLE_CARD);
        user.merchantInfo.put("settleBankCode", "ICBC");
        user.merchantInfo.put("bankCode", "ICBC");
        user.merchantInfo.put("settleBankName", "中国工商银行");
        // What the main tabs cache once they have loaded the shop and the user (the route
        // interceptor reads these before it lets a collect screen open).
        UserInstance.get().setShopVip("{\"shopStatus\":\"COMPLETED\",\"payCompanyApplyInfos\":[]}");
        UserInstance.get().setAuthUserInfo("{\"auth\":true,\"openShop\":true,\"userName\":\"" + user.name + "\"}");
        return user;
    }

    /** Goes to the route from a screen of the app, as the home and shop menus do, and opens it. */
    <T extends Activity> T open(Postcard postcard) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        postcard.navigation(host);
        Intent intent = next(null);
        T screen = launch(intent);
        settle();
        return screen;
    }

    <T extends Activity> T open(String path) {
        return open(ARouter.getInstance().build(path));
    }

    /** The next screen started (of that class, when given), waiting for the network. */
    Intent next(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor("a screen to start", () -> {
            Intent intent = nextStartedActivity();
            while (intent != null && type != null && !type.getName().equals(intent.getComponent().getClassName())) {
                intent = nextStartedActivity();
            }
            found[0] = intent;
            return intent != null;
        });
        return found[0];
    }

    void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    /** Taps the amount field, the keys of the keypad that comes up, then its OK key. */
    void typeAmount(Activity activity, int field, String amount) {
        click(activity, field);
        for (char c : amount.toCharArray()) {
            click(activity, c == '.' ? R.id.btn_dot : key(c));
        }
        click(activity, R.id.btn_ok);
    }

    static int key(char c) {
        int[] keys = {R.id.btn_00, R.id.btn_01, R.id.btn_02, R.id.btn_03, R.id.btn_04,
                R.id.btn_05, R.id.btn_06, R.id.btn_07, R.id.btn_08, R.id.btn_09};
        return keys[c - '0'];
    }

    /**
     * Submits: the collect screens first ask the device for its location (the location SDK answers
     * on its own schedule, so the clock is moved on), then send the trade.
     */
    void submit(Activity activity, String path) {
        click(activity, R.id.collect_pay_submit);
        waitFor("the trade to be sent", () -> {
            advance(1000);
            return gateway.requests.contains(path);
        });
        settle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Map<String, Object> lastTrade(State state) {
        return state.records("trades").get(state.records("trades").size() - 1);
    }
}
