/*
 * Gathers what YopClient.post needs for one call: identity, an ordered map of string parameters,
 * file paths that may repeat per name, and per-call flags. post builds a second request for the
 * wire. It copies the files and authorization, moves the business parameters in plain or as one
 * encrypted value, then adds ts, signAlg and sign into that copy's live map.
 */
package com.calmeto.sdk.util.yop.client;

import com.calmeto.sdk.util.yop.utils.MulValueMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A gateway request: the app key and secret it is signed with, the server root, the business
 * parameters (one value per name; a null value is left out) and how it is to be sent.
 */
public class YopRequest {
    private final String appKey;
    private final String secretKey;
    private final String serverRoot;
    /**
     * Insertion-ordered, so toQueryString and the signed map list appKey first and the rest in the
     * order first added. Putting an existing name again replaces its value but keeps its first
     * position: adding a=1, b=2, a=3 gives a=3&b=2.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final MulValueMap<String> fileParams = new MulValueMap<>();
    private int connectTimeout;
    private int readTimeout;
    private boolean encrypt;
    private boolean signRet;
    /**
     * When null, YopClient.post falls back to SHA-256.
     */
    private String signAlg;
    private String authorization;

    public YopRequest(String appKey, String secretKey, String serverRoot) {
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.serverRoot = serverRoot;
        // Seeds appKey as the first parameter. A null appKey is skipped by addParam.
        addParam("appKey", appKey);
    }

    public YopRequest addParam(String name, Object value) {
        // A null value neither adds nor removes, so an earlier value under that name stays. Other
        // values are stored through String.valueOf: 12.5 becomes "12.5".
        if (value != null) {
            params.put(name, String.valueOf(value));
        }
        return this;
    }

    public YopRequest addParam(String name, String value) {
        // The cast selects the Object overload; without it this call would resolve to itself and
        // recurse.
        return addParam(name, (Object) value);
    }

    public YopRequest addFileParam(String name, String filePath) {
        fileParams.add(name, filePath);
        return this;
    }

    /**
     * Returns the live map, not a copy. YopClient.post writes its signing parameters straight into
     * it.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public String getParam(String name) {
        return params.get(name);
    }

    public MulValueMap<String> getFileParams() {
        return fileParams;
    }

    /**
     * Keys and values are form-encoded as UTF-8, so a space becomes '+' and '&' becomes %26. An
     * empty map gives "".
     */
    public String toQueryString() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getServerRoot() {
        return serverRoot;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isSignRet() {
        return signRet;
    }

    public void setSignRet(boolean signRet) {
        this.signRet = signRet;
    }

    public String getSignAlg() {
        return signAlg;
    }

    public void setSignAlg(String signAlg) {
        this.signAlg = signAlg;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }
}
