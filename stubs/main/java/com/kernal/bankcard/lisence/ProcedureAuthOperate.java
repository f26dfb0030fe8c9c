/*
 * Stand-in for com.kernal.bankcard.lisence.ProcedureAuthOperate of the OCR vendor's licence library
 * (not served): the online activation with the vendor's licence server, and the licence file it
 * leaves. The licence server cannot be reached from here, so every activation is refused: -10002
 * when there is no serial number to send, else -10003 (the server did not answer). The licence file
 * is in the vendor's cipher, which is not here either, so it cannot be read.
 */
package com.kernal.bankcard.lisence;

import android.content.Context;
import android.os.Environment;

import java.io.FileInputStream;
import java.io.IOException;

public class ProcedureAuthOperate {
    public static final int NO_SERIAL_NUMBER = -10002;
    public static final int SERVER_UNREACHABLE = -10003;

    public ProcedureAuthOperate(Context context) {
    }

    public int getWintoneAuth(String type, String serialNumber, String authCode, String machineCode,
                              String deviceId, String androidId, String simSerialNumber, String extraInfo) {
        if (serialNumber == null || serialNumber.trim().isEmpty()) {
            return NO_SERIAL_NUMBER;
        }
        return SERVER_UNREACHABLE;
    }

    public String getOriginalAuthFilePathByProjectType(String type) {
        return Environment.getExternalStorageDirectory().getPath() + "/wintone/" + type + ".lsc";
    }

    public String[] readOriginalAuthFileContent(String path) throws Exception {
        new FileInputStream(path).close();
        throw new IOException("the licence file is in the OCR vendor's cipher: " + path);
    }
}
