/*
 * Static helpers shared by the job tests. Login goes through the app's own auto-login: the session
 * is cleared, a login token is saved to PaymentPrefs, LoginManager.login runs, and the helper
 * polls until the session reports logged in. Every screen opened by start is kept in STARTED, so
 * closeAll can wait for network calls, drain the main looper and destroy the screens newest first.
 * The click and reflective-call helpers settle the looper afterwards, so the toasts and follow-up
 * screens they cause can be read at once.
 */
package com.torlerio.convenie;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torlerio.convenie.home.bean.UserLoginToken;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.utils.PaymentPrefs;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What the main app's job tests share: the server stand-in and the app started, a user logged in
 * the way the app does it on launch (its saved login token, portal.app.autoLogin), and a screen's
 * views filled and clicked.
 */
final class Jobs {
    private Jobs() {
    }

    /** Starts the server and the app, and logs the seed user with this login token in. */
    static void loginAs(String tokenLogin) {
        StartSupport.startApp();
        // logout(false) drops any user left from an earlier test, so the token saved below decides
        // who logs in.
        UserSession.getInstance().logout(false);
        UserLoginToken token = new UserLoginToken();
        token.setTokenLogin(tokenLogin);
        PaymentPrefs.setUserLoginToken(token);
        LoginManager.login(null);
        // Polls because login finishes on a network reply; a timeout fails the test with the token
        // in the message.
        if (!StartSupport.waitFor(() -> UserSession.getInstance().isLoggedIn())) {
            throw new AssertionError("auto-login with " + tokenLogin + " failed");
        }
    }

    /** 张三 (real-named, balance 500.00, payment password 123456, family members 王小明 and 张小红). */
    static void loginZhang() {
        loginAs("tk1001seed");
    }

    /**
     * Controllers of the screens started since the last closeAll, in start order. The list is
     * static, so it outlives a test until closeAll clears it.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> STARTED = new java.util.ArrayList<>();

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the screen through create, start and resume and makes it visible before it
        // is returned.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** Ends the screens a test started, the way the system destroys them (their presenters go too). */
    static void closeAll() {
        // replies still on their way reach their screens before these go (else the next test gets them)
        StartSupport.waitFor(() -> com.kaozhibao.mylibrary.network.NetworkConfig.getClient().dispatcher().runningCallsCount() == 0);
        // Runs whatever those replies posted to the main looper while their screens are still
        // alive.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Newest first, so a screen opened from another is destroyed before the one that opened
        // it.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                // A failure on one screen is swallowed so that the remaining screens are still
                // closed.
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        // Emptied so that the next test starts with no screens to close.
        STARTED.clear();
    }

    /**
     * Sets the text directly, with no key events, focus change or settle.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Settles after the click, so work the listener posts has run before the caller checks.
     */
    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        StartSupport.settle();
    }

    static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** Forgets the SMS code last sent to a phone (so a wait sees the next one). */
    static void clearSms(String phone) {
        // Entries in the SMS map are keyed by phone number.
        server.AccountServices.SMS.remove(phone);
    }

    /** The toast last shown, for a failure's message. */
    static String toasts() {
        return "toast: " + toast();
    }

    /**
     * Gives null when no toast has been shown yet.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the reply to show in a toast containing the text. */
    static boolean toasted(String part) {
        // Polls because the toast follows a network reply; the null check covers the time before
        // any toast.
        return StartSupport.waitFor(() -> toast() != null && toast().contains(part));
    }

    /** Runs a method of the screen that its own button or dialog runs (no arguments). */
    static Object call(Object target, String method) throws Exception {
        // Searches the class and then its superclasses for a no-argument method of that name,
        // private ones included; the first class that declares it wins. It throws
        // NoSuchMethodException when none does, and an exception thrown by the method comes out
        // wrapped in an InvocationTargetException.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Method m = c.getDeclaredMethod(method);
                m.setAccessible(true);
                Object out = m.invoke(target);
                StartSupport.settle();
                return out;
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        throw new NoSuchMethodException(method);
    }

    /** Runs a method of the screen (or its presenter) by name with these arguments, as its own dialog or button does. */
    static Object invoke(Object target, String method, Object... args) throws Exception {
        // Matches by name and argument count only, not by type, so between overloads of the same
        // count the one used is whichever getDeclaredMethods lists first. An argument of the wrong
        // type fails inside invoke with an IllegalArgumentException.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    Object out = m.invoke(target, args);
                    StartSupport.settle();
                    return out;
                }
            }
        }
        throw new NoSuchMethodException(method);
    }
}
