/*
 * Formats with the US percent pattern; toPercent and getPercent just call formatPercent.
 */
package com.lansaza.common.base.utils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shares as percentages: 0.256 gives "25.6%".
 */
public final class ZkldPercentUtil {

    private ZkldPercentUtil() {
    }

    public static String formatPercent(double share) {
        NumberFormat format = NumberFormat.getPercentInstance(Locale.US);
        // Up to two decimals, none forced: 0.123456 gives "12.35%" and 0.5 gives "50%".
        format.setMaximumFractionDigits(2);
        return format.format(share);
    }

    public static String toPercent(double share) {
        return formatPercent(share);
    }

    public static String getPercent(double share) {
        return formatPercent(share);
    }
}
