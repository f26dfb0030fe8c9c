/*
 * Stand-in for com.kernal.bankcard.lisence.WintoneLSCOperateTools of the OCR vendor's licence library
 * (not served), which reads the device's licence file (AndroidWT/bankcard.lsc on the SD card). The
 * file is in the vendor's cipher, which is not here, so no licence is found.
 */
package com.kernal.bankcard.lisence;

public class WintoneLSCOperateTools {
    public static WintoneLSCXMLInformation ReadAuthFile(String deviceId) {
        return null;
    }
}
