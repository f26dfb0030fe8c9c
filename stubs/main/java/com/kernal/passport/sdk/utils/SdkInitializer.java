/*
 * Stand-in for com.kernal.passport.sdk.utils.SdkInitializer of the OCR vendor's library (not served),
 * which prepares the vendor's recogniser for use. There is no recogniser here to prepare.
 */
package com.kernal.passport.sdk.utils;

public class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize() {
    }
}
