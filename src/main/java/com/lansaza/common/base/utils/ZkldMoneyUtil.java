/*
 * Formats amounts with US separators whatever the device locale, rounding half up to two decimals.
 */
package com.lansaza.common.base.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money amounts as shown: grouped thousands and two decimals, e.g. 1234.5 gives "1,234.50".
 */
public final class ZkldMoneyUtil {

    private ZkldMoneyUtil() {
    }

    public static String formatMoney(double amount) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Half up rounds a tie away from zero, so 0.125 gives "0.13".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(amount);
    }

    public static String getMoney(double amount) {
        return formatMoney(amount);
    }
}
