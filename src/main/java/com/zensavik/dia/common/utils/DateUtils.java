package com.zensavik.dia.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates from time stamps in milliseconds.
 */
public class DateUtils {

    /**
     * For example 1700000000000 gives "2023年11月15日" (in China time).
     */
    public static String stampToYMD2(long stamp) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(stamp));
    }

    /**
     * For example 1700000000000 gives "2023-11-15 06:13" (in China time).
     */
    public static String stampToYMDHm(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(stamp));
    }

    /**
     * For example 1700000000000 gives "11月15日 06:13" (in China time).
     */
    public static String stampToYMDHm2(long stamp) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(stamp));
    }

    /**
     * For example 1700000000000 gives "2023年11月15日 06:13" (in China time).
     */
    public static String stampToYMDHm3(long stamp) {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(new Date(stamp));
    }

    /**
     * For example 1700000000000 gives "2023-11" (in China time).
     */
    public static String stampToYM(long stamp) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(stamp));
    }

    /**
     * The year-month of a picked date, e.g. "2023-11"; none gives "".
     */
    public static String getYM(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    /**
     * Whole years from the first stamp to the second (an age from a birthday).
     */
    public static int yearsBetween(long from, long to) {
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.setTimeInMillis(from);
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.setTimeInMillis(to);
        int years = end.get(java.util.Calendar.YEAR) - start.get(java.util.Calendar.YEAR);
        if (end.get(java.util.Calendar.MONTH) < start.get(java.util.Calendar.MONTH)
                || (end.get(java.util.Calendar.MONTH) == start.get(java.util.Calendar.MONTH)
                && end.get(java.util.Calendar.DAY_OF_MONTH) < start.get(java.util.Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }

    /**
     * A picked day as "yyyy-MM-dd", e.g. a birthday "1990-01-01".
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * The day that getTime wrote; text of another form gives null.
     */
    public static Date getCurrentDay(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day);
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
