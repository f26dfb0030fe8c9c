/*
 * Stand-in for com.kernal.passport.sdk.utils.DevcodeConfig of the OCR vendor's library (not served):
 * the developer code the vendor issues with a licence. There is no licence here, so there is no code.
 */
package com.kernal.passport.sdk.utils;

public class DevcodeConfig {
    public static String devCode = "";
}
