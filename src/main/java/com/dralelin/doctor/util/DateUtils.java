/*
 * Converts between millisecond timestamps and the text forms "yyyy-MM-dd" and "yyyy-MM-dd HH:mm",
 * and picks a display form for a time string. Each call builds a new SimpleDateFormat, so results
 * use the device's default time zone.
 */
package com.dralelin.doctor.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 将时间戳转为简短时间 例如 "01-01 12:00"
     */
    public static String formatShortDateTime(long time) {
        // Zero and negative timestamps give "" instead of a formatted epoch time; the two
        // formatters below do the same.
        if (time <= 0) return "";
        SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm");
        return f.format(new Date(time));
    }

    /**
     * 将时间戳转为简短日期 格式 "yyyy-MM-dd"
     */
    public static String formatDate(long time) {
        if (time <= 0) return "";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(new Date(time));
    }

    /**
     * 将时间戳转化为时间 例如 "12：00"
     */
    public static String formatTime(long time) {
        if (time <= 0) return "";
        SimpleDateFormat f = new SimpleDateFormat("HH:mm");
        return f.format(new Date(time));
    }

    /**
     * 获取两个日期之间的间隔天数
     */
    public static long daysBetween(String time1, String time2) {
        // An empty argument returns -1. A string that fails to parse leaves between_days at 0, the
        // same value as two equal dates.
        if (TextUtils.isEmpty(time1) || TextUtils.isEmpty(time2)) return -1;
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        long between_days = 0;
        try {
            Date date1 = simpleFormat.parse(time1);
            Date date2 = simpleFormat.parse(time2);

            long time_1 = date1.getTime();
            long time_2 = date2.getTime();
            //   两个时间之间的天数
            between_days = (time_1 - time_2) / (1000 * 3600 * 24);
        } catch (Exception ex) {

        }
        return between_days;
    }

    /**
     * 是否当天
     */
    public static boolean isToday(String time) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The compared form has no year, so the same month and day in any year counts as today.
        // formatRelativeTime calls isThisYear first, which rules out other years there.
        SimpleDateFormat curDay = new SimpleDateFormat("M月dd日");
        Date today = new Date();
        Date inTime = null;
        try {
            // parse(String) ignores text after the pattern, so a "yyyy-MM-dd HH:mm" string is
            // accepted and only its date part is used.
            inTime = simpleFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        String todayString = curDay.format(inTime);
        String inTimeString = curDay.format(today);
        return todayString.equals(inTimeString);
    }

    /**
     * 是否当年
     */
    public static boolean isThisYear(String time) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat curDay = new SimpleDateFormat("yyyy");
        Date today = new Date();
        Date inTime = null;
        try {
            inTime = simpleFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        String todayString = curDay.format(inTime);
        String inTimeString = curDay.format(today);
        return todayString.equals(inTimeString);
    }

    /**
     * 时间转时间戳
     */
    public static long parseDateTime(String time) {
        long timestamp = 0;
        try {
            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timestamp = simpleFormat.parse(time).getTime();
        } catch (Exception e) {
            // Any failure, such as null or a string without the " HH:mm" part, yields the current
            // time rather than an error.
            timestamp = System.currentTimeMillis();
        }
        return timestamp;
    }

    /**
     * 返回需要显示的时间字符串
     */
    public static String formatRelativeTime(String time) {
        String timeValue = "";
        if (!TextUtils.isEmpty(time) && time != null) {
            long timestamp = parseDateTime(time);
            // A time from another year shows as "yyyy-MM-dd", one from this year but not today as
            // "MM-dd HH:mm", and one from today as "HH:mm".
            if (!isThisYear(time)) {
                timeValue = formatDate(timestamp);
            } else if (!isToday(time)) {
                timeValue = formatShortDateTime(timestamp);
            } else {
                timeValue = formatTime(timestamp);
            }
        }
        return timeValue;
    }

    /**
     * 格式化时间戳，格式"yyyy-MM-dd HH:mm:ss"
     */
    public static String formatFullDateTime(long time) {
        // This method has no check for zero or negative values, so 0 formats as the epoch; the
        // pattern uses Locale.CHINA.
        Date date = new Date(time);
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        return simpleFormat.format(date);
    }
}
