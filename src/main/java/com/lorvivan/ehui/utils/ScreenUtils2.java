/*
 * Reads system bar heights in pixels through the application context, returning a usable number
 * even when the platform gives none.
 */
package com.lorvivan.ehui.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class ScreenUtils2 {
    public static int getStatusBarHeight() {
        Context context = AppContext.getContext();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A returned id of 0 means the platform dimen was not found, and the height is then
        // reported as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getActionBarHeight() {
        Context context = AppContext.getContext();
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // The value passed to DensityUtils.dpToPx(56) is used when the theme has no actionBarSize;
        // the TypedArray must be recycled once it has been read.
        int h = a.getDimensionPixelSize(0, DensityUtils.dpToPx(56));
        a.recycle();
        return h;
    }
}
