/*
 * Three families of helpers that build on one another. The emptiness checks rest on isEmpty, which
 * also treats the literal text null as empty, and the amount checks rest on BigDecimal. The
 * masking and label builders are reached through many aliases, all of which end in maskCardNo,
 * maskIdNo or formatNameLabel. Nothing keeps state, and the text builders return "" or "0", not
 * null, for missing input.
 */
package com.torlerio.convenie.net.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * String checks and the masking and formatting of card, id and name texts shown on screens.
 */
public class StringUtils2 {

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(CharSequence s) {
        // contentEquals compares any CharSequence by content, so an Editable holding the text null
        // counts too; there is no trimming, so " " is not empty.
        return s == null || s.length() == 0 || "null".contentEquals(s);
    }

    /** The text of an input field is empty. */
    public static boolean isEmpty(TextView view) {
        // Untrimmed; isInputEmpty is the variant that trims.
        return view == null || isEmpty(view.getText());
    }

    public static boolean isBlank(CharSequence s) {
        // Unlike isEmpty, this treats spaces as blank but does not treat the text null as blank.
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isEmptyText(Object o) {
        // A TextView is judged by its trimmed text, any other object by its untrimmed toString.
        if (o instanceof TextView) return isEmpty(((TextView) o).getText().toString().trim());
        return o == null || isEmpty(o.toString());
    }

    /** The trimmed text of an input field is empty. */
    public static boolean isInputEmpty(TextView view) {
        return view == null || isEmpty(view.getText().toString().trim());
    }

    public static boolean isEmptyInput(TextView view) {
        return isInputEmpty(view);
    }

    public static boolean isEditTextEmpty(TextView view) {
        return isInputEmpty(view);
    }

    public static boolean isTextEmpty(TextView view) {
        return isInputEmpty(view);
    }

    public static boolean isEmptyObject(Object o) {
        return o == null || isEmpty(o.toString());
    }

    public static boolean isEmptyValue(Object o) {
        return isEmptyObject(o);
    }

    /** An amount that is missing, not a number or zero. */
    public static boolean isInvalidAmount(String amount) {
        // null, "null", "abc" and "0.00" are all invalid; " 12.5 " is valid after the trim, and a
        // negative amount such as "-3" also passes.
        if (isEmpty(amount)) return true;
        try {
            return new BigDecimal(amount.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** A missing amount or one equal to zero. */
    public static boolean isZero(String amount) {
        return isInvalidAmount(amount);
    }

    /** Card number with all but the first 4 and last 4 characters hidden: 1234********5678. */
    public static String maskCardNo(String cardNo) {
        if (isEmpty(cardNo)) return "";
        // Eight or fewer characters leave nothing between the kept ends, so they come back
        // unmasked.
        if (cardNo.length() <= 8) return cardNo;
        // For 16 characters this keeps the first 4, adds 8 stars and keeps the last 4; 9
        // characters get a single star.
        return cardNo.substring(0, 4) + stars(cardNo.length() - 8) + cardNo.substring(cardNo.length() - 4);
    }

    /** Id number with all but the first 3 and last 4 characters hidden. */
    public static String maskIdNo(String idNo) {
        if (isEmpty(idNo)) return "";
        // Seven or fewer characters come back unmasked.
        if (idNo.length() <= 7) return idNo;
        // For 10 characters, ABCDEFGHIJ becomes ABC***GHIJ.
        return idNo.substring(0, 3) + stars(idNo.length() - 7) + idNo.substring(idNo.length() - 4);
    }

    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append('*');
        return sb.toString();
    }

    public static String formatCardNo(String cardNo) {
        return maskCardNo(cardNo);
    }

    public static String formatIdNo(String idNo) {
        return maskIdNo(idNo);
    }

    public static String formatSsdNo(String ssdNo) {
        return maskCardNo(ssdNo);
    }

    public static String toCardNo(String cardNo) {
        return maskCardNo(cardNo);
    }

    /** "name(label)", or the name alone without a label. */
    public static String formatNameLabel(String name, String label) {
        String n = name == null ? "" : name;
        // A null name becomes "", so a label alone gives (label); a label that is the text null is
        // dropped.
        return isEmpty(label) ? n : n + "(" + label + ")";
    }

    public static String joinNameAndCard(String name, String cardNo) {
        return formatNameLabel(name, cardNo);
    }

    public static String combine(String first, String second) {
        return formatNameLabel(first, second);
    }

    /** The text without spaces (as typed or printed with grouping). */
    public static String normalize(String s) {
        // Removes every ASCII space, so "1234 5678" gives 12345678; the trim then drops tabs and
        // line breaks at the ends.
        return s == null ? "" : s.replace(" ", "").trim();
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String nullToZero(String s) {
        // Null, "" and the text null become "0"; a string of spaces is returned as it is.
        return isEmpty(s) ? "0" : s;
    }

    public static String toText(Object o) {
        return o == null ? "" : o.toString();
    }

    public static String toDisplayText(String s) {
        // Also maps the text null to "", so the word null is never shown.
        return isEmpty(s) ? "" : s;
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
