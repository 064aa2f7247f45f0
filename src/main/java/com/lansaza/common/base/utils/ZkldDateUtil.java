package com.lansaza.common.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times (milliseconds since 1970) as shown, in the pattern given, e.g. "yyyy-MM-dd".
 */
public final class ZkldDateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private ZkldDateUtil() {
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** A time given as text: its milliseconds in the pattern, or the text as it is when it holds no number. */
    public static String formatDateString(String millis, String pattern) {
        return millis.matches("\\d+") ? formatDate(Long.parseLong(millis), pattern) : millis;
    }

    /** Whole days from one time to a later one. */
    public static long daysBetween(long from, long to) {
        return (to - from) / DAY_MILLIS;
    }
}
