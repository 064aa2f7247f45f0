/*
 * Each call fetches the preferences through the application given to RxHttp.init, so init must run
 * before any read or write.
 */
package com.lansaza.rxhttp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansaza.rxhttp.RxHttp;

/**
 * Static key-value store on the same preferences file as com.fairytail.common.util.SPUtils, so
 * both read what either one wrote.
 */
public final class SPUtils {

    private static final String FILE_NAME = "spUtils";

    private SPUtils() {
    }

    private static SharedPreferences sp() {
        return RxHttp.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The preference type follows the value's runtime class. Any other class is stored as its
     * toString, so a Double 2.5 becomes the string "2.5" and getString reads it back. A null value
     * goes through putString(null), which removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }
}
