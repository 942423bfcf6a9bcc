/*
 * Checks and reshapes the texts that forms show and send. isNull is the base test that checkNull,
 * the isErrorDefault checks and mask all build on. The remaining methods convert, sort or filter
 * input.
 */
package com.fenbetor.library.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.text.Collator;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Each pair is written as a high and a low surrogate, so it matches one character outside the
     * basic plane. The case flags change nothing for these characters.
     */
    private static final Pattern EMOJI = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /** True for null, "", blanks and the text "null". */
    public static boolean isNull(String s) {
        // The word null also counts, trimmed and in any case, so " NULL " is null.
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim());
    }

    /** The value as text, or the default when it is null or empty. */
    public static String checkNull(Object value, String def) {
        // A value whose text is "null" gives the default as well. Values such as 0 or false are
        // kept, since only isNull decides.
        return value == null || isNull(String.valueOf(value)) ? def : String.valueOf(value);
    }

    /** 0 for what isn't a number. */
    public static int toInt(String s) {
        try {
            // Null input throws inside the try and also gives 0. So do overflowing texts like
            // "99999999999" and decimals like "1.5".
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A code field holding no real value: empty or not a number. */
    public static boolean isErrorDefaultInt(String s) {
        if (isNull(s)) return true;
        try {
            // The text is trimmed first, so " 12 " counts as a real value while "1.0" and "abc" do
            // not.
            Integer.parseInt(s.trim());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** A text field holding no real value. */
    public static boolean isErrorDefaultStr(String s) {
        return isNull(s);
    }

    /** The id number with its middle hidden: 3501**********1234. */
    public static String strengthenIdCard(String s) {
        return mask(s, 4, 4);
    }

    /** The health-card number with its middle hidden. */
    public static String strengthenEhcc(String s) {
        return mask(s, 4, 4);
    }

    private static String mask(String s, int head, int tail) {
        if (isNull(s)) return "";
        // Texts no longer than head plus tail are returned whole, so an 8-character text stays
        // unmasked.
        if (s.length() <= head + tail) return s;
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        // Writes one star per hidden character, so the length is kept: an 18-character id keeps 4
        // + 4 characters and shows 10 stars.
        for (int i = head; i < s.length() - tail; i++) sb.append('*');
        return sb.append(s.substring(s.length() - tail)).toString();
    }

    /** The value under the conversion rule: the rule is put in front of it. */
    public static String convertByRules(String rule, String value) {
        // An empty rule returns the value as it is, even null. Otherwise a null value counts as
        // "".
        if (isNull(rule)) return value;
        return rule + (value == null ? "" : value);
    }

    /** The texts sorted by their Chinese reading (pinyin order). */
    public static String[] oderByPinyinFirst(String[] items) {
        // Sorts a copy, so the caller's array keeps its order. A null array throws.
        String[] sorted = items.clone();
        Arrays.sort(sorted, Collator.getInstance(Locale.CHINA));
        return sorted;
    }

    /** An input filter that drops emoji. */
    public static InputFilter getEmojiFilter(Context context) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any emoji rejects the whole inserted text, not just the emoji. Returning ""
                // replaces the input, while null keeps it as typed.
                return EMOJI.matcher(source).find() ? "" : null;
            }
        };
    }
}
