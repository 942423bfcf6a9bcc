/*
 * Static date helpers built on the DateFormat the caller passes and on Calendar with the device's
 * default zone. Null text or null date give null or "" instead of throwing, and failed parses
 * return null. Weekday names come from fixed arrays indexed by Calendar's DAY_OF_WEEK.
 */
package com.lorvivan.ehui.utils;

import java.text.ParseException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/** Date helpers: formatting with a given format, offsets, and the parts of a day. */
public class DateUtil2 {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] DAY_OF_WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static Date currentDate() {
        return new Date();
    }

    /** The date moved by count units of unitMillis. */
    public static Date addOffset(Date date, long count, long unitMillis) {
        // Example: count -1 with unitMillis 86400000 moves the date back one day.
        return new Date(date.getTime() + count * unitMillis);
    }

    public static String formatDateWithOffset(Date date, DateFormat format, long count, long unitMillis) {
        return format(addOffset(date, count, unitMillis), format);
    }

    /** null when the text doesn't match the format. */
    public static Date parse(String text, DateFormat format) {
        if (text == null) return null;
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "" for a null date. */
    public static String format(Date date, DateFormat format) {
        return date == null ? "" : format.format(date);
    }

    public static String formatDate(Date date, DateFormat format) {
        return format(date, format);
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /** 周日..周六 */
    public static String getWeekOfDate(Date date) {
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so minus 1 indexes 0..6; Wednesday is 4,
        // giving index 3, 周三.
        return WEEK[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 星期日..星期六 */
    public static String getDayOfWeek(Date date) {
        return DAY_OF_WEEK[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static int getDayOfMonth(Date date) {
        // In the device's default time zone, as with the weekday methods.
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }
}
