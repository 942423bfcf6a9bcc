/*
 * Shared helpers for the Robolectric tests. startApp brings StubServer up before the application
 * is fetched and resets the session singletons and the activity stack, so every test starts logged
 * out. Network replies come in on other threads and are delivered through the main looper, so
 * waitFor and settle idle the looper in a loop while real time passes, whereas advance moves the
 * looper's virtual clock. nextStarted, open and openNext turn intents the app started into running
 * screens via Jobs.start. texts, show and png read back what a view tree displays.
 */
package com.torlerio.convenie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * What the start and the tests of the main app share: the server stand-in started before the app
 * (the test classes load the application lazily), the main looper run while replies come back,
 * the screens the app started, and what a screen shows.
 */
final class StartSupport {
    private StartSupport() {
    }

    /** Starts the server stand-in, then the app (MyApplication.onCreate reads the server address). */
    static Application startApp() {
        // Must run before getApplication, because with lazy loading that call is what creates the
        // application and runs its onCreate.
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the app's own singletons outlive a test in the same sandbox: start each test logged out
        com.torlerio.convenie.mine.session.UserSession.getInstance().setLoginInfo(null);
        com.torlerio.convenie.mine.session.UserSession.getInstance().setUppInfo(null);
        // The stack may not exist yet, hence the null check before clearing.
        if (com.torlerio.convenie.utils.ActivityStack.getStack() != null) com.torlerio.convenie.utils.ActivityStack.getStack().clear();
        return app;
    }

    /** A later launch: the privacy policy was agreed to and the intro slides were seen. */
    static void afterFirstRun() {
        com.torlerio.convenie.utils.PaymentPrefs.setShowUserProtocol(false);
        com.torlerio.convenie.utils.PaymentPrefs.putValue("SP_SPLASH_SCANED", false);
    }

    /** Logs the seeded user 张三 in the way a launch does: the login token saved by an earlier login, then auto-login. */
    static void loginSeedUser() {
        com.torlerio.convenie.utils.PaymentPrefs.setUserLoginToken(com.alibaba.fastjson.JSON.parseObject(
                "{\"userId\":1001,\"tokenLogin\":\"tk1001seed\"}", com.torlerio.convenie.home.bean.UserLoginToken.class));
        // The login reply arrives through the looper, so the session is polled; waitFor's result
        // is not checked, so after 10 seconds this returns even if no login happened.
        com.torlerio.convenie.mine.session.LoginManager.login(null);
        waitFor(() -> com.torlerio.convenie.mine.session.UserSession.getInstance().isLoggedIn());
    }

    /** Runs the main looper until the condition holds (replies come from the network threads). */
    static boolean waitFor(BooleanSupplier condition) {
        // A real-time budget of 10 seconds; each pass idles the looper, checks, then sleeps 20 ms,
        // so the condition is tested at most about 500 times.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up, reporting false without a last check.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One more idle and check after the deadline, so a reply that landed during the final
        // sleep still counts.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Lets pending replies arrive: runs the looper for a while. */
    static void settle() {
        // Unlike waitFor there is no condition: it always spends about 600 ms, idling the looper
        // every 20 ms.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Moves the app's clock on (timers, countdowns). */
    static void advance(long millis) {
        // idleFor moves the looper's fake clock and runs tasks that fall due within that span,
        // without real waiting; for example, advance(2500) runs a task posted with a 2000 ms
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen the app asked to start, or null. */
    static Intent nextStarted() {
        // Each call removes one intent from the application's queue of started activities, so an
        // intent read here is gone for later calls.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen of an intent the app sent, the way the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name an explicit component; without one, getComponent() returns null
            // and this line throws.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Jobs.start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next started screen of the given class (skipping others), opened. */
    static <T extends Activity> T openNext(Class<T> cls) {
        // Drains the queue: intents for other classes are consumed and dropped, the first match
        // stops the loop, and the result is null once the queue is empty.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return open(i);
        }
        return null;
    }

    static Dialog latestDialog() {
        // Robolectric's most recently shown dialog in this test, or null if none was shown.
        return ShadowDialog.getLatestDialog();
    }

    /** The texts shown in a view tree (visible text views, inputs, checked state), in order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden or gone views are skipped together with all of their children.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Trimming and replacing newlines gives one entry per view; for example, " Pay\nnow "
            // becomes "Pay now".
            String s = t == null ? "" : t.toString().trim().replace('\n', ' ');
            // An empty input reports its hint in brackets instead, so a blank field with hint
            // "phone" gives "[phone]".
            if (s.isEmpty() && v instanceof EditText && ((EditText) v).getHint() != null) s = "[" + ((EditText) v).getHint() + "]";
            if (v instanceof Checkable && ((Checkable) v).isChecked()) s = "(*) " + s;
            // Views that end up with empty text add nothing.
            if (!s.isEmpty()) out.add(s);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth-first in child index order, so the list follows the layout's order from top to
            // bottom.
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static String show(Activity a) {
        // For example, a title, an empty input and a checked box give "Title | [amount] | (*)
        // Agree".
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }

    static String show(Dialog d) {
        return String.join(" | ", texts(d.getWindow().getDecorView()));
    }

    /** Draws the screen into a PNG (when the graphics mode can draw); returns the file or null. */
    static File png(View root, String name) {
        try {
            // A view that was never laid out has width 0, so a 1080x1920 size is used, and the
            // view is measured and laid out at exactly that size before it is drawn.
            int w = root.getWidth() > 0 ? root.getWidth() : 1080;
            int h = root.getHeight() > 0 ? root.getHeight() : 1920;
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, w, h);
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            // The output folder comes from the start.png.dir system property and defaults to
            // target/start under the working directory.
            File dir = new File(System.getProperty("start.png.dir", "target/start"));
            dir.mkdirs();
            File f = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f;
        } catch (Throwable e) {
            return null;
        }
    }
}
