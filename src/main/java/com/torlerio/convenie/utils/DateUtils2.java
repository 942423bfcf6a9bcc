/*
 * Both formatters use the Chinese locale and SimpleDateFormat's default lenient parsing, which
 * reads from the start of the text and may ignore what follows.
 */
package com.torlerio.convenie.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Re-formats date texts from one pattern to another; text that doesn't fit the source pattern is
 * returned as it is ("" for null).
 */
public class DateUtils2 {
    public static String formatDate(String text, String from, String to) {
        if (text == null) return "";
        try {
            // Any exception, a malformed or null pattern included, lands in the catch and returns
            // the text unchanged.
            Date date = new SimpleDateFormat(from, Locale.CHINA).parse(text);
            return new SimpleDateFormat(to, Locale.CHINA).format(date);
        } catch (Exception e) {
            return text;
        }
    }

    public static String convert(String text, String from, String to) {
        return formatDate(text, from, to);
    }

    public static String convertDate(String text, String from, String to) {
        return formatDate(text, from, to);
    }
}
