/*
 * Gets a one-shot AMap location and caches the address and coordinates in static fields.
 * startLocation either replays the cached result to the listener, or creates an instance whose
 * constructor starts the client on a ThreadManager thread. onLocationChanged then updates the
 * cache and calls the most recently registered listener.
 */
package com.peltero.cp.utils;

import android.content.Context;
import android.util.Pair;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class YLocationManager implements AMapLocationListener {

	public static final String LOC_FAIL="定位失败";
	public static final String LOC_FAIL_NET="定位失败,网络错误";

	public static interface LocationListener {
		void onLocation(String result,String latAndLong[]);
	}

	private static String mLocation;

	private static String mDetail;
	/**
	 * Holds latitude and longitude as strings from the last successful fix; failed fixes leave it
	 * unchanged.
	 */
	private static String[] mPosition = null;

	public static Pair<String,String> getLatAndLong(){
		if(mPosition==null){
			// Before any successful fix, both values are empty strings.
			return new Pair<>("","");
		}
		return new Pair<>(mPosition[0],mPosition[1]);
	}

	private static long lastedLocTime;
	/**
	 * Keeps the newest instance, and so its client, referenced; each refresh replaces it.
	 */
	private static YLocationManager s_instance;
	private static LocationListener s_locationListener;

	private AMapLocationClient mLocationClient;
	private AMapLocationListener mLocationListener;

	public static void startLocation(Context context, LocationListener l) {
		// Only one listener is kept, so a second call before the fix arrives replaces the first
		// listener.
		s_locationListener = l;
		long currentTime = System.currentTimeMillis();

		LogUtil.logD("startLocation mLocation = " + mLocation);
		LogUtil.logD("currentTime - lastedLocTime = " + (currentTime - lastedLocTime));
		
		// The cache is reused for 20 minutes (1,200,000 ms) after the last fix that had an
		// address, unless mLocation is null or a failure text. Both failure strings start with
		// LOC_FAIL.
		if ((currentTime - lastedLocTime) < 20*60* 1000 && mLocation != null && !mLocation.startsWith(LOC_FAIL)) {
			LogUtil.logD("定位不需更新");
			if (s_locationListener != null) {
				s_locationListener.onLocation(mLocation,mPosition);
			}
		} else {
			LogUtil.logD("定位需更新");
			s_instance = new YLocationManager(context);
		}
	}

	public static String getLocation() {
		return mLocation;
	}

	public static String getmDetail() {
		return mDetail;
	}

	private YLocationManager(final Context context) {
		ThreadManager.execute(new Runnable() {

			@Override
			public void run() {
				mLocationClient = new AMapLocationClient(context);
				mLocationClient.setLocationListener(YLocationManager.this);

				AMapLocationClientOption locationOption = new AMapLocationClientOption();
				// 设置只定位一次
				locationOption.setOnceLocation(true);
				// 低功耗模式
				locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

				mLocationClient.setLocationOption(locationOption);

				mLocationClient.startLocation();
			}
		});
	}

	@Override
	@Instrumented
	public void onLocationChanged(AMapLocation loc) {
		VdsAgent.onLocationChanged(this, loc);
		try {
			LogUtil.logD("onLocationChanged thread " + Thread.currentThread().getName() + " " + System.currentTimeMillis());

			// Cleared first, so a null loc is reported as an empty string.
			mLocation = "";

			if (loc != null) {
				if (loc.getErrorCode() == 0) {
					// 获取位置信息
					String location = loc.getAddress();
					// 获取经纬度
					double latitude = loc.getLatitude();
					double longitude = loc.getLongitude();

					mPosition = new String[] { String.valueOf(latitude),
							String.valueOf(longitude) };

					if (location != null && !location.isEmpty()) {
						// Addresses longer than 40 characters are cut to their first 40.
						mLocation = location.length() > 40 ? location.substring(0, 40) : location;
						lastedLocTime = System.currentTimeMillis();
					}

				} else {
					LogUtil.logD(loc.getErrorCode() + " : " + loc.getErrorInfo());
					// 定位错误
					if(loc.getErrorCode()==4){
						mLocation=LOC_FAIL_NET;
					}else{
						mLocation = LOC_FAIL + loc.getErrorCode();
					}
				}
			}

			if (s_locationListener != null) {
				if (mLocation == null || mLocation.isEmpty()) {
					mLocation = "";
				}

				// mPosition is still null here if no fix has ever succeeded.
				s_locationListener.onLocation(mLocation, mPosition);
			}

			LogUtil.logD("onLocationChanged onLocation callback  " + System.currentTimeMillis());
		}catch (Exception e){
			e.printStackTrace();
			LogUtil.i("onLocationChanged exception = " + e.toString());
		}

	}

}
