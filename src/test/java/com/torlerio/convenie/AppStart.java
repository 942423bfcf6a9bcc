/*
 * Drives the app's whole start in one test, screen after screen, and records each screen as a line
 * of its visible texts plus a PNG. The test moves through consent, intro slides, both main tabs, a
 * login and a second launch, using StartSupport's helpers to advance the clock, settle queued
 * work, pick up the next started activity and wait on conditions. Each step opens the screen the
 * previous one started, so the order can't change. The UserSession singleton is the shared state:
 * the login fills it, and the second launch clears its login info and expects the saved login to
 * fill it again.
 */
package com.torlerio.convenie;

import static com.torlerio.convenie.StartSupport.advance;
import static com.torlerio.convenie.StartSupport.latestDialog;
import static com.torlerio.convenie.StartSupport.openNext;
import static com.torlerio.convenie.StartSupport.png;
import static com.torlerio.convenie.StartSupport.settle;
import static com.torlerio.convenie.StartSupport.show;
import static com.torlerio.convenie.StartSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torlerio.convenie.mine.activity.LoginActivity;
import com.torlerio.convenie.mine.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The app's start, under Robolectric with the server stand-in: MyApplication, then LaunchActivity
 * through the app's own start (privacy consent, intro slides, MainActivity with HOME and MINE),
 * a login, and a second launch (silent auto-login, launch ad, MainActivity). Each screen's visible
 * texts are printed, and a PNG of it is written to target/start.
 * Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * One line per screen, tagged with the screen's name in brackets, so the output can be
     * searched per screen.
     */
    private static void print(String screen, String texts) {
        System.out.println("[" + screen + "] " + texts);
    }

    private static void print(Activity a) {
        // Queued work runs first, so the texts and the PNG show the screen after pending layout
        // and posted tasks. Both are labelled with the activity's simple class name, so the two
        // prints of SplashActivity share one label.
        settle();
        print(a.getClass().getSimpleName(), show(a));
        png(a.getWindow().getDecorView(), a.getClass().getSimpleName());
    }

    /** The tab the main screen shows (the page of the pager the user sees) and the tab bar. */
    private static void printTab(MainActivity main, String name) {
        settle();
        View page = null;
        // The last fragment with a visible hint and a view wins; if none qualifies, page stays
        // null and the whole activity's texts are printed instead of page plus tab bar.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) page = f.getView();
        }
        // The page's texts and the tab bar's are each joined with " | ", and the two groups are
        // split by " || ".
        String texts = page == null ? show(main) : String.join(" | ", StartSupport.texts(page))
                + " || " + String.join(" | ", StartSupport.texts(main.findViewById(R.id.main_radio_group)));
        print(name, texts);
        // Spaces become hyphens in the PNG's name, e.g. "MainActivity HOME" gives
        // "MainActivity-HOME".
        png(main.getWindow().getDecorView(), name.replace(' ', '-'));
    }

    @Test
    public void start() {
        StartSupport.startApp();
        // startApp must run before this line; the URL the app was pointed at is printed from a
        // system property.
        print("server", System.getProperty(server.StubServer.URL_SETTING));

        // first launch: the privacy consent
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        print(launch);
        Dialog consent = latestDialog();
        // The consent may not be showing, so the dialog is checked for null and for being shown
        // before it is recorded and confirmed.
        if (consent != null && consent.isShowing()) {
            print("privacy dialog", show(consent));
            png(consent.getWindow().getDecorView(), "PrivacyPolicyDialog");
            consent.findViewById(R.id.confirm_button).performClick();
        }
        // Moves the clock on 2.5 s so delayed work posted by the launch screen runs before the
        // next screen is looked for.
        advance(2500);
        settle();

        // the intro slides (first run only)
        SplashActivity splash = openNext(SplashActivity.class);
        // openNext gives null when no SplashActivity was started, and the slides are then skipped.
        if (splash != null) {
            print(splash);
            ViewPager pager = splash.findViewById(R.id.vp_splash);
            // Jumps without animation to index 2, the third slide, where the bt_use_now button is
            // pressed.
            pager.setCurrentItem(2, false);
            print(splash);
            splash.findViewById(R.id.bt_use_now).performClick();
        }

        // the main screen: HOME, then MINE
        MainActivity main = openNext(MainActivity.class);
        // HOME fills asynchronously; a non-empty title in the first top slot marks the menus as
        // loaded.
        waitFor(() -> ((TextView) main.findViewById(R.id.tvTop1Title)).length() > 0);
        printTab(main, "MainActivity HOME");
        main.findViewById(R.id.main_tab_mine).performClick();
        printTab(main, "MainActivity MINE");

        // log in from MINE (a seeded user), so that the next launch logs in silently
        main.findViewById(R.id.home_login).performClick();
        LoginActivity login = openNext(LoginActivity.class);
        if (login != null) {
            print(login);
            // the user allows the phone-state permission the login asks for
            org.robolectric.Shadows.shadowOf(login.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
            loginAs(login, "13800000001", "abc12345");
            // The login completes asynchronously, so the session is polled before its display name
            // and masked card number are read.
            waitFor(() -> UserSession.getInstance().isLoggedIn());
            print("logged in", UserSession.getInstance().getDisplayName() + " " + UserSession.getInstance().getMaskedCardNo());
        }

        // second launch: auto-login with the saved token, the launch ad, then MainActivity
        UserSession.getInstance().setLoginInfo(null);
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        advance(2500);
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        print(again);
        // The ad's id is read straight from the activity's adBean field, next to the current text
        // of the skip button.
        print("launch ad", "the ad " + again.adBean.getId() + " shown, skip button: " + ((TextView) again.findViewById(R.id.splash_count)).getText());
        // Four more seconds let the launch ad's time run out so MainActivity is started.
        advance(4000);
        settle();
        MainActivity main2 = openNext(MainActivity.class);
        if (main2 != null) {
            waitFor(() -> ((TextView) main2.findViewById(R.id.tvTop1Title)).length() > 0);
            printTab(main2, "MainActivity HOME 2nd launch");
            main2.findViewById(R.id.main_tab_mine).performClick();
            // The balance arrives after the tab opens; text starting with "¥" marks it as loaded
            // for the logged-in user.
            waitFor(() -> ((TextView) main2.findViewById(R.id.home_balance)).getText().toString().startsWith("¥"));
            printTab(main2, "MainActivity MINE 2nd launch");
        }
    }

    /** Types the phone and password into the login screen, ticks the agreement and logs in. */
    private static void loginAs(LoginActivity login, String phone, String password) {
        ((com.torlerio.convenie.weight.edittext.DropEditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_submit).performClick();
    }
}
