/*
 * Plain holder for a file-request response, filled through setters by whatever code parses the
 * response. It does no checking itself, so validSign is only what that caller set.
 */
package com.peltero.cp.network;

public class YFileResponse {
    private Object result;
    /**
     * Boxed, so null means no timestamp was set.
     */
    private Long ts;
    private String sign;
    private String state;
    /**
     * Typed Object, unlike the YopError in YResponse, so readers must cast it to whatever error
     * shape the parser stored.
     */
    private Object error;
    private boolean validSign;
    private String stringResult;


    public Object getError() {
        return error;
    }

    public Object getResult() {
        return result;
    }

    public String getSign() {
        return sign;
    }

    public String getState() {
        return state;
    }

    public String getStringResult() {
        return stringResult;
    }

    public Long getTs() {
        return ts;
    }

    public boolean isValidSign() {
        return validSign;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStringResult(String stringResult) {
        this.stringResult = stringResult;
    }

    public void setTs(Long ts) {
        this.ts = ts;
    }

    public void setValidSign(boolean validSign) {
        this.validSign = validSign;
    }
}
