/*
 * Funnels every read of PATTERN through pattern(), so parse and getCurrentDate use the caller's
 * pattern. getYear, getMonth and getDay parse through calendar(). convertDate and cutDate never
 * use the shared pattern.
 */
package com.fenbetor.library.util;

import android.os.Handler;
import android.os.Looper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text in the pattern {@link #PATTERN}: a caller sets it right before its calls, and it
 * holds for the rest of that caller's code on the main thread; later callers get "yyyy-MM-dd" again.
 */
public class DateUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd";
    public static String PATTERN = DEFAULT_PATTERN;
    /**
     * Kept in one field so that removeCallbacks can find a reset that is already queued.
     */
    private static final Runnable RESET = () -> PATTERN = DEFAULT_PATTERN;

    /** The pattern the caller asked for; a set one goes back to the default once the caller's code has run. */
    private static String pattern() {
        String pattern = PATTERN;
        if (!DEFAULT_PATTERN.equals(pattern)) {
            Handler main = new Handler(Looper.getMainLooper());
            // Removing before posting keeps at most one reset queued, however many calls a caller
            // makes in one go.
            main.removeCallbacks(RESET);
            main.post(RESET);
        }
        return pattern;
    }

    private static Date parse(String date) {
        if (date == null) return null;
        try {
            // Creates a new formatter on every call, since a SimpleDateFormat keeps parse state
            // and must not be shared between threads.
            return new SimpleDateFormat(pattern(), Locale.CHINA).parse(date);
        } catch (ParseException e) {
            // Text that doesn't fit the pattern gives null instead of an error. Every caller
            // treats null as unparsed.
            return null;
        }
    }

    /** Today in PATTERN. */
    public static String getCurrentDate() {
        return new SimpleDateFormat(pattern(), Locale.CHINA).format(new Date());
    }

    /** A date in PATTERN rewritten in the given pattern; the text as it is when it doesn't parse. */
    public static String format(String date, String pattern) {
        Date d = parse(date);
        // Null input gives "", and unparsed text comes back unchanged. For example, "2019-01-05"
        // with "dd/MM/yyyy" becomes "05/01/2019".
        return d == null ? (date == null ? "" : date) : new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    private static Calendar calendar(String date) {
        Date d = parse(date);
        Calendar c = Calendar.getInstance();
        // Null or unparsed text leaves the calendar at the current time, so the getters then
        // report today's year, month or day.
        if (d != null) c.setTime(d);
        return c;
    }

    public static int getYear(String date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /** 0-based, like Calendar.MONTH. */
    public static int getMonth(String date) {
        return calendar(date).get(Calendar.MONTH);
    }

    public static int getDay(String date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /** "yyyy-MM-dd HH:mm:ss" (or longer) cut to its date: "yyyy-MM-dd". */
    public static String cutDate(String dateTime) {
        if (dateTime == null) return null;
        int space = dateTime.indexOf(' ');
        // A space at index 0 is not used as a cut point, so such text comes back whole. For
        // example, "2019-01-05 08:30:00" gives "2019-01-05".
        return space > 0 ? dateTime.substring(0, space) : dateTime;
    }

    /** A time in milliseconds (as text) or "yyyy-MM-dd HH:mm:ss" shown as "yyyy-MM-dd". */
    public static String convertDate(String time) {
        if (time == null) return "";
        try {
            // Text made only of digits (after trimming) is read as milliseconds since the epoch
            // and shown in the device's time zone. Anything else falls through to cutDate.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(time.trim())));
        } catch (NumberFormatException e) {
            return cutDate(time);
        }
    }
}
