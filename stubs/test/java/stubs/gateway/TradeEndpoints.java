// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.gateway.InviteEndpoints.text;

/**
 * Trade records and the salesman's lists. A record is a trade of records("trades") as the trade
 * record screens read it: it settles quickly (D0) when made with QUICK_PAY_STANDARD or D0, else
 * the next day (T1); once paid, its money reaches the settlement card at once for D0 and at 12:00
 * of the next day for T1. A salesman's merchants are the merchants who joined with the salesman's
 * invite code (see InviteEndpoints); the salesman sees their paid trades and VIP orders by month.
 */
public class TradeEndpoints implements Gateway.Endpoints {
    static final String QUICK = "QUICK_PAY_STANDARD";
    static final String STANDARD = "PAY_STANDARD";
    static final String VIP = "VIP_MEMBER";
    /** Rows a page of the salesman's lists holds. */
    static final int SALE_PAGE = 10;

    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v1.0/mt-tradecenter/querybatchorder", this::records);
        gateway.on("/rest/v1.0/mt-tradecenter/queryOrder", this::record);
        gateway.on("/rest/v1.0/mt-tradecenter/batchqueryofmonth", this::ordersOfMonth);
        gateway.on("/rest/v1.0/mt-merchant/merchant/get-sale-man-merchant-list", this::saleManMerchants);
    }

    /** The merchant's trade records, newest first, maxSize of them after uniqueEndOrderNo. */
    private Map<String, Object> records(Call call) throws Fail {
        State.User user = call.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> trade : ShopEndpoints.trades(call.state(), user)) {
            rows.add(0, record(user, trade));
        }
        int size = call.param("maxSize").isEmpty() ? 20 : Integer.parseInt(call.param("maxSize"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("merchantNo", user.merchantNo);
        reply.put("parentMerchantNo", call.param("parentMerchantNo"));
        reply.put("orderList", InviteEndpoints.page(rows, "uniqueOrderNo", call.param("uniqueEndOrderNo"), size));
        return reply;
    }

    /** One record of the merchant, by its requestNo. */
    private Map<String, Object> record(Call call) throws Fail {
        State.User user = call.user();
        String requestNo = call.require("requestNo");
        for (Map<String, Object> trade : ShopEndpoints.trades(call.state(), user)) {
            Map<String, Object> record = record(user, trade);
            if (requestNo.equals(record.get("requestNo"))) {
                return record;
            }
        }
        throw new Fail("TRA10001", "订单不存在");
    }

    /**
     * The salesman's merchants' paid trades of the products in frontProductCode, and their paid
     * VIP orders when it names VIP_MEMBER: newest first, SALE_PAGE after uniqueEndOrderNo, grouped
     * by month with each month's count and sum.
     */
    private Map<String, Object> ordersOfMonth(Call call) throws Fail {
        State.User user = call.user();
        List<String> codes = Arrays.asList(call.require("frontProductCode").split(","));
        List<Map<String, Object>> orders = new ArrayList<>();
        for (State.User merchant : InviteEndpoints.invitees(call.state(), user)) {
            for (Map<String, Object> trade : ShopEndpoints.trades(call.state(), merchant)) {
                String product = quick(trade) ? QUICK : STANDARD;
                if (ShopEndpoints.isPaid(trade) && codes.contains(product)) {
                    orders.add(saleOrder(merchant, uniqueOrderNo(trade), trade.get("amount"), trade.get("payDate"),
                            product, quick(trade) ? "快速收款" : "普通收款"));
                }
            }
            if (codes.contains(VIP)) {
                for (Map<String, Object> order : call.state().records("vip-orders")) {
                    if (merchant.merchantNo.equals(order.get("merchantNo")) && "SUCCESS".equals(order.get("orderStatus"))) {
                        orders.add(saleOrder(merchant, order.get("orderId"), order.get("orderAmount"),
                                order.get("finishDate"), VIP, order.get("productName")));
                    }
                }
            }
        }
        Collections.sort(orders, (a, b) -> text(b.get("cashSuccessDate")).compareTo(text(a.get("cashSuccessDate"))));
        List<Map<String, Object>> page = InviteEndpoints.page(orders, "uniqueOrderNo", call.param("uniqueEndOrderNo"), SALE_PAGE);
        List<Map<String, Object>> months = new ArrayList<>();
        Map<String, Object> month = null;
        for (Map<String, Object> order : page) {
            String key = text(order.get("cashSuccessDate")).substring(0, 7);
            if (month == null || !key.equals(month.get("key"))) {
                int count = 0;
                BigDecimal sum = BigDecimal.ZERO;
                for (Map<String, Object> other : orders) {
                    if (text(other.get("cashSuccessDate")).startsWith(key)) {
                        count++;
                        sum = sum.add(new BigDecimal(text(other.get("orderAmount"))));
                    }
                }
                month = new LinkedHashMap<>();
                month.put("key", key);
                month.put("year", key.substring(0, 4));
                month.put("month", String.valueOf(Integer.parseInt(key.substring(5, 7))));
                month.put("count", String.valueOf(count));
                month.put("sumAmount", InviteEndpoints.money(sum));
                month.put("orderInfoDetailDTOList", new ArrayList<Map<String, Object>>());
                months.add(month);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) month.get("orderInfoDetailDTOList");
            list.add(order);
        }
        for (Map<String, Object> m : months) {
            m.remove("key");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("merchantNo", user.merchantNo);
        reply.put("bizSystemNo", "APP");
        reply.put("orderInfoOfMonthDTOList", months);
        return reply;
    }

    /**
     * The salesman's merchants, newest first, SALE_PAGE after the one who joined at nextPageId,
     * grouped by the month they joined with that month's number of merchants.
     */
    private Map<String, Object> saleManMerchants(Call call) throws Fail {
        State.User user = call.user();
        if (!user.merchantNo.equals(call.param("saleManNo"))) {
            throw new Fail("MER10140", "业务员编号有误");
        }
        List<State.User> merchants = InviteEndpoints.invitees(call.state(), user);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.User merchant : merchants) {
            String joined = InviteEndpoints.joined(merchant);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("merchantNo", merchant.merchantNo);
            row.put("merchantName", merchant.auth ? merchant.name : "");
            row.put("mobilePhone", merchant.phone);
            row.put("createTime", joined);
            row.put("parentMerchantNo", call.param("parentMerchantNo"));
            row.put("year", Integer.parseInt(joined.substring(0, 4)));
            row.put("month", Integer.parseInt(joined.substring(5, 7)));
            row.put("authFlag", merchant.auth ? 1 : 0);
            row.put("tradeFlag", InviteEndpoints.hasPaidTrade(call.state(), merchant) ? 1 : 0);
            row.put("vipFlag", vip(call.state(), merchant) ? 1 : 0);
            row.put("authWalletFlag", merchant.walletMemberNo != null ? 1 : 0);
            rows.add(row);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> month = null;
        for (Map<String, Object> row : InviteEndpoints.page(rows, "createTime", call.param("nextPageId"), SALE_PAGE)) {
            if (month == null || !row.get("year").equals(month.get("year")) || !row.get("month").equals(month.get("month"))) {
                int count = 0;
                for (Map<String, Object> other : rows) {
                    count += other.get("year").equals(row.get("year")) && other.get("month").equals(row.get("month")) ? 1 : 0;
                }
                month = new LinkedHashMap<>();
                month.put("year", row.get("year"));
                month.put("month", row.get("month"));
                month.put("merchantNum", count);
                month.put("merchantInfos", new ArrayList<Map<String, Object>>());
                data.add(month);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) month.get("merchantInfos");
            list.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        return reply;
    }

    // ---- helpers ----

    /** A trade as a trade record (TradeList.OrderListBean). */
    private static Map<String, Object> record(State.User user, Map<String, Object> trade) {
        String amount = text(trade.get("amount"));
        String fee = text(trade.get("fee")).isEmpty() ? "0" : text(trade.get("fee"));
        String paid = text(trade.get("payDate"));
        Map<String, Object> merchant = user.merchantInfo == null ? new LinkedHashMap<String, Object>() : user.merchantInfo;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("requestNo", trade.get("requestNo") != null ? trade.get("requestNo") : trade.get("uniqueTradeNo"));
        record.put("uniqueOrderNo", uniqueOrderNo(trade));
        record.put("status", text(trade.get("status")));
        record.put("orderAmount", amount);
        record.put("payFee", fee);
        record.put("inAccountAmount", InviteEndpoints.money(new BigDecimal(amount).subtract(new BigDecimal(fee))));
        record.put("rebateAmount", text(trade.get("rebateAmount")));
        record.put("settleType", quick(trade) ? "D0" : "T1");
        record.put("requestDate", text(trade.get("createTime")));
        record.put("paySuccessDate", paid);
        record.put("payPersonerName", text(trade.get("payerName")));
        record.put("payBankCardNo", text(trade.get("payBankCardNo")));
        record.put("payCardBankCode", text(trade.get("payCardBankCode")));
        record.put("settleBankCardNo", text(merchant.get("settleBankAccountNo")));
        record.put("settleCardBankCode", text(merchant.get("settleBankCode")));
        String arrival = "";
        if (ShopEndpoints.isPaid(trade) && !paid.isEmpty()) {
            arrival = quick(trade) ? paid : nextDayNoon(paid);
        }
        boolean arrived = !arrival.isEmpty() && arrival.compareTo(ShopEndpoints.now()) <= 0;
        record.put("cashStatus", arrival.isEmpty() ? "INIT" : arrived ? "SUCCESS" : "PROCESSING");
        record.put("cashSuccessDate", arrived ? arrival : "");
        return record;
    }

    private static Map<String, Object> saleOrder(State.User merchant, Object no, Object amount, Object date,
                                                 String product, Object productName) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("uniqueOrderNo", text(no));
        order.put("merchantNo", merchant.merchantNo);
        order.put("merchantName", merchant.auth ? merchant.name : "");
        order.put("phoneNumber", merchant.phone);
        order.put("orderAmount", text(amount));
        order.put("cashSuccessDate", text(date));
        order.put("frontProductCode", product);
        order.put("frontProductName", text(productName));
        return order;
    }

    private static boolean quick(Map<String, Object> trade) {
        return QUICK.equals(trade.get("payMode")) || "D0".equals(trade.get("payMode")) || QUICK.equals(trade.get("feeProduct"));
    }

    private static String uniqueOrderNo(Map<String, Object> trade) {
        return text(trade.get("uniqueOrderNo") != null ? trade.get("uniqueOrderNo") : trade.get("uniqueTradeNo"));
    }

    /** A member whose VIP term has not ended. */
    private static boolean vip(State state, State.User merchant) {
        for (Map<String, Object> member : state.records("vip-members")) {
            if (merchant.merchantNo.equals(member.get("merchantNo"))
                    && text(member.get("expireDate")).compareTo(java.time.LocalDate.now().toString()) >= 0) {
                return true;
            }
        }
        return false;
    }

    private static String nextDayNoon(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(format.parse(time));
            day.add(Calendar.DAY_OF_MONTH, 1);
            return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 12:00:00";
        } catch (ParseException e) {
            throw new IllegalStateException("trade time " + time, e);
        }
    }
}
