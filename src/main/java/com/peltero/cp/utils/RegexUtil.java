/*
 * Holds regular expressions and validators for phone numbers, verification codes, order numbers
 * and passwords. Each validator rejects null or empty input before calling String.matches, which
 * must match the whole string, so patterns without ^ and $ still act as anchored. The password
 * checks return a Pair of the verdict and a user-facing message that is empty on success.
 */
package com.peltero.cp.utils;

import android.util.Pair;

/**
 * 正则校验
 *
 */
public class RegexUtil {

	public final static String PHONE = "[0-9]{11}";
	public final static String AUTH_CODE="[0-9]{6}";//6位验证码
    public final static String AUTH_CODE_4="[0-9]{4,6}";//4-6位验证码


    public final static String LETTER = "^[a-zA-Z]{6,20}$";
    public final static String NUMBER = "^[0-9]{6,20}$";
    /**
     * The leading hyphen is literal, and \\, reaches the regex as an escaped comma, so a backslash
     * is not in the set.
     */
    public final static String SP = "^[-~!@#$%^&*()+=|{}:;'\"\\,.<>/?_`]{6,20}$";


    public final static String N_L = "^[0-9a-zA-Z]{6,20}$";
    public final static String N_S = "^[0-9-~!@#$%^&*()+=|{}:;'\"\\,.<>/?_`]{6,20}$";
    public final static String L_S = "^[a-zA-Z-~!@#$%^&*()+=|{}:;'\"\\,.<>/?_`]{6,20}$";

    public final static String N_L_S = "^[0-9a-zA-Z-~!@#$%^&*()+=|{}:;'\"\\,.<>/?_`]{6,20}$";

    /**
     * The lookaheads reject strings made only of digits or only of letters. For example, "abc123"
     * passes and "123456" fails.
     */
    public final static String N_L_NEW = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z_]{6,16}$";


    public final static String ZH = ".*[\\u4E00-\\u9FA5]+.*";

    public final static String ORDER_NUM = "^[A-Za-z0-9]+$";

    public final static String ORDER_NUM_NUM = "^[0-9]*$";

    public final static String ORDER_NUM_LETTER = "^[A-Za-z]+$";


    /**
     * Passes only alphanumeric strings that mix digits and letters: "AB12" passes, while "1234"
     * and "ABCD" fail. By the last branch ORDER_NUM has already failed, so it gives false.
     */
    public static boolean authOrderNum(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }

        if(str.matches(ORDER_NUM_NUM) || str.matches(ORDER_NUM_LETTER)){
            return false;
        }else if(str.matches(ORDER_NUM)){
            return true;
        }else {
            return str.matches(ORDER_NUM);
        }
    }



	/**
	 * 正则校验验证码是否合法
	 */
	public static boolean isAuth(String str) {
		if (str == null || str.isEmpty()) {
			return false;
		}
		return str.matches(AUTH_CODE);
	}

    public static boolean isAuth4(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        return str.matches(AUTH_CODE_4);
    }



	/**
	 * 正则验证手机号码是否合法
	 */
	public static boolean isPhone(String str) {
		if (str == null || str.isEmpty()) {
			return false;
		}
		return str.matches(PHONE);
	}

	/**
	 * Rejects input that is empty, shorter than six, or contains a CJK ideograph, then input made
	 * of a single kind (digits, letters or symbols, 6–20 long). Mixes of kinds up to 20 characters
	 * pass, and anything else, such as text with a space, gets the illegal-character message. For
	 * example, "abc123" passes and "abcdef" gets the rule message.
	 */
	public static Pair<Boolean,String> isPwd(String str){
		if (str == null || str.isEmpty()) {
			return new Pair(false,"密码不能为空");
		}else if(str.length() < 6){
            return new Pair(false,"密码长度不够");
        }else if(str.matches(ZH)){
            return new Pair(false,"密码不能含有非法字符");
        }else if(!(str.matches(NUMBER) ||
                str.matches(LETTER) || str.matches(SP))) {
            if(str.matches(N_L) ||
                    str.matches(N_S) ||
                    str.matches(L_S) ||
                    str.matches(N_L_S)){
                return new Pair<>(true, "");
            }else{
                return new Pair<>(false, "密码不能含有非法字符");
            }
        }else{
            return new Pair(false,"密码不符合规则");
        }
	}

    /**
     * Runs the same checks as isPwd, but every failure returns one generic format-error message.
     */
    public static Pair<Boolean,String> isPwd2(String str){
        if (str == null || str.isEmpty()) {
            return new Pair(false,"请输入密码");
        }else if(str.length() < 6){
            return new Pair(false,"密码格式错误,请重新输入");
        }else if(str.matches(ZH)){
            return new Pair(false,"密码格式错误,请重新输入");
        }else if(!(str.matches(NUMBER) ||
                str.matches(LETTER) || str.matches(SP))) {
            if(str.matches(N_L) ||
                    str.matches(N_S) ||
                    str.matches(L_S) ||
                    str.matches(N_L_S)){
                return new Pair<>(true, "");
            }else{
                return new Pair<>(false, "密码格式错误,请重新输入");
            }
        }else{
            return new Pair(false,"密码格式错误,请重新输入");
        }
    }

    /**
     * Relies only on N_L_NEW, so the length limit here is 6–16 rather than 6–20.
     */
    public static Pair<Boolean, String> isPwd3(String str) {
        if (str == null || str.isEmpty()) {
            return new Pair<>(false, "请输入密码");
        } else {
            if (str.matches(N_L_NEW)) {
                return new Pair<>(true, "");
            } else {
                return new Pair<>(false, "密码须为6-16位数字和字符的组合");
            }
        }
    }
}
