// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import com.peltero.cp.network.NetConfig;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the main screen, the home and "me" tabs and my account ask for: the invite summary, the
 * activity reminder, the salesman flag and the head picture.
 *
 * Records kept: "activities" {activityName, activityDesc, activityStatus, merchantNo (absent: everyone)}. A user invited by another carries fields "inviterMerchantNo";
 * a salesman who may withdraw carries fields "withdrawAbility" true; the head picture is fields
 * "userPhoto".
 */
public class MainEndpoints implements Gateway.Endpoints {
    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v1.0/mt-marketing/alliance-promoter/get-invite-data-for-promoter-and-saleman", this::inviteData);
        gateway.on("/rest/v1.0/mt-customer/activityInfo/queryActivityRemind", this::activityRemind);
        gateway.on("/rest/v1.0/mt-marketing/sale-man-data/check-sale-man-flag", this::saleManFlag);
        gateway.on("/rest/v1.0/mt-merchant/update/user/photo", this::updatePhoto);
    }

    /** A promoter's invitees and rewards; a merchant who is no promoter is a CONSUMER. */
    private Map<String, Object> inviteData(Call call) throws Fail {
        State.User user = call.user();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("merchantType", user.promoter ? "PROMOTER" : "CONSUMER");
        List<State.User> invitees = InviteEndpoints.invitees(call.state(), user);
        int certified = 0;
        for (State.User invitee : invitees) {
            if (invitee.auth) {
                certified++;
            }
        }
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal unpaid = BigDecimal.ZERO;
        for (Map<String, Object> reward : InviteEndpoints.rewards(call.state(), user)) {
            BigDecimal amount = new BigDecimal(String.valueOf(reward.get("amount")));
            if (InviteEndpoints.settled(reward)) {
                paid = paid.add(amount);
            } else {
                unpaid = unpaid.add(amount);
            }
        }
        reply.put("inviteNum", invitees.size());
        reply.put("authNum", certified);
        reply.put("payAmount", InviteEndpoints.money(paid));
        reply.put("notPayAmount", InviteEndpoints.money(unpaid));
        reply.put("sumAmount", InviteEndpoints.money(paid.add(unpaid)));
        return reply;
    }

    /** The newest activity meant for this merchant or for everyone; nothing when there is none. */
    private Map<String, Object> activityRemind(Call call) throws Fail {
        State.User user = call.user();
        List<Map<String, Object>> activities = call.state().records("activities");
        for (int i = activities.size() - 1; i >= 0; i--) {
            Map<String, Object> activity = activities.get(i);
            Object merchantNo = activity.get("merchantNo");
            if (merchantNo == null || user.merchantNo.equals(merchantNo)) {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("activityName", activity.get("activityName"));
                reply.put("activityDesc", activity.get("activityDesc"));
                reply.put("activityStatus", activity.get("activityStatus"));
                return reply;
            }
        }
        return null;
    }

    private Map<String, Object> saleManFlag(Call call) throws Fail {
        State.User user = call.user();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("withdrawAbility", Boolean.TRUE.equals(user.fields.get("withdrawAbility")));
        return reply;
    }

    /** Sets the head picture to a file uploaded before. */
    private Map<String, Object> updatePhoto(Call call) throws Fail {
        State.User user = call.user();
        String photo = call.require("userPhoto");
        String root = NetConfig.create().getRootUrl();
        if (!photo.startsWith(root) || !call.state().files.containsKey(photo.substring(root.length()))) {
            throw new Fail("MT10003", "图片不存在，请重新上传");
        }
        user.fields.put("userPhoto", photo);
        return null;
    }
}
