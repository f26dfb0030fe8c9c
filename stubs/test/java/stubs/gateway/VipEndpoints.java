// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP membership and the merchant's coupons: the member's term, the terms on sale with the best
 * coupon for each, VIP orders and their history, the coupon list, and the gifted coupons.
 * Records: "vip-products" (productPatternId, productPattern, originalPrice, months), "vip-fees" (the
 * members' fee table per pay company), "vip-members" (merchantNo, memberName, expireDate),
 * "vip-orders", "coupons" (couponRecordId, merchantNo, couponType, discount, discountQuota,
 * productPatternId, productTypeDesc, discountProductDesc, expireDate, expirePrompt, used) and
 * "coupon-presents" (couponPresentId, couponAmount, promoterMerchantName, receiverMerchantNo,
 * status 0 unclaimed / 1 claimed, and what the row shows). An order stays INIT until a test calls
 * markPaid: nothing else pays it.
 */
public class VipEndpoints implements Gateway.Endpoints {
    private static final int PAGE = 10;
    private static final String UNRECEIVED = "/rest/v1.0/mt-marketing/coupon/queryUnReceivedCouponPresentRecord";
    private static final String RECEIVE = "/rest/v1.0/mt-marketing/coupon/receiveCoupon";

    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v1.0/mt-marketing/vip-member/query-vip-member-info-by-merchant", this::vipInfo);
        gateway.on("/rest/v1.0/mt-marketing/vip-member/query-vip-model", this::vipModel);
        gateway.on("/rest/v1.0/mt-marketing/vip/deal/create", this::createOrder);
        gateway.on("/rest/v1.0/mt-marketing/vipOrder/query", this::queryOrder);
        gateway.on("/rest/v1.0/mt-marketing/vipOrderList/query", this::orderList);
        gateway.on("/rest/v1.0/mt-marketing/coupon/queryMerchantCouponInfo", this::myCoupons);
        // Gifted coupons, claimed here and from the main screen's popup.
        gateway.on(UNRECEIVED, this::unreceivedPresents);
        gateway.on(RECEIVE, this::receivePresent);
    }

    /** Test-only: the payment of the order went through; the coupon is spent and the term extended. */
    public static void markPaid(State state, String orderId) {
        Map<String, Object> order = find(state.records("vip-orders"), "orderId", orderId);
        if (order == null || "SUCCESS".equals(order.get("orderStatus"))) {
            throw new IllegalArgumentException("no unpaid VIP order " + orderId);
        }
        order.put("orderStatus", "SUCCESS");
        order.put("finishDate", LocalDate.now().toString());
        Map<String, Object> coupon = find(state.records("coupons"), "couponRecordId", order.get("couponRecordId"));
        if (coupon != null) {
            coupon.put("used", true);
        }
        Map<String, Object> member = member(state, (String) order.get("merchantNo"));
        if (member == null) {
            member = new LinkedHashMap<>();
            member.put("merchantNo", order.get("merchantNo"));
            member.put("memberName", "VIP会员");
            state.records("vip-members").add(member);
        }
        LocalDate from = LocalDate.now();
        if (member.get("expireDate") != null && LocalDate.parse((String) member.get("expireDate")).isAfter(from)) {
            from = LocalDate.parse((String) member.get("expireDate"));
        }
        member.put("expireDate", from.plusMonths(((Number) order.get("months")).longValue()).toString());
    }

    private Map<String, Object> vipInfo(Call call) throws Fail {
        State.User user = call.user();
        Map<String, Object> member = member(call.state(), user.merchantNo);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("merchantOpenFlag", member != null);
        reply.put("operatorOpenFlag", !call.state().records("vip-products").isEmpty());
        if (member != null) {
            reply.put("memberName", member.get("memberName"));
            reply.put("expireDate", member.get("expireDate"));
        }
        reply.put("vipPayComPanyFeeInfoList", call.state().records("vip-fees"));
        return reply;
    }

    /** The terms on sale, each priced with the merchant's best usable coupon for it. */
    private Map<String, Object> vipModel(Call call) throws Fail {
        State.User user = call.user();
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> product : call.state().records("vip-products")) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("productPatternId", product.get("productPatternId"));
            info.put("productPattern", product.get("productPattern"));
            info.put("originalPrice", product.get("originalPrice"));
            info.put("currentPrice", product.get("originalPrice"));
            Map<String, Object> coupon = bestCoupon(call.state(), user.merchantNo, product);
            if (coupon != null) {
                BigDecimal[] price = price(product, coupon);
                info.put("couponId", coupon.get("couponRecordId"));
                info.put("couponExpireDate", coupon.get("expireDate"));
                info.put("discount", coupon.get("discountQuota"));
                info.put("currentPrice", price[0].toPlainString());
                info.put("discountAmount", price[1].toPlainString());
            }
            products.add(info);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("productInfos", products);
        reply.put("vipPayComPanyFeeInfoList", call.state().records("vip-fees"));
        return reply;
    }

    /** A new unpaid order; its reply is what the wallet is asked to pay. */
    private Map<String, Object> createOrder(Call call) throws Fail {
        State.User user = call.user();
        Map<String, Object> product = find(call.state().records("vip-products"), "productPatternId", call.require("productId"));
        if (product == null) {
            throw new Fail("MK10001", "VIP产品不存在");
        }
        BigDecimal[] price = {new BigDecimal((String) product.get("originalPrice")), BigDecimal.ZERO};
        Map<String, Object> coupon = null;
        if (!call.param("couponId").isEmpty()) {
            coupon = find(call.state().records("coupons"), "couponRecordId", call.param("couponId"));
            if (coupon == null || !usable(coupon, user.merchantNo, product)) {
                throw new Fail("MK10002", "优惠券不可用");
            }
            price = price(product, coupon);
        }
        List<Map<String, Object>> orders = call.state().records("vip-orders");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", String.valueOf(900001 + orders.size()));
        order.put("merchantNo", user.merchantNo);
        order.put("productName", "VIP会员" + product.get("productPattern"));
        order.put("productPattern", product.get("productPattern"));
        order.put("months", product.get("months"));
        order.put("originalAmount", product.get("originalPrice"));
        order.put("orderAmount", price[0].toPlainString());
        order.put("discountAmount", price[1].toPlainString());
        order.put("couponRecordId", coupon == null ? null : coupon.get("couponRecordId"));
        order.put("orderStatus", "INIT");
        orders.add(order);
        Map<String, Object> reply = new LinkedHashMap<>();
        for (String key : new String[]{"orderId", "merchantNo", "productName", "orderAmount", "orderStatus"}) {
            reply.put(key, order.get(key));
        }
        return reply;
    }

    private Map<String, Object> queryOrder(Call call) throws Fail {
        Map<String, Object> order = ownOrder(call, call.require("orderId"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("orderId", order.get("orderId"));
        reply.put("orderStatus", order.get("orderStatus"));
        return reply;
    }

    /** The merchant's orders in the status asked for, newest first, PAGE at a time after lastId. */
    private Map<String, Object> orderList(Call call) throws Fail {
        State.User user = call.user();
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> order : call.state().records("vip-orders")) {
            if (user.merchantNo.equals(order.get("merchantNo"))
                    && (call.param("status").isEmpty() || call.param("status").equals(order.get("orderStatus")))) {
                orders.add(0, order);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> order : InviteEndpoints.page(orders, "orderId", call.param("lastId"), PAGE)) {
            Map<String, Object> row = new LinkedHashMap<>(order);
            row.remove("merchantNo");
            row.remove("months");
            row.remove("couponRecordId");
            page.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("orderInfoResDTOs", page);
        return reply;
    }

    /** The merchant's unused coupons, PAGE at a time after headId, and the gifted amount still unclaimed. */
    private Map<String, Object> myCoupons(Call call) throws Fail {
        State.User user = call.user();
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Map<String, Object> coupon : call.state().records("coupons")) {
            if (user.merchantNo.equals(coupon.get("merchantNo")) && !Boolean.TRUE.equals(coupon.get("used"))) {
                coupons.add(coupon);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> coupon : InviteEndpoints.page(coupons, "couponRecordId", call.param("headId"), PAGE)) {
            Map<String, Object> row = new LinkedHashMap<>(coupon);
            row.remove("merchantNo");
            row.remove("used");
            page.add(row);
        }
        BigDecimal unclaimed = BigDecimal.ZERO;
        for (Map<String, Object> present : presents(call.state(), user.merchantNo)) {
            unclaimed = unclaimed.add(new BigDecimal(String.valueOf(present.get("couponAmount"))));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("presentAmount", unclaimed.toPlainString());
        reply.put("couponInfoList", page);
        return reply;
    }

    private Map<String, Object> unreceivedPresents(Call call) throws Fail {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> present : presents(call.state(), call.user().merchantNo)) {
            Map<String, Object> row = new LinkedHashMap<>(present);
            row.remove("receiverMerchantNo");
            rows.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("couponPresentRecord", rows);
        return reply;
    }

    private Map<String, Object> receivePresent(Call call) throws Fail {
        String presentId = call.require("presentId");
        for (Map<String, Object> present : presents(call.state(), call.user().merchantNo)) {
            if (presentId.equals(present.get("couponPresentId"))) {
                present.put("status", 1);
                present.put("receiverDate", LocalDate.now().toString());
                return null;
            }
        }
        throw new Fail("MK20001", "优惠券已领取或已过期");
    }

    private static List<Map<String, Object>> presents(State state, String merchantNo) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> present : state.records("coupon-presents")) {
            Object status = present.get("status");
            if (merchantNo.equals(present.get("receiverMerchantNo"))
                    && (status instanceof Number ? ((Number) status).intValue() == 0 : "0".equals(String.valueOf(status)))) {
                list.add(present);
            }
        }
        return list;
    }

    private static Map<String, Object> ownOrder(Call call, String orderId) throws Fail {
        Map<String, Object> order = find(call.state().records("vip-orders"), "orderId", orderId);
        if (order == null || !call.user().merchantNo.equals(order.get("merchantNo"))) {
            throw new Fail("MK10003", "订单不存在");
        }
        return order;
    }

    private static Map<String, Object> member(State state, String merchantNo) {
        return find(state.records("vip-members"), "merchantNo", merchantNo);
    }

    /** The usable coupon that takes the most off this product, or null. */
    private static Map<String, Object> bestCoupon(State state, String merchantNo, Map<String, Object> product) {
        Map<String, Object> best = null;
        for (Map<String, Object> coupon : state.records("coupons")) {
            if (usable(coupon, merchantNo, product)
                    && (best == null || price(product, coupon)[1].compareTo(price(product, best)[1]) > 0)) {
                best = coupon;
            }
        }
        return best;
    }

    private static boolean usable(Map<String, Object> coupon, String merchantNo, Map<String, Object> product) {
        return merchantNo.equals(coupon.get("merchantNo")) && !Boolean.TRUE.equals(coupon.get("used"))
                && "DISCOUNT".equals(coupon.get("couponType"))
                && String.valueOf(product.get("productPatternId")).equals(String.valueOf(coupon.get("productPatternId")))
                && !LocalDate.parse((String) coupon.get("expireDate")).isBefore(LocalDate.now());
    }

    /** The price after the coupon's discount rate, and the amount it takes off. */
    private static BigDecimal[] price(Map<String, Object> product, Map<String, Object> coupon) {
        BigDecimal original = new BigDecimal((String) product.get("originalPrice"));
        BigDecimal current = original.multiply(new BigDecimal((String) coupon.get("discount"))).setScale(2, RoundingMode.HALF_UP);
        return new BigDecimal[]{current, original.subtract(current)};
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> row : rows) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }
}
