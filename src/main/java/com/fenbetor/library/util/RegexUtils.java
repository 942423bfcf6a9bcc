/*
 * Checks phone texts against fixed patterns and splits entry texts into a name and a date. All
 * checks are whole-string matches.
 */
package com.fenbetor.library.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more, e.g. 13912345678.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * An optional area code of 0 plus 2 or 3 digits, with or without a hyphen, then 7 or 8 digits.
     * For example, 0591-1234567 and 12345678 both match.
     */
    private static final Pattern PHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");
    /** "name(yyyyMMdd)" or "name（yyyyMMdd）" or "name yyyyMMdd". */
    private static final Pattern NAME_AND_DATE = Pattern.compile("^(.*?)[\\s(（]*(\\d{4}-?\\d{2}-?\\d{2})?[)）]?$");

    public static boolean checkMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean checkMobileOrPhone(String s) {
        return s != null && (MOBILE.matcher(s).matches() || PHONE.matcher(s).matches());
    }

    /** {name, date} of an entry like "高血压(20190101)"; the date is "" when it has none; null when empty. */
    public static String[] getNameAndDate(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        Matcher m = NAME_AND_DATE.matcher(s.trim());
        // A text that is only a date leaves the name group empty and gives null.
        if (!m.matches() || m.group(1).isEmpty()) return null;
        // Hyphens are removed from the date. For example, "Fever (2019-01-01)" gives {"Fever",
        // "20190101"}.
        return new String[]{m.group(1).trim(), m.group(2) == null ? "" : m.group(2).replace("-", "")};
    }

    /** The text without spaces and the check marks a checked text may carry. */
    public static String getTextString(String s) {
        // Removes every whitespace character anywhere in the text, not just at the ends.
        return s == null ? null : s.replaceAll("[\\s√✓]", "");
    }
}
