package com.peltero.walletsdk.model.base;

import java.io.Serializable;

/**
 * The code every wallet reply carries.
 */
public class BaseModel implements Serializable {
    private String code;

    /** The gateway's success codes, as HttpUtil reads them. */
    public boolean isSuccess() {
        // Case is ignored; a null code is never success.
        return "MT00000".equalsIgnoreCase(code) || "TR000000".equalsIgnoreCase(code);
    }
}
