// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** What the app asks about the logged-in merchant: its user info, onboarding record and shop. */
public class MerchantEndpoints implements Gateway.Endpoints {
    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v1.0/mt-merchant/app-user/get-user-info", this::userInfo);
        gateway.on("/rest/v1.0/mt-merchant/merchant/get-op-info", this::opInfo);
        gateway.on("/rest/v1.0/mt-merchant/shopGoods/queryShopReceiptInfo", this::shopReceiptInfo);
    }

    private Map<String, Object> userInfo(Call call) throws Fail {
        return authUserInfo(call.user());
    }

    /** What the app keeps as the user's AuthUserInfo. */
    static Map<String, Object> authUserInfo(State.User user) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("merchantNo", user.merchantNo);
        reply.put("userName", user.name);
        reply.put("idCard", user.idCardNo);
        reply.put("inviteCode", user.inviteCode);
        reply.put("auth", user.auth);
        reply.put("promoter", user.promoter);
        reply.put("openShop", user.shopStatus != null);
        reply.put("relationWallet", user.walletMemberNo != null);
        reply.put("walletMemberNo", user.walletMemberNo == null ? "" : user.walletMemberNo);
        return reply;
    }

    /** The onboarding record; MER10097 while the merchant has none. */
    private Map<String, Object> opInfo(Call call) throws Fail {
        State.User user = call.user();
        if (user.merchantInfo == null) {
            throw new Fail("MER10097", "商户未认证");
        }
        Map<String, Object> reply = merchantReply(user);
        reply.put("phoneNumber", user.phone);
        return reply;
    }

    /** The merchant's onboarding record as the app reads it (MerchantInfo). */
    static Map<String, Object> merchantReply(State.User user) {
        Map<String, Object> reply = new LinkedHashMap<>(user.merchantInfo);
        reply.put("merchantNo", user.merchantNo);
        reply.put("relateWallet", user.walletMemberNo == null ? "0" : "1");
        return reply;
    }

    private Map<String, Object> shopReceiptInfo(Call call) throws Fail {
        State.User user = call.user();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("shopStatus", user.shopStatus == null ? "" : user.shopStatus);
        reply.put("merchantName", user.name);
        reply.put("idCardNo", user.idCardNo);
        reply.put("payCompanyApplyInfos", new ArrayList<>());
        ShopEndpoints.vip(user, reply);
        // Today's paid trades (by pay time, else creation time), for the shop tab's receipts.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        BigDecimal receipts = BigDecimal.ZERO;
        int count = 0;
        for (Map<String, Object> trade : ShopEndpoints.trades(call.state(), user)) {
            Object when = trade.get("payDate") != null ? trade.get("payDate") : trade.get("createTime");
            if (ShopEndpoints.isPaid(trade) && when != null && when.toString().startsWith(today)) {
                receipts = receipts.add(new BigDecimal(trade.get("amount").toString()));
                count++;
            }
        }
        reply.put("receiptAmount", receipts.setScale(2).toPlainString());
        reply.put("receiptNum", count);
        return reply;
    }
}
