/*
 * Collects small checks and formatters used across screens, and most forward to one shared method.
 * Phone, id and password checks go to IdCardValidator, the version name goes to DeviceUtils, and
 * every money formatter goes to formatMoney. The only shared state is the two compiled patterns.
 * openHealthInfo chooses a screen from a health-info item and starts it through ActivityNavigator,
 * with the title from titleOf.
 */
package com.torlerio.convenie.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.kaozhibao.mylibrary.http.ApiConfig;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.news.activity.HealthInfoDetailActivity;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.torlerio.convenie.utils.validate.IdCardValidator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Small rules shared by screens: sex codes ("2" is female), amounts shown with two decimals,
 * input checks (phone, id, bank card, passwords) and opening a health-info item.
 */
public class GenderUtils {
    /**
     * Anchored and digits only: 11 or 20 digits fail, and so do dashes.
     */
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{12,19}$");
    private static final Pattern PAY_PASSWORD = Pattern.compile("^\\d{6}$");

    public static boolean isFemale(String sex) {
        return "2".equals(sex);
    }

    /** An amount in yuan with two decimals ("0.00" for a missing or unreadable amount). */
    public static String formatMoney(String amount) {
        if (StringUtils2.isEmpty(amount)) return "0.00";
        try {
            // Spaces around the amount are trimmed, and HALF_UP rounds halves away from zero:
            // "12.345" gives "12.35", "-1.005" gives "-1.01", and " 7 " gives "7.00".
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String formatAmount(String amount) {
        return formatMoney(amount);
    }

    public static String formatBalance(String balance) {
        return formatMoney(balance);
    }

    public static String getVersionName(Context context) {
        return DeviceUtils.getVersionName(context);
    }

    public static boolean isPhoneNumber(String phone) {
        return IdCardValidator.isPhone(phone);
    }

    public static boolean isMobile(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isPhoneNo(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidIdCard(String idNo) {
        return IdCardValidator.isValid(idNo);
    }

    /** "" for a valid id number, else the message to show. */
    public static String validateIdCard(String idNo) {
        return IdCardValidator.validate(idNo);
    }

    /** 12 to 19 digits (spaces ignored). */
    public static boolean isBankCardNo(String cardNo) {
        // Spaces are removed before matching, so "6222 0200 1234 5678" (16 digits) passes; any
        // other separator fails.
        return cardNo != null && BANK_CARD.matcher(cardNo.replace(" ", "")).matches();
    }

    public static boolean isValidBankCard(String cardNo) {
        return isBankCardNo(cardNo);
    }

    public static boolean isValidPassword(String password) {
        return IdCardValidator.isPassword(password);
    }

    /** A payment password: 6 digits. */
    public static boolean isLengthValid(String password) {
        // Exactly six digits: "012345" passes, while "12345" and "1234567" fail.
        return password != null && PAY_PASSWORD.matcher(password).matches();
    }

    /** The page title of a health-info type. */
    static String titleOf(String type) {
        // The match is on the exact string, so null, an unknown type or an unpadded "9" falls
        // through to the general title.
        if ("09".equals(type)) return "健康头条";
        if ("10".equals(type)) return "卫健要闻";
        if ("11".equals(type)) return "健康科普";
        if ("12".equals(type)) return "健康自测";
        return "健康资讯";
    }

    /**
     * An item with an address opens it in the web view; one without opens the in-app detail by
     * its id. The page is titled after the item's type.
     */
    public static void openHealthInfo(Activity activity, HealthInfoDTO dto, String type) {
        // A missing activity or item does nothing.
        if (activity == null || dto == null) return;
        String title = titleOf(type);
        // Whether the item has an address alone decides the screen; the type only sets the title.
        if (StringUtils2.isEmpty(dto.getUrl())) {
            long id;
            try {
                // The id goes through String.valueOf, whatever type getId returns. A null id
                // becomes "null" and fails to parse, so nothing opens; a non-numeric id ends the
                // same way.
                id = Long.parseLong(String.valueOf(dto.getId()));
            } catch (NumberFormatException e) {
                return;
            }
            Intent intent = HealthInfoDetailActivity.getIntent(activity, id, title);
            ActivityNavigator.startActivity(activity, intent);
        } else {
            ContentValues values = new ContentValues();
            // The address goes through ApiConfig.formatUrl before the web view gets it under
            // "url", with the title under "title".
            values.put("url", ApiConfig.formatUrl(dto.getUrl()));
            values.put("title", title);
            ActivityNavigator.startActivity(activity, ShareWebViewActivity.class, true, values);
        }
    }

    public static void openHealthInfoDetail(Activity activity, HealthInfoDTO dto, String type) {
        openHealthInfo(activity, dto, type);
    }
}
