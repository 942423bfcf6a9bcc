/*
 * Splits the logged-in user's labTitle on commas, trims each part, and reports whether any part is
 * exactly one of two known labels. getStatusColor turns that answer into one of two hex colours.
 */
package com.lorvivan.homesignuser.common;

import android.text.TextUtils;

import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;

/**
 * Reads the login user's chronic-disease labels (labTitle, e.g. "高血压,糖尿病") for the home
 * header: whether a known label is present, and the header colour that goes with it.
 */
public class LabTitleUtils {
    private static final String HYPERTENSION = "高血压";
    private static final String DIABETES = "糖尿病";
    private static final String COLOR_NORMAL = "#2AB0F5";
    private static final String COLOR_CHRONIC = "#F5922A";

    public static boolean hasKnownLabTitle() {
        LoginUser user = HomeSignFacade.getInstance().getLoginUser();
        // With no user or an empty labTitle there is no known label, so the normal colour follows.
        if (user == null || TextUtils.isEmpty(user.getLabTitle())) return false;
        for (String t : user.getLabTitle().split(",")) {
            // Parts are compared exactly after trimming, so "高血压, 糖尿病" matches but "高血压病" does
            // not.
            if (HYPERTENSION.equals(t.trim()) || DIABETES.equals(t.trim())) return true;
        }
        return false;
    }

    /** A colour string for Color.parseColor. */
    public static String getStatusColor() {
        return hasKnownLabTitle() ? COLOR_CHRONIC : COLOR_NORMAL;
    }
}
