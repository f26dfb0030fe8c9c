package com.calmeto.sdk.util.yop.client;

import com.calmeto.sdk.util.yop.encrypt.AESEncrypter;
import com.calmeto.sdk.util.yop.encrypt.YopSignUtils;
import com.calmeto.sdk.util.yop.exception.NetworkBaseError;
import com.calmeto.sdk.util.yop.utils.HttpUtils;
import com.calmeto.sdk.util.yop.utils.JsonConvertor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends YopRequests to the gateway through the transport and JSON mapper the app registers.
 *
 * On the wire every request carries appKey, ts, signAlg and sign: the YopSignUtils digest of the
 * other parameters with the secret. A request flagged encrypt sends its business parameters as
 * one parameter "encrypt", their JSON encrypted by AESEncrypter with the secret; the gateway then
 * answers with the result encrypted the same way and signed, and a request flagged signRet checks
 * that signature. Every failure comes back as a failed YopResponse, never as an exception.
 */
public class YopClient {
    /**
     * Tag under which this client's log lines appear.
     */
    private static final String TAG = YopClient.class.getSimpleName();
    /**
     * Code of every failure this client builds itself (network, parsing, signature or any other
     * exception), so only the message tells them apart.
     */
    static final String ERROR_CODE = "999000";
    /**
     * Both stay null until initClient runs. A post before that ends in a NullPointerException,
     * caught below and returned as a failure.
     */
    private static HttpUtils httpUtils;
    private static JsonConvertor jsonConvertor;

    /**
     * Must run before the first post. Both fields are static, so a later call replaces them for
     * every caller.
     */
    public static void initClient(HttpUtils http, JsonConvertor json) {
        httpUtils = http;
        jsonConvertor = json;
    }

    /**
     * Signs and sends the request to serverRoot + apiUri. The caller's request is only read:
     * everything sent is built on a separate wire request.
     */
    public static YopResponse post(String apiUri, YopRequest request) {
        try {
            String secret = request.getSecretKey();
            // Falls back to SHA-256. The same algorithm signs the request and checks the result's
            // signature.
            String signAlg = request.getSignAlg() == null ? "SHA-256" : request.getSignAlg();
            // This constructor puts appKey first among the wire parameters, so appKey is always
            // sent in the clear and is covered by sign.
            YopRequest wire = new YopRequest(request.getAppKey(), secret, request.getServerRoot());
            wire.setAuthorization(request.getAuthorization());
            // File paths are kept apart from the parameter map, so sign does not cover them.
            for (String key : request.getFileParams().keySet()) {
                for (String path : request.getFileParams().get(key)) {
                    wire.addFileParam(key, path);
                }
            }
            // A copy, so removing appKey below leaves the caller's request untouched.
            Map<String, String> business = new LinkedHashMap<>(request.getParams());
            // Dropped so that an encrypted body holds only business parameters; appKey already
            // sits in the clear on wire.
            business.remove("appKey");
            if (request.isEncrypt()) {
                // All business parameters become this one value, and only its ciphertext is
                // signed.
                wire.addParam("encrypt", AESEncrypter.encrypt(jsonConvertor.toJson(business), secret));
            } else {
                // Written straight into the live map, keeping the caller's order after appKey.
                wire.getParams().putAll(business);
            }
            // ts, signAlg and sign must come last and in this order: sign covers every parameter
            // before it, ts and signAlg included, and nothing may be added after it.
            wire.addParam("ts", System.currentTimeMillis());
            wire.addParam("signAlg", signAlg);
            wire.addParam("sign", YopSignUtils.sign(wire.getParams(), secret, signAlg));

            // Plain concatenation, so serverRoot and apiUri must agree on the slash between them.
            String text = httpUtils.post(request.getServerRoot() + apiUri, wire);
            // A null body, or a mapper returning null, ends as the parse failure below. An
            // exception from fromJson reaches the generic catch instead.
            YopResponse response = text == null ? null : jsonConvertor.fromJson(text, YopResponse.class);
            if (response == null) {
                return YopResponse.failure(ERROR_CODE, "解析异常");
            }
            if (response.isSuccess()) {
                Object result = response.getResult();
                // A string result is used as received. Any other JSON value is re-serialised, so
                // the signature check then depends on the mapper reproducing the gateway's text.
                String resultText = result instanceof String ? (String) result : jsonConvertor.toJson(result);
                // Checked before decryption, so an encrypted result is verified in its encrypted
                // form.
                if (request.isSignRet()) {
                    // A missing sign fails the check rather than skipping it.
                    if (response.getSign() == null
                            || !YopSignUtils.isValidResult(resultText, secret, signAlg, response.getSign())) {
                        return YopResponse.failure(ERROR_CODE, "签名校验失败");
                    }
                }
                // Only a string result is decrypted. A non-string result is passed on as its JSON
                // even when encrypt is set.
                if (request.isEncrypt() && result instanceof String) {
                    resultText = AESEncrypter.decrypt(resultText, secret);
                }
                // Failed replies keep stringResult null; callers read getError instead.
                response.setStringResult(resultText);
            }
            return response;
        } catch (NetworkBaseError e) {
            YopLogger.w(TAG, apiUri + " " + e.getMessage());
            return YopResponse.failure(ERROR_CODE, e.getMessage());
        } catch (Exception e) {
            YopLogger.w(TAG, apiUri + " " + e);
            // String.valueOf turns a null exception message into the text "null".
            return YopResponse.failure(ERROR_CODE, String.valueOf(e.getMessage()));
        }
    }
}
