/*
 * Stand-in for com.kernal.passport.sdk.utils.PermissionActivity of the OCR vendor's library (not
 * served), the vendor's permission request before its camera opens. This one asks the system for the
 * permissions on the calling screen; once they are granted, the user opens the camera again. The other
 * arguments (the vendor's camera settings and developer code) go to the vendor's camera, which is not
 * here.
 */
package com.kernal.passport.sdk.utils;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionActivity {
    public static final int REQUEST_PERMISSIONS = 0x2b1;

    public static void startPermissionRequest(Activity activity, int nMainId, int nCropType, String devCode,
                                              int flag, int type, int orientation, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
    }
}
