/*
 * Rewrites the date part before "T" as year年month月day日.
 */
package com.lorlaro.fiction.utils;

public class TimeUtils {

    public static String formatTime(String time) {
        String[] splitsTime = time.split("T"); // 先截取
        if (splitsTime.length > 0) {
            String[] res = splitsTime[0].split("-");
            return res[0] + "年" + res[1] + "月" + res[2] + "日";
        }
        // Reached only when the split leaves no parts, as with "T".
        return null;
    }
}
