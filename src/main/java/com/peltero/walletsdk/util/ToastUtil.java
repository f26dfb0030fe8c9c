/*
 * Shows a short toast, then hands the same Toast object to VdsAgent.
 */
package com.peltero.walletsdk.util;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ToastUtil {
    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        // Runs after show, so VdsAgent receives a toast already shown.
        VdsAgent.showToast(toast);
    }
}
