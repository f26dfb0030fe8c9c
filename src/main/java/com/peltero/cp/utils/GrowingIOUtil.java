package com.peltero.cp.utils;

import com.growingio.android.sdk.collection.GrowingIO;

/**
 * Ties the analytics session to the merchant that is logged in.
 */
public class GrowingIOUtil {
    /**
     * Call after login. clearUserId on logout stops later events from being tied to that merchant.
     */
    public static void setUserId(String userId) {
        GrowingIO.getInstance().setUserId(userId);
    }

    public static void clearUserId() {
        GrowingIO.getInstance().clearUserId();
    }
}
