/*
 * Static toast helpers that pass the text to ToastUtils. show behaves exactly like showShort.
 */
package com.lansaza.rxhttp.utils;

import com.fairytail.common.util.ToastUtils;

/**
 * Toasts, shown through the app's one toast helper.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showShort(String text) {
        ToastUtils.showShort(text);
    }

    public static void showLong(String text) {
        ToastUtils.showLong(text);
    }

    public static void show(String text) {
        ToastUtils.showShort(text);
    }
}
