package com.peltero.cp.trade;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.base.ActivityMgr;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertNotNull;

/** Helpers of the trade record, invitation and salesman tests: trades, invitees and the lists. */
abstract class TradeAreaTestCase extends AppTestCase {
    /** The first day of the month that many months back, "yyyy-MM-dd". */
    static String monthsAgo(int months) {
        // Taking day 1 before subtracting gives a month start that always exists; monthsAgo(0) is
        // the first of this month.
        return LocalDate.now().withDayOfMonth(1).minusMonths(months).toString();
    }

    /** A trade of the merchant as the collect screens leave it; paid at payDate unless that is null. */
    protected Map<String, Object> trade(State.User user, String no, String amount, String payMode, String payDate) {
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("uniqueTradeNo", no);
        // Same value as uniqueTradeNo, so a lookup by either finds the trade; the detail route
        // looks it up by requestNo.
        trade.put("requestNo", no);
        trade.put("merchantNo", user.merchantNo);
        trade.put("amount", amount);
        // A fixed fee, so the received amount is the amount less 2.00, e.g. 100.00 gives 98.00.
        trade.put("fee", "2.00");
        trade.put("status", payDate == null ? "INIT" : "SUCCESS");
        trade.put("payWay", "MT_WALLET");
        trade.put("payMode", payMode);
        // An unpaid trade is created today at 08:00 and has no payDate key.
        trade.put("createTime", payDate == null ? LocalDate.now() + " 08:00:00" : payDate);
        if (payDate != null) {
            trade.put("payDate", payDate);
        }
        gateway.state.records("trades").add(trade);
        return trade;
    }

    /** A merchant who joined with the inviter's code; certified under the name when one is given. */
    protected State.User invitee(State.User inviter, String phone, String name, String joined) {
        // The null second argument is the password, so the invitee has none.
        State.User user = gateway.state.addUser(phone, null);
        user.fields.put("inviterMerchantNo", inviter.merchantNo);
        user.fields.put("createTime", joined);
        if (name != null) {
            user.name = name;
            user.auth = true;
        }
        return user;
    }

    /** Opens a route from the screen in front, as the tabs' web pages do, and the screen it starts. */
    protected <T extends Activity> T open(String path) {
        return open(ARouter.getInstance().build(path));
    }

    protected <T extends Activity> T open(Postcard route) {
        // Navigates from the screen in front, so the route starts the same way a tap there would.
        route.navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
        settle();
        Intent intent = nextStartedActivity();
        assertNotNull("nothing started for " + route.getPath(), intent);
        T activity = launch(intent);
        // A second settle lets the new screen's own requests answer before the caller asserts.
        settle();
        return activity;
    }

    /** The screen's page of that type. */
    protected static Fragment page(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // Fails with the page's name rather than returning null.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Selects the tab, lets its page load and returns the page's list with that id. */
    protected RecyclerView tab(FragmentActivity activity, int tabs, int index, Class<?> type, int list) {
        ((TabLayout) activity.findViewById(tabs)).getTabAt(index).select();
        settle();
        // Looked up after settle, so the page has loaded for the selected tab.
        return (RecyclerView) page(activity, type).getView().findViewById(list);
    }
}
