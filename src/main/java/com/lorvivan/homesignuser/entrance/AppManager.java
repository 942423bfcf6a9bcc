/*
 * Keeps one shared list of activities that callers add and remove, plus a weak reference to
 * whichever activity was last marked current. The single instance is built lazily through a holder
 * class. finishAll calls finish on every listed activity but leaves them in the list until
 * removeActivity is called. getCurrentActivity returns null once the marked activity is collected,
 * finishing or destroyed.
 */
package com.lorvivan.homesignuser.entrance;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * activity任务栈管理
 */
public class AppManager {

    private List<Activity> activities;
    private Reference<Activity> currentActivity;

    private AppManager() {
        activities = new ArrayList<>();
    }

    /**
     * The JVM initializes INSTANCE only when getInstance first touches this class, so creation is
     * lazy and happens once without explicit locking.
     */
    private static class SingletonHolder {
        private final static AppManager INSTANCE = new AppManager();
    }

    public static AppManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Entries are not removed here, so the list still holds them afterwards unless removeActivity
     * runs for each.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * Hands out the internal list object itself, so a caller's changes alter the managed list.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    public void setCurrentActivity(Activity activity) {
        // The old reference is cleared first, so passing null leaves currentActivity pointing at a
        // cleared reference and getCurrentActivity then returns null.
        if (currentActivity != null) currentActivity.clear();
        if (activity == null) return;
        currentActivity = new WeakReference<Activity>(activity);
    }

    public Activity getCurrentActivity() {

        Activity activity;
        if (currentActivity != null) {
            activity = currentActivity.get();
            // Below JELLY_BEAN_MR2 only isFinishing is checked; from that level on, isDestroyed
            // decides whether the activity is still usable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (activity != null && !activity.isFinishing()) return activity;
            } else {
                if (activity != null && !activity.isDestroyed()) return activity;
            }
        }
        return null;
    }

}
