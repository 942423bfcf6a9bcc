/*
 * Helpers that the module's tests share. Every screen a test opens goes through enter, start or
 * follow into OPEN. That lets idle destroy the screens that finish and lets closeAll destroy the
 * rest, newest first. Waiting works by polling: waitUntil runs the main looper, checks a condition
 * and sleeps while replies arrive on other threads, and settle and await build on it. enter
 * configures the module as the host does, with a token fetched from the portal over HTTP, before
 * the home page is built.
 */
package com.taltalio.plannedimmunity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.taltalio.plannedimmunity.activity.HomePageActivity;
import com.taltalio.plannedimmunity.config.PlannedImmunityConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.AccountServices;
import server.ImmunityBackend;
import server.PortalBackend;
import server.StubServer;

/** What the tests of this part share: a fresh server, the way in from the host, waiting for replies. */
final class ImmunityRun {
    /** The host user the seed's babies belong to (张三). */
    static final String SEED_USER = "13800000001";

    /** The screens open in a test, as the system holds them. */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private ImmunityRun() {
    }

    /** Leaves every screen still open (presenters are shared per class while a screen holds them). */
    static void closeAll() {
        // Goes newest first, so each screen is torn down before the one under it.
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            ActivityController<?> c = OPEN.get(i);
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        OPEN.clear();
        // Runs what the teardown posted before the started-activity record is cleared.
        idle();
        // the screens they started and nobody opened are gone too (the record of started
        // activities is one for the app, last in first out: a leftover would answer the next wait)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The server stand-in with fresh vaccination data. */
    static void freshServer() {
        StubServer.start();
        // A new ImmunityBackend on every call gives each test its own fresh vaccination data.
        StubServer.register("/normandy-web/vaccination/unifyapi", new ImmunityBackend());
        // The flag is static, so it is reset to false for every test whatever the last test set.
        ImmunityBackend.settlePayments = false;
    }

    /** As the host does (NavigatorImpl): configure the module with its token, then open the home page. */
    static HomePageActivity enter() throws Exception {
        return enter(SEED_USER);
    }

    /** As {@link #enter()}, for the host user of the given phone, with the vaccination token the portal gives them. */
    static HomePageActivity enter(String phone) throws Exception {
        // The module is configured with the server address and the user's token before the home is
        // built, in the host's order.
        new PlannedImmunityConfig().setEnvironment(StubServer.start()).setBasePath(hostToken(phone)).build();
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        OPEN.add(home);
        final HomePageActivity activity = home.get();
        // Both parts must hold: fallbackUrl has taken its imm- form, and the pager exists and has
        // its adapter.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.fallbackUrl != null && AppConfig.fallbackUrl.startsWith("imm-")
                        && activity.findViewById(R.id.vp_baby) != null
                        && ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_baby)).getAdapter() != null;
            }
        });
        return activity;
    }

    /** The portal's vaccination token of a host user (portal.app.vaccination.token in a session of theirs). */
    private static String hostToken(String phone) throws Exception {
        PortalBackend portal = PortalBackend.current();
        // Opens a new portal session for the account with that phone. The token request carries
        // that session's id.
        String session = portal.newSession(AccountServices.findByPhone(portal, phone));
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.start() + "/portal-app/app/unifyapi").openConnection();
        c.setDoOutput(true);
        // Writing a body after setDoOutput makes the request a POST.
        c.getOutputStream().write(("{\"service\":\"portal.app.vaccination.token\",\"sessionId\":\"" + session + "\"}").getBytes("UTF-8"));
        // The \A delimiter returns the whole reply as one token.
        String reply = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The token is read from param.token. A reply without these fields throws.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("param").get("token").getAsString();
    }

    /** Starts the activity of an intent the app made, the way the system would. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    /** The screen under the ones opened after it comes back to the front. */
    static void resume(Activity activity) {
        // Only the controller holding this same activity object is paused and resumed. An activity
        // not in OPEN changes nothing.
        for (ActivityController<?> c : OPEN) {
            if (c.get() == activity) c.pause().resume();
        }
        idle();
    }

    /** The activity the given one started last, started in turn. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails and names what was started instead when the latest intent is missing, has no
        // component, or is for another class.
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return start(type, next);
    }

    /**
     * Runs the main looper, then destroys every screen that is finishing and removes it from OPEN,
     * running the looper again after each destroy.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // screens that finished are destroyed, as the system does
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            ActivityController<?> c = OPEN.get(i);
            if (c.get().isFinishing()) {
                OPEN.remove(i);
                c.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Lets the io threads and the main looper run until the condition holds (10 s at most). */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 10 s. For example, a condition that turns true at 300 ms
        // returns after about fifteen polls.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
        }
        // One last run after the deadline, so a condition that became true during the final sleep
        // still passes.
        idle();
        if (!Boolean.TRUE.equals(condition.call())) throw new AssertionError("timed out waiting");
    }

    /** Lets pending replies arrive (the calls of a screen just opened or clicked). */
    static void settle() throws Exception {
        // Always waits the full 600 ms, because the condition is only the clock.
        final long end = System.currentTimeMillis() + 600;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() >= end;
            }
        });
    }

    /** The first answer of one of the app's service calls. */
    static <T> T await(io.reactivex.Observable<T> call) throws Exception {
        final java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        // Success and error both land in the same reference. The wait ends at the first non-null
        // value.
        call.subscribe(new io.reactivex.functions.Consumer<T>() {
            @Override
            public void accept(T t) {
                result.set(t);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                result.set(e);
            }
        });
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result.get() != null;
            }
        });
        // An error reply ends the test with the throwable in the message.
        if (result.get() instanceof Throwable) throw new AssertionError(result.get());
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    static String text(Activity a, int id) {
        // Assumes the view with this id is a TextView. An EditText also qualifies.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(View v) {
        // idle afterwards runs the click's posted work and destroys any screen it finished.
        v.performClick();
        idle();
    }

    /** The texts of all TextViews under a view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Depth first, a view before its children. Buttons and EditTexts are TextViews, so their
        // texts are collected too.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
