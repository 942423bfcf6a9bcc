/*
 * Maps a reading to a grade from 0 to 3 in pressureGrade or sugarGrade, then uses that grade as
 * the index into both LEVELS and COLORS, so the word and the colour always agree. The two arrays
 * must keep the same low, normal, high, very high order.
 */
package com.lorvivan.homesignuser.util;

import android.content.res.Resources;

import com.lorvivan.homesignuser.R;

/**
 * Grades blood pressure and blood sugar readings for the entry screens: a level word and the
 * colour that shows it (normal green, low blue, high orange, very high red).
 */
public class IndicatorColors {

    /** kind "SBP" (systolic) or "DBP" (diastolic), value in mmHg. */
    public static String getIndicatorLevel(float value, String kind) {
        return LEVELS[pressureGrade(value, kind)];
    }

    public static int getIndicatorColor(Resources res, float value, String kind) {
        return res.getColor(COLORS[pressureGrade(value, kind)]);
    }

    /** mealType "premeal" (fasting or before a meal) or "aftermeal"; value in mmol/L. */
    public static String getSugarLevel(float value, String mealType) {
        return LEVELS[sugarGrade(value, mealType)];
    }

    public static int getSugarColor(Resources res, float value, String mealType) {
        return res.getColor(COLORS[sugarGrade(value, mealType)]);
    }

    private static final String[] LEVELS = {"偏低", "正常", "偏高", "过高"};
    private static final int[] COLORS = {R.color.hsu_level_low, R.color.hsu_level_normal, R.color.hsu_level_high, R.color.hsu_level_very_high};

    /**
     * Any kind other than "DBP", null included, is graded as systolic. Example: systolic 150 is
     * not below 140 but is below 180, so it gets grade 2, 偏高.
     */
    private static int pressureGrade(float v, String kind) {
        if ("DBP".equals(kind)) {
            // Diastolic bands: below 60 is low, 60 up to 90 normal, 90 up to 110 high, and 110 and
            // above very high.
            if (v < 60) return 0;
            if (v < 90) return 1;
            if (v < 110) return 2;
            return 3;
        }
        if (v < 90) return 0;
        if (v < 140) return 1;
        if (v < 180) return 2;
        return 3;
    }

    private static int sugarGrade(float v, String mealType) {
        // Below 3.9 is low whatever the meal type.
        if (v < 3.9f) return 0;
        if (!"aftermeal".equals(mealType)) {
            // Anything but "aftermeal" uses the fasting bands, where 6.1 itself is still normal
            // and 7.0 is already very high. A reading of 6.5 gives grade 2 here but grade 1 after
            // a meal.
            if (v <= 6.1f) return 1;
            if (v < 7.0f) return 2;
            return 3;
        }
        if (v <= 7.8f) return 1;
        if (v < 11.1f) return 2;
        return 3;
    }
}
