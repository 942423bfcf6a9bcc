/*
 * No trimming here: "  " is not empty, unlike with StringUtil.isEmpty or StringUtils2.isBlank.
 */
package com.torlerio.convenie.net.utils;

/**
 * The plain emptiness check used beside StringUtils2.
 */
public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }
}
