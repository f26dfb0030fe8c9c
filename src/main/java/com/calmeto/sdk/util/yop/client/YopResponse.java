package com.calmeto.sdk.util.yop.client;

import com.calmeto.sdk.util.yop.error.YopError;

/**
 * A gateway reply: state SUCCESS with a result, or an error. The result text is filled in by
 * YopClient once it has checked the signature and decrypted the result where the request asked
 * for it.
 */
public class YopResponse {
    private String state;
    private Object result;
    private String sign;
    private YopError error;
    /**
     * Derived locally by YopClient rather than read from the reply.
     */
    private transient String stringResult;

    /**
     * Builds a local failure with state FAILURE and no result or sign.
     */
    static YopResponse failure(String code, String message) {
        YopResponse response = new YopResponse();
        response.state = "FAILURE";
        response.error = new YopError(code, message);
        return response;
    }

    /**
     * Any state other than exactly "SUCCESS", null included, counts as failure.
     */
    public boolean isSuccess() {
        return "SUCCESS".equals(state);
    }

    public Object getResult() {
        return result;
    }

    public String getSign() {
        return sign;
    }

    public String getStringResult() {
        return stringResult;
    }

    void setStringResult(String stringResult) {
        this.stringResult = stringResult;
    }

    public YopError getError() {
        return error;
    }
}
