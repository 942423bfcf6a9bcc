package com.valterio.healthcard.cardlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.valterio.healthcard.cardlib.entity.PortalEntity;
import com.valterio.healthcard.cardlib.my_provider.EhcProvider;
import com.valterio.healthcard.cardlib.ui.activity.EhcCardActivity;
import com.valterio.healthcard.cardlib.ui.activity.PortalActivity;
import com.valterio.plugin.socialsecquery.InitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Jobs 108-109: getting an electronic health card and showing its QR code, against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HealthCardTest {
    private Application app;
    /** Activities started by a test, destroyed after it (presenters are shared per class, as in the app). */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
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
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
        started.clear();
    }

    /** Jobs 108-109: a user without a card types name and id number, agrees, gets the card, and 返回 goes back to the host. */
    @Test
    public void newUserGetsCardByNameAndId() {
        PortalEntity entity = entity("YOUR_EHCC_APP_SECRET", "u-new-1");
        entity.setUrl("com.lorvivan.homesignuser.activity.EhccCallbackActivity");
        PortalActivity portal = start(PortalActivity.class, PortalActivity.newIntent(entity));
        waitUntil(() -> portal.findViewById(R.id.et_input_name) != null);
        ((TextView) portal.findViewById(R.id.et_input_name)).setText("王小明");
        ((TextView) portal.findViewById(R.id.et_input_id_no)).setText("440304198511205674");
        ((CheckBox) portal.findViewById(R.id.cb_receive_protocol)).setChecked(true);
        portal.findViewById(R.id.bt_receive_card).performClick();
        waitUntil(() -> shadowOf(portal).peekNextStartedActivity() != null);
        Intent next = shadowOf(portal).getNextStartedActivity();
        assertEquals(EhcCardActivity.class.getName(), next.getComponent().getClassName());

        EhcCardActivity card = start(EhcCardActivity.class, next);
        assertTrue(((TextView) card.findViewById(R.id.tv_ehc_card_no)).getText().toString().startsWith("E440304"));
        card.findViewById(R.id.bt_ehc_callback).performClick();
        Intent back = shadowOf(card).getNextStartedActivity();
        assertEquals("com.lorvivan.homesignuser.activity.EhccCallbackActivity", back.getComponent().getClassName());
        com.lorvivan.homesignuser.activity.EhccCallbackActivity callback = start(com.lorvivan.homesignuser.activity.EhccCallbackActivity.class, back);
        assertEquals("com.lorvivan.homesignuser.entrance.HomeSignMainActivity", shadowOf(callback).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 108 as the signing module opens it (job 67): the host's holder name and id number are shown, and 领取 gets the card. */
    @Test
    public void hostGivenHolderGetsCard() {
        PortalEntity entity = entity("YOUR_EHCC_APP_SECRET", "u-host-1");
        entity.setIdCard("陈静");
        entity.setCardNo("350102198203030029");
        PortalActivity portal = start(PortalActivity.class, PortalActivity.newIntent(entity));
        waitUntil(() -> portal.findViewById(R.id.et_input_name) != null);
        assertEquals("陈静", ((TextView) portal.findViewById(R.id.et_input_name)).getText().toString());
        ((CheckBox) portal.findViewById(R.id.cb_receive_protocol)).setChecked(true);
        portal.findViewById(R.id.bt_receive_card).performClick();
        waitUntil(() -> shadowOf(portal).peekNextStartedActivity() != null);
        EhcCardActivity card = start(EhcCardActivity.class, shadowOf(portal).getNextStartedActivity());
        assertEquals("姓名：陈静", ((TextView) card.findViewById(R.id.tv_ehc_card_user_name)).getText().toString());
    }

    /** Job 108, the Alipay way: the app asks for an Alipay check; the Alipay app (fed here) returns the auth code. */
    @Test
    public void alipayCheckGetsCard() {
        Map<String, String> alipay = new HashMap<>();
        alipay.put("resultStatus", "9000");
        alipay.put("result", "success=true&auth_code=ALI_AUTH_0001&result_code=200");
        AuthTask.setNextResult(alipay);
        PortalEntity entity = entity("EHC_ALIPAY_SECRET", "u-ali-1");
        entity.setToken("EHC_ALIPAY_APP");
        PortalActivity portal = start(PortalActivity.class, PortalActivity.newIntent(entity));
        waitUntil(() -> portal.findViewById(R.id.bt_verify_ali_pay) != null);
        ((CheckBox) portal.findViewById(R.id.cb_ali_pay_receive_protocol)).setChecked(true);
        portal.findViewById(R.id.bt_verify_ali_pay).performClick();
        waitUntil(() -> shadowOf(portal).peekNextStartedActivity() != null);
        EhcCardActivity card = start(EhcCardActivity.class, shadowOf(portal).getNextStartedActivity());
        assertEquals("姓名：王五", ((TextView) card.findViewById(R.id.tv_ehc_card_user_name)).getText().toString());
    }

    /** A host whose app secret is wrong gets the server's message and the back button. */
    @Test
    public void unknownAppIsRefused() {
        PortalActivity portal = start(PortalActivity.class,
                PortalActivity.newIntent(entity("WRONG_SECRET", "u-new-2")));
        waitUntil(() -> "应用未授权，请检查appId和appSecret".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, portal.findViewById(R.id.iv_portal_back).getVisibility());
    }

    /** Job 109: the card of a known user: holder info and a dynamic QR code drawn from the server's code. */
    @Test
    public void cardShowsHolderAndDynamicQrCode() {
        EhcCardActivity card = start(EhcCardActivity.class,
                EhcCardActivity.newIntent("EHC0000001", null, false));
        waitUntil(() -> "E350100000000001".equals(((TextView) card.findViewById(R.id.tv_ehc_card_no)).getText().toString()));
        assertEquals("姓名：张三", ((TextView) card.findViewById(R.id.tv_ehc_card_user_name)).getText().toString());
        assertEquals("性别：男", ((TextView) card.findViewById(R.id.tv_ehc_card_user_sex)).getText().toString());
        ImageView qr = card.findViewById(R.id.ech_qrcode);
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(512, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static PortalEntity entity(String secret, String extUserId) {
        PortalEntity entity = new PortalEntity();
        entity.setToken("YOUR_EHCC_APP_ID");
        entity.setUserId(secret);
        entity.setName(extUserId);
        entity.setPhone("13800000009");
        return entity;
    }

    static ProviderInfo provider(String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        return info;
    }

    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
