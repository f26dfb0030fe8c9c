package com.peltero.cp.shop;

import android.support.v4.app.Fragment;

import com.peltero.cp.AppTestCase;
import com.peltero.cp.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.gateway.State;

/** Helpers of the shop tests: the trades the gateway keeps, and the tabs opened on the shop tab. */
public abstract class ShopTestCase extends AppTestCase {
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** A trade of the merchant as the collect screens leave it in the gateway's records. */
    protected Map<String, Object> trade(State.User user, String no, String amount, String status, String createTime) {
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("uniqueTradeNo", no);
        trade.put("merchantNo", user.merchantNo);
        trade.put("amount", amount);
        trade.put("fee", "0.38");
        trade.put("status", status);
        trade.put("payWay", "WECHAT");
        trade.put("salesWay", "COLLECT");
        trade.put("goodsList", "[{\"goodsName\":\"茶叶\",\"num\":\"2\"},{\"goodsName\":\"茶杯\",\"num\":\"1\"}]");
        trade.put("createTime", createTime);
        gateway.state.records("trades").add(trade);
        return trade;
    }

    /**
     * Starts the app as the merchant and returns the shop tab's fragment. The tab configuration
     * is the one the app keeps after downloading it, with the shop tab selected.
     */
    protected Fragment startOnShopTab() {
        try (FileOutputStream out = new FileOutputStream(RuntimeEnvironment.getApplication().getFileStreamPath("index.json"))) {
            out.write(("{\"selected\":1,\"index\":[{\"title\":\"首页\",\"target\":\"/home/HomeVC\"},"
                    + "{\"title\":\"小店\",\"target\":\"/shop/MTMyShopVC\"}]}").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        MainActivity main = startApp();
        settle();
        return main.getSupportFragmentManager().findFragmentByTag("1");
    }
}
