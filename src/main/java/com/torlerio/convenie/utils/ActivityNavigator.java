/*
 * Every public method funnels into three core routines. intentOf builds an Intent and copies
 * ContentValues into it through putExtras. startActivity(Context, Intent) does the null checks and
 * adds the new-task flag. startForResult falls back to a plain start when the context is not an
 * activity. All the other names are aliases that add nothing but their signature. The finishing
 * helpers start the next screen before closing the current one, and the transition is applied
 * right after the start call, where Android expects overridePendingTransition.
 */
package com.torlerio.convenie.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Starts screens. Extras come as ContentValues (each value put under its key with its own type);
 * a context that is not an activity starts the screen in a new task. The boolean of the
 * (context, class, boolean[, values]) forms asks for the slide-in transition.
 */
public class ActivityNavigator {

    /**
     * A null values map gives a bare intent, because putExtras returns at once.
     */
    public static Intent intentOf(Context context, Class<?> cls, ContentValues values) {
        Intent intent = new Intent(context, cls);
        putExtras(intent, values);
        return intent;
    }

    public static void putExtras(Intent intent, ContentValues values) {
        if (values == null) return;
        for (Map.Entry<String, Object> e : values.valueSet()) {
            Object v = e.getValue();
            String k = e.getKey();
            // Each value keeps its boxed type, so a reader must ask for the same type, such as
            // getIntExtra for an Integer. A null value becomes a null String extra, and any type
            // not listed is sent as its toString text.
            if (v == null) intent.putExtra(k, (String) null);
            else if (v instanceof String) intent.putExtra(k, (String) v);
            else if (v instanceof Integer) intent.putExtra(k, (Integer) v);
            else if (v instanceof Long) intent.putExtra(k, (Long) v);
            else if (v instanceof Boolean) intent.putExtra(k, (Boolean) v);
            else if (v instanceof Double) intent.putExtra(k, (Double) v);
            else if (v instanceof Float) intent.putExtra(k, (Float) v);
            else if (v instanceof Short) intent.putExtra(k, (Short) v);
            else if (v instanceof Byte) intent.putExtra(k, (Byte) v);
            else if (v instanceof byte[]) intent.putExtra(k, (byte[]) v);
            else intent.putExtra(k, v.toString());
        }
    }

    public static void startActivity(Context context, Intent intent) {
        // A null context or intent is ignored silently; the caller gets no error and no screen
        // opens.
        if (context == null || intent == null) return;
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // one, such as the application.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, intentOf(context, cls, null));
    }

    public static void startActivity(Context context, Class<?> cls, ContentValues values) {
        startActivity(context, intentOf(context, cls, values));
    }

    public static void startActivity(Context context, Class<?> cls, boolean animate) {
        startActivity(context, cls, animate, null);
    }

    public static void startActivity(Context context, Class<?> cls, boolean animate, ContentValues values) {
        startActivity(context, intentOf(context, cls, values));
        // The transition is applied only for an Activity context; from any other context animate
        // has no effect.
        if (animate && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }
    }

    public static void start(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void start(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void start(Context context, Class<?> cls, ContentValues values) {
        startActivity(context, cls, values);
    }

    public static void start(Context context, Class<?> cls, boolean animate, ContentValues values) {
        startActivity(context, cls, animate, values);
    }

    public static void open(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void open(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void startIntent(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void startWithExtras(Context context, Class<?> cls, ContentValues values) {
        startActivity(context, cls, values);
    }

    public static void startWithParams(Context context, Class<?> cls, ContentValues values) {
        startActivity(context, cls, values);
    }

    public static void startWithFlag(Context context, Class<?> cls, boolean animate, ContentValues values) {
        startActivity(context, cls, animate, values);
    }

    public static void navigate(Context context, Class<?> cls, ContentValues values) {
        startActivity(context, cls, values);
    }

    /** With forResult the screen is started for a result under requestCode. */
    public static void navigate(Context context, Class<?> cls, boolean forResult, int requestCode, ContentValues values) {
        // Extras are built either way; forResult only chooses how the intent is launched.
        Intent intent = intentOf(context, cls, values);
        if (forResult) startForResult(context, intent, requestCode);
        else startActivity(context, intent);
    }

    /** The intent is started for a result under requestCode. */
    public static void navigate(Context context, Intent intent, int requestCode) {
        startForResult(context, intent, requestCode);
    }

    public static void navigateForResult(Context context, Class<?> cls, int requestCode) {
        startForResult(context, cls, requestCode);
    }

    public static void startForResult(Context context, Intent intent, int requestCode) {
        // Only an Activity can receive the result; from another context the screen starts normally
        // and requestCode is dropped, so no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            startActivity(context, intent);
        }
    }

    public static void startForResult(Context context, Class<?> cls, int requestCode) {
        // A bare intent: these class forms carry no extras.
        startForResult(context, new Intent(context, cls), requestCode);
    }

    public static void startForResultByClass(Context context, Class<?> cls, int requestCode) {
        startForResult(context, cls, requestCode);
    }

    public static void startActivityForResult(Context context, Intent intent, int requestCode) {
        startForResult(context, intent, requestCode);
    }

    public static void startActivityForResult(Context context, Class<?> cls, int requestCode) {
        startForResult(context, cls, requestCode);
    }

    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        // The new screen is started before this one finishes; activity must not be null, because
        // finish is called on it directly.
        startActivity(activity, cls);
        activity.finish();
    }

    /** Starts the intent in place of the current screen. */
    public static void startIntentReplace(Activity activity, Intent intent) {
        startActivity(activity, intent);
        activity.finish();
    }

    public static void finishActivity(Activity activity) {
        // Null-safe, unlike startActivityAndFinish and startIntentReplace.
        if (activity != null) activity.finish();
    }

    public static void goBack(Activity activity) {
        finishActivity(activity);
    }
}
