/*
 * Keeps open FragmentActivity instances in a Stack behind a single lazily created instance, and
 * offers helpers that start activities by Intent or by class. Activities enter and leave the stack
 * only through pushActivity and removeActivity, so finishing one here does not remove its entry.
 * finishAll finishes every held activity and then empties the stack. The class-based starters
 * build an Intent for the class, and -1 as the flags value means no flags are set.
 */
package com.lorvivan.ehui.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.Stack;

public class ActivityStack {
    // 栈
    private Stack<FragmentActivity> activityStack;

    // 私有化构造方法
    private ActivityStack() {
        if (activityStack == null) {
            activityStack = new Stack<FragmentActivity>();
        }
    }

    /**
     * 获取 ActivityStack 实例
     *
     * @return 唯一实例
     */
    public static ActivityStack getInstance() {
        // InstanceHolder's static field is created once, when this first call loads the holder
        // class.
        return InstanceHolder.instance;
    }

    /**
     * 压入一个 Activity
     *
     * @param activity 新压入的 Activity
     */
    public void pushActivity(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // The contains check keeps each activity in the stack at most once. Pushing one that is
        // already held leaves it where it is, so it does not become the top.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 获取栈顶 Activity
     *
     * @return 栈顶 Activity
     */
    public FragmentActivity getTopActivity() {
        // Returns the most recently pushed activity that has not been removed. Stack.lastElement
        // throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement();
    }

    /**
     * 删除一个 Activity
     *
     * @param activity 要删除的 Activity
     */
    public void removeActivity(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        if (!activityStack.contains(activity)) {
            return;
        }
        activityStack.remove(activity);
    }


    /**
     * 结束 Activity
     */
    public void finishActivity(FragmentActivity activity) {

        // This only finishes the activity; its entry stays in the stack until removeActivity is
        // called for it.
        activity.finish();

    }

    /**
     * 结束所有 Activity
     */
    public void finishAll() {
        if (activityStack != null && activityStack.size() > 0) {
            // Finishes the activities in push order, then drops all entries so none of them can be
            // finished twice.
            for (Activity activity : activityStack) {

                activity.finish();

            }
            activityStack.clear();
        }
    }

    public void startActivity(FragmentActivity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * 启动一个新的 Activity 并结束当前 Activity
     *
     * @param cls 新 Activity 的 class
     */
    public <T extends FragmentActivity> void startActivityAndFinish(FragmentActivity activity,
                                                                    Class<T> cls) {
        // -1 passes no flags, so the new activity starts with the Intent's default flags before
        // the current one finishes.
        startActivityWithFlags(activity, cls, -1);
        activity.finish();
    }

    public <T extends FragmentActivity> void startActivityForResult(FragmentActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public <T extends FragmentActivity> void startIntentAndFinish(FragmentActivity activity, Intent intent) {
        startActivity(activity, intent);
        activity.finish();
    }



    public <T extends FragmentActivity> void startActivity(Context context,
                                                           Class<T> cls) {
        startActivityWithFlags(context, cls, -1);
    }

    public <T extends FragmentActivity> void startActivity2(Context context,
                                                            Class<T> cls) {
        startActivityWithFlags(context, cls, -1);

    }




    /**
     * 启动一个新 Activity
     *
     * @param cls   新 Activity 的 class
     * @param flags 启动 Activity 的 FLAG
     */
    public <T extends FragmentActivity> void startActivityWithFlags(
            Context context, Class<T> cls, int flags) {
        Intent intent = new Intent(context, cls);
        // Only non-negative values replace the Intent's flags, so the -1 used by the other
        // starters leaves them untouched.
        if (flags > -1) {
            intent.setFlags(flags);
        }

        context.startActivity(intent);
    }

    /**
     * 单例模式的单例实例
     */
    private static class InstanceHolder {
        private static  ActivityStack instance = new ActivityStack();
    }
}
