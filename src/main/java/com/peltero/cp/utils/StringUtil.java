package com.peltero.cp.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;

/**
 * 字符串工具类
 *
 */
public class StringUtil {
	/**
	 * 去除前后空格
	 * 
	 * @param text
	 *            文本
	 * @return 空返回""
	 */
	public static String clean(String text) {
		return text == null ? "" : text.trim();
	}

	/**
	 * 比较两个数字的大小
	 * @param valueStrOne 数字一
	 * @param valueStrTwo 数字二
	 * @return 0 一样大 1 第一个大于第二个 -1 第一个小于第二个
	 */
	public static int compareNumber(String valueStrOne, String valueStrTwo){
		// Comparison ignores scale: "1.0" and "1.00" return 0. Null or non-numeric input throws.
		BigDecimal valueDecimalOne = new BigDecimal(valueStrOne);
		BigDecimal valueDecimalTwo = new BigDecimal(valueStrTwo);
		return valueDecimalOne.compareTo(valueDecimalTwo);
	}

	/**
	 * 比较数字和零的大小
	 * @param valueStr 数字
	 * @return 大于零 true
	 */
	public static boolean compareWithZero(String valueStr){
		BigDecimal valueDecimal = new BigDecimal(valueStr);
		int compareResult = valueDecimal.compareTo(BigDecimal.ZERO);
		return compareResult > 0;
	}
	
	/**
	 * 判断字符串是否为空
	 * 
	 * @param str
	 *            字符串
	 * @return 字符串为null或的长度为0 返回true 否则 返回false
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 判断字符串是否不为空
	 * 
	 * @param str
	 *            字符串
	 * @return 字符串不为null 且 长度不为0 返回true 否则 返回false
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 返回字符串去除前后空格的值,如果该字符串为null 返回null 否则返回字符串或去空格
	 * 
	 * @param str
	 *            字符串
	 * @return 返回字符串去除空格值
	 */
	public static String trim(String str) {
		return str == null ? null : str.trim();
	}

	/**
	 * 返回字符串去除前后空格的值,如果该字符串为null 或为"" 返回null 否则返回字符串或去空格
	 * 
	 * @param str
	 *            字符串
	 * @return " "或null 返回null 否则返回字符串或去空格
	 */
	public static String trimToNull(String str) {
		str = trim(str);
		return isEmpty(str) ? null : str;
	}

	/**
	 *  判断字符串是否为空(包含空格)
	 * @param str
	 * @return 字符串为null、""或只包含空白字符 返回true 否则 返回false
	 */
	public static boolean isBlank(String str) {
		if ( str == null || str.length() == 0 )
			return true;
		for ( int i=0; i<str.length(); i++ ) {
			if ( Character.isWhitespace( str.charAt(i)  )==false ){
				return false;
			}
		}
		return true;
	}

	/**
	 *  判断字符串是否不为空(包含空格)
	 * @param str
	 * @return 字符串含有非空白字符 返回true 否则 返回false
	 */
	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	/**
	 * 设置小数部分或末位字号
	 * @param charSequence
	 * @return
	 */
	public static Spannable spanText(String charSequence) {
		SpannableStringBuilder msp = new SpannableStringBuilder(charSequence);
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(40);
		if (charSequence.contains(".")){

			if (charSequence.startsWith("0")){
				// For values starting with "0" only the last character is resized; otherwise
				// everything from the dot onward is. Throws on an empty string because the index
				// becomes -1.
				msp.setSpan(ass, charSequence.length()-1,charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}else{
				msp.setSpan(ass, charSequence.indexOf("."),charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

		}else{
			msp.setSpan(ass, charSequence.length()-1,charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}


		return msp;
	}

	/**
	 * 变色
	 * @param charSequence
	 * @return
	 */
	public static Spannable spanCollectNewFeeText(String charSequence) {
		SpannableString msp = new SpannableString(charSequence);
		if (charSequence.contains("已优惠")){
			// The span starts at the first "已" and stops one character before the end, so the
			// final character keeps its color.
			msp.setSpan(new ForegroundColorSpan(Color.parseColor("#F4373E")), charSequence.indexOf("已"),charSequence.length() -1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		return msp;
	}

	public static String dealMoney(String  money){
		// Throws NumberFormatException on null or non-numeric input before any check.
		double moneyDouble = Double.valueOf(money);
		int indexHappen = money.indexOf(".");
		// 没有小数部分时原样返回
		if (indexHappen < 0){
			return money;
		}

		// The cut index comes from the original string and is applied to that same string,
		// so the integer part is taken exactly as written.
		String moneyInt = money.substring(0,indexHappen); // 取出 整数 部分
		int moneyJustNumber = Integer.parseInt(moneyInt);
		// Modulo by the integer part: for "3.00" this is 0, so "3" is returned. For "0.50" the
		// divisor is 0, giving NaN, so the input is returned unchanged.
		double j = moneyDouble % moneyJustNumber;
		if (j == 0){
			return money.substring(0,indexHappen);
		}else{
			return money;
		}
	}

}
