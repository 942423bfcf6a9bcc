/*
 * Prepares card, account and id numbers for display. Masking goes to StringUtils2 unless the text
 * already holds a '*', so a number that arrives masked is kept as it is. formatCardNo then puts a
 * space before every fourth character of the masked text.
 */
package com.torlerio.convenie.utils.card;

import com.torlerio.convenie.net.utils.StringUtils2;

/**
 * Card and account numbers for display: masked (first 4 and last 4 shown) and grouped by 4.
 */
public class CardNoUtils {
    public static String maskCardNo(String cardNo) {
        // Null gives "", so formatCardNo never works on null.
        if (cardNo == null) return "";
        return cardNo.contains("*") ? cardNo : StringUtils2.maskCardNo(cardNo);
    }

    public static String mask(String cardNo) {
        return maskCardNo(cardNo);
    }

    public static String maskAccountNo(String accountNo) {
        return maskCardNo(accountNo);
    }

    /** Masked and grouped by 4: "1234 **** **** 5678". */
    public static String formatCardNo(String cardNo) {
        String masked = maskCardNo(cardNo);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < masked.length(); i++) {
            // A space goes before indexes 4, 8, 12 and so on: 16 masked characters give four
            // groups of four, and 19 give four groups of four and a last group of three.
            if (i > 0 && i % 4 == 0) sb.append(' ');
            sb.append(masked.charAt(i));
        }
        return sb.toString();
    }

    public static String format(String cardNo) {
        return formatCardNo(cardNo);
    }

    public static String formatIdNo(String idNo) {
        if (idNo == null) return "";
        // Id numbers are masked the same way but never grouped.
        return idNo.contains("*") ? idNo : StringUtils2.maskIdNo(idNo);
    }
}
