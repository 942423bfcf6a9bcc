/*
 * Null and whitespace-only text both count as empty, so "  " gives true.
 */
package com.torlerio.convenie.net.utils;

/**
 * Emptiness check used by the preferences.
 */
public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
