/*
 * Stand-in for com.kernal.bankcard.lisence.DateAuthFileOperate of the OCR vendor's licence library
 * (not served), which checks a dated licence file. The vendor's file format is not here, so no dated
 * licence is found: every check answers -10401 (no licence).
 */
package com.kernal.bankcard.lisence;

import java.io.File;

public class DateAuthFileOperate {
    public static final int NO_LICENSE = -10401;

    /** Whether there is a dated licence file to check. */
    public static Boolean judgeDateAuthFileBoolean(String path) {
        return new File(path).isFile();
    }

    public int getDateAuth(String path, String devCode, String type, String deviceId) {
        return NO_LICENSE;
    }

    public int getOldDateAuth(String path, String devCode, String deviceId) {
        return NO_LICENSE;
    }
}
