package com.brivitra.jksh.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具, and the application context that message summaries read their texts from (set when
 * the IM SDK starts).
 */
public class TimeUtil {

    public static Context context;

    private TimeUtil() {
    }

    /**
     * @param timestamp seconds since the epoch
     * @return the time of day for today, else date and time
     */
    public static String formatTime(long timestamp) {
        Date date = new Date(timestamp * 1000);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        boolean today = day.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        return new SimpleDateFormat(today ? "HH:mm" : "yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
