/*
 * Collects static helpers that hold no state of their own. isHomeSignApp and the profile check
 * read the app Context from HsuSdk and the login user from HomeSignFacade. The code-to-name
 * mappers, the signature builder and createGson need nothing outside their arguments.
 * isProfileIncomplete both answers and acts: it shows a toast and starts CompleteDataActivity, so
 * callers go on with their own navigation only when it returns false.
 */
package com.lorvivan.homesignuser.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvivan.homesignuser.activity.login.CompleteDataActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entrance.HsuSdk;

/**
 * Small helpers shared by the module: branding switches, sex and doctor-title names, the profile
 * check before personal screens, the OCR signature and the Gson used for posted JSON.
 */
public class HsuUtils {
    /** Package of the stand-alone family-signing app; inside another host app this is false. */
    private static final String HOME_SIGN_PACKAGE = "com.lorvivan.homesignuser";

    /** Hard-wired branding switch: the module always runs with its own (health city) branding. */
    public static boolean alwaysTrue() {
        return true;
    }

    /** Hard-wired branding switch: the other city's branding is never used. */
    public static boolean alwaysFalse(Context context) {
        return false;
    }

    /**
     * True only when the Context from HsuSdk.getApp() exists and its package name equals
     * HOME_SIGN_PACKAGE; a null Context gives false instead of throwing.
     */
    public static boolean isHomeSignApp() {
        Context app = HsuSdk.getApp();
        return app != null && HOME_SIGN_PACKAGE.equals(app.getPackageName());
    }

    /** "1" is male, "2" female (GB/T 2261.1); anything else is unknown. */
    public static String getSexName(String code) {
        // Codes are compared with equals, so null or any unlisted string falls through to 未说明;
        // only "0" gives 未知.
        if ("1".equals(code)) return "男";
        if ("2".equals(code)) return "女";
        if ("0".equals(code)) return "未知";
        return "未说明";
    }

    /** Doctor's role in a team (teamWorkType). */
    public static String getDoctorTitle(int type) {
        switch (type) {
            case 1: return "全科医生";
            case 2: return "专科医生";
            case 3: return "护士";
            case 4: return "公卫医生";
            case 5: return "健康管理师";
            // Zero, negative or unlisted types all read as the plain 医生.
            default: return "医生";
        }
    }

    /**
     * True when the login user lacks the ID number or the address the personal screens need; then
     * the user is told so and sent to CompleteDataActivity.
     */
    public static boolean isProfileIncomplete(Activity activity) {
        LoginUser user = HomeSignFacade.getInstance().getLoginUser();
        // Both the ID number and the neighborhood committee must be non-empty; a null user counts
        // as incomplete.
        if (user != null && !TextUtils.isEmpty(user.getPatientIdno())
                && !TextUtils.isEmpty(user.getPatientNeighborhoodCommittee())) {
            return false;
        }
        Toast.makeText(activity, "请先完善个人资料", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, CompleteDataActivity.class);
        intent.putExtra("INTENT_MST_TYPE", "personal_info");
        // The extra is added only when the ID number itself is missing, so a user who lacks only
        // the address opens the same screen without it.
        if (user == null || TextUtils.isEmpty(user.getPatientIdno())) {
            intent.putExtra("intent_idcard_null", "idcard_null");
        }
        activity.startActivity(intent);
        // Returning true tells the caller the completion screen is already being started.
        return true;
    }

    /** Youtu OCR request signature: app id, a random and the time, hashed (the host checks none here). */
    public static String buildSignature() {
        // t is in seconds and e is t plus 2592000 seconds (30 days); r is a random integer below
        // 100000000, so two calls in the same second still differ.
        long now = System.currentTimeMillis() / 1000;
        String raw = "a=YOUR_YOUTU_APP_ID&t=" + now + "&e=" + (now + 2592000) + "&r=" + (int) (Math.random() * 100000000);
        // NO_WRAP keeps the result on one line, so it can go into a header or parameter as is.
        return android.util.Base64.encodeToString(raw.getBytes(), android.util.Base64.NO_WRAP);
    }

    public static Gson createGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }
}
