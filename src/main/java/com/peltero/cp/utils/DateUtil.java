package com.peltero.cp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * SimpleDateFormat instances are shared and not thread-safe; every method that uses them is
     * synchronized on this class.
     */
    private final static SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private final static SimpleDateFormat sdf1 = new SimpleDateFormat(
            "HH:mm");
    private final static SimpleDateFormat sdf2 = new SimpleDateFormat(
            "yyyy-MM-dd");
    private final static SimpleDateFormat sdf3 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    /**
     * 比较两个时间，前者大于或等于后者返回true，否则返回false
     * time1 >= time2 返回 true
     *
     * @param time1
     * @param time2
     * @return
     * @throws ParseException
     */
    public static synchronized boolean compareTime(String time1, String time2)
            throws ParseException {
        // Both strings must match yyyy-MM-dd HH:mm:ss, or ParseException is thrown.
        Date dt1 = sdf.parse(time1);
        Date dt2 = sdf.parse(time2);
        // Equal times count as true, so the result means time1 is not earlier than time2.
        if (dt1.before(dt2))
            return false;
        return true;
    }

    /**
     * Date格式化
     *
     * @param d
     * @return
     */
    public static synchronized String formatDate(Date d) {
        return sdf.format(d);
    }

    /**
     * Date格式化
     *
     * @param d
     * @return
     */
    public static synchronized String formatDate1(Date d) {
        return sdf1.format(d);
    }

    /**
     * String转Date
     *
     * @param s yyyy-MM-dd HH:mm:ss
     * @return
     * @throws ParseException
     */
    public static synchronized Date parse(String s) throws ParseException {
        return sdf.parse(s);
    }

    /**
     * String转Date
     *
     * @param s HH:mm
     * @return
     * @throws ParseException
     */
    public static synchronized Date parse1(String s) throws ParseException {
        return sdf1.parse(s);
    }

    /**
     * yyyy-MM-dd --> yyyy-MM-dd
     *
     * @param date
     * @return
     * @throws ParseException
     */
    public static synchronized String parse2(String date) throws ParseException {
        // Round-tripping normalises the text, e.g. 2020-1-5 becomes 2020-01-05; lenient parsing
        // also rolls invalid days forward.
        return sdf2.format(sdf2.parse(date));
    }

    /**
     * yyyy-MM-dd 00:00 --> yyyy-MM-dd 00:00
     *
     * @param date
     * @return
     * @throws ParseException
     */
    public static synchronized String parse3(String date) throws ParseException {
        return sdf3.format(sdf3.parse(date));
    }
}
