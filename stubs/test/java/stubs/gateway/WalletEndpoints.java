// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The wallet: members (logged in by SMS code, linked to a merchant, certified by a bank card, with
 * a pay password), their bound cards and wallet payments.
 * Records: "wallet-members", "wallet-cards", "wallet-orders" (bind and certification orders) and
 * "wallet-payments"; card BINs and the supported cards are CertifyEndpoints' answers. Member,
 * phone, ID and card numbers go out encrypted as the wallet's models read them (AES/ECB of their
 * placeholder key, Base64). A wallet payment is taken and answered unpaid (TH_ORDER_SUCCESS): the
 * order stays unpaid in its own area until a test marks it paid there.
 */
public class WalletEndpoints implements Gateway.Endpoints {
    private static final String FIELD_KEY = "AES_KEY_PLACEHOLDER";
    private final Random random = new Random();

    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v2.0/mt-wallet/user-register/sendloginandregistersms", this::sendLoginSms);
        gateway.on("/rest/v2.0/mt-wallet/user-register/verifyloginandregistersms", this::verifyLoginSms);
        gateway.on("/rest/v1.0/mt-wallet/userregister/getuserbyphone", this::userByPhone);
        gateway.on("/rest/v1.0/mt-wallet/queryusercertinfo", this::userCertInfo);
        gateway.on("/rest/v1.0/mt-wallet/bindcard/batch-query-bind-card", this::boundCards);
        gateway.on("/rest/v1.0/mt-wallet/bindcard/checkbindstatusandgetbininfo", this::checkBindStatus);
        gateway.on("/rest/v1.0/mt-wallet/bind-card/querySupportCardBinInfo", this::cardBin);
        gateway.on("/rest/v1.0/mt-wallet/bindcard/createorder", call -> createOrder(call, "bind"));
        gateway.on("/rest/v1.0/mt-wallet/bindcard/sendsms", this::resendSms);
        gateway.on("/rest/v1.0/mt-wallet/bindcard/confirmsms", this::confirmBind);
        gateway.on("/rest/v1.0/mt-wallet/cert/create-cert-info", call -> createOrder(call, "cert"));
        gateway.on("/rest/v1.0/mt-wallet/cert/again-cert-info", this::resendSms);
        gateway.on("/rest/v1.0/mt-wallet/cert/confirm-cert-info", this::confirmCert);
        gateway.on("/rest/v1.0/mt-wallet/password/set-pay-password", this::setPayPassword);
        gateway.on("/rest/v1.0/mt-wallet/pay/card-pay", this::cardPay);
    }

    private Map<String, Object> sendLoginSms(Call call) throws Fail {
        sendCode(call.state(), call.require("phoneNumber"));
        return null;
    }

    /** Logs in the member of the phone, registering a new one, and links it to the merchant. */
    private Map<String, Object> verifyLoginSms(Call call) throws Fail {
        String phone = call.require("phoneNumber");
        checkCode(call.state(), phone, call.require("smsCode"));
        List<Map<String, Object>> members = call.state().records("wallet-members");
        Map<String, Object> member = find(members, "phone", phone);
        if (member == null) {
            member = new LinkedHashMap<>();
            member.put("memberNo", String.valueOf(80000001 + members.size()));
            member.put("phone", phone);
            members.add(member);
        }
        String merchantNo = call.param("merchantNo");
        for (State.User user : call.state().users.values()) {
            if (user.merchantNo.equals(merchantNo)) {
                Object linked = member.get("merchantNo");
                if (linked != null && !linked.equals(merchantNo)) {
                    throw new Fail("WT14112", "该钱包已关联其他商户");
                }
                member.put("merchantNo", merchantNo);
                user.walletMemberNo = (String) member.get("memberNo");
            }
        }
        Map<String, Object> reply = userInfo(member);
        reply.put("accessToken", Long.toHexString(random.nextLong()));
        return reply;
    }

    private Map<String, Object> userByPhone(Call call) throws Fail {
        Map<String, Object> member = find(call.state().records("wallet-members"), "phone", call.require("phoneNumber"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("memberNo", member == null ? "" : member.get("memberNo"));
        return reply;
    }

    private Map<String, Object> userCertInfo(Call call) throws Fail {
        return userInfo(member(call));
    }

    private Map<String, Object> boundCards(Call call) throws Fail {
        Map<String, Object> member = member(call);
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : call.state().records("wallet-cards")) {
            if (card.get("memberNo").equals(member.get("memberNo"))) {
                cards.add(cardInfo(card));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("memberNo", member.get("memberNo"));
        reply.put("bindCardInfoDTOList", cards);
        return reply;
    }

    /** The card's bank, for a certified member binding a card not bound yet (WT14902: certify first). */
    private Map<String, Object> checkBindStatus(Call call) throws Fail {
        Map<String, Object> member = member(call);
        if (!Boolean.TRUE.equals(member.get("certified"))) {
            throw new Fail("WT14902", "请先完成实名认证");
        }
        String cardNo = call.require("bankCardNo");
        for (Map<String, Object> card : call.state().records("wallet-cards")) {
            if (card.get("memberNo").equals(member.get("memberNo")) && card.get("bankCardNo").equals(cardNo)) {
                throw new Fail("WT14903", "该卡已绑定");
            }
        }
        return cardBin(call);
    }

    private Map<String, Object> cardBin(Call call) throws Fail {
        String cardNo = call.require("bankCardNo");
        Map<String, Object> bin = bin(cardNo);
        Map<String, Object> reply = new LinkedHashMap<>(bin);
        reply.put("bankCardNo", encrypt(cardNo));
        reply.put("supportPay", true);
        return reply;
    }

    /** A bind or certification order for the card; its SMS code goes to the card's phone. */
    private Map<String, Object> createOrder(Call call, String kind) throws Fail {
        Map<String, Object> member = member(call);
        Map<String, Object> bin = bin(call.require("bankCardNo"));
        if ("bind".equals(kind) && !Boolean.TRUE.equals(member.get("certified"))) {
            throw new Fail("WT14902", "请先完成实名认证");
        }
        List<Map<String, Object>> orders = call.state().records("wallet-orders");
        Map<String, Object> order = new LinkedHashMap<>(call.params);
        order.put("kind", kind);
        order.put("bizNo", kind.toUpperCase() + (orders.size() + 1));
        order.put("bankCode", bin.get("bankCode"));
        order.put("bankName", bin.get("bankName"));
        order.put("cardType", bin.get("cardType"));
        if ("cert".equals(kind)) {
            call.require("name");
            call.require("certificateNo");
        }
        orders.add(order);
        sendCode(call.state(), call.require("phoneNumber"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("bizNo", order.get("bizNo"));
        reply.put("memberNo", member.get("memberNo"));
        return reply;
    }

    private Map<String, Object> resendSms(Call call) throws Fail {
        Map<String, Object> order = order(call);
        sendCode(call.state(), (String) order.get("phoneNumber"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("bizNo", order.get("bizNo"));
        return reply;
    }

    private Map<String, Object> confirmBind(Call call) throws Fail {
        Map<String, Object> order = order(call);
        checkCode(call.state(), (String) order.get("phoneNumber"), call.require("smsCode"));
        return cardInfo(bindCard(call.state(), order));
    }

    /** Certifies the member with the order's name and ID; the card becomes a bound card. */
    private Map<String, Object> confirmCert(Call call) throws Fail {
        Map<String, Object> order = order(call);
        checkCode(call.state(), (String) order.get("phoneNumber"), call.require("smsCode"));
        Map<String, Object> member = member(call);
        member.put("certified", true);
        member.put("name", order.get("name"));
        member.put("certificateNo", order.get("certificateNo"));
        Map<String, Object> reply = cardInfo(bindCard(call.state(), order));
        reply.put("memberStatus", memberStatus(member));
        return reply;
    }

    private Map<String, Object> setPayPassword(Call call) throws Fail {
        Map<String, Object> member = member(call);
        String password = call.require("payPassword");
        if (!password.matches("[0-9]{6}")) {
            throw new Fail("WT14301", "支付密码须为6位数字");
        }
        member.put("payPassword", password);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("memberStatus", memberStatus(member));
        return reply;
    }

    /** Takes the order the app handed over for payment with a bound card; it is answered unpaid. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> cardPay(Call call) throws Fail {
        Map<String, Object> member = member(call);
        Map<String, Object> card = find(call.state().records("wallet-cards"), "mtBindId", call.require("mtBindId"));
        if (card == null || !card.get("memberNo").equals(member.get("memberNo"))) {
            throw new Fail("WT15001", "银行卡不存在");
        }
        Map<String, Object> order = new Gson().fromJson(call.require("payParams"), Map.class);
        Object orderId = order.containsKey("orderId") ? order.get("orderId") : order.get("uniqueOrderNo");
        if (orderId == null) {
            throw new Fail("WT15002", "订单信息有误");
        }
        List<Map<String, Object>> payments = call.state().records("wallet-payments");
        Map<String, Object> payment = find(payments, "orderId", String.valueOf(orderId));
        if (payment == null) {
            payment = new LinkedHashMap<>();
            payment.put("orderId", String.valueOf(orderId));
            payments.add(payment);
        }
        payment.put("memberNo", member.get("memberNo"));
        payment.put("mtBindId", card.get("mtBindId"));
        payment.put("order", order);
        payment.put("orderStatus", "TH_ORDER_SUCCESS");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("orderId", payment.get("orderId"));
        reply.put("orderStatus", payment.get("orderStatus"));
        return reply;
    }

    /** The member; one the merchant linked with its app account (CertifyEndpoints) joins on first use. */
    private static Map<String, Object> member(Call call) throws Fail {
        String memberNo = call.require("memberNo");
        List<Map<String, Object>> members = call.state().records("wallet-members");
        Map<String, Object> member = find(members, "memberNo", memberNo);
        for (State.User user : call.state().users.values()) {
            if (member == null && memberNo.equals(user.walletMemberNo)) {
                member = new LinkedHashMap<>();
                member.put("memberNo", memberNo);
                member.put("phone", user.phone);
                member.put("merchantNo", user.merchantNo);
                members.add(member);
            }
        }
        if (member == null) {
            throw new Fail("WT14001", "钱包用户不存在");
        }
        return member;
    }

    private static Map<String, Object> order(Call call) throws Fail {
        Map<String, Object> order = find(call.state().records("wallet-orders"), "bizNo", call.require("bizNo"));
        if (order == null || !order.get("memberNo").equals(call.param("memberNo"))) {
            throw new Fail("WT14904", "订单不存在");
        }
        return order;
    }

    private static Map<String, Object> bindCard(State state, Map<String, Object> order) {
        List<Map<String, Object>> cards = state.records("wallet-cards");
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("memberNo", order.get("memberNo"));
        card.put("mtBindId", "MB" + (cards.size() + 1));
        for (String field : Arrays.asList("bankCardNo", "bankCode", "bankName", "cardType", "phoneNumber")) {
            card.put(field, order.get(field));
        }
        cards.add(card);
        return card;
    }

    /** A bound card as the app sees it: the number masked to its last four digits. */
    private static Map<String, Object> cardInfo(Map<String, Object> card) {
        String cardNo = (String) card.get("bankCardNo");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("mtBindId", card.get("mtBindId"));
        info.put("bankCode", card.get("bankCode"));
        info.put("bankName", card.get("bankName"));
        info.put("bankCardNo", "**** " + cardNo.substring(cardNo.length() - 4));
        info.put("cardType", card.get("cardType"));
        info.put("limitAmount", "CREDIT".equals(card.get("cardType")) ? "20000.00" : "50000.00");
        return info;
    }

    private static Map<String, Object> userInfo(Map<String, Object> member) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("memberNo", encrypt((String) member.get("memberNo")));
        info.put("phoneNumber", encrypt((String) member.get("phone")));
        info.put("name", member.get("name") == null ? "" : member.get("name"));
        info.put("certificateNo", member.get("certificateNo") == null ? "" : encrypt((String) member.get("certificateNo")));
        info.put("memberStatus", memberStatus(member));
        return info;
    }

    private static String memberStatus(Map<String, Object> member) {
        if (!Boolean.TRUE.equals(member.get("certified"))) {
            return "REGISTER_SUCCESS";
        }
        return member.get("payPassword") == null ? "CERTIFICATE_SUCCESS" : "SECURITY_SUCCESS";
    }

    /** The card's bank from the BINs the backend knows (CertifyEndpoints). */
    private static Map<String, Object> bin(String cardNo) throws Fail {
        String[] bin = CertifyEndpoints.bin(cardNo);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("bankCode", bin[1]);
        row.put("bankName", bin[2]);
        row.put("cardType", bin[3]);
        row.put("cardName", bin[4]);
        row.put("cardLength", cardNo.length());
        row.put("supportSettle", "Y".equals(bin[5]));
        row.put("supportPay", "Y".equals(bin[6]));
        return row;
    }

    private void sendCode(State state, String phone) throws Fail {
        if (!phone.matches("[0-9]{11}")) {
            throw new Fail("WT14101", "手机号格式不正确");
        }
        state.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
    }

    private static void checkCode(State state, String phone, String code) throws Fail {
        if (!code.equals(state.smsCodes.get(phone))) {
            throw new Fail("WT14102", "验证码错误");
        }
        state.smsCodes.remove(phone);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String field, String value) {
        for (Map<String, Object> item : list) {
            if (value.equals(item.get(field))) {
                return item;
            }
        }
        return null;
    }

    private static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                    Arrays.copyOf(FIELD_KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
