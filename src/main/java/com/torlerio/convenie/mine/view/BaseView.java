/*
 * Callbacks a presenter uses to drive a screen: toasts from a plain message or from a response,
 * showing and dismissing a progress dialog, and closing the keyboard.
 */
package com.torlerio.convenie.mine.view;

import com.kaozhibao.mylibrary.http.XBaseResponse;

public interface BaseView {
    void showToast(String msg);
    void showToast(XBaseResponse msg, String errorMsg);
    void showProgressDialog();
    void dismissProgressDialog();
    void closeIME();
}
