package com.peltero.cp.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.network.YRequest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the VIP, coupon and goods-picker screens. */
abstract class VipAreaTestCase extends AppTestCase {

    /**
     * A certified merchant starts the app, which leads to the main screen. The main screen and the
     * me tab fetch the shop and the user and keep them; the same requests are made here, because
     * the route checks read what is kept and, run inline by the tests' ARouter adapter, cannot wait
     * for a reply of their own.
     */
    protected State.User merchantOnMainScreen(String phone) {
        State.User user = certifiedMerchant(phone);
        startSplash();
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        Map<String, String> replies = new HashMap<>();
        fetch(ApiUtil2.getShopReceiptInfo(), replies);
        fetch(ApiUtil2.getUserInfo(), replies);
        waitFor("the shop and the user", () -> replies.size() == 2);
        UserInstance.get().setShopVip(replies.get(ApiUtil2.getShopReceiptInfo().getWhat()));
        UserInstance.get().setAuthUserInfo(replies.get(ApiUtil2.getUserInfo().getWhat()));
        return user;
    }

    private static void fetch(YRequest request, final Map<String, String> replies) {
        HttpUtil.send(request, new YListener() {
            @Override
            public void preExecute(String tag) {
            }

            @Override
            public void postExecute(String tag, String result) {
                replies.put(tag, result);
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> error) {
                throw new AssertionError(tag + " " + error);
            }
        });
    }

    /** Opens a route from the screen in front, as the tabs' web pages do; returns the intent started. */
    protected Intent open(String path) {
        ARouter.getInstance().build(path).navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
        settle();
        Intent intent = nextStartedActivity();
        assertNotNull("nothing started for " + path, intent);
        return intent;
    }

    protected static <T extends Activity> ActivityController<T> controller(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A finger taps the row, as the lists that listen for item touches expect. */
    protected static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user flings the list to its end and lets it come to rest. */
    protected static void scrollToEnd(RecyclerView list) {
        list.smoothScrollBy(0, 100000);
        advance(3000);
    }

    protected static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return (AlertDialog) dialog;
    }

    protected static String alertMessage(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
