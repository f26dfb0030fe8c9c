// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import java.util.LinkedHashMap;
import java.util.Map;

/** The start: the version check and the usage count. */
public class CoreEndpoints implements Gateway.Endpoints {
    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v1.0/mt-merchant/version/check", this::checkVersion);
        gateway.on("/rest/v1.0/mt-customer/statisticinfo/createuseractioninfo", this::count);
    }

    /** Offers the newest version when the app's version id is another one; else nothing to update. */
    private Map<String, Object> checkVersion(Call call) throws Fail {
        call.require("parentMerchantNo");
        String appVersionId = call.require("appVersionId");
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, Object> newest = call.state().appVersion;
        if (newest != null && !appVersionId.equals(newest.get("id"))) {
            reply.put("appVersionInfo", newest);
        }
        return reply;
    }

    private Map<String, Object> count(Call call) throws Fail {
        call.state().counts.add(call.require("pageName") + "/" + call.param("eventName"));
        return null;
    }
}
