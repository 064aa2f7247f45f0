package com.lansaza.common.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to and from text by pattern, e.g. "yyyy-MM-dd"; a time as a number is in milliseconds
 * since 1970.
 */
public final class ZkldDateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private ZkldDateUtil() {
    }

    /** null when the text does not fit the pattern. */
    public static Date parseTime(String text, String pattern) {
        try {
            return text == null ? null : new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "" for no date. */
    public static String formatTime(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return formatTime(new Date(millis), pattern);
    }

    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String getStringByFormat(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** The start of a day given as "yyyy-MM-dd", in milliseconds; 0 when the text is no such day. */
    public static long getTimeLong(String day) {
        Date date = parseTime(day, "yyyy-MM-dd");
        return date == null ? 0 : date.getTime();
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
