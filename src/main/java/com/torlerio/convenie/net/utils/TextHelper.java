/*
 * Defers to StringUtils2.isEmpty, so the literal text null also counts as empty.
 */
package com.torlerio.convenie.net.utils;

public class TextHelper {
    public static boolean isEmpty(CharSequence s) {
        return StringUtils2.isEmpty(s);
    }
}
