/*
 * Robolectric tests of the launch path: consent dialog, intro, launch ad, silent token login,
 * pattern lock, back-press warning and the proxy check. setUp calls startApp before each test and
 * closeScreens closes the opened screens afterwards. Tests that start past the first run call
 * afterFirstRun. Timed work such as countdowns and delayed jumps is driven with advance, and
 * network replies are awaited with waitFor or settle.
 */
package com.torlerio.convenie;

import static com.torlerio.convenie.StartSupport.advance;
import static com.torlerio.convenie.StartSupport.afterFirstRun;
import static com.torlerio.convenie.StartSupport.latestDialog;
import static com.torlerio.convenie.StartSupport.nextStarted;
import static com.torlerio.convenie.StartSupport.openNext;
import static com.torlerio.convenie.StartSupport.settle;
import static com.torlerio.convenie.StartSupport.show;
import static com.torlerio.convenie.StartSupport.startApp;
import static com.torlerio.convenie.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.torlerio.convenie.base.activity.SampleConfirmPatternActivity;
import com.torlerio.convenie.home.bean.UserLoginToken;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import okhttp3.Call;

/** The app's start through LaunchActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Before
    public void setUp() {
        // The first-launch tests rely on the consent flag this leaves on; tests past the first run
        // call afterFirstRun on top of it.
        startApp();
    }

    @org.junit.After
    public void closeScreens() {
        Jobs.closeAll();
    }

    /** The first launch asks for consent; agreeing sets the SDKs up and goes on to the intro. */
    @Test
    public void firstLaunchAsksConsentThenShowsIntro() {
        // setup runs the activity through create, start and resume, so the consent dialog is
        // already showing when it is fetched.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        assertTrue(show(consent).contains("个人信息保护指引"));
        assertTrue(show(consent).contains("《用户隐私政策》"));
        consent.findViewById(R.id.confirm_button).performClick();
        // Agreeing clears the flag, so later launches skip the dialog.
        assertFalse(PaymentPrefs.isShowUserProtocol());
        assertNotNull(ARouter.getInstance());
        // Moves the scheduler 2500 ms forward so the launch screen's delayed jump to the intro
        // runs.
        advance(2500);
        assertNotNull(openNext(SplashActivity.class));
    }

    /** Declining the consent closes the launch screen and goes on to nothing; the next launch asks again. */
    @Test
    public void firstLaunchDeclinedGoesNoFurther() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog consent = latestDialog();
        consent.findViewById(R.id.cancel_button).performClick();
        assertFalse(consent.isShowing());
        assertTrue(launch.isFinishing());
        // The same 2500 ms advance as after agreeing; nothing started afterwards shows that
        // declining left no delayed jump behind.
        advance(2500);
        assertNull(nextStarted());
        assertTrue(PaymentPrefs.isShowUserProtocol());
    }

    /** A newer privacy-policy version on the server flags the dialog for the next launch. */
    @Test
    public void newerPolicyVersionFlagsTheDialog() {
        afterFirstRun();
        // Stores an older policy version. Starting MainActivity fetches the server's version, and
        // because it is newer, the flag is set and the server's value is saved.
        PaymentPrefs.setPrivacyPolicyVersion("20211018");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(PaymentPrefs::isShowUserProtocol));
        assertEquals("20260101", PaymentPrefs.getPrivacyPolicyVersion());
    }

    /** The saved token logs the user in silently at launch; an unknown token logs out. */
    @Test
    public void launchLogsInWithSavedToken() {
        afterFirstRun();
        // The saved token is parsed from JSON for user 1001 with the seed token string.
        PaymentPrefs.setUserLoginToken(JSON.parseObject("{\"userId\":1001,\"tokenLogin\":\"tk1001seed\"}", UserLoginToken.class));
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertTrue(waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertEquals("张三", UserSession.getInstance().getDisplayName());

        PaymentPrefs.setUserLoginToken(JSON.parseObject("{\"userId\":1001,\"tokenLogin\":\"nosuchtoken\"}", UserLoginToken.class));
        // Logs in again with an unknown token and no callback. The server's refusal must both end
        // the session and clear the saved token.
        LoginManager.login(null);
        assertTrue(waitFor(() -> !UserSession.getInstance().isLoggedIn()));
        assertNull(PaymentPrefs.getUserLoginToken());
    }

    /** The launch ad shows with its countdown, counts its showings, then goes to the main screen. */
    @Test
    public void launchAdShowsWithCountdown() {
        afterFirstRun();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The ad arrives asynchronously, so the test polls the activity's adBean field until it is
        // set.
        assertTrue(waitFor(() -> launch.adBean != null));
        // 2100 ms is enough for the countdown view to become visible and show its skip text.
        advance(2100);
        View count = launch.findViewById(R.id.splash_count);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertTrue(show(launch).contains("秒后跳过"));
        // Showings are counted per ad id, and one launch has counted exactly one.
        assertEquals(1, PaymentPrefs.getLaunchAddTimes("AD202601"));
        // Tapping the countdown skips the rest of the wait and opens the main screen.
        count.performClick();
        assertNotNull(openNext(MainActivity.class));
    }

    /** A launch screen left during its wait opens nothing afterwards. */
    @Test
    public void leftLaunchOpensNothing() {
        afterFirstRun();
        // The activity is destroyed before its wait ends; advancing afterwards shows the pending
        // jump was cancelled rather than firing on a dead screen.
        Robolectric.buildActivity(LaunchActivity.class).setup().pause().stop().destroy();
        advance(2500);
        assertNull(openNext(MainActivity.class));
    }

    /** The intro's last page opens the main screen and is not shown again. */
    @Test
    public void introLeadsToMainOnce() {
        // Consent is marked as given so the intro opens without the dialog.
        PaymentPrefs.setShowUserProtocol(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Either the button text or the pager view is accepted as proof the intro is showing.
        assertTrue(show(splash).contains("立即体验") || splash.findViewById(R.id.vp_splash) != null);
        // Passing null stands for the last page's button. Afterwards the SP_SPLASH_SCANED flag,
        // read with a default of true, must be false.
        splash.onClick(null);
        assertFalse(PaymentPrefs.getValue("SP_SPLASH_SCANED", true));
        assertNotNull(openNext(MainActivity.class));
        assertTrue(splash.isFinishing());
    }

    /** With a stored pattern, the main screen asks for it; a wrong one is refused, the right one passes. */
    @Test
    public void patternLockGuardsTheMainScreen() {
        afterFirstRun();
        StartSupport.loginSeedUser();
        java.util.List<PatternView.Cell> pattern = Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(0, 1), PatternView.Cell.of(0, 2), PatternView.Cell.of(1, 2));
        // The pattern is stored as PatternUtils' SHA-1 string, so the lock screen can compare a
        // drawn pattern against it.
        PaymentPrefs.setLockPatternPwd(PatternUtils.patternToSha1String(pattern));
        Robolectric.buildActivity(MainActivity.class).setup();
        SampleConfirmPatternActivity lock = openNext(SampleConfirmPatternActivity.class);
        assertNotNull(lock);
        // A different four-cell pattern is refused, and the lock screen stays open.
        lock.onPatternDetected(Arrays.asList(PatternView.Cell.of(2, 0), PatternView.Cell.of(2, 1), PatternView.Cell.of(2, 2), PatternView.Cell.of(1, 1)));
        assertFalse(lock.isFinishing());
        lock.onPatternDetected(pattern);
        assertTrue(lock.isFinishing());
    }

    /** A first back press on the main screen only warns; requests are dropped while a proxy is set. */
    @Test
    public void backWarnsAndProxyDropsRequests() {
        afterFirstRun();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only a single back press is sent, so the screen warns with a toast and does not finish.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("双击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A one-element array lets the anonymous callback record that it was called.
        boolean[] answered = {false};
        System.setProperty("http.proxyHost", "10.0.0.1");
        // With system proxy properties set, the request is expected to be dropped before either
        // callback runs.
        System.setProperty("http.proxyPort", "8888");
        try {
            RequestHelper.post("portal.app.getPubCode", new HashMap<>(java.util.Collections.singletonMap("type", "AGREEMENT_VERSION")), new ResponseCallback<Object>(null) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    answered[0] = true;
                }

                @Override
                public void onResponse(Object response, int id) {
                    answered[0] = true;
                }
            });
            settle();
            // Once pending work has settled, neither onError nor onResponse has been called.
            assertFalse(answered[0]);
        } finally {
            // Cleared in finally so the proxy cannot leak into other tests, even when the
            // assertion fails.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
