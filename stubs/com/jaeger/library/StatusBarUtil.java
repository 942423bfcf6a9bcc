/* Stand-in for StatusBarUtil (com.jaeger.library, not served): colours the status bar. */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class StatusBarUtil {

    /** The colour darkened by alpha (0..255). */
    public static void setColor(Activity activity, int color, int alpha) {
        if (activity == null) return;
        float a = 1 - alpha / 255f;
        int shaded = Color.argb(0xff, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(shaded);
    }
}
