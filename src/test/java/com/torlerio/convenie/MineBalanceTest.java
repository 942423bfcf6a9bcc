/*
 * Checks the balance line on the MINE tab against the balance the portal backend keeps for user
 * 1001, including masking it with the eye toggle, and checks the login prompt shown in its place
 * when nobody is logged in. Each test starts the app and completes the first run before building
 * MainActivity.
 */
package com.torlerio.convenie;

import static com.torlerio.convenie.StartSupport.afterFirstRun;
import static com.torlerio.convenie.StartSupport.loginSeedUser;
import static com.torlerio.convenie.StartSupport.settle;
import static com.torlerio.convenie.StartSupport.startApp;
import static com.torlerio.convenie.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.torlerio.convenie.utils.PaymentPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The balance on MINE, from the server, with the eye toggle; logged out it asks to log in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineBalanceTest {

    @Test
    public void balanceShowsAndHides() {
        startApp();
        afterFirstRun();
        loginSeedUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        TextView balance = main.findViewById(R.id.home_balance);
        // The expected text is built with the app's own formatBalance from the backend value, so
        // the test does not depend on the amount seeded.
        String expected = "¥" + serverBalanceOf("1001");
        // Polls because the balance arrives in a network reply after the tab opens.
        assertTrue(waitFor(() -> balance.getText().toString().equals(expected)));
        assertEquals("立即充值", ((TextView) main.findViewById(R.id.home_recharge)).getText().toString());
        main.findViewById(R.id.home_blance_eye).performClick();
        // Settling runs the work the eye's click posted before the masked text and the stored
        // PaymentPrefs flag are checked.
        settle();
        assertEquals("****", balance.getText().toString());
        assertTrue(!PaymentPrefs.isShowBalance());
    }

    /** The balance the server stand-in keeps for a user, as the app formats it. */
    private static String serverBalanceOf(String userId) {
        server.PortalBackend portal = server.PortalBackend.current();
        // Reads the user record while holding the backend object's lock.
        synchronized (portal) {
            return com.torlerio.convenie.utils.GenderUtils.formatBalance(portal.userById(userId).get("balance").getAsString());
        }
    }

    @Test
    public void loggedOutAsksToLogIn() {
        startApp();
        afterFirstRun();
        // No user is logged in here: only startApp and afterFirstRun run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // A settle is enough here, since the logged-out label needs no reply.
        settle();
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.home_recharge)).getText().toString());
    }
}
