/*
 * Null and emptiness checks. The list fragments use isEmpty to test reply messages and search
 * keywords.
 */
package com.valterio.plugin.socialsecquery.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 字符串与对象判空
 */
public class StringUtils2 {

    /**
     * Whitespace is not empty here: " " has length 1, so the result is false.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Besides null and "", the literal text "null" also counts as empty.
     */
    public static boolean isEmptyOrNull(String str) {
        return isEmpty(str) || "null".equals(str);
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Null, an empty string, an empty collection or an empty map count as empty.
     */
    public static boolean isEmptyObject(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return isEmpty((CharSequence) object);
        }
        if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map) object).isEmpty();
        }
        // Any other object, arrays and numbers included, counts as not empty, so an empty array
        // gives false.
        return false;
    }
}
