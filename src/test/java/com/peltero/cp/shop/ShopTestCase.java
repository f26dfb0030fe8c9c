package com.peltero.cp.shop;

import com.peltero.cp.AppTestCase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.gateway.State;

/** Helpers of the shop tests: the trades the gateway keeps. */
public abstract class ShopTestCase extends AppTestCase {
    /**
     * Fixed when the class loads, so it matches the app's own today only while the run stays on
     * the same date.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** A trade of the merchant as the collect screens leave it in the gateway's records. */
    protected Map<String, Object> trade(State.User user, String no, String amount, String status, String createTime) {
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("uniqueTradeNo", no);
        trade.put("merchantNo", user.merchantNo);
        trade.put("amount", amount);
        // Every trade carries the same fee, 0.38.
        trade.put("fee", "0.38");
        trade.put("status", status);
        trade.put("payWay", "WECHAT");
        trade.put("salesWay", "COLLECT");
        // Two goods, which the shipping screen lists as two items.
        trade.put("goodsList", "[{\"goodsName\":\"茶叶\",\"num\":\"2\"},{\"goodsName\":\"茶杯\",\"num\":\"1\"}]");
        trade.put("createTime", createTime);
        // Records are appended in call order, and tests index them by that order.
        gateway.state.records("trades").add(trade);
        return trade;
    }
}
