package com.peltero.cp.vip;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Pair;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.network.YRequest;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

    protected static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return (AlertDialog) dialog;
    }
}
