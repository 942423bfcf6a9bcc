package com.lorvivan.homesignuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetor.library.entity.MenuRole;
import com.fenbetor.library.util.PermissionsManager;
import com.fenbetor.library.util.PermissionsResultAction;
import com.google.gson.JsonObject;
import com.lorvivan.homesignuser.activity.home.ServicesCustomActivity;
import com.lorvivan.homesignuser.activity.signmanager.SignManagerActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entrance.HomeSignMainActivity;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.lorvivan.homesignuser.fragment.home.HomeFragmentJK;
import com.lorvivan.homesignuser.menu.MenuHelper;
import com.lorvivan.homesignuser.util.MenuItemClickHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.HomeSignBackend;
import server.StubServer;

/** HsuSdk.init and toHomeSign bind the user on the server and open the home page with its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeSignEntryTest {
    static final String ID_NO = "350102199001011238";
    private Application app;

    @Before
    public void setUp() {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        HsuSdk.init(app, StubServer.start() + "/homesign/");
        // the crash reporter HsuSdk starts would end the test run on an uncaught exception
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
    }

    /** Binds a resident the way SignDoctor calls toHomeSign and returns what the callback said. */
    static String bind(String deviceId) {
        return bind(deviceId, ID_NO);
    }

    /** Binds the resident with this ID number (each test class keeps its own resident on the shared server). */
    static String bind(String deviceId, String idNo) {
        freshTaps();
        final List<String> answer = new ArrayList<>();
        HsuSdk.toHomeSign(deviceId, "convenie", idNo, "A12345678", "张三", "13800000000", "", "", "",
                answer::add);
        waitUntil(() -> !answer.isEmpty());
        // on success the home page is started too; wait until that start is recorded (not taken)
        if ("success".equals(answer.get(0))) {
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        }
        return answer.get(0);
    }

    @Test
    public void toHomeSignBindsTheUserAndOpensTheHomeWithItsMenu() {
        assertEquals("success", bind("device-1"));
        JsonObject bound = HomeSignBackend.instance().user(ID_NO);
        assertEquals("张三", bound.get("patientName").getAsString());
        assertEquals(bound.get("ukey").getAsString(), HomeSignFacade.getInstance().getLoginUser().getUkey());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeSignMainActivity.class.getName(), started.getComponent().getClassName());
        HomeSignMainActivity home = Robolectric.buildActivity(HomeSignMainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(fragment instanceof HomeFragmentJK);

        List<String> names = new ArrayList<>();
        for (MenuRole role : MenuHelper.getMenus()) names.add(role.getMenuName());
        assertEquals("签约管理", names.get(0));
        assertEquals("更多", names.get(names.size() - 1));
        RecyclerView grid = findGrid(fragment.getView());
        assertNotNull(grid);
        assertTrue(grid.getAdapter().getItemCount() > 0);
    }

    @Test
    public void toHomeSignNeedsADeviceId() {
        assertEquals("deviceId为空", bind(""));
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        bind("device-2");
        HomeSignMainActivity home = Robolectric.buildActivity(HomeSignMainActivity.class).setup().get();
        List<MenuRole> menus = MenuHelper.getMenus();
        MenuItemClickHandler.handleMenuClick(home, menus.get(0));
        assertEquals(SignManagerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // the monitor page shows the menu's name as its title
        MenuItemClickHandler.handleMenuClick(home, menus.get(5));
        android.app.Activity monitor = Robolectric.buildActivity(com.lorvivan.homesignuser.activity.home.HealthMonitorActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("健康监测", ((TextView) monitor.findViewById(R.id.ctv_titlebar_title)).getText().toString());
        MenuItemClickHandler.handleMenuClick(home, menus.get(menus.size() - 1));
        assertEquals(ServicesCustomActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home page runs the daily refresh once a day and offers the electronic health card. */
    @Test
    public void homeRefreshesDailyAndOffersTheHealthCard() {
        bind("device-4");
        takeStarts();
        HomeSignMainActivity home = Robolectric.buildActivity(HomeSignMainActivity.class).setup().get();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
        waitUntil(() -> today.equals(com.lorvivan.homesignuser.util.SpHelper.getInstance().getString("sp_is_today", null)));

        // a second of waiting later the resident, who has no card number, is offered the card
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.btn_confirm).performClick();
        assertTrue(!offer.isShowing());
        Intent portal = shadowOf(home).getNextStartedActivity();
        assertEquals("com.valterio.healthcard.cardlib.ui.activity.PortalActivity", portal.getComponent().getClassName());
    }

    /** The intervention-prescription event opens the fulfilment page the server names. */
    @Test
    public void prescriptionNoticeOpensItsPage() {
        bind("device-3");
        takeStarts();
        HomeSignMainActivity home = Robolectric.buildActivity(HomeSignMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        com.fenbetor.library.util.EventBusUtil.sendEvent("REQUEST_FORMULARY_INTERVENTION_DATA");
        // other starts the home page makes on its own (e.g. the permission request) are passed over
        final Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith("CommonH5Activity")) found[0] = next;
            }
            return found[0] != null;
        });
        Intent h5 = found[0];
        assertEquals("干预处方履约详情", h5.getStringExtra("intent_title_h5"));
        String userId = HomeSignBackend.instance().user(ID_NO).get("id").getAsString();
        assertTrue(h5.getStringExtra("intent_url_h5"), h5.getStringExtra("intent_url_h5").endsWith("/homesign/h5/prescription?patientId=" + userId));
    }

    /** A manifest permission the user denies is told to the action that asked for it. */
    @Test
    public void manifestPermissionDenialReachesTheAction() throws Exception {
        bind("device-5");
        // all granted as the page opens, so its own request doesn't hold the one below back
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        HomeSignMainActivity home = Robolectric.buildActivity(HomeSignMainActivity.class).setup().get();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        final List<String> heard = new ArrayList<>();
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(home, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                heard.add("granted");
            }
            @Override
            public void onDenied(String permission) {
                heard.add(permission);
            }
        });
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), heard);
    }

    private static RecyclerView findGrid(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findGrid(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Takes the starts recorded so far (the home page toHomeSign opened), so a test sees only its own. */
    static void takeStarts() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    /**
     * Robolectric drops the main looper's queue between tests. ButterKnife ignores a tap until a
     * runnable it posted re-enables taps; when a test ends before that runnable runs, the next
     * test's first tap would be dropped.
     */
    static void freshTaps() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Likewise EventBus's main-thread poster: with a delivery message dropped at the end of
            // an earlier test it would think one is still pending and never deliver again.
            java.lang.reflect.Field poster = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Object main = poster.get(org.greenrobot.eventbus.EventBus.getDefault());
            java.lang.reflect.Field active = main.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            active.setBoolean(main, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
