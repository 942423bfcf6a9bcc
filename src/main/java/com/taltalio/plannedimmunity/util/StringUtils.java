/*
 * Thin checks for the reservation screens. isNullOrZero defers to StringUtils2.isEmptyOrZero, so
 * "0.00" gives true and "12" gives false.
 */
package com.taltalio.plannedimmunity.util;

/**
 * String checks used by the reservation screens.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** Null, empty, or a number equal to zero: an amount that needs no payment. */
    public static boolean isNullOrZero(String value) {
        return StringUtils2.isEmptyOrZero(value);
    }
}
