/*
 * Converts dp to whole pixels using the context's screen density.
 */
package com.fenbetor.library.util;

import android.content.Context;

public class ScreenUtil {
    public static int dpToPxInt(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
