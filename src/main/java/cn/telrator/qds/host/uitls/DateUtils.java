/*
 * Turns millisecond timestamp strings into display text by parsing them to a Date and formatting
 * it in the device's default time zone. Each call uses a fresh Locale.CHINA SimpleDateFormat. The
 * formatting methods return an empty string for null or empty input.
 */
package cn.telrator.qds.host.uitls;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，时间戳均为毫秒字符串
 */
public class DateUtils {
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * A new formatter is built per call, so no SimpleDateFormat state is shared between calls or
     * threads.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date toDate(String timeStamp) {
        // The string is trimmed first, but a non-numeric value still throws NumberFormatException,
        // and no method here catches it.
        return new Date(Long.parseLong(timeStamp.trim()));
    }

    /**
     * 今天，按 pattern 格式化，如 "yyyy-MM-dd"
     */
    public static String getTodayDateTime(String pattern) {
        return format(pattern, new Date());
    }

    /**
     * 如 2020-05-06 14:30
     */
    public static String timeStampToDate(String timeStamp) {
        return TextUtils.isEmpty(timeStamp) ? "" : format("yyyy-MM-dd HH:mm", toDate(timeStamp));
    }

    /**
     * 两个时间戳是否同一天，任一为空时 false
     */
    public static boolean isSameData(String timeStamp1, String timeStamp2) {
        if (TextUtils.isEmpty(timeStamp1) || TextUtils.isEmpty(timeStamp2)) {
            return false;
        }
        // Compares calendar days in the default time zone, so two stamps a minute apart on either
        // side of local midnight count as different days.
        return format("yyyyMMdd", toDate(timeStamp1)).equals(format("yyyyMMdd", toDate(timeStamp2)));
    }

    /**
     * 如 2020/05/06
     */
    public static String timeslashData(String timeStamp) {
        return TextUtils.isEmpty(timeStamp) ? "" : format("yyyy/MM/dd", toDate(timeStamp));
    }

    /**
     * 星期几，如 星期三
     */
    public static String changeweek(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(toDate(timeStamp));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEKS
        // from its Sunday entry.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 时分，如 14:30
     */
    public static String timeStamp2Date(String timeStamp) {
        return TextUtils.isEmpty(timeStamp) ? "" : format("HH:mm", toDate(timeStamp));
    }
}
