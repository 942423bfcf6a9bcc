/*
 * A single shared instance stores the application given to init; getApplication returns null until
 * init is called, and a second init replaces the stored one.
 */
package com.torlerio.convenie.utils;

import android.app.Application;

/**
 * Holds the application for code that has no context of its own.
 */
public class AppHelper {
    private static final AppHelper INSTANCE = new AppHelper();
    private Application application;

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
