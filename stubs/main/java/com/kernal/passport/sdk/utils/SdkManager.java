/*
 * Stand-in for com.kernal.passport.sdk.utils.SdkManager of the OCR vendor's library (not served),
 * told when a recognition result is on screen. There is no recogniser here to tell.
 */
package com.kernal.passport.sdk.utils;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void onResultShown() {
    }
}
