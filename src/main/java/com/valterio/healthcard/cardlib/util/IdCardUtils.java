/*
 * Stateless static checks on form input; checkIdCard runs format, birth date and check digit tests
 * in that order and returns the message of the first one that fails, while the other three methods
 * each read one string and return a label or a boolean.
 */
package com.valterio.healthcard.cardlib.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号、银行卡号、手机号校验
 */
public class IdCardUtils {

    /**
     * Weights for the first 17 digits; they add up to 100, so the weighted sum is at most 9 × 100
     * = 900 and cannot overflow.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验18位身份证号
     *
     * @return 错误提示，号码有效时为空串
     */
    public static String checkIdCard(String idNo) {
        if (TextUtils.isEmpty(idNo)) {
            return "请输入身份证号";
        }
        // Whitespace-only input gets past isEmpty but then fails the pattern; upper-casing lets a
        // lowercase x as the last character match.
        String id = idNo.trim().toUpperCase(Locale.ROOT);
        if (!id.matches("\\d{17}[0-9X]")) {
            return "身份证号码长度或格式错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing rejects a month 13 or a day 31 in a 30-day month instead of rolling
        // it over; characters 6 to 13 hold yyyyMMdd.
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            if (birthday.after(new Date())) {
                return "身份证号码出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证号码出生日期无效";
        }
        // The X allowed by the pattern can only be the 18th character, so every character summed
        // here is a digit.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder picks the expected last character: remainder 0 expects '1' and remainder 2
        // expects 'X'.
        if (CHECK_CODES[sum % 11] != id.charAt(17)) {
            return "身份证号码校验位错误";
        }
        return "";
    }

    /**
     * 身份证第17位为奇数是男，偶数是女；号码不是15或18位时为空串
     */
    public static String getGender(String idNo) {
        if (idNo == null) {
            return "";
        }
        String id = idNo.trim();
        char c;
        // An 18-digit number is read at index 16, a 15-digit one at index 14, its last character;
        // nothing else about the number is checked.
        if (id.length() == 18) {
            c = id.charAt(16);
        } else if (id.length() == 15) {
            c = id.charAt(14);
        } else {
            return "";
        }
        if (!Character.isDigit(c)) {
            return "";
        }
        return (c - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * 银行卡号：16到19位数字，且通过Luhn校验
     */
    public static boolean isBankCardNo(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Luhn walk from the right: the last digit is added as is, every second digit is doubled,
        // and a doubled 7 (14) counts as 14 - 9 = 5.
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int n = cardNo.charAt(i) - '0';
            if (doubled) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobileNo(String phone) {
        // The second digit must be 3 to 9; there is no trimming, so spaces or a country prefix
        // fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
