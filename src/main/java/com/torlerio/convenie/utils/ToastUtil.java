/*
 * Forwards to ToastUtils2.show, so its rules for empty text, context and threads apply.
 */
package com.torlerio.convenie.utils;

import android.content.Context;

/**
 * A plain short toast (see ToastUtils2).
 */
public class ToastUtil {
    public static void show(Context context, String msg) {
        ToastUtils2.show(context, msg);
    }
}
