/*
 * Checks the format of a Chinese ID number: an 18-character one by region code, birth date and
 * check character, a 15-digit one by region code and a birth date in the 1900s.
 */
package com.peltero.cp.utils;

import java.util.Calendar;

/**
 * 身份证号校验：18位（地区、出生日期、校验位）及15位旧号码（地区、出生日期）
 */
public class IdCardValidateUtil {

    /** 省级行政区代码（号码前两位） */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        if (idcard.length() == 18) {
            return isValidate18Idcard(idcard);
        }
        if (idcard.length() == 15) {
            // Old numbers hold a six-digit yyMMdd date at positions 6 to 11 and no check digit;
            // "19" is put in front of the date.
            return idcard.matches("[0-9]{15}") && PROVINCES.contains("," + idcard.substring(0, 2) + ",")
                    && isValidDate("19" + idcard.substring(6, 12));
        }
        return false;
    }

    private static boolean isValidate18Idcard(String idcard) {
        if (!idcard.matches("[0-9]{17}[0-9Xx]")) {
            return false;
        }
        if (!PROVINCES.contains("," + idcard.substring(0, 2) + ",") || !isValidDate(idcard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits times its weight; the sum mod 11 indexes CHECK_CODES, so
            // a sum of 189 gives 189 % 11 = 2 and the check character X.
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // A lower-case x is accepted as X.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idcard.charAt(17));
    }

    /** yyyyMMdd：真实存在的日期，不早于1900年 */
    private static boolean isValidDate(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        Calendar birth = Calendar.getInstance();
        // Non-lenient, so a date such as 19990230 throws on getTimeInMillis instead of rolling
        // over into March.
        birth.setLenient(false);
        birth.clear();
        try {
            birth.set(year, month - 1, day);
            birth.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Dates are only checked for existence and the 1900 floor; there is no upper limit, so
        // future dates pass.
        return year >= 1900;
    }
}
