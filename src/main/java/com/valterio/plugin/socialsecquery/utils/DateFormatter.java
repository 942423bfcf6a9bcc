/*
 * Reformats compact digit dates for display, either joined with hyphens or with year, month and
 * day characters. Both methods turn null into "" and return text they cannot read trimmed.
 */
package com.valterio.plugin.socialsecquery.utils;

/**
 * 接口日期（yyyy、yyyyMM、yyyyMMdd，可带时间）转为显示格式
 */
public class DateFormatter {

    /**
     * "2019" stays "2019", "201905" becomes "2019-05", "20190501" becomes "2019-05-01". Text that is
     * not a run of digits is returned as given, null as "".
     */
    public static String format(String date) {
        if (date == null) {
            return "";
        }
        String digits = date.trim();
        // Five digits, such as "20195", pass the check and come out as "2019". Seven digits keep
        // only the year and month, and digits after the eighth, such as a time, are dropped:
        // "201905011230" becomes "2019-05-01".
        if (!digits.matches("\\d{4,}")) {
            return digits;
        }
        StringBuilder sb = new StringBuilder(digits.substring(0, 4));
        if (digits.length() >= 6) {
            sb.append('-').append(digits, 4, 6);
        }
        if (digits.length() >= 8) {
            sb.append('-').append(digits, 6, 8);
        }
        return sb.toString();
    }

    /**
     * "20190501" becomes "2019年05月01日", "201905" becomes "2019年05月". Other text is returned as
     * given, null as "".
     */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        // Hyphens are removed first, so "2019-05-01" also becomes "2019年05月01日". A value with a
        // spaced or colon time, such as "2019-05-01 12:30", fails the digit check and is returned
        // trimmed.
        String digits = date.trim().replace("-", "");
        if (!digits.matches("\\d{6,}")) {
            return date.trim();
        }
        StringBuilder sb = new StringBuilder(digits.substring(0, 4)).append('年').append(digits, 4, 6).append('月');
        if (digits.length() >= 8) {
            sb.append(digits, 6, 8).append('日');
        }
        return sb.toString();
    }
}
