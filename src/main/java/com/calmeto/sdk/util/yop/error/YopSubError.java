package com.calmeto.sdk.util.yop.error;

/**
 * One detailed reason inside a gateway error.
 */
public class YopSubError {
    /**
     * Only the default constructor exists, and there are no setters.
     */
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
