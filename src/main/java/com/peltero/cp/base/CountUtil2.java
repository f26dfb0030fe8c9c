/*
 * Sends usage-count events to the server. Each event is a count id plus up to three parameter
 * strings, sent quietly through HttpUtil with a listener that ignores every outcome, so counting
 * never shows UI or reports errors. The Pair constants hold fixed string pairs for callers to pass
 * in, and countCommit fills only the first parameter.
 */
package com.peltero.cp.base;

import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;

public class CountUtil2 {

    public static String verName;
    public static String parentMerchantNo;
    public static String merchantNo;
    /**
     * Each pair is two strings; the second repeats across entries (app, menu, shop, message, me)
     * as a group key for the first.
     */
    public static final Pair<String, String>
            LAUNCH_APP = new Pair<>("launch_app", "app"),

    SHOP_MENU = new Pair<>("shop", "menu"),
            GOODS_MENU = new Pair<>("goods", "menu"),
            COLLECT_LIST_MENU = new Pair<>("collect_list", "menu"),
            MESSAGE_MENU = new Pair<>("message", "menu"),
            ME_MENU = new Pair<>("me", "menu"),
            COMMUNITY_MENU = new Pair<>("community", "menu"),

    COLLECT_LIST_SHOP = new Pair<>("collect_list", "shop"),
            MY_GOODS_SHOP = new Pair<>("my_goods", "shop"),
            SHOP_INFO_SHOP = new Pair<>("shop_info", "shop"),
            WITHDRAW_RECORDS_SHOP = new Pair<>("withdraw_records", "shop"),
            ACTIVITY_CENTER_SHOP = new Pair<>("activity_center", "shop"),
            VIP_CENTER_SHOP = new Pair<>("vip_center", "shop"),
            POS_APPLY_SHOP = new Pair<>("pos_apply", "shop"),
            ORDER_LIST_SHOP = new Pair<>("order_list", "shop"),
            MESSAGE_SHOP = new Pair<>("message", "shop"),

    MESSAGE_TRADE = new Pair<>("message_trade", "message"),
            MESSAGE_OP = new Pair<>("message_op", "message"),
            MESSAGE_PROFIT = new Pair<>("message_profit", "message"),

    MY_INFO_ME = new Pair<>("my_info", "me"),
            MY_WALLET_ME = new Pair<>("my_wallet", "me"),
            ACTIVITY_CENTER_ME = new Pair<>("activity_center", "me"),
            MY_INVITE_ME = new Pair<>("my_invite", "me"),
            MY_PROTOCOL = new Pair<>("my_protocol", "me"),
            MY_COUPON_ME = new Pair<>("my_coupon", "me"),
            MY_SET_ME = new Pair<>("my_set", "me"),

    MY_CARD_APPLY = new Pair<>("my_card_apply", "me");

    /**
     * The first argument becomes param1 and the second becomes the count id; param2 and param3 are
     * sent as empty strings.
     */
    public static void countCommit(String camera, String countId) {
        countCommit2(countId, camera, "", "");
    }

    public static void countCommit2(String countId, String param1, String param2, String param3) {
        // The reply is discarded whether it succeeds or fails, and nothing is retried.
        HttpUtil.sendQuietly(ApiUtil.count(countId, param1, param2, param3), new YListener() {
            @Override
            public void preExecute(String what) {

            }

            @Override
            public void postExecute(String what, String data) {

            }

            @Override
            public void postExecuteFail(String what, Pair<String, String> error) {

            }
        });
    }
}
