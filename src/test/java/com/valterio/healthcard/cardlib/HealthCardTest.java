/*
 * Drives the health card screens under Robolectric against the StubServer started before each
 * test, checking what the card activity and two verification fragments show. setUp attaches the
 * two content providers and grants permissions, so this happens before any activity is started.
 * start records each controller so that tearDown can destroy it. Asynchronous results are observed
 * through waitUntil, which alternates running the main looper with short sleeps until a condition
 * holds or ten seconds pass.
 */
package com.valterio.healthcard.cardlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;
import com.valterio.healthcard.cardlib.entity.PortalEntity;
import com.valterio.healthcard.cardlib.my_provider.EhcProvider;
import com.valterio.healthcard.cardlib.ui.activity.EhcCardActivity;
import com.valterio.healthcard.cardlib.ui.fragment.VerifyByAliPayFragment;
import com.valterio.healthcard.cardlib.ui.fragment.VerifyByNameAndIdFragment;
import com.valterio.plugin.socialsecquery.InitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Showing the health card and its QR code, against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HealthCardTest {
    /**
     * The application Robolectric provides for the current test, used as the context for providers
     * and intents.
     */
    private Application app;
    /** Activities started by a test, destroyed after it (presenters are shared per class, as in the app). */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // Started first so the card screens have a server to reach once their activities are set
        // up.
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // the content providers the manifest declares, attached to the application as at process start
        new InitProvider().attachInfo(app, provider("com.torlerio.convenie.socialsecquery.init"));
        new EhcProvider().attachInfo(app, provider("com.torlerio.convenie.healthcard.ehc"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Walks the list backwards, so screens are paused, stopped and destroyed in the reverse of
        // the order they were started.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
        started.clear();
    }

    /** The card of a known user: holder info and a dynamic QR code drawn from the server's code. */
    @Test
    public void cardShowsHolderAndDynamicQrCode() {
        EhcCardActivity card = start(EhcCardActivity.class,
                EhcCardActivity.newIntent("EHC0000001", null, false));
        // The card number is only polled for, since it arrives asynchronously; name and sex are
        // read directly once the number is there.
        waitUntil(() -> "E350100000000001".equals(((TextView) card.findViewById(R.id.tv_ehc_card_no)).getText().toString()));
        assertEquals("姓名：张三", ((TextView) card.findViewById(R.id.tv_ehc_card_user_name)).getText().toString());
        assertEquals("性别：男", ((TextView) card.findViewById(R.id.tv_ehc_card_user_sex)).getText().toString());
        ImageView qr = card.findViewById(R.id.ech_qrcode);
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(512, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }

    /** Coming back to the card renews its QR code, as opening it does. */
    @Test
    public void returningToCardRenewsQrCode() {
        EhcCardActivity card = start(EhcCardActivity.class, EhcCardActivity.newIntent("EHC0000001", null, false));
        ImageView qr = card.findViewById(R.id.ech_qrcode);
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        Drawable shown = qr.getDrawable();
        // Index 0 is this test's only controller; pausing and resuming it runs the resume path
        // again on the live activity.
        started.get(0).pause().resume();
        // Compares by identity, so this passes only once a different Drawable object has been set,
        // not when the same one is redrawn.
        waitUntil(() -> qr.getDrawable() != shown);
    }

    /** The name-and-id screen made to allow input leaves both fields open to typing. */
    @Test
    public void nameAndIdScreenAllowingInputIsEditable() {
        FragmentActivity host = start(FragmentActivity.class, new Intent(app, FragmentActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                VerifyByNameAndIdFragment.newInstance(new PortalEntity(), true)).commitNow();
        assertTrue(host.findViewById(R.id.et_input_name).isEnabled());
        assertTrue(host.findViewById(R.id.et_input_id_no).isEnabled());
    }

    /** A card that arrives after the Alipay screen has left its activity is dropped. */
    @Test
    public void cardArrivingAfterAlipayScreenLeftIsDropped() {
        EhcInfoResponseEntity.Param param = new EhcInfoResponseEntity.Param();
        param.setCardId("EHC0000001");
        // The fragment is never added to an activity; the test passes as long as showCardInfo
        // returns without throwing.
        VerifyByAliPayFragment.newInstance(new PortalEntity()).showCardInfo(param);
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned and
        // recorded.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Builds the minimal ProviderInfo handed to attachInfo, carrying only the authority string.
     */
    static ProviderInfo provider(String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        return info;
    }

    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs every task queued on the main looper before the condition is checked, so posted
            // UI updates are visible.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Fails with "timed out" once the 10-second deadline passes; the 20 ms sleep gives
            // other threads time to post their results.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
