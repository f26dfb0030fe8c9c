/*
 * Keeps the device's IPv4 address, found once on a worker thread, next to two screen-size helpers.
 * getIPAddress returns "" until initIp's lookup has finished.
 */
package com.peltero.cp.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceUtils {
    /**
     * Volatile because the worker thread writes it while other threads read it.
     */
    private static volatile String ipAddress = "";

    /**
     * Looks up this device's IPv4 address off the main thread and keeps it for getIPAddress.
     */
    public static void initIp() {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                ipAddress = findIPv4Address();
            }
        });
    }

    /** The address initIp found: a non-loopback one when the device has it, else "". */
    public static String getIPAddress() {
        return ipAddress;
    }

    private static String findIPv4Address() {
        String loopback = "";
        try {
            // The first non-loopback IPv4 address wins at once; a loopback one is only kept as the
            // fallback, the last one seen.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        if (!address.isLoopbackAddress()) {
                            return address.getHostAddress();
                        }
                        loopback = address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as no interface list, falls back to the loopback found so far, or
            // "".
            LogUtil.i("findIPv4Address " + e);
        }
        return loopback;
    }

    public static int dip2Px(Context context, float dpValue) {
        return DrawableUtil.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
