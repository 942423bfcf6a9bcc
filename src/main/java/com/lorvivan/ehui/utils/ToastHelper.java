/*
 * Passes plain and error messages on to ToastUtils2, which shows both as short toasts.
 */
package com.lorvivan.ehui.utils;

public class ToastHelper {
    public static void show(String msg) {
        ToastUtils2.show(msg);
    }

    public static void showError(String msg) {
        ToastUtils2.showError(msg);
    }
}
