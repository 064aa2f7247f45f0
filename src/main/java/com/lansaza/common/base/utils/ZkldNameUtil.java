package com.lansaza.common.base.utils;

import android.text.TextUtils;

/**
 * Names and places as shown: a person by the remark name given to them, else their name, else
 * their nickname; a place as its parts one after another.
 */
public final class ZkldNameUtil {

    private ZkldNameUtil() {
    }

    public static String getDisplayName(String nickName, String name, String remarkName) {
        if (!TextUtils.isEmpty(remarkName)) {
            return remarkName;
        }
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return nickName == null ? "" : nickName;
    }

    public static String getName(String nickName, String name, String remarkName) {
        return getDisplayName(nickName, name, remarkName);
    }

    /** The place after {@code prefix}: province, city and area, each one that is given. */
    public static String formatAddress(String prefix, String province, String city, String area) {
        StringBuilder address = new StringBuilder(prefix == null ? "" : prefix);
        for (String part : new String[]{province, city, area}) {
            if (!TextUtils.isEmpty(part)) {
                address.append(part);
            }
        }
        return address.toString();
    }

    public static String getLocationName(String prefix, String province, String city, String area) {
        return formatAddress(prefix, province, city, area);
    }
}
