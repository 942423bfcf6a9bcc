/*
 * Keeps a static stack of the open activities that callers push. Code anywhere can reach the top
 * activity or finish one activity, every activity of a class, all but one, or all of them, and can
 * end the process. The stack is created lazily by push, and every other method reads it directly,
 * so push must run before any of them. Finishing methods both call finish on the Activity and drop
 * it from the stack. It also holds the MyApplication passed to setApplication.
 */
package com.torlerio.convenie.utils;

import android.app.Activity;

import com.torlerio.convenie.MyApplication;
import com.torlerio.convenie.exception.BaseException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

/**
 * 用于管理打开的activity
 */
public class ActivityStack {

    private static ActivityStack instance;

    private static int counter;
    private static boolean isLogin;
    private static boolean isInitialized;
    public static HashMap<String, String> params = new HashMap<>();
    public static int mode = 0;
    private static String token;
    private static MyApplication application;
    private static boolean isDebug;
    private static String emptyText = "";

    private ActivityStack() {
    }

    private static Stack<Activity> activityStack;

    /**
     * Duplicates are allowed: pushing the same activity twice gives it two entries.
     */
    public static void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Returns the most recently pushed entry without removing it; an empty stack throws
     * NoSuchElementException.
     */
    public static Activity currentActivity() {
        return activityStack.lastElement();
    }

    public static void finishCurrent() {
        Activity activity = activityStack.lastElement();
        finish(activity);
    }

    /**
     * Stack.remove drops only the first, lowest matching entry; a null argument does nothing at
     * all.
     */
    public static void finish(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }


    /**
     * Every entry is popped, including the excepted activity. That activity stays open and is
     * pushed back, so it is the only entry left.
     */
    public static void finishAllExcept(Activity activity) {
        boolean kept = false;
        while (!activityStack.empty()) {
            Activity activity2 = activityStack.pop();
            if (activity2 != null) {
                if (activity2 != activity) {
                    activity2.finish();
                    // If the same activity was pushed twice, this removes its lower entry too, so
                    // the loop does not pop it and finish it again.
                    activityStack.remove(activity2);
                } else {
                    kept = true;
                }
            }
        }
        if (kept) {
            activityStack.push(activity);
        }
    }

    public static void finishActivity(Class<?> clazz) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            // Matches the exact runtime class only; instances of subclasses of clazz stay open.
            if (next.getClass().equals(clazz)) {
                // 通过迭代器移除，避免遍历中修改栈
                iterator.remove();
                next.finish();
            }
        }
    }

    public static void finishAll() {
        while (!activityStack.empty()) {
            Activity activity = activityStack.pop();
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Returns the live stack itself, so changes a caller makes to it change this class's state.
     */
    public static Stack<Activity> getStack() {
        return activityStack;
    }

    public static boolean remove(Activity a) {
        return activityStack.remove(a);
    }

    /**
     * Finishes every tracked activity first, then kills the current process; System.exit only runs
     * if killProcess returns.
     */
    public static void exitApp() {
        try {
            finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (BaseException e) {
        }
    }

    public static MyApplication getApplication() {
        return application;
    }

    public static void setApplication(MyApplication app) {
        application = app;
    }


}
