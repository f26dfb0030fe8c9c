/*
 * Application entry point that sets up logging, the shared instance, the app manager, routing and
 * several SDKs, in a fixed order in onCreate. Two of these steps read the APP_DEBUG meta-data flag
 * from the manifest: analytics starts only for a non-debug build with one fixed parent merchant
 * number, and crash reporting uses the same flag to pick its debug mode.
 */
package com.peltero.cp.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.MyApplication;
import com.peltero.cp.utils.AppManager;
import com.peltero.cp.base.CrashHandler;
import com.peltero.cp.utils.GrowingIOUtil;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.MsgPushUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class MApplication extends MyApplication {


    /**
     * Looks up the manifest meta-data and starts GrowingIO only when APP_DEBUG is 0 or absent and
     * the parent merchant number equals the fixed value. Any exception is printed and swallowed,
     * so a failed lookup just leaves analytics off.
     */
    private void initGrowingIO() {
        try {
            ApplicationInfo info = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            int debug = info.metaData.getInt("APP_DEBUG", 0);
            String parentMerchantNo = ApiUtil.getParentMerchantNo();
            if (debug == 0 && "1078231595".equals(parentMerchantNo)) {
                GrowingIO.startWithConfiguration(this, new Configuration()
                        .trackAllFragments().setChannel(AppManager.getAppName(this)));
                // The user id is set only if a merchant number exists; with an empty one, tracking
                // stays anonymous.
                if (!TextUtils.isEmpty(ApiUtil.getMerchantNo())) {
                    GrowingIOUtil.setUserId(ApiUtil.getMerchantNo());
                }
                LogUtil.e("appName=" + AppManager.getAppName(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debug mode is true when APP_DEBUG is greater than 0; for example, 1 gives debug reporting
     * and 0 gives release reporting.
     */
    private void initCrashReport() {
        boolean debugMode = false;
        try {
            ApplicationInfo info = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            int debug = info.metaData.getInt("APP_DEBUG", 0);
            debugMode = debug > 0;
            LogUtil.i(" initCrashReport debug " + debugMode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", debugMode);
    }


    private void initCrashHandler(){
        CrashHandler.getInstance().init(this);
    }

    private void initMsgPush(){
        MsgPushUtil.init(this);

    }



    @Override
    public void onCreate() {
        // LogUtil is initialized first because the init steps that follow log through it.
        super.onCreate();
        LogUtil.init(this);
        LogUtil.logD(getClass().getSimpleName(), "onCreate");
        // The shared instance is set before any SDK setup, so code run during those steps can
        // already reach it.
        instance = this;
        AppManager.init(this);
        // Must run before any screen navigates by a route path such as those in the @Route
        // annotations.
        ARouter.init(this);
        initCrashHandler();
        initMsgPush();
        initGrowingIO();
        initCrashReport();
    }

}
