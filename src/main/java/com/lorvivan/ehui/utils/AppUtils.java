/*
 * Shortcut to the Application stored by AppContext.init; null until init runs.
 */
package com.lorvivan.ehui.utils;

import android.app.Application;

public class AppUtils {
    public static Application getApp() {
        return AppContext.getApplication();
    }
}
