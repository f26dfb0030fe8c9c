package com.peltero.cp.vip;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.base.ActivityMgr;

import org.robolectric.shadows.ShadowDialog;

import stubs.gateway.State;

import static org.junit.Assert.assertNotNull;

/** Helpers for the VIP, coupon and goods-picker screens. */
abstract class VipAreaTestCase extends AppTestCase {

    /** A certified merchant starts the app, which leads to the main screen. */
    protected State.User merchantOnMainScreen(String phone) {
        // The merchant is stored in the gateway before the app starts, so the start-up requests
        // find it.
        State.User user = certifiedMerchant(phone);
        startApp();
        settle();
        return user;
    }

    /** Opens a route from the screen in front, as the tabs' web pages do; returns the intent started. */
    protected Intent open(String path) {
        // The route starts from the screen in front, as a link in a tab's web page would.
        ARouter.getInstance().build(path).navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
        settle();
        Intent intent = nextStartedActivity();
        // A route that starts nothing fails here with its path, rather than later on a null
        // intent.
        assertNotNull("nothing started for " + path, intent);
        return intent;
    }

    protected static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The cast holds only while the latest dialog is a support AlertDialog.
        return (AlertDialog) dialog;
    }
}
