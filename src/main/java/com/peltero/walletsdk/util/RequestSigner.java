package com.peltero.walletsdk.util;

import com.peltero.cp.network.NetConfig;
import com.peltero.cp.network.YRequest;
import com.peltero.cp.network.YWalletRequestImpl;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.model.user.UserInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds a wallet gateway request: signed with the app's key and encrypted, with the parameters
 * added in key order.
 */
public class RequestSigner {
    /**
     * The TreeMap yields parameters in natural key order, uppercase before lowercase, so "Z" comes
     * before "a".
     */
    public static YRequest buildRequest(String path, TreeMap<String, String> params) {
        NetConfig config = NetConfig.create();
        UserInfo user = SessionManager.getInstance().getUserInfo();
        // Before login there is no user, and the request is built with a null token.
        YRequest request = new YWalletRequestImpl(user == null ? null : user.getAccessToken(), path,
                config.getAppKey(), config.getAppSecret());
        for (Map.Entry<String, String> param : params.entrySet()) {
            request.addPara(param.getKey(), param.getValue());
        }
        return request;
    }
}
