// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Invitations: the merchants a user invited (users whose fields "inviterMerchantNo" names the
 * user; fields "createTime" is when they joined, stamped when first seen if a test set none), the
 * coupons the user presents to them, and the rewards their trades earn the user.
 *
 * Records: "coupon-classify" (couponIds, discountsAmount: the coupon classes on offer to present)
 * and "coupon-presents" (couponPresentId, couponAmount, promoterMerchantNo, promoterMerchantName,
 * receiverMerchantNo, status 0 unclaimed / 1 claimed, presentDate, expireDate, and what the
 * receiver's row shows). A reward is REWARD_RATE of each paid trade of an invitee, dated when the
 * trade was paid; it is settled once the month it was earned in is over.
 */
public class InviteEndpoints implements Gateway.Endpoints {
    static final String INVITER = "inviterMerchantNo";
    static final String CLASSIFY = "coupon-classify";
    static final String PRESENTS = "coupon-presents";
    static final BigDecimal REWARD_RATE = new BigDecimal("0.002");
    /** Days a presented coupon waits to be claimed. */
    static final int PRESENT_DAYS = 30;
    /** The no-data refusal the reward screens know. */
    static final String NO_DATA = "L20047";

    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v1.0/mt-merchant/merchant/inviteInfo", this::inviteInfo);
        gateway.on("/rest/v1.0/mt-marketing/coupon/queryCouponClassifyList", this::couponClassify);
        gateway.on("/rest/v1.0/mt-marketing/coupon/presentCoupon", this::presentCoupon);
        gateway.on("/rest/v1.0/mt-marketing/coupon/queryCouponPresentRecord", this::presentRecords);
        gateway.on("/rest/v1.0/mt-marketing/total/profit/query", this::totalProfit);
        gateway.on("/rest/v1.0/mt-marketing/profit/unsettle/query", this::unsettledProfit);
        gateway.on("/rest/v1.0/mt-marketing/profit/settle/query", this::settledProfit);
    }

    /** The user's invitees, newest first, a page after the one whose inviterId is last. */
    private Map<String, Object> inviteInfo(Call call) throws Fail {
        State.User user = call.user();
        List<State.User> invitees = invitees(call.state(), user);
        int unAuth = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.User invitee : invitees) {
            unAuth += invitee.auth ? 0 : 1;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("inviterId", invitee.merchantNo);
            row.put("merchantNo", invitee.merchantNo);
            row.put("merchantName", invitee.auth ? invitee.name : "");
            row.put("phoneNo", invitee.phone);
            row.put("createTime", joined(invitee));
            row.put("auth", invitee.auth);
            row.put("trade", hasPaidTrade(call.state(), invitee));
            row.put("openCoupon", !call.state().records(CLASSIFY).isEmpty());
            row.put("presentCouponFlag", present(call.state(), user, invitee) == null);
            rows.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("unAuthNum", String.valueOf(unAuth));
        reply.put("merchantInfos", page(rows, "inviterId", call.param("last"), length(call)));
        return reply;
    }

    private Map<String, Object> couponClassify(Call call) throws Fail {
        call.user();
        List<Map<String, Object>> classes = call.state().records(CLASSIFY);
        if (classes.isEmpty()) {
            throw new Fail("MK30001", "暂无可赠送的优惠券");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("couponDiscountsInfoList", new ArrayList<>(classes));
        return reply;
    }

    /** Presents a coupon class to an invitee of the user, once per invitee. */
    private Map<String, Object> presentCoupon(Call call) throws Fail {
        State.User user = call.user();
        State.User target = null;
        for (State.User invitee : invitees(call.state(), user)) {
            if (invitee.merchantNo.equals(call.require("targetMerchantNo"))) {
                target = invitee;
            }
        }
        if (target == null) {
            throw new Fail("MK30002", "只能向您邀请的好友赠送优惠券");
        }
        Map<String, Object> coupon = null;
        for (Map<String, Object> c : call.state().records(CLASSIFY)) {
            if (call.require("couponIds").equals(c.get("couponIds"))) {
                coupon = c;
            }
        }
        if (coupon == null) {
            throw new Fail("MK30003", "优惠券不存在");
        }
        if (present(call.state(), user, target) != null) {
            throw new Fail("MK30004", "已向该好友赠送过优惠券");
        }
        List<Map<String, Object>> presents = call.state().records(PRESENTS);
        Map<String, Object> present = new LinkedHashMap<>();
        present.put("couponPresentId", "P" + user.merchantNo + String.format("%04d", presents.size() + 1));
        present.put("couponAmount", text(coupon.get("discountsAmount")));
        present.put("couponIds", coupon.get("couponIds"));
        present.put("couponNum", text(coupon.get("couponIds")).split(",").length);
        present.put("productTypeDesc", "VIP会员优惠券");
        present.put("expireDateDesc", "领取后" + PRESENT_DAYS + "天内有效");
        present.put("presentDate", LocalDate.now().toString());
        present.put("expireDate", LocalDate.now().plusDays(PRESENT_DAYS).toString());
        present.put("promoterMerchantNo", user.merchantNo);
        Object shopName = user.fields.get("shopName");
        present.put("promoterMerchantName", shopName == null ? user.name : shopName);
        present.put("receiverMerchantNo", target.merchantNo);
        present.put("status", 0);
        presents.add(present);
        return null;
    }

    /** The coupons the user presented, newest first, a page after headId. */
    private Map<String, Object> presentRecords(Call call) throws Fail {
        State.User user = call.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> present : call.state().records(PRESENTS)) {
            if (!user.merchantNo.equals(present.get("promoterMerchantNo"))) {
                continue;
            }
            State.User receiver = byMerchantNo(call.state(), text(present.get("receiverMerchantNo")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("couponPresentId", present.get("couponPresentId"));
            row.put("couponAmount", text(present.get("couponAmount")));
            if (receiver != null && receiver.auth) {
                row.put("merchantName", receiver.name);
            }
            row.put("phoneNumber", receiver == null ? "" : receiver.phone);
            row.put("receiveCouponStatus", status(present));
            row.put("presentDate", text(present.get("presentDate")));
            row.put("receiverDate", text(present.get("receiverDate")));
            row.put("expireDate", text(present.get("expireDate")));
            rows.add(0, row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("couponPresentRecord", page(rows, "couponPresentId", call.param("headId"), length(call)));
        return reply;
    }

    /** The settled rewards summed by month, newest month first; L20047 while there are none. */
    private Map<String, Object> totalProfit(Call call) throws Fail {
        State.User user = call.user();
        Map<String, BigDecimal> months = new LinkedHashMap<>();
        for (Map<String, Object> reward : rewards(call.state(), user)) {
            if (settled(reward)) {
                String month = text(reward.get("profitDate")).substring(0, 7);
                BigDecimal sum = months.containsKey(month) ? months.get(month) : BigDecimal.ZERO;
                months.put(month, sum.add(new BigDecimal(text(reward.get("amount")))));
            }
        }
        if (months.isEmpty()) {
            throw new Fail(NO_DATA, "暂无数据");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> month : months.entrySet()) {
            LocalDate first = LocalDate.parse(month.getKey() + "-01");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("showMonth", first.getYear() + "年" + String.format("%02d", first.getMonthValue()) + "月");
            row.put("totalAmount", money(month.getValue()));
            row.put("startDate", first.toString());
            row.put("endDate", first.plusMonths(1).minusDays(1).toString());
            list.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("profitByMonth", list);
        return reply;
    }

    /** The rewards still to settle, newest first, a page after last; L20047 while there are none. */
    private Map<String, Object> unsettledProfit(Call call) throws Fail {
        State.User user = call.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> reward : rewards(call.state(), user)) {
            if (!settled(reward)) {
                rows.add(reward);
            }
        }
        if (rows.isEmpty() && call.param("last").isEmpty()) {
            throw new Fail(NO_DATA, "暂无数据");
        }
        return rewardPage(call, user, rows);
    }

    /** The settled rewards earned between startDate and endDate, newest first, a page after last. */
    private Map<String, Object> settledProfit(Call call) throws Fail {
        State.User user = call.user();
        String start = call.require("startDate");
        String end = call.require("endDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> reward : rewards(call.state(), user)) {
            String day = text(reward.get("profitDate")).substring(0, 10);
            if (settled(reward) && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                rows.add(reward);
            }
        }
        return rewardPage(call, user, rows);
    }

    private Map<String, Object> rewardPage(Call call, State.User user, List<Map<String, Object>> rows) {
        BigDecimal settledSum = BigDecimal.ZERO;
        BigDecimal unsettledSum = BigDecimal.ZERO;
        for (Map<String, Object> reward : rewards(call.state(), user)) {
            BigDecimal amount = new BigDecimal(text(reward.get("amount")));
            if (settled(reward)) {
                settledSum = settledSum.add(amount);
            } else {
                unsettledSum = unsettledSum.add(amount);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("settleAmount", money(settledSum));
        reply.put("unSettleAmount", money(unsettledSum));
        reply.put("profitInfos", page(rows, "profitId", call.param("last"), length(call)));
        return reply;
    }

    // ---- shared with the salesman's lists ----

    /** The merchants who joined with the user's invite code, newest first. */
    static List<State.User> invitees(State state, State.User user) {
        List<State.User> list = new ArrayList<>();
        for (State.User other : state.users.values()) {
            if (user.merchantNo.equals(other.fields.get(INVITER))) {
                list.add(0, other);
            }
        }
        // Stable: those who joined in the same second stay newest registered first.
        Collections.sort(list, (a, b) -> joined(b).compareTo(joined(a)));
        return list;
    }

    /** When the merchant joined, "yyyy-MM-dd HH:mm:ss". */
    static String joined(State.User user) {
        Object time = user.fields.get("createTime");
        if (time == null) {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            user.fields.put("createTime", time);
        }
        return time.toString();
    }

    static boolean hasPaidTrade(State state, State.User user) {
        for (Map<String, Object> trade : ShopEndpoints.trades(state, user)) {
            if (ShopEndpoints.isPaid(trade)) {
                return true;
            }
        }
        return false;
    }

    /** Up to length rows after the row whose key is cursor; the first rows when cursor is empty. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, String key, String cursor, int length) {
        int from = 0;
        if (!cursor.isEmpty()) {
            from = rows.size();
            for (int i = 0; i < rows.size(); i++) {
                if (cursor.equals(text(rows.get(i).get(key)))) {
                    from = i + 1;
                }
            }
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + length)));
    }

    static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static State.User byMerchantNo(State state, String merchantNo) {
        for (State.User user : state.users.values()) {
            if (user.merchantNo.equals(merchantNo)) {
                return user;
            }
        }
        return null;
    }

    // ---- helpers ----

    private static int length(Call call) {
        return call.param("length").isEmpty() ? 20 : Integer.parseInt(call.param("length"));
    }

    /** The coupon the user presented to the invitee, or null. */
    private static Map<String, Object> present(State state, State.User user, State.User invitee) {
        for (Map<String, Object> present : state.records(PRESENTS)) {
            if (user.merchantNo.equals(present.get("promoterMerchantNo"))
                    && invitee.merchantNo.equals(present.get("receiverMerchantNo"))) {
                return present;
            }
        }
        return null;
    }

    /** UNRECEIVE, RECEIVED or EXPIRED; the claim may have stored the status as 0/1 or as text. */
    private static String status(Map<String, Object> present) {
        String status = text(present.get("status"));
        if ("1".equals(status) || "RECEIVED".equals(status)) {
            return "RECEIVED";
        }
        String expire = text(present.get("expireDate"));
        if (!expire.isEmpty() && LocalDate.parse(expire).isBefore(LocalDate.now())) {
            return "EXPIRED";
        }
        return "UNRECEIVE";
    }

    /** The rewards the user's invitees' paid trades earned, newest first. */
    static List<Map<String, Object>> rewards(State state, State.User user) {
        List<Map<String, Object>> rewards = new ArrayList<>();
        for (State.User invitee : invitees(state, user)) {
            for (Map<String, Object> trade : ShopEndpoints.trades(state, invitee)) {
                if (!ShopEndpoints.isPaid(trade)) {
                    continue;
                }
                BigDecimal amount = new BigDecimal(text(trade.get("amount")));
                BigDecimal reward = amount.multiply(REWARD_RATE).setScale(2, RoundingMode.HALF_UP);
                if (reward.signum() == 0) {
                    continue;
                }
                Object paid = trade.get("payDate") != null ? trade.get("payDate") : trade.get("createTime");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("profitId", "R" + trade.get("uniqueTradeNo"));
                row.put("profitDate", text(paid));
                row.put("merchantName", invitee.auth ? invitee.name : invitee.phone);
                row.put("profitExplain", "收款" + money(amount) + "元");
                row.put("amount", money(reward));
                rewards.add(row);
            }
        }
        Collections.sort(rewards, (a, b) -> text(b.get("profitDate")).compareTo(text(a.get("profitDate"))));
        return rewards;
    }

    /** Settled once the month the reward was earned in is over. */
    static boolean settled(Map<String, Object> reward) {
        String thisMonth = LocalDate.now().withDayOfMonth(1).toString();
        return text(reward.get("profitDate")).substring(0, 10).compareTo(thisMonth) < 0;
    }
}
