/*
 * Thin forwarder to ToastUtils2; all three methods end in a short toast posted to the main thread.
 */
package com.lorvivan.ehui.utils;

public class ToastUtil {
    public static void show(String msg) {
        ToastUtils2.show(msg);
    }

    public static void showShort(String msg) {
        ToastUtils2.showShort(msg);
    }

    public static void showMessage(String msg) {
        ToastUtils2.showMessage(msg);
    }
}
