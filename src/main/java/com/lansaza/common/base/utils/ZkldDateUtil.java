package com.lansaza.common.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to and from text by pattern.
 */
public final class ZkldDateUtil {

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
}
