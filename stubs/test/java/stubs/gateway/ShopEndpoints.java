// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import com.peltero.cp.network.NetConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop: its QR codes and order QR codes (whose fee quote the collect endpoints give), the
 * merchant's orders (the trades in records("trades"), which the collect endpoints create too) with their goods and delivery, the
 * shop's name, intro and photo (the user's fields shopName, shopDesc, shopPhoto), uploads, the consultant
 * (records("shop-counselors")), and the fee schedule. Order QR trades start unpaid (INIT); only a
 * test's call to CollectEndpoints.pay() moves one on.
 */
public class ShopEndpoints implements Gateway.Endpoints {
    static final String TRADES = "trades";
    static final String COUNSELORS = "shop-counselors";
    static final int PAGE_SIZE = 10;
    static final String PAY_STANDARD = "PAY_STANDARD";
    static final String QUICK_PAY_STANDARD = "QUICK_PAY_STANDARD";
    /** The fee of quick arrival, per trade, on top of the pay way's rate. */
    static final BigDecimal QUICK_FEE = new BigDecimal("2.00");
    /** The fee schedule: pay way, name, rate, single limit. */
    static final String[][] PAY_WAYS = {
            {"WECHAT", "微信", "0.0038", "50000"},
            {"ALIPAY", "支付宝", "0.0038", "50000"},
            {"UPOP", "银联云闪付", "0.0060", "20000"},
    };
    static final List<String> COURIERS = Arrays.asList("顺丰速运", "中通快递", "圆通速递", "韵达快递", "EMS");

    /** The gateway's own address, for the QR codes and files it hands out. */
    private String root;

    @Override
    public void register(Gateway gateway) {
        root = NetConfig.create().getRootUrl();
        gateway.on("/rest/v1.0/mt-customer/activityInfo/queryActivityList", this::activityList);
        gateway.on("/rest/v1.0/mt-merchant/shop/queryQrCodeInfo", this::shopQrCode);
        gateway.on("/rest/v1.0/mt-merchant/shop/addOrderQrCode", this::addOrderQrCode);
        gateway.on("/rest/v1.0/mt-tradecenter/yop-trade/querybatchtrade", this::queryOrders);
        gateway.on("/rest/v1.0/mt-tradecenter/yop-trade/querytrade", this::queryTrade);
        gateway.on("/rest/v1.0/mt-tradecenter/logistics/getLogisticsInfoList", this::couriers);
        gateway.on("/rest/v1.0/mt-tradecenter/yop-trade/deliver-goods", this::deliverGoods);
        gateway.on("/rest/v1.0/mt-merchant/shop/queryShopInfo", this::shopInfo);
        gateway.on("/rest/v1.0/mt-merchant/shop/modifyShopInfo", this::modifyShopInfo);
        gateway.on("/rest/v1.0/mt-merchant/counselor_info/query_counselor_info", this::counselor);
        gateway.on("/rest/v1.0/mt-marketing/fee-info/query-proceeds-limit-and-fee", this::proceedsLimitAndFee);
    }

    // ---- endpoints ----

    /** The activities on offer; a merchant with no paid trade yet counts as new. */
    private Map<String, Object> activityList(Call call) throws Fail {
        State.User user = call.user();
        boolean paidOnce = false;
        for (Map<String, Object> trade : trades(call.state(), user)) {
            paidOnce |= isPaid(trade);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("newBieFlag", paidOnce ? 0 : 1);
        reply.put("unCompleteFlag", 0);
        reply.put("merchantTaskList", new ArrayList<>());
        return reply;
    }

    private Map<String, Object> shopQrCode(Call call) throws Fail {
        State.User user = call.user();
        requireShop(user);
        Map<String, Object> merchant = user.merchantInfo == null ? new LinkedHashMap<String, Object>() : user.merchantInfo;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("merchantNo", user.merchantNo);
        reply.put("payFeeProduct", PAY_STANDARD);
        reply.put("quickFeeProduct", QUICK_PAY_STANDARD);
        reply.put("payQrCodeUrl", root() + "/pay/shop?merchantNo=" + user.merchantNo + "&feeProduct=" + PAY_STANDARD);
        reply.put("quickPayQrCodeUrl", root() + "/pay/shop?merchantNo=" + user.merchantNo + "&feeProduct=" + QUICK_PAY_STANDARD);
        reply.put("qrCodeStatus", "ACTIVE");
        reply.put("parentVipFlag", "1".equals(String.valueOf(user.fields.get("parentOpenVip"))) ? "1" : "0");
        Object vipExpire = user.fields.get("vipExpireTime");
        reply.put("merchantVipFlag", vipExpire == null || "".equals(vipExpire) ? "0" : "1");
        reply.put("bankName", text(merchant.get("settleBankName")));
        String account = text(merchant.get("settleBankAccountNo"));
        reply.put("settleBankAccountNo", account.length() > 4 ? account.substring(account.length() - 4) : account);
        reply.put("singleLimitAmount", PAY_WAYS[0][3]);
        return reply;
    }

    /** An unpaid order trade with its QR code; the name is at most 10 characters, the number 16. */
    private Map<String, Object> addOrderQrCode(Call call) throws Fail {
        State.User user = call.user();
        requireShop(user);
        String feeProduct = call.require("feeProduct");
        BigDecimal amount = amount(call.require("orderAmount"));
        String name = call.param("commodityName");
        String orderNo = call.param("orderNo");
        if (!PAY_STANDARD.equals(feeProduct) && !QUICK_PAY_STANDARD.equals(feeProduct)) {
            throw new Fail("MT10002", "不支持的到账方式");
        }
        if (name.length() > 10) {
            throw new Fail("MT10003", "商品名称不得超过10个字符");
        }
        if (orderNo.length() > 16 || !orderNo.matches("[0-9A-Za-z]*")) {
            throw new Fail("MT10004", "商品编号为16位以内数字字母");
        }
        BigDecimal fee = fee(amount, PAY_WAYS[0][2], feeProduct);
        if (amount.compareTo(fee) <= 0) {
            throw new Fail("MT10005", "收款金额不应小于手续费");
        }
        List<Map<String, Object>> trades = call.state().records(TRADES);
        Map<String, Object> trade = new LinkedHashMap<>();
        String tradeNo = "OQ" + user.merchantNo + String.format("%06d", trades.size() + 1);
        trade.put("uniqueTradeNo", tradeNo);
        trade.put("merchantNo", user.merchantNo);
        trade.put("amount", amount.toPlainString());
        trade.put("fee", fee.toPlainString());
        trade.put("status", "INIT");
        trade.put("payWay", "");
        trade.put("salesWay", "ORDER_QRCODE");
        trade.put("feeProduct", feeProduct);
        trade.put("couponId", call.param("couponId"));
        trade.put("commodityName", name);
        trade.put("orderNo", orderNo);
        trade.put("createTime", now());
        trade.put("qrCodeUrl", root() + "/pay/order?uniqueTradeNo=" + tradeNo);
        List<Map<String, Object>> lines = new ArrayList<>();
        if (!name.isEmpty()) {
            lines.add(line(tradeNo, 1, name, "1"));
        }
        trade.put("tradeDetailList", lines);
        trade.put("sendedTradeDetailList", new ArrayList<Map<String, Object>>());
        trades.add(trade);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("qrCodeUrl", trade.get("qrCodeUrl"));
        reply.put("uniqueTradeNo", tradeNo);
        reply.put("price", trade.get("amount"));
        reply.put("productName", name);
        reply.put("productNum", orderNo);
        reply.put("feeProduct", feeProduct);
        return reply;
    }

    /** The merchant's trades in one status ("" for all), newest first, a page after uniqueEndTradeNo. */
    private Map<String, Object> queryOrders(Call call) throws Fail {
        State.User user = call.user();
        String status = call.param("status");
        String after = call.param("uniqueEndTradeNo");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> trade : trades(call.state(), user)) {
            if (status.isEmpty() || status.equals(trade.get("status"))) {
                mine.add(0, trade);
            }
        }
        int start = 0;
        if (!after.isEmpty()) {
            start = mine.size();
            for (int i = 0; i < mine.size(); i++) {
                if (after.equals(mine.get(i).get("uniqueTradeNo"))) {
                    start = i + 1;
                }
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = start; i < mine.size() && page.size() < PAGE_SIZE; i++) {
            page.add(order(mine.get(i)));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("merchantNo", user.merchantNo);
        reply.put("bizSystemNo", call.param("bizSystemNo"));
        reply.put("tradeList", page);
        return reply;
    }

    /** One trade of the merchant with its goods still to ship and those shipped. */
    private Map<String, Object> queryTrade(Call call) throws Fail {
        State.User user = call.user();
        Map<String, Object> trade = ownTrade(call, user);
        Map<String, Object> reply = new LinkedHashMap<>(trade);
        reply.putAll(order(trade));
        reply.put("orderAmount", trade.get("amount"));
        reply.put("payFee", text(trade.get("fee")));
        reply.put("inAccountAmount", new BigDecimal(text(trade.get("amount"))).subtract(
                new BigDecimal(text(trade.get("fee")).isEmpty() ? "0" : text(trade.get("fee")))).toPlainString());
        reply.put("paySuccessDate", text(trade.get("payDate")));
        reply.put("tradeDetailList", detailLines(trade, "tradeDetailList"));
        reply.put("sendedTradeDetailList", detailLines(trade, "sendedTradeDetailList"));
        return reply;
    }

    private Map<String, Object> couriers(Call call) throws Fail {
        call.user();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("logisticsList", new ArrayList<>(COURIERS));
        return reply;
    }

    /**
     * Ships the named goods of a paid order, by express (courier and number needed) or for pickup;
     * once nothing is left to ship the order waits for the buyer's confirmation.
     */
    private Map<String, Object> deliverGoods(Call call) throws Fail {
        State.User user = call.user();
        Map<String, Object> trade = ownTrade(call, user);
        if (!"WAIT_SEND".equals(trade.get("status"))) {
            throw new Fail("TRA10002", "订单不是待发货状态");
        }
        String type = call.require("deliverType");
        if ("EXPRESS".equals(type)) {
            if (call.param("courier").isEmpty() || call.param("logisticsNo").isEmpty()) {
                throw new Fail("TRA10003", "请填写快递公司和物流单号");
            }
            if (!COURIERS.contains(call.param("courier"))) {
                throw new Fail("TRA10004", "不支持的快递公司");
            }
        } else if (!"PICKUP".equals(type)) {
            throw new Fail("TRA10005", "不支持的发货方式");
        }
        List<Map<String, Object>> toSend = detailLines(trade, "tradeDetailList");
        List<Map<String, Object>> sent = detailLines(trade, "sendedTradeDetailList");
        List<String> nos = Arrays.asList(call.require("uniqueTradeDetailNos").split(","));
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> line : toSend) {
            if (nos.contains(line.get("uniqueTradeDetailNo"))) {
                chosen.add(line);
            }
        }
        if (chosen.size() != nos.size()) {
            throw new Fail("TRA10006", "发货商品不存在或已发货");
        }
        for (Map<String, Object> line : chosen) {
            toSend.remove(line);
            line.remove("check");
            line.put("shopSendType", type);
            line.put("logisticsCompany", call.param("courier"));
            line.put("logisticsOrderNo", call.param("logisticsNo"));
            line.put("purchaseChannel", call.param("channel"));
            line.put("purchaseOrderNo", call.param("purchaseNo"));
            sent.add(line);
        }
        if (toSend.isEmpty()) {
            trade.put("status", "WAIT_CONFIRM");
            trade.put("receiverEndDate", now());
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("uniqueTradeNo", trade.get("uniqueTradeNo"));
        reply.put("tradeStatus", trade.get("status"));
        return reply;
    }

    /** The shop's name (the merchant's name until one is set), intro, photo and VIP state. */
    private Map<String, Object> shopInfo(Call call) throws Fail {
        State.User user = call.user();
        Map<String, Object> reply = new LinkedHashMap<>();
        Object shopName = user.fields.get("shopName");
        reply.put("shopName", shopName == null ? user.name : shopName);
        reply.put("shopDesc", text(user.fields.get("shopDesc")));
        reply.put("shopPhoto", text(user.fields.get("shopPhoto")));
        vip(user, reply);
        return reply;
    }

    /** The merchant's VIP state, as the shop info and the shop's receipt info send it. */
    static void vip(State.User user, Map<String, Object> reply) {
        Object parentOpenVip = user.fields.get("parentOpenVip");
        reply.put("parentOpenVip", parentOpenVip == null ? "0" : String.valueOf(parentOpenVip));
        reply.put("vipExpireTime", text(user.fields.get("vipExpireTime")));
    }

    /** SHOP_NAME up to 10 characters, SHOP_DESC up to 50, SHOP_PHOTO an address; none blank. */
    private Map<String, Object> modifyShopInfo(Call call) throws Fail {
        State.User user = call.user();
        requireShop(user);
        String type = call.require("modifyType");
        String value = call.require("value").trim();
        if ("SHOP_NAME".equals(type)) {
            if (value.length() > 10) {
                throw new Fail("MER10110", "店铺名称最大长度为10位");
            }
            user.fields.put("shopName", value);
        } else if ("SHOP_DESC".equals(type)) {
            if (value.length() > 50) {
                throw new Fail("MER10111", "店铺介绍最大长度为50位");
            }
            user.fields.put("shopDesc", value);
        } else if ("SHOP_PHOTO".equals(type)) {
            user.fields.put("shopPhoto", value);
        } else {
            throw new Fail("MER10112", "不支持的修改类型");
        }
        return null;
    }

    /** The consultant whose record names this merchant. */
    private Map<String, Object> counselor(Call call) throws Fail {
        State.User user = call.user();
        for (Map<String, Object> counselor : call.state().records(COUNSELORS)) {
            if (user.merchantNo.equals(counselor.get("merchantNo"))) {
                Map<String, Object> reply = new LinkedHashMap<>(counselor);
                reply.remove("merchantNo");
                reply.put("downLoadUrl", root() + "/h5/download.html");
                return reply;
            }
        }
        throw new Fail("MER10120", "暂无专属顾问");
    }

    /**
     * The fee schedule the backend is configured with (records "fee-products"; by default every pay
     * way), and the fee of quick arrival.
     */
    private Map<String, Object> proceedsLimitAndFee(Call call) throws Fail {
        call.user();
        List<Map<String, Object>> list = new ArrayList<>(call.state().records("fee-products"));
        if (list.isEmpty()) {
            for (String[] way : PAY_WAYS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("feeProduct", way[0]);
                item.put("feeProductName", way[1]);
                item.put("feeRate", new BigDecimal(way[2]).movePointRight(2).stripTrailingZeros().toPlainString() + "%");
                item.put("feeType", "RATE");
                item.put("singleLimitAmount", way[3]);
                list.add(item);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("payFeeAmount", QUICK_FEE.toPlainString());
        reply.put("feeRate", list.get(0).get("feeRate"));
        reply.put("singleLimitAmount", list.get(0).get("singleLimitAmount"));
        reply.put("feeInfoList", list);
        return reply;
    }

    // ---- helpers ----

    static boolean isPaid(Map<String, Object> trade) {
        Object status = trade.get("status");
        return "SUCCESS".equals(status) || "WAIT_SEND".equals(status) || "WAIT_CONFIRM".equals(status);
    }

    /** The merchant's trades in the order they were made. */
    static List<Map<String, Object>> trades(State state, State.User user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> trade : state.records(TRADES)) {
            if (user.merchantNo.equals(trade.get("merchantNo"))) {
                mine.add(trade);
            }
        }
        return mine;
    }

    private static Map<String, Object> ownTrade(Call call, State.User user) throws Fail {
        Map<String, Object> trade = CollectEndpoints.find(call.state().records(TRADES), "uniqueTradeNo", call.require("uniqueTradeNo"));
        if (trade == null || !user.merchantNo.equals(trade.get("merchantNo"))) {
            throw new Fail("TRA10001", "订单不存在");
        }
        return trade;
    }

    /** A trade as an order row: its status as tradeStatus and a line about its goods. */
    private static Map<String, Object> order(Map<String, Object> trade) {
        List<Map<String, Object>> lines = new ArrayList<>(detailLines(trade, "tradeDetailList"));
        lines.addAll(detailLines(trade, "sendedTradeDetailList"));
        StringBuilder goods = new StringBuilder();
        int num = 0;
        for (Map<String, Object> line : lines) {
            goods.append(goods.length() == 0 ? "" : "、").append(line.get("goodsName"));
            num += Integer.parseInt(text(line.get("num")).isEmpty() ? "1" : text(line.get("num")));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uniqueTradeNo", trade.get("uniqueTradeNo"));
        row.put("tradeStatus", trade.get("status"));
        row.put("amount", text(trade.get("amount")));
        row.put("merchantFee", text(trade.get("fee")));
        row.put("createDate", text(trade.get("createTime")));
        row.put("payDate", text(trade.get("payDate")));
        row.put("payWay", text(trade.get("payWay")));
        row.put("payCompany", text(trade.get("payCompany")));
        row.put("payerName", text(trade.get("payerName")));
        row.put("goodsMessage", goods.toString());
        row.put("goodsNum", num);
        row.put("haveGoods", !lines.isEmpty());
        row.put("receiverName", text(trade.get("receiverName")));
        row.put("receiverPhone", text(trade.get("receiverPhone")));
        row.put("receiverAddress", text(trade.get("receiverAddress")));
        row.put("receiverEndDate", text(trade.get("receiverEndDate")));
        return row;
    }

    /**
     * The trade's goods lines of that list, made on first use from its goodsList (a JSON array of
     * goods with goodsName/name and num) when the trade came from the collect screens.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> detailLines(Map<String, Object> trade, String list) {
        Object lines = trade.get(list);
        if (lines instanceof List) {
            return (List<Map<String, Object>>) lines;
        }
        List<Map<String, Object>> made = new ArrayList<>();
        if ("tradeDetailList".equals(list)) {
            Object goods = trade.get("goodsList");
            if (goods instanceof String && ((String) goods).trim().startsWith("[")) {
                goods = new com.google.gson.Gson().fromJson((String) goods, List.class);
            }
            if (goods instanceof List) {
                for (Object item : (List<Object>) goods) {
                    if (item instanceof Map) {
                        Map<String, Object> g = (Map<String, Object>) item;
                        Object name = g.containsKey("goodsName") ? g.get("goodsName") : g.get("name");
                        Object num = g.get("num");
                        made.add(line(text(trade.get("uniqueTradeNo")), made.size() + 1, text(name),
                                num == null ? "1" : new BigDecimal(num.toString()).stripTrailingZeros().toPlainString()));
                    }
                }
            }
        }
        trade.put(list, made);
        return made;
    }

    private static Map<String, Object> line(String tradeNo, int index, String name, String num) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("uniqueTradeNo", tradeNo);
        line.put("uniqueTradeDetailNo", tradeNo + "-" + index);
        line.put("goodsId", "G" + index);
        line.put("goodsName", name);
        line.put("num", num);
        return line;
    }

    private static void requireShop(State.User user) throws Fail {
        if (!"COMPLETED".equals(user.shopStatus)) {
            throw new Fail("MER10130", "小店尚未开通");
        }
    }

    /** Rate times amount, rounded to the cent, plus the quick-arrival fee for quick pay. */
    static BigDecimal fee(BigDecimal amount, String rate, String feeProduct) {
        BigDecimal fee = amount.multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP);
        return QUICK_PAY_STANDARD.equals(feeProduct) ? fee.add(QUICK_FEE) : fee;
    }

    private static BigDecimal amount(String text) throws Fail {
        try {
            BigDecimal amount = new BigDecimal(text.replace(",", "")).setScale(2, RoundingMode.HALF_UP);
            if (amount.signum() <= 0) {
                throw new Fail("MT10007", "金额须大于0");
            }
            return amount;
        } catch (NumberFormatException e) {
            throw new Fail("MT10007", "金额格式有误");
        }
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String root() {
        return root;
    }
}
