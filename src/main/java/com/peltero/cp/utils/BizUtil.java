/*
 * Formats money amounts, masks personal numbers and resolves bank and payment icon drawables by
 * name. Several methods return input unchanged when it is too short for their rule. Amount
 * formatting uses String.format with "%.2f", which rounds half up and writes the default locale's
 * decimal separator.
 */
package com.peltero.cp.utils;

import android.content.Context;

import java.math.BigDecimal;

public class BizUtil {
    public static String disposeAmount(String amount) {
        // A zero fraction is dropped and any other fraction is rounded to two places: "12.00"
        // gives "12" and "12.345" gives "12.35". A trailing dot with no digits after it throws
        // ArrayIndexOutOfBoundsException, because split drops the empty tail.
        if (amount != null && amount.contains(".")) {
            String[] split = amount.split("\\.");
            if (Integer.parseInt(split[1]) > 0) {
                amount = String.format("%.2f", new BigDecimal(amount));
            } else {
                amount = split[0];
            }
        }

        return amount;
    }

    /**
     * @Title: disposeBankCard
     * @Description: 尾号
     * @param amount
     * @return
     */
    public static String disposeBankCard(String amount) {
        // Input longer than four characters becomes "尾号" plus its last four, so "6222021234" gives
        // "尾号1234". Shorter or empty input is returned as is.
        if (!StringUtil.isEmpty(amount) && amount.length() > 4) {
            int length = amount.length();
            amount = "尾号" + amount.substring(length - 4, length);
        }
        return amount;
    }

    /**
     * @Title: disposeBankCard2
     * @Description: (尾号)
     * @param amount
     * @return
     */
    public static String disposeBankCard2(String amount) {
        if (!StringUtil.isEmpty(amount) && amount.length() > 4) {
            int length = amount.length();
            amount = "(" + amount.substring(length - 4, length) + ")";
        }
        return amount;
    }

    public static String disposeDouAmount(String amount) {
        if (!StringUtil.isEmpty(amount)) {
            int index = amount.length();

            if (amount.contains(".")) {
                index = amount.indexOf(".");
            }
            // The later comma is inserted first so the earlier offset stays valid: "1234567.8"
            // becomes "1234,567.8" and then "1,234,567.8". At most two commas are added, so
            // integer parts over nine digits keep their leading digits ungrouped.
            if (index > 6) {
                StringBuilder sb = new StringBuilder(amount);
                sb.insert(index - 3, ",");
                sb.insert(index - 6, ",");
                amount = sb.toString();
            } else if (index > 3) {
                StringBuilder sb = new StringBuilder(amount);
                sb.insert(index - 3, ",");
                amount = sb.toString();
            }
        }
        return amount;
    }

    /**
     * 比率
     * 
     * @param rate
     * @return
     */
    public static String disposeRate(double rate) {
        return String.format("%.2f", rate * 100) + "%";
    }

    /**
     * 该方法会四舍五入
     */
    public static String formatAmount(double amount) {
        String amountLabel = "";
        try {
            // BigDecimal(double) takes the exact binary value, so 2.675, which is stored just
            // below that, gives "2.67". NaN or infinity throws inside the try and yields "".
            amountLabel = String.format("%.2f", new BigDecimal(amount));
        } catch (Exception e) {
        }
        return amountLabel;
    }

    /**
     * 该方法会四舍五入
     */
    public static String formatAmount(String amount) {
        String amountLabel = "";
        try {
            amountLabel = String.format("%.2f", new BigDecimal(amount));
        } catch (Exception e) {
        }
        return amountLabel;
    }

    /**
     * 金额保留两位小数并按千分位加逗号
     * 
     * @param amount
     * @return
     */
    public static String getAmount(String amount) {
        String am = "";
        if (amount == null || StringUtil.isEmpty(amount)) {
            return am;
        }
        // Unparsable text throws NumberFormatException here, because nothing catches it.
        double parseDouble = Double.parseDouble(amount);
        amount = String.format("%.2f", parseDouble);
        String s = "";
        if (amount.contains(".")) {
            String[] split = amount.split("\\.");
            amount = split[0];
            s = split[1];
        }

        char[] arr = amount.toCharArray();
        int length = arr.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {

            if (i != 0) {
                // A comma goes before a digit when the count of digits from it to the end is a
                // multiple of three: "1234567.891" rounds to "1234567.89" and becomes
                // "1,234,567.89".
                if ((length - i) % 3 == 0) {
                    sb.append(",");
                }
            }

            sb.append(arr[i]);
        }

        am = sb.toString();
        am += "." + s;
        return am;
    }

    /**
     * Units cover at most five integer digits, from ten-thousands down to ones; UNIT_TAIL covers
     * two decimal places.
     */
    private static final String[] UNIT = {"万", "仟", "佰", "拾", "元",};
    private static final String[] UNIT_TAIL = {"角", "分",};
    private static final String LING = "零";

    /**
     * 大写金额
     * 
     * @param amount
     * @return
     */
    public static String getBigAmount(String amount) {
        LogUtil.i("getBigAmount " + amount);

        String amountTail = "";
        // amount must not be null.
        if (amount.contains(".")) {
            String[] split = amount.split("\\.");
            amount = split[0];
            if (split.length > 1) {
                amountTail = split[1];
            }

        }
        StringBuilder sb = new StringBuilder();
        char[] arr = amount.toCharArray();
        // startIndex lines up the last digit with 元, so two digits start at 拾. Above five digits
        // it is negative and nonzero digits are not written.
        int startIndex = UNIT.length - arr.length;
        String temp = "";
        // 整数部分
        for (int i = 0; i < arr.length; i++) {
            String amountTemp = Character.toString(arr[i]);
            // temp holds the last unit or 零 written, so a run of zeros yields a single 零: "10200"
            // becomes "1万零2佰零".
            if (amountTemp.equals("0")) {
                if (!temp.equals(LING)) {
                    temp = LING;
                    sb.append(LING);
                }
            } else {
                if (startIndex >= 0) {
                    sb.append(amountTemp).append(temp = UNIT[i + startIndex]);
                }
            }
        }

        int length = sb.length();

        /* 避免 如: xxx零 */
        String ling = sb.substring(length - 1, length);
        // A trailing 零 is replaced by 元, so "10200" ends as "1万零2佰元"; the digits themselves stay
        // Arabic.
        if (LING.equals(ling)) {
            sb.delete(length - 1, length);
            sb.append(UNIT[UNIT.length - 1]);
        }

        // 小数部分
        LogUtil.i("amountTail " + amountTail);
        if (StringUtil.isNotEmpty(amountTail)) {
            // Nonzero decimal digits get 角 and then 分, so "1.05" gives "1元5分". A third nonzero
            // decimal digit would index past UNIT_TAIL and throw.
            if (Integer.parseInt(amountTail) > 0) {
                char[] arrt = amountTail.toCharArray();
                for (int i = 0; i < arrt.length; i++) {
                    String amountTailTemp = Character.toString(arrt[i]);

                    if (!amountTailTemp.equals("0")) {
                        sb.append(amountTailTemp).append(UNIT_TAIL[i]);
                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * 打码手机
     * 
     * @param phone
     * @return
     */
    public static String maskPhone(String phone) {
        if (phone != null) {
            int length = phone.length();
            // Numbers of eleven or more characters keep the first three characters and everything
            // from index seven, so "13812345678" gives "138****5678". Shorter numbers are returned
            // unchanged, and null becomes "".
            if (length >= 11) {
                StringBuilder sb = new StringBuilder();
                sb.append(phone.substring(0, 3));
                for (int i = 0; i < length - 7; i++) {
                    sb.append("*");
                }
                sb.append(phone.substring(7, length));
                phone = sb.toString();
            }
        } else {
            phone = "";
        }
        return phone;
    }

    /**
     * 隐藏外部账号
     * 
     * @param merchantNo
     * @return
     */
    public static String maskOutMerchantNo(String merchantNo) {
        if (merchantNo != null) {
            int length = merchantNo.length();
            // Keeps the first three and last three characters around five fixed stars, so
            // "M12345678" gives "M12*****678"; null becomes "".
            if (length >= 4) {
                StringBuilder sb = new StringBuilder();
                sb.append(merchantNo.substring(0, 3));
                for (int i = 0; i < 5; i++) {
                    sb.append("*");
                }
                sb.append(merchantNo.substring(length - 3, length));
                merchantNo = sb.toString();
            }
        } else {
            merchantNo = "";
        }
        return merchantNo;
    }

    /**
     * 打码名字
     * 
     * @param name
     * @return
     */
    public static String maskName(String name) {
        if (name != null) {
            int length = name.length();
            if (length >= 1) {
                StringBuilder sb = new StringBuilder();
                // Only the first character is replaced, so "abc" gives "*bc". An empty name stays
                // empty, and null becomes "".
                for (int i = 0; i < 1; i++) {
                    sb.append("*");
                }
                sb.append(name.substring(1, length));
                name = sb.toString();
            }
        } else {
            name = "";
        }
        return name;
    }

    public static String maskIdcard(String idCard) {
        if (idCard != null) {
            int length = idCard.length();
            // Input of fifteen or more characters keeps only its first and last character around a
            // fixed masked block. Unlike maskPhone and maskName, this method returns null for
            // null.
            if (length >= 15) {
                StringBuilder sb = new StringBuilder();
                sb.append(idCard.substring(0, 1));
                sb.append("**** **** **** ****");
                sb.append(idCard.substring(length - 1, length));
                idCard = sb.toString();
            }
        } else {
            idCard = null;
        }
        return idCard;
    }

    public static String maskBankCard(String bankCard) {
        if (bankCard != null) {
            int length = bankCard.length();
            StringBuilder sb = new StringBuilder();
            // Fifteen or more characters keep the first six and the last four. Six to fourteen
            // keep the first three and the last three. Shorter input is unchanged, and null stays
            // null.
            if (length >= 15) {
                sb.append(bankCard.substring(0, 6));
                sb.append("******");
                sb.append(bankCard.substring(length - 4, length));
                bankCard = sb.toString();
            } else if (length >= 6) {
                sb.append(bankCard.substring(0, 3));
                sb.append("****");
                sb.append(bankCard.substring(length - 3, length));
                bankCard = sb.toString();
            }
        } else {
            bankCard = null;
        }
        return bankCard;
    }

    public static String sepBankcardWithSpace(String bankCard) {
        StringBuilder sb = new StringBuilder(bankCard);
        // Each check uses the original length, while the insert offsets 4, 9, 14 and 19 allow for
        // spaces already added; a 16-digit number gives four groups of four. bankCard must not be
        // null.
        if (bankCard.length() > 4) {
            sb.insert(4, " ");
        }
        if (bankCard.length() > 8) {
            sb.insert(9, " ");
        }
        if (bankCard.length() > 12) {
            sb.insert(14, " ");
        }
        if (bankCard.length() > 16) {
            sb.insert(19, " ");
        }
        return sb.toString();
    }

    public static int getDrawableBybankCode(Context mContext, String bankCode) {
        // getIdentifier looks the drawable up by name, so "XY" gives bank_xy, and it returns 0
        // when no such resource exists.
        return mContext.getResources().getIdentifier(getIconDrawableName(bankCode), "drawable", mContext.getPackageName());
    }

    public static String getIconDrawableName(String bankCode) {
        return "bank_" + bankCode.toLowerCase();
    }

    public static String getPayWayIconDrawableName(String payWayCode) {
        return "pay_" + payWayCode.toLowerCase();
    }

    public static String getPayWayIconDrawableName2(String payWayCode) {
        return payWayCode.toLowerCase();
    }

    public static int getDrawableById(Context mContext, String id) {
        return mContext.getResources().getIdentifier(id, "drawable", mContext.getPackageName());
    }



    public static boolean isBeyondSeven(long timeBegin, long timeEnd) {

        long HOUR = 1000 * 60 * 60;
        // Times are in milliseconds, and integer division drops partial hours, so the span must
        // reach 169 whole hours. For example, 168 hours 59 minutes gives 168 and returns false.
        long hours = (timeEnd - timeBegin) / HOUR;

        return hours > 7 * 24;  //seven
    }


}
