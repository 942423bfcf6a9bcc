/*
 * init takes over the default handler for every thread and remembers the one it replaced. On a
 * crash, uncaughtException logs, reports and then delegates, so the usual process ending still
 * happens.
 */
package com.torlerio.convenie.exception;

import android.app.Application;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * Catches uncaught exceptions: the error is logged and reported (Umeng analytics), then passed on
 * to the handler that was installed before, which ends the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler previous;
    private Application application;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Guards a second init. Without it, previous would become this handler and a crash would
        // call itself forever.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("CrashHandler", "uncaught in " + t.getName(), e);
        // Before init, or with a null app, there is no report, only the log.
        if (application != null) MobclickAgent.reportError(application, e);
        // With no earlier handler, the call just returns after logging and reporting.
        if (previous != null) previous.uncaughtException(t, e);
    }
}
