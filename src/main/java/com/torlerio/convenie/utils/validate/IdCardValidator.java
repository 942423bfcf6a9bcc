/*
 * Checks an id number step by step and returns the message of the first step that fails: presence,
 * length, digits, birth date, then the check character for 18-character numbers. isPhone and
 * isPassword each match one fixed pattern. The other methods only forward to these.
 */
package com.torlerio.convenie.utils.validate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of id numbers (mainland resident id: 18 characters with birth date and check digit, or
 * the old 15-digit form), phone numbers and passwords. validate gives "" for a valid id number and
 * else the message to show.
 */
public class IdCardValidator {
    /**
     * Eleven digits starting with 1, matched after trimming, with no further prefix check.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");

    public static String validate(String idNo) {
        if (idNo == null || idNo.trim().isEmpty()) return "请输入身份证号";
        // Upper-casing turns a final 'x' into 'X' before the check character is compared.
        String id = idNo.trim().toUpperCase(Locale.ROOT);
        if (id.length() != 15 && id.length() != 18) return "身份证号码长度应该为15位或18位";
        // The 18th character may be a letter, so only the first 17 must be digits; in the 15 form
        // all must be.
        String body = id.length() == 18 ? id.substring(0, 17) : id;
        if (!body.matches("\\d+")) return "身份证号码格式错误";
        // The birth date starts at index 6: eight digits in the 18 form, and six in the 15 form
        // with "19" put in front, so 491231 becomes 19491231.
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects dates such as 19990230 instead of rolling them over into March.
        fmt.setLenient(false);
        try {
            Date date = fmt.parse(birth);
            // Dates after today or before 19000101 are out of range; comparing as strings works
            // because both are eight digits.
            if (date.after(new Date()) || birth.compareTo("19000101") < 0) return "身份证生日不在有效范围内";
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        // checkCode computes the check character from the 17 body digits for comparison with the
        // last one; 15-character numbers have none.
        if (id.length() == 18 && com.lorvivan.homesignuser.util.IdCardValidator.checkCode(body) != id.charAt(17)) return "身份证无效，不是合法的身份证号码";
        return "";
    }

    public static boolean isValid(String idNo) {
        return validate(idNo).isEmpty();
    }

    public static String validateIdCard(String idNo) {
        return validate(idNo);
    }

    public static boolean isValidIdCard(String idNo) {
        return isValid(idNo);
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhone(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isPhone(phone);
    }

    /** 6 to 20 characters without blanks. */
    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidPassword(String password) {
        return isPassword(password);
    }
}
