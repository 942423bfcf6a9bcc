/*
 * Static holder of the Application, set by init and null before it. getContext and getApplication
 * return the same object. protocolAccepted starts true and is changed by the three-argument init
 * and by both setters.
 */
package com.lorvivan.ehui.utils;

import android.app.Application;
import android.content.Context;

/** The application context the library works with, and its debug and consent flags. */
public class AppContext {
    private static Application application;
    private static boolean debug;
    private static boolean protocolAccepted = true;

    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
    }

    public static void init(Application app, boolean isDebug, boolean accepted) {
        init(app, isDebug);
        protocolAccepted = accepted;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setProtocolAccepted(boolean accepted) {
        protocolAccepted = accepted;
    }

    public static void setPrivacyAgreed(boolean agreed) {
        protocolAccepted = agreed;
    }
}
