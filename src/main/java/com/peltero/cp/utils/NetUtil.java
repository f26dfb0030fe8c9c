package com.peltero.cp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a null service and a null active network count as offline, so callers need no null
        // checks.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True for a host-lookup error that should not cover the page with the error view: one host
     * the page refers to could not be resolved (the main page's own failure reaches the older
     * onReceivedError too). Errors of a missing connection are not ignored.
     */
    public static boolean ignoreError(String description) {
        return description != null && description.contains("ERR_NAME_NOT_RESOLVED");
    }
}
