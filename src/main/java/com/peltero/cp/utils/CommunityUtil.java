/*
 * Builds a query string with a masked phone, two values passed through unchanged, the current
 * millisecond timestamp as code, and an MD5 hex hash of that timestamp plus a fixed suffix, which
 * md5 computes.
 */
package com.peltero.cp.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommunityUtil {
    /**
     * tel 商户的电话，要脱敏
     * s_shangbian 商户的上边参数
     * y_shangbian 上标
     * code 当前的时间戳
     * hash 时间戳加上密钥后再进行一次md5
     */
    public static String getCommunityParam(String phone, String sShangbian, String yShangbian) {
        // The result starts with "?" so it can be appended straight to a base URL, and none of the
        // values are URL-encoded.
        String result = "?tel=";
        String phoneNum = BizUtil.maskPhone(phone);
        result += phoneNum;
        result += "&s_shangbian=" + sShangbian;
        result += "&y_shangbian=" + yShangbian;
        // code and hash are built from the same timestamp string, so a receiver holding the suffix
        // can recompute the hash from code.
        String times = System.currentTimeMillis() + "";
        result += "&code=" + times;
        String hash = times + "COMMUNITY_SALT_PLACEHOLDER";
        result += "&hash=" + md5(hash);
        LogUtil.i("CommunityUtil param " + result);
        return result;
    }


    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0..255, and single digits are
                // padded, so the result is always 32 characters. Null or empty input returns "".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
