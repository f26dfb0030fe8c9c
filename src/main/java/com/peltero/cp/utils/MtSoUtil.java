/*
 * Loads a native library named after this class in lowercase on first use, exposing two native
 * String methods.
 */
package com.peltero.cp.utils;

public class MtSoUtil {
	
	private static final String LIBNAME = MtSoUtil.class.getSimpleName().toLowerCase();
	
	static {
		System.loadLibrary(LIBNAME);
	}
	
	public native static String mA(String encrypted);
	
	public native static String mB(String encrypted);

}
