/*
 * Holds a parsed API response: result payload, timestamp, signature, state string and SDK error,
 * with isSuccess reading the state.
 */
package com.peltero.cp.network;

import com.calmeto.sdk.util.yop.error.YopError;

/**
 * 网络响应
 */

public class YResponse {
    private Object result;
    private Long ts;
    private String sign;
    private String state;
    private YopError error;

    public YopError getError() {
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

    public Long getTs() {
        return ts;
    }

	public boolean isSuccess() {
		// Putting the constant first keeps a null state from throwing. Only the exact string
		// SUCCESS counts, so "success" or null give false.
		return "SUCCESS".equals(state);
	}

    public void setError(YopError error) {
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

    public void setTs(Long ts) {
        this.ts = ts;
    }

}
