/*
 * Produces date labels and date lists for display and for request parameters, creating a new
 * SimpleDateFormat on each call and stepping a Calendar one day at a time to build lists. Weekday
 * names come from the Calendar day-of-week number read in the GMT+8 zone, while formatting and
 * parsing use the device's default zone. Input strings go through the parse helpers, which return
 * null on malformed input, and are then reformatted into month/day, time or weekday labels. Each
 * list builder starts either from today or from the Monday of the current week.
 */
package com.lorvivan.homesignuser.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateUtil2 {

    /**
     * Calendar numbers days from 1 for Sunday to 7 for Saturday, so each branch maps one number to
     * its short label; the zone is set to GMT+8 rather than the device zone.
     */
    public static String getTodayWeekday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String weekday = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(weekday)) {
            return "周日";
        } else if ("2".equals(weekday)) {
            return "周一";
        } else if ("3".equals(weekday)) {
            return "周二";
        } else if ("4".equals(weekday)) {
            return "周三";
        } else if ("5".equals(weekday)) {
            return "周四";
        } else if ("6".equals(weekday)) {
            return "周五";
        } else if ("7".equals(weekday)) {
            return "周六";
        }
        return weekday;
    }

    /**
     * Uses the same number-to-name mapping as getTodayWeekday, but for the given date and with the
     * longer label forms, also read in GMT+8.
     */
    public static String getWeekdayName(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(date);
        String weekday = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(weekday)) {
            return "星期日";
        } else if ("2".equals(weekday)) {
            return "星期一";
        } else if ("3".equals(weekday)) {
            return "星期二";
        } else if ("4".equals(weekday)) {
            return "星期三";
        } else if ("5".equals(weekday)) {
            return "星期四";
        } else if ("6".equals(weekday)) {
            return "星期五";
        } else if ("7".equals(weekday)) {
            return "星期六";
        }
        return weekday;
    }

    public static String formatMonthDay(Date date) {
        return new SimpleDateFormat("MM/dd").format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatYmd(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    // 28 days starting from this week's Monday
    public static List<String> getWeekMonthDays() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The offset walks back to Monday: Monday stays at 0 and Sunday goes back 6, so weeks are
        // treated as starting on Monday. On a Thursday the offset is -3, the first entry is that
        // week's Monday, and 27 more steps give 28 entries, which is four full weeks.
        int offset = 0;
        if (getTodayWeekday().equals("周一")) {
            offset = 0;
        } else if (getTodayWeekday().equals("周二")) {
            offset = -1;
        } else if (getTodayWeekday().equals("周三")) {
            offset = -2;
        } else if (getTodayWeekday().equals("周四")) {
            offset = -3;
        } else if (getTodayWeekday().equals("周五")) {
            offset = -4;
        } else if (getTodayWeekday().equals("周六")) {
            offset = -5;
        } else if (getTodayWeekday().equals("周日")) {
            offset = -6;
        }
        calendar.add(Calendar.DATE, offset);
        list.add(formatMonthDay(calendar.getTime()));
        for (int i = 0; i < 27; i++) {
            calendar.add(Calendar.DATE, 1);
            list.add(formatMonthDay(calendar.getTime()));
        }
        return list;
    }

    /**
     * Uses the same Monday anchor and 28-day span as getWeekMonthDays but formats as yyyy-MM-dd,
     * so the same index in both lists names the same day when both are built on the same day.
     */
    public static List<String> getWeekDates() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int offset = 0;
        if (getTodayWeekday().equals("周一")) {
            offset = 0;
        } else if (getTodayWeekday().equals("周二")) {
            offset = -1;
        } else if (getTodayWeekday().equals("周三")) {
            offset = -2;
        } else if (getTodayWeekday().equals("周四")) {
            offset = -3;
        } else if (getTodayWeekday().equals("周五")) {
            offset = -4;
        } else if (getTodayWeekday().equals("周六")) {
            offset = -5;
        } else if (getTodayWeekday().equals("周日")) {
            offset = -6;
        }
        calendar.add(Calendar.DATE, offset);
        list.add(formatYmd(calendar.getTime()));
        for (int i = 0; i < 27; i++) {
            calendar.add(Calendar.DATE, 1);
            list.add(formatYmd(calendar.getTime()));
        }
        return list;
    }

    /**
     * Today comes first, then 13 forward steps, giving 14 entries in ascending order.
     */
    public static List<String> getNext14Dates() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        list.add(formatYmd(calendar.getTime()));
        for (int i = 0; i < 13; i++) {
            calendar.add(Calendar.DATE, 1);
            list.add(formatYmd(calendar.getTime()));
        }
        return list;
    }

    public static List<String> getLast7MonthDays() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Entries run newest first: today, then 6 steps back, 7 in all; adding 0 leaves the
        // calendar unchanged.
        calendar.add(Calendar.DATE, 0);
        list.add(formatMonthDay(calendar.getTime()));
        for (int i = 0; i < 6; i++) {
            calendar.add(Calendar.DATE, -1);
            list.add(formatMonthDay(calendar.getTime()));
        }
        return list;
    }

    public static List<String> getLast30MonthDays() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Entries run newest first: today plus 29 steps back, 30 entries in all.
        calendar.add(Calendar.DATE, 0);
        list.add(formatMonthDay(calendar.getTime()));
        for (int i = 0; i < 29; i++) {
            calendar.add(Calendar.DATE, -1);
            list.add(formatMonthDay(calendar.getTime()));
        }
        return list;
    }

    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * Yields the 14-digit form that parseCompactDateTime reads back.
     */
    public static String getCurrentTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static String getLast7DaysStart() {
        Calendar cal = Calendar.getInstance();
        // Going back 6 days rather than 7 makes the window include today: on day 10 the start is
        // day 4. The appended "000000" sets it to midnight in the yyyyMMddHHmmss layout.
        cal.add(Calendar.DAY_OF_MONTH, -6);
        return new SimpleDateFormat("yyyyMMdd").format(cal.getTime()) + "000000";
    }

    public static String getLast30DaysStart() {
        Calendar cal = Calendar.getInstance();
        // Going back 29 days gives a 30-day window that counts today.
        cal.add(Calendar.DAY_OF_MONTH, -29);
        return new SimpleDateFormat("yyyyMMdd").format(cal.getTime()) + "000000";
    }

    /**
     * Produces the same string as getLast7DaysStart.
     */
    public static String getLast7DaysStartAgain() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -6);
        return new SimpleDateFormat("yyyyMMdd").format(cal.getTime()) + "000000";
    }

    /**
     * Positive offsets move forward and negative ones move back; unlike the window-start methods,
     * no time part is appended.
     */
    public static String getDateStringOffset(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyyMMdd").format(cal.getTime());
    }

    /**
     * Takes a time in hh:mm form. Parsing places it on the epoch day, the minutes are added as
     * milliseconds, and only the clock part is printed: "09:30" plus 45 gives "10:15".
     */
    public static String addMinutesToTime(String timeStr, int minutes) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
        Date date = null;
        try {
            date = sdf.parse(timeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Date newDate = new Date(date.getTime() + minutes * 60 * 1000);
        SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm");
        return sdf2.format(newDate);
    }

    /**
     * On a ParseException the stack trace is printed and null is returned instead of an exception
     * being thrown.
     */
    public static Date parseDate(String dateStr, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date parseYmd(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date parseCompactDateTime(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The result has two lines: month/day on top and the long weekday label below.
     */
    public static String formatMonthDayWeekday(String dateStr) {
        Date date = parseYmd(dateStr);
        return new SimpleDateFormat("MM/dd").format(date) + "\n" + getWeekdayName(date);
    }

    /**
     * Converts between layouts by parsing with fromPattern and then formatting with toPattern;
     * going from "yyyyMMdd" to "MM/dd" keeps only the month and day.
     */
    public static String reformatDate(String value, String fromPattern, String toPattern) {
        Date date = parseDate(value, fromPattern);
        return new SimpleDateFormat(toPattern).format(date);
    }

    public static String formatDateTimeMinute(String dateStr) {
        Date date = parseCompactDateTime(dateStr);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * Expects 14-digit yyyyMMddHHmmss input and keeps only the two-digit day of month.
     */
    public static String formatDayOfMonth(String dateStr) {
        Date date = parseCompactDateTime(dateStr);
        return new SimpleDateFormat("dd").format(date);
    }

    public static String formatTime(String dateStr) {
        Date date = parseCompactDateTime(dateStr);
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * Gives the same two parts as formatMonthDayWeekday with the lines swapped, so the weekday
     * comes first.
     */
    public static String formatWeekdayMonthDay(String dateStr) {
        Date date = parseYmd(dateStr);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        return getWeekdayName(date) + "\n" + format.format(date);
    }
}
