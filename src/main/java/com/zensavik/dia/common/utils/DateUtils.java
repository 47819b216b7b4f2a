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
}
