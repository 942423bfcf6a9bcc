/*
 * Null-tolerant checks for text and numbers. Most helpers reduce to isEmpty or isEmptyValue, which
 * work on any object through toString, and isEmptyOrZero adds a numeric test. The nullTo helpers
 * turn missing values into "" or "0".
 */
package com.taltalio.plannedimmunity.util;

/**
 * Null and empty checks for the texts and numbers the vaccination service sends (it sends numbers
 * as strings or numbers, and leaves out what it doesn't know).
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** Empty, or only white space. */
    public static boolean isBlank(CharSequence str) {
        // For example, "  " is blank but not empty.
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isEmptyText(CharSequence str) {
        return isEmpty(str);
    }

    public static boolean isEmptyCharSequence(CharSequence str) {
        return isEmpty(str);
    }

    public static boolean isEmptySequence(CharSequence str) {
        return isEmpty(str);
    }

    /** Null, or a value whose text is empty. */
    public static boolean isEmptyValue(Object value) {
        // Works through toString, so a Number 0 is not empty here; only null or "" text is.
        return value == null || isEmpty(value.toString());
    }

    public static boolean isNullOrEmpty(Object value) {
        return isEmptyValue(value);
    }

    public static boolean isEmptyNumber(Object value) {
        return isEmptyValue(value);
    }

    /** Empty, or a number equal to zero ("0", "0.00"). */
    public static boolean isEmptyOrZero(Object value) {
        if (isEmptyValue(value)) {
            return true;
        }
        // The text is trimmed first, so " 0 " counts as zero. "  " passes the empty check but
        // trims to "", and parseDouble throws on it, so the result is false, as it is for "abc".
        try {
            return Double.parseDouble(value.toString().trim()) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** An amount that costs nothing: empty or zero. */
    public static boolean isFreeAmount(String amount) {
        return isEmptyOrZero(amount);
    }

    public static String nullToEmpty(Object value) {
        return value == null ? "" : value.toString();
    }

    public static String nullToZero(Object value) {
        // Text that is blank but not empty, such as " ", is kept as it is; only null and "" become
        // "0".
        return isEmptyValue(value) ? "0" : value.toString();
    }

    public static String toText(Object value) {
        return nullToEmpty(value);
    }

    public static String toDisplayText(Object value) {
        return nullToEmpty(value);
    }
}
