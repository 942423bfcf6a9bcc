/*
 * Shared singleton state: getInstance records the context as a candidate, and onActive promotes it
 * if it is an activity. The two calls must therefore come in that order with the same context. The
 * front activity is held weakly, so the tracker does not keep it from being collected.
 */
package com.torlerio.convenie.utils;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Follows which activity is in front: onActive when one is created or resumed, onInactive when it
 * pauses.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private WeakReference<Activity> current = new WeakReference<>(null);
    private Context candidate;

    public static ActivityTracker getInstance(Context context) {
        INSTANCE.candidate = context;
        return INSTANCE;
    }

    public void onActive() {
        if (candidate instanceof Activity) current = new WeakReference<>((Activity) candidate);
    }

    public void onInactive(Activity activity) {
        // Clears only when the pausing activity is the current one, so a late pause of an older
        // screen does not erase a newer one.
        if (current.get() == activity) current = new WeakReference<>(null);
    }

    /** The activity in front, or null while none is. */
    public Activity getCurrentActivity() {
        return current.get();
    }
}
