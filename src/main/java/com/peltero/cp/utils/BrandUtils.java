package com.peltero.cp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class BrandUtils {
    /**
     * Opens this app's page in the system settings, where the user can grant the permissions that
     * the system will no longer ask for.
     */
    public static void gotAPPSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Required when the context is not an Activity, such as the application context;
        // startActivity throws without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
