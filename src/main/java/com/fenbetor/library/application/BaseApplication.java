/*
 * Keeps an app-wide singleton, a list of open activities and a weak pointer to the current
 * activity. onCreate must run first: it publishes the instance and creates the list, so before
 * then getInstance returns null and addActivity would throw. Callers add and remove activities
 * themselves, and finishActivities asks each listed one to finish. The current activity is held
 * weakly so it can be collected, and it is returned only while it is still alive.
 */
package com.fenbetor.library.application;

import android.app.Activity;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.fenbetor.library.util.LogUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 配置或变量可以写在这个基类里面
 */

public class BaseApplication extends MultiDexApplication {

    private static BaseApplication instance;
    /**
     * These are strong references: an activity stays reachable here until removeActivity is called
     * for it.
     */
    private List<Activity> mActivities;
    private Reference<Activity> currentActivity;
    private String apkPath;

    public static BaseApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishActivities() {
        for (Activity mActivity : mActivities) {
            mActivity.finish();
        }
    }

    public List<Activity> getActivities() {
        return mActivities;
    }

    public void setCurrentActivity(Activity activity) {
        if (currentActivity != null) {
            // The old reference is cleared first, so passing null leaves no current activity.
            currentActivity.clear();
        }
        if (activity == null) {
            return;
        }
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        if (currentActivity != null) {
            Activity activity = currentActivity.get();
            // isDestroyed exists only from API 18 (JELLY_BEAN_MR2); older versions fall back to
            // isFinishing, which already reports true once finishing starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (activity != null && !activity.isDestroyed()) {
                    return activity;
                }
            } else {
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        this.mActivities = new ArrayList<>();
    }

    /**
     * onCreate does not call this, so logging is set up only when some caller invokes it.
     */
    public void initConfig() {
        // log初始化
        LogUtil.init();
    }

}
