/*
 * Sends real requests through HttpUtil to the gateway and checks how each reply becomes either a
 * success string or a failure pair of code and message. send() clears both results, hands HttpUtil
 * a YListener that stores whichever callback fires, and then blocks in waitFor until one of them
 * is set. The cases cover an encrypted and signed reply, a business code other than success, a
 * gateway sub-error, a missing endpoint and an unreachable host.
 */
package com.peltero.cp.network;

import android.util.Pair;

import com.calmeto.sdk.util.yop.client.YopRequest;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.base.ApiUtil;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** How HttpUtil and the gateway client turn the gateway's replies into success or failure. */
public class HttpUtilTest extends AppTestCase {
    /**
     * Exactly one of data and error is expected per request. Both are reset in send() so a value
     * left over from an earlier call cannot satisfy the wait.
     */
    private String data;
    private Pair<String, String> error;

    private void send(YRequest request) {
        data = null;
        error = null;
        HttpUtil.send(request, new YListener() {
            @Override
            public void preExecute(String what) {
            }

            @Override
            public void postExecute(String what, String result) {
                data = result;
            }

            @Override
            public void postExecuteFail(String what, Pair<String, String> result) {
                error = result;
            }
        });
        // HttpUtil calls back asynchronously, so the test polls until either callback has run.
        waitFor("the reply", () -> data != null || error != null);
    }

    @Test
    public void encryptedSignedReplyOfATokenlessRequestIsDecrypted() throws Exception {
        // Seeding a newer version record makes the check reply carry appVersionInfo. The assertion
        // proves the reply was decrypted into readable JSON.
        gateway.state.appVersion = new java.util.HashMap<>();
        gateway.state.appVersion.put("id", "android_0101");
        send(ApiUtil.checkVersion("android_0100", ""));
        assertNull(error);
        assertEquals("android_0101",
                new JSONObject(data).getJSONObject("appVersionInfo").getString("id"));
    }

    @Test
    public void businessCodeOtherThanSuccessFails() {
        // An empty page name makes the gateway answer with business code MT10001, whose message
        // names the missing pageName.
        send(ApiUtil.count("", "open", "", ""));
        assertEquals("MT10001", error.first);
        assertTrue(error.second.contains("pageName"));
    }

    @Test
    public void gatewayErrorShowsItsFirstSubError() {
        // The request is signed with a secret other than the configured one, so the gateway
        // rejects the signature. The failure pair takes its code and message from the first
        // sub-error.
        YRequest request = new YWalletRequestImpl(null, "/rest/v1.0/mt-merchant/version/check",
                NetConfig.create().getAppKey(), "d3Qlqrzro7CnjgR3ZUUvWQ==");
        request.addPara("appVersionId", "android_0100");
        send(request);
        assertEquals("isv.authentication.sign", error.first);
        assertEquals("签名校验失败", error.second);
    }

    @Test
    public void missingEndpointIsUnavailableService() {
        // An unknown path gets HTTP 404, which is mapped to code 999000 and a "service
        // unavailable" message that keeps the status number in front.
        send(new YRequestImpl("/rest/v1.0/mt-merchant/no/such/api", null));
        assertEquals("999000", error.first);
        assertEquals("404 服务暂不可用，请稍后", error.second);
    }

    @Test
    public void unreachableGatewayFailsTheRequest() {
        // A loopback port where no gateway answers, with encryption and reply signing on as for
        // real requests, so the failure comes from the connection.
        final YopRequest unreachable = new YopRequest(NetConfig.create().getAppKey(), NetConfig.create().getAppSecret(),
                "http://127.0.0.1:9");
        unreachable.setEncrypt(true);
        unreachable.setSignRet(true);
        // Overriding getYopRequest makes HttpUtil send this prepared request instead of one built
        // from the configured gateway address.
        send(new YRequestImpl("/rest/v1.0/mt-merchant/version/check", null) {
            @Override
            public YopRequest getYopRequest() {
                return unreachable;
            }
        });
        // Only the message is fixed for a connection failure, so the code is not checked.
        assertEquals("网络连接失败,请检查网络", error.second);
    }
}
