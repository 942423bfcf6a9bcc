/*
 * Every getter, whatever its name, returns the same static field. That field stays null until init
 * runs, so a callback built before init gets a null context; a later init replaces it for all
 * callers.
 */
package com.torlerio.convenie.net.utils;

import android.app.Application;
import android.content.Context;

/**
 * The context every request callback is built with: the application, set once by init.
 */
public class RequestContext {
    private static Context context;

    public static void init(Application application) {
        context = application;
    }

    public static Context getInstance() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context getDefault() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context create() {
        return context;
    }

    /** Requests sent without a tag of their own. */
    public static Context getRequestTag() {
        return context;
    }

    public static Context getTag() {
        return context;
    }
}
