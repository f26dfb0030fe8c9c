package com.calmeto.sdk.util.yop.error;

import java.util.List;

/**
 * The error part of a gateway reply; HttpUtil shows the first sub-error when there is one.
 */
public class YopError {
    private String code;
    private String message;
    /**
     * Null when the reply had no sub-errors; check before taking the first.
     */
    private List<YopSubError> subErrors;

    /**
     * Leaves every field null.
     */
    public YopError() {
    }

    public YopError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<YopSubError> getSubErrors() {
        return subErrors;
    }
}
