/*
 * Reading goes through parse(String), which tries each server pattern whose length matches the
 * trimmed text and parses it strictly. Writing goes through the format overloads, which return ""
 * for a null date. formatDate and formatTime join the two and fall back to the original text, so a
 * screen always has something to show. Every formatter is created per call in the Chinese locale.
 */
package com.torlerio.convenie.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them (yyyyMMdd, yyyyMMddHHmmss) and as screens show them
 * (yyyy-MM-dd, 年月, 星期). Texts that can't be read are shown as they are ("" for null).
 */
public class DateUtils3 {
    /**
     * Tried in this order, but only where the length matches: 14 characters try only
     * yyyyMMddHHmmss, 16 only yyyy-MM-dd HH:mm, and 10 try yyyy-MM-dd and then yyyy/MM/dd.
     */
    private static final String[] SERVER_PATTERNS = {"yyyyMMddHHmmss", "yyyyMMddHHmm", "yyyyMMdd", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd"};
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** The server's date format (yyyyMMdd). */
    public static SimpleDateFormat getDateFormat() {
        // A new instance on every call, so a caller that changes it affects no other caller.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    }

    public static SimpleDateFormat getFormatter() {
        return getDateFormat();
    }

    public static Date parse(String text, String pattern) {
        if (text == null) return null;
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing: a month of 13 or a day of 32 gives null instead of rolling into the
            // next month or year.
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A date text in any of the server's formats; null when it is none of them. */
    public static Date parse(String text) {
        if (text == null) return null;
        String t = text.trim();
        for (String p : SERVER_PATTERNS) {
            // The length test keeps a longer text from being read by a shorter pattern, which
            // would ignore the rest; quote characters are not counted.
            if (p.replace("'", "").length() != t.length()) continue;
            Date d = parse(t, p);
            if (d != null) return d;
        }
        return null;
    }

    public static Date parseDate(String text) {
        return parse(text);
    }

    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(Date date, SimpleDateFormat format) {
        return date == null ? "" : format.format(date);
    }

    /** yyyy-MM-dd. */
    public static String format(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String format(String text) {
        return formatDate(text);
    }

    /** A server date text as yyyy-MM-dd (a text that can't be read stays as it is). */
    public static String formatDate(String text) {
        if (text == null) return "";
        Date d = parse(text);
        // Text in none of the server patterns comes back unchanged.
        return d == null ? text : format(d);
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** A server time text as yyyy-MM-dd HH:mm (a date alone as yyyy-MM-dd). */
    public static String formatTime(String text) {
        if (text == null) return "";
        Date d = parse(text);
        if (d == null) return text;
        // Texts longer than 10 characters carry a time, while the 8- and 10-character date
        // patterns print as a date only.
        return text.trim().length() > 10 ? format(d, "yyyy-MM-dd HH:mm") : format(d);
    }

    /** yyyy年MM月. */
    public static String formatMonth(Date date) {
        return format(date, "yyyy年MM月");
    }

    public static String getNowTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getWeekDay(Date date) {
        if (date == null) return "";
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives the index into
        // WEEK_DAYS.
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekDay(String text) {
        // Unreadable text gives "" here, unlike formatDate, which returns the text itself.
        return getWeekDay(parse(text));
    }
}
