/*
 * Many named entry points all funnel into the private toast method. Each one takes either a String
 * or a string resource id and picks a duration; only showLong uses the long one. Resource ids are
 * turned into text by text() through the application context. Every path then posts to the main
 * looper, so callers on any thread may use these methods.
 */
package com.lorvivan.ehui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Toasts of the library, shown on the main thread whoever calls; empty messages are not shown. */
public class ToastUtils2 {

    private static void toast(CharSequence msg, int duration) {
        Context context = AppContext.getContext();
        // Returns before posting when there is no application context yet or the text is null or
        // empty. A missing context in text() also yields null, which is dropped here.
        if (context == null || msg == null || msg.length() == 0) return;
        // A new main-looper Handler is made for each call. The lambda captures context and msg, so
        // the toast is built on the main thread after this method has returned.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, duration).show());
    }

    private static String text(int resId) {
        Context context = AppContext.getContext();
        // getString throws Resources.NotFoundException for an unknown id, and nothing here catches
        // it.
        return context == null ? null : context.getString(resId);
    }

    public static void show(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        toast(text(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        toast(text(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Gives the same result as showShort(int).
     */
    public static void showShortRes(int resId) {
        showShort(resId);
    }

    public static void showLong(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    public static void showToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        toast(text(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showText(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showTextRes(int resId) {
        toast(text(resId), Toast.LENGTH_SHORT);
    }

    public static void showMessage(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showError(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showInfo(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }
}
