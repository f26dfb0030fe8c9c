/*
 * Keeps a static Context set by init and answers app-level questions from the package manager.
 * These cover a debug flag from manifest meta-data, the cached version name, the app label, the
 * launcher icon as a Bitmap and fresh random UUIDs. init must run before getAppDebugNum,
 * getAppVersion or getApplication, because they read the stored Context.
 */
package com.peltero.cp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.UUID;

public class AppManager {

	private final static String IMEI_DATA = "IMEI_DATA_KEY";

	private static Context mContext = null;

	static public void init(Context context) {
		mContext = context;
	}

	/**
	 * @Title: getAppDebugNum 
	 * @Description: 判断是否测试环境
	 * @return
	 */
	public static int getAppDebugNum() {
		int debugNum = 0;
		// Any exception, including a manifest with no meta-data or a Context never set by init,
		// leaves the result at 0.
		try {
			debugNum = mContext.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA)
					.metaData.getInt("APP_DEBUG", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return debugNum;
	}

	private static String s_appVersion = null;

	private static String s_imei;

	/**
	 * 获得当前版本号
	 * 
	 * @return 版本号
	 */
	public static String getAppVersion() {
		// The version name is fetched once and cached. A lookup failure caches the text "null", so
		// it is not retried.
		if (s_appVersion == null) {
			try {
				PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
				s_appVersion = info.versionName;

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				s_appVersion = "null";
			}
		}
		return s_appVersion;
	}

	public static synchronized String getAppName(Context context) {
		String appName = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			// The label is resolved as a string resource, and any failure makes the method return
			// null.
			int labelRes = packageInfo.applicationInfo.labelRes;
			appName = context.getResources().getString(labelRes);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return appName;
	}


	/**
	 * Each call makes a new random UUID and logs it; nothing is stored, so repeated calls return
	 * different values.
	 */
	public static String getMyUUID() {
		String liker_uuid = UUID.randomUUID().toString();
		LogUtil.logD(AppManager.class.getSimpleName(), "liker_uuid: " + liker_uuid);
		return liker_uuid;
	}


	public static Context getApplication() {
		return mContext;
	}

	public static synchronized Bitmap getBitmap(Context context) {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = context.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}

		// The icon must be a BitmapDrawable; any other drawable makes this cast throw
		// ClassCastException.
		BitmapDrawable bd = (BitmapDrawable) packageManager.getApplicationIcon(applicationInfo);
		Bitmap b = bd.getBitmap();
		return b;
	}

}
