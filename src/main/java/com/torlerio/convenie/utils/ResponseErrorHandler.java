/*
 * Checks a server reply of either response type, XBaseResponse or BaseEntity, for a code that
 * demands a new login. For such a reply it logs the session out, toasts the reply's message and
 * starts LoginActivity with the "reLogin" extra set. Callers pass each reply to handle first and
 * process it themselves only when it returns false. Any other object yields no code, so it is
 * never handled here.
 */
package com.torlerio.convenie.utils;

import android.app.Activity;
import android.content.Intent;

import com.torlerio.convenie.MyApplication;
import com.torlerio.convenie.mine.activity.LoginActivity;
import com.torlerio.convenie.mine.session.UserSession;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * Handles the replies that need a new login (codes 050073 and 110002): the session is cleared,
 * the message shown and the login screen opened. Other replies are left to the caller.
 */
public class ResponseErrorHandler {
    private static final String RELOGIN_CODE_1 = "050073";
    private static final String RELOGIN_CODE_2 = "110002";

    /** True when the reply asks for a new login. */
    public static boolean isReLoginRequired(Object response) {
        // codeOf gives null for other types, and with the constants on the left of equals a null
        // code is simply false.
        String code = codeOf(response);
        return RELOGIN_CODE_1.equals(code) || RELOGIN_CODE_2.equals(code);
    }

    /** True when the reply was handled here (a new login), false when the caller must handle it. */
    public static boolean handle(Object response) {
        if (!isReLoginRequired(response)) return false;
        // The session is cleared before the login screen starts, so that screen opens logged out.
        UserSession.getInstance().logout();
        // The message is passed on even when null, and ToastUtils2 shows nothing for a null or
        // empty text.
        ToastUtils2.show(messageOf(response));
        Activity current = ActivityTracker.getInstance(null).getCurrentActivity();
        // The tracked current activity is preferred; when there is none, MyApplication.instance
        // builds the intent and starts it.
        Intent intent = new Intent(current != null ? current : MyApplication.instance, LoginActivity.class);
        intent.putExtra("reLogin", true);
        ActivityNavigator.startActivity(current != null ? current : MyApplication.instance, intent);
        return true;
    }

    public static boolean handleError(Object response) {
        return handle(response);
    }

    private static String codeOf(Object response) {
        if (response instanceof XBaseResponse) return ((XBaseResponse) response).getRespCode();
        if (response instanceof BaseEntity) return ((BaseEntity) response).getRespCode();
        return null;
    }

    private static String messageOf(Object response) {
        if (response instanceof XBaseResponse) return ((XBaseResponse) response).getRespMsg();
        if (response instanceof BaseEntity) return ((BaseEntity) response).getRespMsg();
        return null;
    }
}
