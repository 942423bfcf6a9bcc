/*
 * Validates an ID number in a fixed order and stops at the first failure, writing its reason into
 * the caller's ValidationResult. The checks run blank, then format, then birth date, then the
 * check digit from checkCode. getBirthday and getSex check nothing and expect a number that has
 * already passed validate.
 */
package com.lorvivan.homesignuser.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Checks an 18-digit resident ID number (GB 11643: format, birth date, check digit). */
public class IdCardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** Why a number failed; empty message when it passed. */
    public static class ValidationResult {
        private String message = "";

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * result must not be null, since every path writes to it; its message is overwritten on each
     * call, so one instance can be reused.
     */
    public static boolean validate(String idCard, ValidationResult result) {
        if (idCard == null || idCard.trim().isEmpty()) {
            result.setMessage("身份证号不能为空");
            return false;
        }
        // Upper-casing lets a lower-case x check digit pass both the pattern and the comparison
        // with CHECK.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (!id.matches("\\d{17}[\\dX]")) {
            result.setMessage("身份证号格式不正确");
            return false;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them over
        // into March.
        f.setLenient(false);
        try {
            Date birth = f.parse(id.substring(6, 14));
            // A birth date later than the current time is rejected as well.
            if (birth.after(new Date())) {
                result.setMessage("身份证号出生日期不正确");
                return false;
            }
        } catch (ParseException e) {
            result.setMessage("身份证号出生日期不正确");
            return false;
        }
        if (checkCode(id) != id.charAt(17)) {
            result.setMessage("身份证号校验位不正确");
            return false;
        }
        result.setMessage("");
        return true;
    }

    /** The check digit of the first 17 digits. */
    public static char checkCode(String id) {
        int sum = 0;
        // The caller must pass at least 17 leading digits. Example: for 00000000000000001 only the
        // last digit counts, 1 × 2 = 2, and 2 % 11 = 2 picks 'X'.
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        return CHECK[sum % 11];
    }

    /** yyyy-MM-dd from an 18-digit number. */
    public static String getBirthday(String idCard) {
        String id = idCard.trim();
        // Characters 7 to 14 hold yyyyMMdd, so 19900515 becomes 1990-05-15.
        return id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14);
    }

    /** 男 for an odd 17th digit, 女 for an even one. */
    public static String getSex(String idCard) {
        // Index 16 is the 17th character; for example 3 gives 男 and 4 gives 女.
        return (idCard.trim().charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }
}
