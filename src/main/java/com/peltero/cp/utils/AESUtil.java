/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and returns uppercase hex; decryption
 * turns such hex back into UTF-8 text. Both directions take the key from the static key field via
 * createKey. encrypt takes its IV from the static iv field, while decrypt uses the IV its caller
 * passes. Cipher failures are printed rather than thrown, so encrypt then returns an empty string
 * and decrypt returns null.
 */
package com.peltero.cp.utils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
	private static String key = "REPLACE_WITH_KEY";
	private static final String CipherMode = "AES/CBC/PKCS5Padding";
	private static String iv = "5efd3f6060e20330";

	/**
	 * Forces the IV text to exactly sixteen characters by right-padding with '0' or truncating, so
	 * "abc" becomes "abc0000000000000". Its UTF-8 bytes fill the 16-byte AES block only when those
	 * characters are ASCII.
	 */
	private static IvParameterSpec createIV(String password) {
		if (password == null) {
			password = "";
		}
		StringBuffer sb = new StringBuffer(16);
		sb.append(password);
		while (sb.length() < 16) {
			sb.append("0");
		}
		if (sb.length() > 16) {
			sb.setLength(16);
		}
		byte[] data = null;

		try {
			data = sb.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return new IvParameterSpec(data);
	}

	/**
	 * Shapes the static key field into sixteen characters by the same rule as createIV.
	 */
	private static SecretKeySpec createKey() {
		if (key == null) {
			key = "";
		}

		StringBuffer sb = new StringBuffer(16);
		sb.append(key);

		while (sb.length() < 16) {
			sb.append("0");
		}

		if (sb.length() > 16) {
			sb.setLength(16);
		}

		byte[] data = null;

		try {
			data = sb.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return new SecretKeySpec(data, "AES");
	}

	public static String decrypt(String str, String iv, String decryptKey) {
		byte[] bytes = null;

		try {
			bytes = toByte(str);
		} catch (Exception e) {
			e.printStackTrace();
		}

		byte[] b = decrypt(bytes, decryptKey, iv);
		String str2 = null;

		if (b != null) {
			try {
				str2 = new String(b, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return str2;
	}

	public static byte[] decrypt(byte[] bytes, String decryptKey, String iv) {
		byte[] b2 = null;
		try {
			SecretKeySpec skeySpec = createKey();
			Cipher cipher = Cipher.getInstance(CipherMode);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, createIV(iv));
			b2 = cipher.doFinal(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b2;
	}

	public static String encrypt(String xmlInfo) {
		byte[] bytes = null;
		try {
			bytes = xmlInfo.getBytes("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return toHex(encrypt(bytes, iv));
	}

	public static byte[] encrypt(byte[] bytes, String encryptKey) {
		byte[] b2 = null;
		try {
			SecretKeySpec skeySpec = createKey();
			Cipher cipher = Cipher.getInstance(CipherMode);
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, createIV(iv));
			b2 = cipher.doFinal(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return b2;
	}

	/**
	 * Reads each pair of hex digits as one byte, so "0aff" gives {10, -1}. A trailing odd digit is
	 * ignored, and a non-hex pair throws NumberFormatException, which decrypt catches.
	 */
	private static byte[] toByte(String s) {
		int len = s.length() / 2;
		byte[] b = new byte[len];

		for (int i = 0; i < len; i++) {
			int value = Integer.valueOf(s.substring(i * 2, i * 2 + 2), 16);
			b[i] = (byte) value;
		}

		return b;
	}

	private static String toHex(byte[] b) {
		if (b == null) {
			return "";
		} else {
			String str = "0123456789ABCDEF";
			StringBuffer sb = new StringBuffer(b.length * 2);

			for (int i = 0; i < b.length; i++) {
				sb.append(str.charAt((b[i] >> 4 & 0xF)));
				sb.append(str.charAt((b[i] & 0xF)));
			}

			return sb.toString();
		}
	}
}
