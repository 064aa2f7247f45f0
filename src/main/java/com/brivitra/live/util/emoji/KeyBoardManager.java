/*
 * Stores the soft keyboard height in a private SharedPreferences file, under one key for portrait
 * and one for landscape. Each getter returns 0 until its key has been saved. The setters use
 * apply, so the stored value changes in memory at once and is written to disk in the background.
 */
package com.brivitra.live.util.emoji;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the soft keyboard's last known height per orientation (0 until one is known).
 */
public final class KeyBoardManager {

    private static final String FILE_NAME = "keyboard";

    private KeyBoardManager() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getKeyboardHeight(Context context) {
        return preferences(context).getInt("portrait", 0);
    }

    public static int getKeyboardHeightLandspace(Context context) {
        return preferences(context).getInt("landscape", 0);
    }

    public static void setKeyboardHeight(Context context, int height) {
        preferences(context).edit().putInt("portrait", height).apply();
    }

    public static void setKeyboardHeightLandspace(Context context, int height) {
        preferences(context).edit().putInt("landscape", height).apply();
    }
}
