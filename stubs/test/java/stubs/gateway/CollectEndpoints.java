// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import com.peltero.cp.network.NetConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collecting money: the front checks of the collect screens, fee quotes (also the shop's order QR
 * quote of its two settlement products), trades, the merchant's bound cards with the SMS-confirmed
 * binding of a new one, and the change of the settlement card. Fees follow from the amount and the
 * rates held here (PAY_WAYS, COMPANY_WAYS, SETTLE_PRODUCTS) plus the shop's quick-arrival fee,
 * lowered by a fee coupon of records("coupons") (couponType other than DISCOUNT: couponRecordId,
 * merchantNo, discount = the rate in % it brings, discountQuota = that rate as shown, minAmount,
 * expireDate yyyy-MM-dd, used). Trades go to records("trades") as string maps (their requestNo is
 * their uniqueTradeNo, which the shop's endpoints query) and stay INIT (unpaid) until a test calls
 * pay(); cards bound go to records("collect-cards"), bind orders to records("collect-bind-orders").
 * Cards are known by the certification stand-in's BINs. The settlement card is the merchant's record
 * (settleBankAccountNo, settleBankCode, settleBankName, bankCode).
 */
public class CollectEndpoints implements Gateway.Endpoints {
    static final String CARDS = "collect-cards";
    static final String BIND_ORDERS = "collect-bind-orders";
    /**
     * The pay ways of the default pay company: code, name, rate %, single limit, sales ways, and
     * the amount above which the second rate % applies ("" for none).
     */
    static final String[][] PAY_WAYS = {
            {"MT_WALLET", "钱包", "0.38", "20000.00", "FLAT_ACCOUNT,ONLINE", "", ""},
            {"UPOP", "银联快捷", "0.60", "50000.00", "FLAT_ACCOUNT,FACE", "10000.00", "0.80"},
    };
    /** The one pay way (QUICK_PAY) of any other pay company. */
    static final String[][] COMPANY_WAYS = {{"QUICK_PAY", "快捷支付", "0.55", "20000.00", "FLAT_ACCOUNT,ONLINE", "", ""}};
    static final String DEFAULT_COMPANY = "YEEPAY";
    static final String MINIMUM = "1.00";
    static final String COMPANY_MINIMUM = "10.00";
    /** The settlement products of the older flow: code, name, rate (a fraction), fixed fee. */
    static final String[][] SETTLE_PRODUCTS = {{"D0", "快速到账", "0.006", "2.00"}, {"T1", "普通到账", "0.0055", "0"}};
    private static int sequence;

    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v1.0/mt-merchant/query/product/fee", this::productFee);
        gateway.on("/rest/v1.0/mt-tradecenter/yop-front-check/pay-company-front-check", this::frontCheck);
        gateway.on("/rest/v1.0/mt-tradecenter/queryOrderFee", this::orderFee);
        gateway.on("/rest/v1.0/mt-tradecenter/yop-trade/createtrade", this::createTrade);
        gateway.on("/rest/v1.0/mt-tradecenter/createorder", this::createOrder);
        gateway.on("/rest/v1.0/mt-tradecenter/yop-front-check/yee-pay-fee", this::payWayFees);
        gateway.on("/rest/v1.0/mt-marketing/fee-info/query-proceeds-fee-and-bank", this::companyFees);
        gateway.on("/rest/v1.0/mt-cardaccount/card-account/query-bind-info", this::boundCards);
        gateway.on("/rest/v1.0/mt-tradecenter/yopbindcard/createorder", this::bindOrder);
        gateway.on("/rest/v1.0/mt-tradecenter/yopbindcard/sendsms", this::bindSms);
        gateway.on("/rest/v1.0/mt-tradecenter/yopbindcard/confirmsms", this::bindConfirm);
        gateway.on("/rest/v1.0/mt-merchant/changesettle/changesettle", this::changeSettleCard);
    }

    /**
     * For tests: the customer pays the trade (its uniqueTradeNo); goods still to ship make it
     * WAIT_SEND, else it is complete, and a fee coupon it used is spent.
     */
    public static Map<String, Object> pay(State state, String uniqueTradeNo) {
        Map<String, Object> trade = find(state.records(ShopEndpoints.TRADES), "uniqueTradeNo", uniqueTradeNo);
        if (trade == null || !"INIT".equals(trade.get("status"))) {
            throw new IllegalStateException("no unpaid trade " + uniqueTradeNo);
        }
        trade.put("status", ShopEndpoints.detailLines(trade, "tradeDetailList").isEmpty() ? "SUCCESS" : "WAIT_SEND");
        trade.put("payDate", ShopEndpoints.now());
        Map<String, Object> coupon = find(state.records("coupons"), "couponRecordId", trade.get("couponRecordId"));
        if (coupon != null) {
            coupon.put("used", true);
        }
        return trade;
    }

    private Map<String, Object> productFee(Call call) throws Fail {
        call.user();
        List<Map<String, Object>> infos = new ArrayList<>();
        for (String[] p : SETTLE_PRODUCTS) {
            infos.add(map("feeProduct", p[0], "productName", p[1], "feeRate", p[2], "feeAmount", p[3]));
        }
        return map("productInfos", infos);
    }

    /**
     * What the collect screens need: the pay ways with their rates and limits per sales way, the
     * settlement card and the quick-settlement fee. TR15000 while the shop is not open, TR15001
     * while the merchant has no card at all (neither a settlement card nor a bound one).
     */
    private Map<String, Object> frontCheck(Call call) throws Fail {
        State.User user = call.user();
        if (!"COMPLETED".equals(user.shopStatus)) {
            throw new Fail("TR15000", "商户未开通收款业务");
        }
        Map<String, Object> merchant = user.merchantInfo;
        if (settleCard(user) == null && cards(call.state(), user).isEmpty()) {
            throw new Fail("TR15001", "请先绑定支付银行卡");
        }
        String company = company(call);
        Map<String, Object> productInfoMap = new LinkedHashMap<>();
        for (String[] way : ways(company)) {
            List<Map<String, Object>> entries = new ArrayList<>();
            for (String salesWay : salesWays(user, way).split(",")) {
                entries.add(map("salesWay", salesWay, "payWayCode", way[0], "payWayName", way[1], "feeRate", way[2],
                        "singleLimit", way[3], "rebate", "0", "rebateDesc", "", "payWayFlag", true, "payWayTime", "",
                        "frontProductFlag", true, "frontProductMsg", "5分钟之内到账，8点-22点可用", "remark", ""));
                if (!way[5].isEmpty()) {
                    entries.get(entries.size() - 1).put("feeChange", way[5]);
                    entries.get(entries.size() - 1).put("highFeeRate", way[6]);
                }
            }
            productInfoMap.put(way[0], entries);
        }
        Map<String, Object> reply = map("payCompany", company, "payCompanyMerchantNo", company.charAt(0) + user.merchantNo,
                "parentMerchantNo", call.param("parentMerchantNo"), "quickPayFee", ShopEndpoints.QUICK_FEE.toPlainString(),
                "quickPayNoAvailableTip", "普通到账时间为下个工作日12点前",
                "minimumAmount", DEFAULT_COMPANY.equals(company) ? MINIMUM : COMPANY_MINIMUM,
                "operatorOpenFlag", false, "merchantOpenFlag", false, "productInfoMap", productInfoMap);
        if (merchant != null && settleCard(user) != null) {
            reply.put("defaultSettleCardId", "S" + user.merchantNo);
            reply.put("defaultSettleBankCode", merchant.get("settleBankCode"));
            reply.put("defaultSettleBankName", merchant.get("settleBankName"));
            reply.put("defaultSettleBankNo", merchant.get("settleBankAccountNo"));
            reply.put("defaultSettleBankCardNo", merchant.get("settleBankAccountNo"));
        }
        return reply;
    }

    /** The fee of the amount for each pay way asked, and the merchant's fee coupons for it. */
    private Map<String, Object> orderFee(Call call) throws Fail {
        State.User user = call.user();
        BigDecimal amount = amount(call.require("tradeAmount"));
        boolean quick = ShopEndpoints.QUICK_PAY_STANDARD.equals(call.param("frontProductCode"));
        List<Map<String, Object>> fees = new ArrayList<>();
        for (String code : call.require("bizProductCodeList").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            BigDecimal fee;
            String rate;
            if (code.endsWith(ShopEndpoints.PAY_STANDARD)) {
                // the shop's order QR quotes its settlement products at the shop's rate
                rate = new BigDecimal(ShopEndpoints.PAY_WAYS[0][2]).movePointRight(2).toPlainString();
                fee = fee(amount, rate, ShopEndpoints.QUICK_PAY_STANDARD.equals(code));
            } else {
                rate = rate(way(company(call), code), amount);
                fee = fee(amount, rate, quick);
            }
            fees.add(map("bizProductCode", code, "payRate", rate, "totalFee", fee.toPlainString(),
                    "payFee", fee.toPlainString(), "displayFee", "(手续费：" + fee.toPlainString() + "元)",
                    "rebateAmount", "0", "displayRebateAmount", ""));
        }
        List<Map<String, Object>> available = new ArrayList<>();
        List<Map<String, Object>> unavailable = new ArrayList<>();
        for (Map<String, Object> coupon : feeCoupons(call.state(), user)) {
            String quickFee = fee(amount, (String) coupon.get("discount"), true).toPlainString();
            String standardFee = fee(amount, (String) coupon.get("discount"), false).toPlainString();
            Map<String, Object> info = map("couponRecordId", coupon.get("couponRecordId"),
                    "discountDesc", "费率降至" + coupon.get("discountQuota"), "discountNumDesc", coupon.get("discountQuota"),
                    "minTradeDesc", "满" + coupon.get("minAmount") + "元可用", "expireDate", coupon.get("expireDate") + "到期",
                    "quickFee", quickFee, "quickFeeDesc", "(手续费：" + quickFee + "元)",
                    "standardFee", standardFee, "standardFeeDesc", "(手续费：" + standardFee + "元)");
            (amount.compareTo(new BigDecimal((String) coupon.get("minAmount"))) >= 0 ? available : unavailable).add(info);
        }
        return map("merchantNo", user.merchantNo, "tradeAmount", amount.toPlainString(), "calFeeInfoList", fees,
                "availableDiscountInfoList", available, "unavailableDiscountInfoList", unavailable);
    }

    /** A trade the customer is to pay, by QR code, the cashier page, the wallet or a shared link. */
    private Map<String, Object> createTrade(Call call) throws Fail {
        State.User user = call.user();
        if (!"COMPLETED".equals(user.shopStatus)) {
            throw new Fail("TR15000", "商户未开通收款业务");
        }
        String company = company(call);
        String salesWay = call.require("salesWay");
        String[] way = way(company, call.require("payWay"));
        if (!Arrays.asList(salesWays(user, way).split(",")).contains(salesWay)) {
            throw new Fail("TR10003", "该支付方式不支持此收款方式");
        }
        BigDecimal amount = amount(call.require("amount"));
        String minimum = DEFAULT_COMPANY.equals(company) ? MINIMUM : COMPANY_MINIMUM;
        if (amount.compareTo(new BigDecimal(minimum)) < 0) {
            throw new Fail("TR10004", "低于最低限额" + minimum);
        }
        if (amount.compareTo(new BigDecimal(way[3])) > 0) {
            throw new Fail("TR10005", "超过单笔限额" + way[3]);
        }
        String rate = rate(way, amount);
        String couponRecordId = call.param("couponRecordId");
        if (!couponRecordId.isEmpty()) {
            Map<String, Object> coupon = find(feeCoupons(call.state(), user), "couponRecordId", couponRecordId);
            if (coupon == null || amount.compareTo(new BigDecimal((String) coupon.get("minAmount"))) < 0) {
                throw new Fail("TR10006", "优惠券不可用");
            }
            rate = (String) coupon.get("discount");
        }
        String payMode = call.param("frontProductCode");
        Map<String, Object> trade = newTrade(call.state(), user, amount,
                fee(amount, rate, ShopEndpoints.QUICK_PAY_STANDARD.equals(payMode)));
        trade.put("payWay", way[0]);
        trade.put("salesWay", salesWay);
        trade.put("payMode", payMode);
        trade.put("payCompany", company);
        trade.put("goodsList", call.param("goodsList"));
        trade.put("couponRecordId", couponRecordId);
        trade.put("uniqueOrderNo", company.charAt(0) + (String) trade.get("uniqueTradeNo"));
        trade.put("payUrl", NetConfig.create().getRootUrl() + "/pay/trade?uniqueTradeNo=" + trade.get("uniqueTradeNo"));
        return order(trade);
    }

    /** The older flow's order: the merchant pays the amount in the wallet and it settles D0 or T1. */
    private Map<String, Object> createOrder(Call call) throws Fail {
        State.User user = call.user();
        BigDecimal amount = amount(call.require("orderAmount"));
        String[] product = null;
        for (String[] p : SETTLE_PRODUCTS) {
            if (p[0].equals(call.param("frontProductCode"))) {
                product = p;
            }
        }
        if (product == null) {
            throw new Fail("TR10007", "不支持的到账方式");
        }
        if (amount.compareTo(new BigDecimal("5")) < 0 || amount.compareTo(new BigDecimal("50000")) > 0) {
            throw new Fail("TR10005", "收款金额须在5元至50000元之间");
        }
        BigDecimal fee = amount.multiply(new BigDecimal(product[2])).add(new BigDecimal(product[3]))
                .setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> trade = newTrade(call.state(), user, amount, fee);
        trade.put("payWay", "MT_WALLET");
        trade.put("salesWay", call.param("orderSource"));
        trade.put("payMode", product[0]);
        trade.put("goodsList", "");
        trade.put("couponRecordId", call.param("couponRecordId"));
        return order(trade);
    }

    /** The rates of the default pay company's pay ways, for the fee explanation. */
    private Map<String, Object> payWayFees(Call call) throws Fail {
        call.user();
        Map<String, Object> productInfoMap = new LinkedHashMap<>();
        for (String[] way : ways(company(call))) {
            productInfoMap.put(way[0], Arrays.asList(map("payWayName", way[1], "feeRate", way[2],
                    "remark", "单笔限额" + way[3] + "元")));
        }
        return map("productInfoMap", productInfoMap);
    }

    /** A pay company's rates (as fractions) and the banks whose cards it takes. */
    private Map<String, Object> companyFees(Call call) throws Fail {
        call.user();
        String company = company(call);
        List<Map<String, Object>> items = new ArrayList<>();
        for (String[] way : ways(company)) {
            List<String> banks = new ArrayList<>();
            for (String[] bin : CertifyEndpoints.BINS) {
                if (!banks.contains(bin[2])) {
                    banks.add(bin[2]);
                }
            }
            items.add(map("feeProduct", way[0], "feeProductName", way[1], "feeType", "RATE", "supportBanks", banks,
                    "feeRate", new BigDecimal(way[2]).movePointLeft(2).toPlainString()));
        }
        String quickFee = ShopEndpoints.QUICK_FEE.toPlainString();
        Map<String, Object> entry = map("payCompany", company, "payFeeAmount", quickFee, "feeInfoList", items);
        return map("payCompany", company, "payFeeAmount", quickFee, "payCompanyList", Arrays.asList(entry));
    }

    /** The settlement card first, then the cards bound by SMS. */
    private Map<String, Object> boundCards(Call call) throws Fail {
        State.User user = call.user();
        List<Map<String, Object>> cards = new ArrayList<>();
        String[] settle = settleCard(user);
        if (settle != null) {
            cards.add(map("mtBindId", "S" + user.merchantNo, "merchantNo", user.merchantNo, "cardAccountType", "SETTLE",
                    "bankCardNo", user.merchantInfo.get("settleBankAccountNo"), "bankCode", settle[1],
                    "bankName", settle[2], "cardType", settle[3], "phoneNumber", user.phone));
        }
        for (Map<String, Object> card : cards(call.state(), user)) {
            cards.add(new LinkedHashMap<>(card));
        }
        return map("cardInfo", cards);
    }

    /** Opens a bind order for the card and texts a code to the phone the bank has for it. */
    private Map<String, Object> bindOrder(Call call) throws Fail {
        State.User user = call.user();
        String cardNo = call.require("bankCardNo");
        String[] bin = CertifyEndpoints.bin(cardNo);
        String phone = call.require("phoneNumber");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("TR14002", "手机号格式有误");
        }
        if ("CREDIT".equals(bin[3]) && (!call.param("cvv2").matches("\\d{3}") || !call.param("expireDate").matches("\\d{4}"))) {
            throw new Fail("TR14003", "请填写正确的CVV2和有效期");
        }
        for (Map<String, Object> card : cards(call.state(), user)) {
            if (cardNo.equals(card.get("bankCardNo"))) {
                throw new Fail("TR14004", "该银行卡已绑定");
            }
        }
        List<Map<String, Object>> orders = call.state().records(BIND_ORDERS);
        Map<String, Object> order = map("uniqueBindNo", "B" + user.merchantNo + (orders.size() + 1), "merchantNo", user.merchantNo,
                "bankCardNo", cardNo, "phoneNumber", phone, "status", "INIT");
        orders.add(order);
        text(call.state(), order);
        return bindReply(order, bin);
    }

    private Map<String, Object> bindSms(Call call) throws Fail {
        Map<String, Object> order = openBindOrder(call);
        text(call.state(), order);
        return bindReply(order, CertifyEndpoints.bin((String) order.get("bankCardNo")));
    }

    /** The code texted confirms the order and the card is bound. */
    private Map<String, Object> bindConfirm(Call call) throws Fail {
        Map<String, Object> order = openBindOrder(call);
        if (!call.require("smsCode").equals(order.get("smsCode"))) {
            throw new Fail("TR14102", "短信验证码错误");
        }
        order.put("status", "SUCCESS");
        String[] bin = CertifyEndpoints.bin((String) order.get("bankCardNo"));
        List<Map<String, Object>> cards = call.state().records(CARDS);
        cards.add(map("mtBindId", "C" + (cards.size() + 1), "merchantNo", order.get("merchantNo"), "cardAccountType", "PAY",
                "bankCardNo", order.get("bankCardNo"), "bankCode", bin[1], "bankName", bin[2], "cardType", bin[3],
                "phoneNumber", order.get("phoneNumber"), "createDate", ShopEndpoints.now()));
        Map<String, Object> reply = bindReply(order, bin);
        reply.put("bindId", cards.get(cards.size() - 1).get("mtBindId"));
        return reply;
    }

    /** A debit card that takes settlements becomes the settlement card; the new record comes back. */
    private Map<String, Object> changeSettleCard(Call call) throws Fail {
        State.User user = call.user();
        if (user.merchantInfo == null) {
            throw new Fail("MER10097", "商户未认证");
        }
        String cardNo = call.require("bankCardNo");
        String[] bin = CertifyEndpoints.bin(cardNo);
        if (!"Y".equals(bin[5])) {
            throw new Fail("MER10201", "该银行卡不支持结算，请更换储蓄卡");
        }
        user.merchantInfo.put("settleBankAccountNo", cardNo);
        user.merchantInfo.put("settleBankCode", bin[1]);
        user.merchantInfo.put("bankCode", bin[1]);
        user.merchantInfo.put("settleBankName", bin[2]);
        return MerchantEndpoints.merchantReply(user);
    }

    private static Map<String, Object> openBindOrder(Call call) throws Fail {
        State.User user = call.user();
        Map<String, Object> order = find(call.state().records(BIND_ORDERS), "uniqueBindNo", call.require("uniqueBindNo"));
        if (order == null || !user.merchantNo.equals(order.get("merchantNo")) || !"INIT".equals(order.get("status"))) {
            throw new Fail("TR14101", "绑卡订单不存在或已完成");
        }
        return order;
    }

    private static void text(State state, Map<String, Object> order) {
        String code = String.valueOf(100000 + (++sequence * 7919) % 900000);
        order.put("smsCode", code);
        state.smsCodes.put((String) order.get("phoneNumber"), code);
    }

    private static Map<String, Object> bindReply(Map<String, Object> order, String[] bin) {
        return map("uniqueBindNo", order.get("uniqueBindNo"), "merchantNo", order.get("merchantNo"),
                "bankCardNo", order.get("bankCardNo"), "bankCode", bin[1], "bankName", bin[2], "cardType", bin[3]);
    }

    private static Map<String, Object> newTrade(State state, State.User user, BigDecimal amount, BigDecimal fee) {
        List<Map<String, Object>> trades = state.records(ShopEndpoints.TRADES);
        String no = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (trades.size() + 1);
        Map<String, Object> trade = map("uniqueTradeNo", no, "requestNo", no, "merchantNo", user.merchantNo,
                "amount", amount.toPlainString(), "fee", fee.toPlainString(), "status", "INIT", "createTime", ShopEndpoints.now());
        trades.add(trade);
        return trade;
    }

    /** A trade as the collect screens read it (CollectOrder). */
    private static Map<String, Object> order(Map<String, Object> trade) {
        Map<String, Object> reply = new LinkedHashMap<>(trade);
        reply.put("orderAmount", trade.get("amount"));
        reply.put("tradeStatus", trade.get("status"));
        return reply;
    }

    private static List<Map<String, Object>> feeCoupons(State state, State.User user) {
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Map<String, Object> coupon : state.records("coupons")) {
            if (user.merchantNo.equals(coupon.get("merchantNo")) && !"DISCOUNT".equals(coupon.get("couponType"))
                    && !Boolean.TRUE.equals(coupon.get("used"))
                    && !LocalDate.parse((String) coupon.get("expireDate")).isBefore(LocalDate.now())) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    private static List<Map<String, Object>> cards(State state, State.User user) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : state.records(CARDS)) {
            if (user.merchantNo.equals(card.get("merchantNo"))) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** The BIN entry of the merchant's settlement card, or null while it has none. */
    private static String[] settleCard(State.User user) {
        Object cardNo = user.merchantInfo == null ? null : user.merchantInfo.get("settleBankAccountNo");
        try {
            return cardNo == null ? null : CertifyEndpoints.bin((String) cardNo);
        } catch (Fail unknown) {
            return null;
        }
    }

    private static String company(Call call) {
        return call.param("payCompany").isEmpty() ? DEFAULT_COMPANY : call.param("payCompany");
    }

    /** The pay way's sales ways, or those the merchant's fields "salesWays" name in their place. */
    private static String salesWays(State.User user, String[] way) {
        Object own = user.fields.get("salesWays");
        return own == null ? way[4] : (String) own;
    }

    private static String[][] ways(String company) {
        return DEFAULT_COMPANY.equals(company) ? PAY_WAYS : COMPANY_WAYS;
    }

    private static String[] way(String company, String code) throws Fail {
        for (String[] way : ways(company)) {
            if (way[0].equals(code)) {
                return way;
            }
        }
        throw new Fail("TR10002", "不支持的支付方式");
    }

    /** The pay way's rate % for the amount: its second rate above the amount where that starts. */
    static String rate(String[] way, BigDecimal amount) {
        return !way[5].isEmpty() && amount.compareTo(new BigDecimal(way[5])) > 0 ? way[6] : way[2];
    }

    /** The amount times the rate (in %), plus the quick-settlement fee when asked, to the fen. */
    static BigDecimal fee(BigDecimal amount, String ratePercent, boolean quick) {
        BigDecimal fee = amount.multiply(new BigDecimal(ratePercent)).movePointLeft(2);
        return (quick ? fee.add(ShopEndpoints.QUICK_FEE) : fee).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal amount(String text) throws Fail {
        try {
            BigDecimal amount = new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Fail("TR10001", "收款金额有误");
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> item : list) {
            if (value != null && String.valueOf(value).equals(String.valueOf(item.get(key)))) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
