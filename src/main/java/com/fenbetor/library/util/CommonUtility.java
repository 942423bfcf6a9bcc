/*
 * Keeps one context for the whole library. ToastUtil skips its toasts, and NetWorkUtil reports no
 * network, while this context is still null.
 */
package com.fenbetor.library.util;

import android.content.Context;

/** The application context of the library, and null checks. */
public class CommonUtility {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isNull(Object o) {
        return o == null;
    }
}
