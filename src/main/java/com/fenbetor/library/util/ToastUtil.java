/*
 * Shows toasts through the library context. It silently skips them when that context is unset or
 * the text is null or empty. The resource-id variants look up the text first and then pass the
 * same check.
 */
package com.fenbetor.library.util;

import android.content.Context;
import android.widget.Toast;

/** Toasts (empty texts are not shown). */
public class ToastUtil {
    private static void show(CharSequence text, int duration) {
        Context context = CommonUtility.getContext();
        if (context == null || text == null || text.length() == 0) return;
        Toast.makeText(context, text, duration).show();
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        Context context = CommonUtility.getContext();
        // An unknown resource id throws from getString instead of being skipped.
        if (context != null) show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        Context context = CommonUtility.getContext();
        if (context != null) show(context.getString(resId), Toast.LENGTH_LONG);
    }
}
