/*
 * Converts with the system display density, rounding to nearest by adding 0.5 before truncating:
 * 10dp at density 2.75 gives 27.5 + 0.5 = 28px. dipToPx and dp2px are aliases.
 */
package com.lorvivan.ehui.utils;

import android.content.res.Resources;

/** dp to px with the display's density. */
public class DensityUtils {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }
}
