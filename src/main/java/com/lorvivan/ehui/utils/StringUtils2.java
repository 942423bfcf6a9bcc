/*
 * String helpers; formatNameWithHonorific relies on isEmpty, so a null or empty honorific adds no
 * brackets.
 */
package com.lorvivan.ehui.utils;

public class StringUtils2 {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** The name followed by the honorific in brackets, e.g. "张三(爸爸)"; the name alone without one. */
    public static String formatNameWithHonorific(String name, String honorific) {
        // A null name becomes empty, so a lone honorific gives "(爸爸)".
        String n = name == null ? "" : name;
        return isEmpty(honorific) ? n : n + "(" + honorific + ")";
    }
}
