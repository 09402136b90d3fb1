package com.cyranex.cct.raltalix.com.cctsld.base.utils;

/**
 * Texts of the walking routes that the map screens show.
 */
public class AMapUtil {

    /**
     * A duration in seconds, e.g. "35秒", "12分钟", "1小时5分钟".
     */
    public static String getFriendlyTime(int seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分钟";
        }
        return seconds / 3600 + "小时" + (seconds % 3600) / 60 + "分钟";
    }

    /**
     * A length in meters, e.g. "800米", "2.5公里".
     */
    public static String getFriendlyLength(int meters) {
        if (meters < 1000) {
            return meters + "米";
        }
        int tenths = (meters + 50) / 100;
        return tenths / 10 + (tenths % 10 == 0 ? "" : "." + tenths % 10) + "公里";
    }
}
