/*
 * Stand-in for com.kernal.bankcard.lisence.Common of the OCR vendor's licence library (not served):
 * the SD-card path the licence files live under, and the decryption of a stored licence. The vendor's
 * licence cipher is not here, so no stored licence can be read.
 */
package com.kernal.bankcard.lisence;

import android.os.Environment;

public class Common {
    public String getSDPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public String getSrcPassword(String cipherText, String key) {
        throw new IllegalStateException("the licence cipher of the OCR vendor is not available");
    }
}
