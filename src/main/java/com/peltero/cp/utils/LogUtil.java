/*
 * Wraps android.util.Log behind one shared DEBUG switch, prefixing every tag with "cpLog-" and
 * logging null messages as "null". The switch starts on and can be set directly through setDEBUG,
 * or by init from the manifest meta-data APP_DEBUG, where any positive value turns logging on.
 * writeErrorLog uses the same switch and writes a throwable's stack trace to a timestamped file
 * whose path comes from FileUtil.getExternal.
 */
package com.peltero.cp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class LogUtil {
	private static final String TAG = "cpLog-";
	private static boolean DEBUG = true;
    
	public static final void e( String msg){
		e("", msg);
	}
	public static final void e(String tag, String msg){
		if(!DEBUG) return;
		if(msg == null){
			msg = "null";
		}
		Log.e(TAG+tag, msg);
	}
	
	public static final void i( String msg){
		i("", msg);
	}
	public static final void i(String tag, String msg){
		if(!DEBUG) return;
		if(msg == null){
			msg = "null";
		}
		Log.i(TAG+tag, msg);
	}
	
	public static void init(Context mAppContext) {
		try {
			ApplicationInfo ai = mAppContext.getPackageManager().getApplicationInfo(mAppContext.getPackageName(), PackageManager.GET_META_DATA);
			// A missing APP_DEBUG entry reads as 0 and turns logging off. The value is logged
			// before DEBUG changes, so the line only appears if logging was already on.
			int app_debug = ai.metaData.getInt("APP_DEBUG", 0);
			i(" app_debug "+ app_debug);
			DEBUG = app_debug > 0 ? true : false;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public static final void logD( String msg){
		logD("", msg);
	}
	/**
	 * Writes at info level, the same as i.
	 */
	public static final void logD(String tag, String msg){
		if( !DEBUG)return;
		if(msg == null){
			msg = "null";
		}
		Log.i(TAG+tag, msg);
	}
	
	public static void setDEBUG( final boolean isDebug){
		DEBUG = isDebug;
	}
	
	public static final void w( String msg){
		w("", msg);
	}
	public static final void w(String tag, String msg){
		if(!DEBUG) return;
		if(msg == null){
			msg = "null";
		}
		Log.w(TAG+tag, msg);
	}

	/**
	 * 将错误写入日志文件，便于bug提交
	 */
	public static void writeErrorLog(Context mAppContext, Throwable ex) {
		if(!DEBUG){//非debug时不写
			return;
		}
		// A fresh millisecond timestamp names each file, so the append mode below normally writes
		// into a new, empty file.
		String absoluteFilePath = FileUtil.getExternal(mAppContext, "err" + System.currentTimeMillis() + ".txt");
		if (absoluteFilePath == null) {
			return;
		}
		File newFile = new File(absoluteFilePath);
		FileOutputStream output = null;
		PrintStream print = null;
		ByteArrayOutputStream bous = null;
		String info="";
		try {
			// Renders the stack trace in memory first. If that fails, info stays empty and the
			// file is still created with nothing in it.
			bous = new ByteArrayOutputStream();
			print = new PrintStream(bous);
			ex.printStackTrace(print);
			byte[] data = bous.toByteArray();
			info =  new String(data);

		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				if(print !=null){
					print.close();
				}
				if(bous!=null){
					bous.close();
				}
			}  catch (Exception e) {
				e.printStackTrace();
			}
		}


		try {
			output = new FileOutputStream(newFile, true);// 追加到文件末尾
			output.write(info.getBytes());
			output.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
