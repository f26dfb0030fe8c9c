package com.peltero.walletsdk.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The device facts the wallet login sends.
 */
public class DeviceInfo {
    /** The IMEI, or "" when the phone-state permission is not held. */
    public static String getImei(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * This is the release name, such as "9", not the API level.
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
