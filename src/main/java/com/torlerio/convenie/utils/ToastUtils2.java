/*
 * Every public form funnels into the private toast method, passing a context or null and a
 * duration. toast drops empty text and prefers the application context over the one given, so the
 * toast keeps no reference to an activity. It falls back to MyApplication.instance when no context
 * is passed, and posts to the main looper when called from another thread. Every form except
 * showLong uses the short duration.
 */
package com.torlerio.convenie.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.torlerio.convenie.MyApplication;

/**
 * Toasts. The coloured forms (blue, red, error, success ...) are one plain toast each; an empty
 * message shows nothing. The one-argument forms use the application context. Calls from a
 * background thread are posted to the main thread.
 */
public class ToastUtils2 {

    private static void toast(Context context, CharSequence msg, int duration) {
        // TextUtils.isEmpty treats null and "" alike, so neither shows a toast or touches the
        // context.
        if (TextUtils.isEmpty(msg)) return;
        // The context is picked in order: the given context's application context, then the given
        // context itself if that is null, then MyApplication.instance when none was given.
        final Context ctx = context != null ? context.getApplicationContext() != null ? context.getApplicationContext() : context : MyApplication.instance;
        // With no context at all, the toast is dropped without a sign.
        if (ctx == null) return;
        // Comparing the current looper with the main one finds the main thread, where the toast is
        // shown at once without posting.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, duration).show();
        } else {
            // Off the main thread the toast only appears later, after this call has returned.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(ctx, msg, duration).show());
        }
    }

    public static void show(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    /** A text of the app's resources. */
    public static void show(Context context, int resId) {
        // Here the given context resolves the string, and MyApplication.instance only when none is
        // given; toast then swaps in the application context.
        Context ctx = context != null ? context : MyApplication.instance;
        // An unknown resId makes getString throw Resources.NotFoundException before any toast.
        if (ctx != null) toast(ctx, ctx.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showBlue(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showBlue(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showRed(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showRed(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showError(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showWarning(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showWarning(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showInfo(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showInfo(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showAlert(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showAlert(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence msg) {
        // Only the two showLong forms use the long duration.
        toast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLong(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_LONG);
    }
}
