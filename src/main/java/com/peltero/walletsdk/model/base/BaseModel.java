package com.peltero.walletsdk.model.base;

import java.io.Serializable;

/**
 * The code and message every wallet reply carries.
 */
public class BaseModel implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The gateway's success codes, as HttpUtil reads them. */
    public boolean isSuccess() {
        return "MT00000".equalsIgnoreCase(code) || "TR000000".equalsIgnoreCase(code);
    }
}
