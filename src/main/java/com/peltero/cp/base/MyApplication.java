/*
 * Application subclass whose onCreate logs a line and then initializes the CrashHandler singleton
 * with this application as context.
 */
package com.peltero.cp.base;

import android.app.Application;

import com.peltero.cp.utils.LogUtil;

public class MyApplication extends Application {

    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtil.i("CrashHandler init ## ");
        CrashHandler.getInstance().init(this);
    }
}
