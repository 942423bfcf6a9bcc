/*
 * Exercises the home tab of MainActivity under Robolectric against a portal backend seeded with
 * menus, news, messages, hospitals and package data. Each test starts the app past its first run
 * and opens the main screen once the top menu title has text. The test then taps views and reads
 * the intent the tap started through nextStarted. Lists bind their rows only when laid out, so
 * tests measure and lay them out before reading or tapping children. Checks on what the app sent
 * to the server read copies of the portal's tables taken under the portal's lock.
 */
package com.torlerio.convenie;

import static com.torlerio.convenie.StartSupport.afterFirstRun;
import static com.torlerio.convenie.StartSupport.latestDialog;
import static com.torlerio.convenie.StartSupport.loginSeedUser;
import static com.torlerio.convenie.StartSupport.nextStarted;
import static com.torlerio.convenie.StartSupport.settle;
import static com.torlerio.convenie.StartSupport.show;
import static com.torlerio.convenie.StartSupport.startApp;
import static com.torlerio.convenie.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.guide.activity.GuideActivity;
import com.torlerio.convenie.guide.activity.HospitalActivity;
import com.torlerio.convenie.home.activity.MessageActivity;
import com.torlerio.convenie.news.activity.HealthInfoActivity;
import com.torlerio.convenie.news.activity.HealthInfoDetailActivity;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import server.StubServer;

/** The HOME tab of MainActivity, filled from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTest {
    /**
     * Set by openMain; each test that taps or reads home views opens it first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Every test starts from the app's launch with the first-run steps already passed.
        startApp();
        afterFirstRun();
    }

    @org.junit.After
    public void closeScreens() {
        Jobs.closeAll();
    }

    private void openMain() {
        main = Jobs.start(MainActivity.class);
        // The first top-slot title gets text only once the server's menus have arrived, so this
        // wait marks the home page as filled.
        assertTrue(waitFor(() -> ((TextView) main.findViewById(R.id.tvTop1Title)).length() > 0));
    }

    /** Lays the screen out again (lists show what their adapters were told). */
    private void relayout() {
        View decor = main.getWindow().getDecorView();
        // A 1080 by 1920 exact pass, so a RecyclerView whose adapter changed binds and places its
        // new rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private static int rows(View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        // A list without an adapter counts as zero rows, so waitFor can poll it before the adapter
        // is set.
        return a == null ? 0 : a.getItemCount();
    }

    /** The server's menus fill the top slots, the grids, the service list and the sub-menu; a tap routes. */
    @Test
    public void menusFillHomeAndRoute() {
        // Logging in first makes the home page load the menus the assertions below count.
        loginSeedUser();
        openMain();
        assertEquals("预约挂号", ((TextView) main.findViewById(R.id.tvTop1Title)).getText().toString());
        assertEquals("检查报告", ((TextView) main.findViewById(R.id.tvTop3Title)).getText().toString());
        assertEquals("示例健康", ((TextView) main.findViewById(R.id.home_haixia)).getText().toString());
        // The grid and banner counts must equal what the seeded server data holds: 8 general
        // entries, 6 health entries and 3 banners.
        assertEquals(8, rows(main.findViewById(R.id.home_menu_normal)));
        assertEquals(6, rows(main.findViewById(R.id.home_menu_health)));
        assertEquals(3, rows(main.findViewById(R.id.rv_banner)));
        // The sub-menu fills later than the grids, so it is polled until it has 4 rows.
        assertTrue(waitFor(() -> rows(main.findViewById(R.id.rv_home_sub_menu)) == 4));
        // the menu's icon is fetched from the server as a picture (not the placeholder)
        assertTrue(waitFor(() -> ((android.widget.ImageView) main.findViewById(R.id.ivTop1)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        // Tapping the first top slot must route to the hospital list with the param extra set to
        // "register".
        main.findViewById(R.id.llytTop1).performClick();
        Intent routed = nextStarted();
        assertEquals(HospitalActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("register", routed.getStringExtra("param"));
    }

    /** The news block shows three items of the chosen tab; "更多" opens the paged list, an item its detail. */
    @Test
    public void healthNewsTabsAndDetail() {
        openMain();
        assertTrue(waitFor(() -> main.findViewById(R.id.llytNews).getVisibility() == View.VISIBLE));
        // Without a tap, the news block shows the default tab's items, three of them.
        assertTrue(show(main).contains("冬季流感预防指南"));
        assertEquals(3, rows(main.findViewById(R.id.rc_head_news)));
        main.findViewById(R.id.bt_summary).performClick();
        // After the tab switch, the news list holds other items, and it only shows them after a
        // layout pass.
        relayout();
        assertTrue(show(main).contains("医保电子凭证全面推广"));
        RecyclerView news = main.findViewById(R.id.rc_head_news);
        news.getChildAt(0).performClick(); // 1012, the newest, is a web item with a bare path
        Intent web = nextStarted();
        assertEquals(ShareWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The item's bare path is put after the API server address to make the web url.
        assertEquals(com.kaozhibao.mylibrary.http.ApiConfig.serverUrl() + "/dist/#/news/1012", web.getStringExtra("url"));
        main.findViewById(R.id.head_news_load_more).performClick();
        Intent more = nextStarted();
        assertEquals(HealthInfoActivity.class.getName(), more.getComponent().getClassName());
        // The "更多" tap passes type "10" to the paged list.
        assertEquals("10", more.getStringExtra("type"));
        android.app.Activity list = StartSupport.open(more);
        // Each poll lays the list out again, because rows that arrive later bind only on layout.
        // The screen text is the failure message.
        assertTrue(show(list), waitFor(() -> {
            View decor = list.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return show(list).contains("全市基层医疗机构服务能力提升");
        }));
        RecyclerView listRows = ((com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh) list.findViewById(R.id.rc_with_refresh)).getRecyclerView();
        listRows.getChildAt(0).performClick(); // 1012 again, from the list
        // The same item opened from the paged list must give the same url as from the home page.
        assertEquals(web.getStringExtra("url"), nextStarted().getStringExtra("url"));
        main.findViewById(R.id.bt_headlines).performClick();
        // An unspecified measure then a layout binds the first child of the newly chosen tab.
        news.measure(0, 0);
        news.layout(0, 0, 1080, 1920);
        news.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(HealthInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        android.app.Activity page = StartSupport.open(detail);
        // The detail page loads its body after opening, so the test waits for the text.
        assertTrue(waitFor(() -> show(page).contains("勤洗手")));
    }

    /** The newest system message shows in the bar; a tap opens the messages, a tapped message its screen. */
    @Test
    public void latestMessageBar() {
        // This user's seeded messages include the system message shown in the bar.
        Jobs.loginZhang();
        openMain();
        assertTrue(waitFor(() -> main.findViewById(R.id.llytMessage).getVisibility() == View.VISIBLE));
        assertEquals("系统升级通知：本周日凌晨系统维护", ((TextView) main.findViewById(R.id.tvMessage)).getText().toString());
        main.findViewById(R.id.llytMessage).performClick();
        Intent messages = nextStarted();
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        android.app.Activity page = StartSupport.open(messages);
        RecyclerView list = page.findViewById(R.id.rv_message);
        // The message list holds two messages; the list is laid out so that its second child
        // exists to tap.
        assertTrue(waitFor(() -> rows(list) == 2));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        // The second message must open the screen named by this class name.
        assertEquals("com.torlerio.convenie.mine.activity.LossSetActivity", nextStarted().getComponent().getClassName());
    }

    /** At most three hospitals show; a tap opens the hospital's guide. */
    @Test
    public void hospitalShortcuts() {
        openMain();
        RecyclerView list = main.findViewById(R.id.rv_hospital);
        assertTrue(waitFor(() -> rows(list) > 0));
        // Whatever the server holds, the home page shows no more than three hospitals.
        assertTrue(rows(list) <= 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent guide = nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The tapped hospital goes to the guide as a serializable extra.
        assertNotNull(guide.getSerializableExtra("medicalGuideDTO"));
    }

    /** The hotline dialog hands the number to the dialer. */
    @Test
    public void hotlineOpensDialer() {
        openMain();
        main.findViewById(R.id.tv_call).performClick();
        Dialog dialog = latestDialog();
        // The dialog shows the number with dashes, while the dial intent below carries its digits
        // only.
        assertTrue(show(dialog).contains("400-000-0000"));
        dialog.findViewById(R.id.confirm_button).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** A newer package on the server offers the update (MINE "版本"); a failed download says so. */
    @Test
    public void versionCheckOffersUpdate() {
        server.PortalBackend portal = server.PortalBackend.current();
        com.google.gson.JsonObject android = portal.object("latestPackages").getAsJsonObject("android");
        String url = android.get("url").getAsString();
        // The package url is changed while holding the portal's monitor, the same lock portalTable
        // takes, so the change is not made in the middle of another holder's access.
        synchronized (portal) {
            android.addProperty("url", "/files/app/gone.apk"); // the package is gone from the server (a 404)
        }
        try {
            // the home page's own check at start then offers the same package
            openMain();
            main.findViewById(R.id.main_tab_mine).performClick();
            settle();
            main.findViewById(R.id.mine_version).performClick();
            // The dialog offering version "4.0.4" may come from the home page's own check at start
            // or from the tap, so the test waits for it.
            assertTrue(waitFor(() -> latestDialog() != null && show(latestDialog()).contains("4.0.4")));
            assertTrue(show(latestDialog()).contains("新增就诊记录查询"));
            latestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            // Confirming starts the download; the missing file must end in the failure text, not a
            // crash.
            assertTrue(show(latestDialog()).contains("正在下载新版本…"));
            assertTrue(waitFor(() -> show(latestDialog()).contains("下载失败，请稍后重试")));
        } finally {
            synchronized (portal) {
                // The original url is restored even if an assertion failed, so the shared package
                // entry is left as it was.
                android.addProperty("url", url);
            }
        }
    }

    /** The push registration sends the device and its push token. */
    @Test
    public void pushRegistrationReachesServer() {
        com.torlerio.convenie.utils.AppInitializer.initUmeng(org.robolectric.RuntimeEnvironment.getApplication()); // as the consent does
        openMain();
        // Passes once any stored deviceInfo row has a non-empty deviceToken. Rows without a token,
        // or none at all, keep it waiting.
        assertTrue(waitFor(() -> {
            for (JsonElement e : portalTable("deviceInfo")) {
                if (!((JsonObject) e).get("deviceToken").getAsString().isEmpty()) return true;
            }
            return false;
        }));
    }

    /** A gated health-record entry asks for consent (logged), then opens; later taps don't ask. */
    @Test
    public void healthRecordConsentGateAndOperationLog() {
        loginSeedUser();
        openMain();
        tapHealthMenu("健康档案");
        // The first tap on a gated entry shows a consent dialog, not the page.
        Dialog auth = latestDialog();
        assertTrue(show(auth).contains("授权"));
        auth.findViewById(R.id.confirm_button).performClick();
        // The confirm stores the consent flag, which is what lets later taps skip the dialog.
        assertTrue(PaymentPrefs.getValue("SP_AGREE_AUTH", false));
        Intent web = nextStarted();
        assertEquals(ShareWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/dist/#/healthFile"));
        // The health-record url carries the login parameter, so the web page opens signed in.
        assertTrue(web.getStringExtra("url").contains("PWEBAPPLOGIN="));
        assertTrue(show(StartSupport.open(web)).contains("健康档案"));
        // The consent is logged to the server as an operation with method "auth", which arrives
        // asynchronously.
        assertTrue(waitFor(() -> {
            for (JsonElement e : portalTable("operLogs")) {
                if ("auth".equals(((JsonObject) e).get("method").getAsString())) return true;
            }
            return false;
        }));
    }

    /** Consent refused for one gated entry, then given for another, opens the entry tapped last. */
    @Test
    public void consentOpensTheEntryTappedLast() {
        loginSeedUser();
        openMain();
        tapHealthMenu("健康档案");
        // Refusing consent for the first entry must not open it, nor stop the next gated entry
        // from asking.
        latestDialog().findViewById(R.id.cancel_button).performClick();
        RecyclerView sub = main.findViewById(R.id.rv_home_sub_menu);
        assertTrue(waitFor(() -> rows(sub) == 4));
        sub.measure(0, 0);
        sub.layout(0, 0, 1080, 1920);
        // Clicks every sub-menu row whose texts contain the title; with one matching row, one tap
        // happens.
        for (int i = 0; i < sub.getChildCount(); i++) {
            if (String.join("", StartSupport.texts(sub.getChildAt(i))).contains("体检报告")) sub.getChildAt(i).performClick();
        }
        latestDialog().findViewById(R.id.confirm_button).performClick();
        String url = nextStarted().getStringExtra("url");
        // The url belongs to the exam report tapped last, not the health record refused first.
        assertTrue(url, url.contains("/dist/#/examReport"));
    }

    /** "家庭签约" fetches the signing address, then SignDoctor binds the user and opens the signing home. */
    @Test
    public void familySigningOpensHomeSign() {
        loginSeedUser();
        openMain();
        tapHealthMenu("家庭签约");
        // The signing address is fetched before anything starts, so the test waits for a started
        // activity to appear.
        assertTrue(waitFor(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null));
        assertEquals(com.lorvivan.homesignuser.entrance.HomeSignMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After the fetch, the application's base url points at the signing service path.
        assertTrue(com.torlerio.convenie.MyApplication.baseUrl.endsWith("/homesign/"));
    }

    /** A home opened over one still open (as the real-name verification's end does) answers its own taps. */
    @Test
    public void secondHomeRoutesItsOwnTaps() {
        loginSeedUser();
        // A first home is started and left open; openMain then opens a second one, and main refers
        // to that one.
        Jobs.start(MainActivity.class);
        openMain();
        tapHealthMenu("家庭签约");
        assertTrue(waitFor(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null));
        assertEquals(com.lorvivan.homesignuser.entrance.HomeSignMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** "免费在线问诊" fetches the partner token, fills the url's placeholders and opens the page. */
    @Test
    public void onlineConsultationOpensTokenPage() {
        loginSeedUser();
        openMain();
        tapHealthMenu("免费在线问诊");
        // If no activity starts, the latest toast's text is the failure message.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), waitFor(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null));
        Intent web = nextStarted();
        assertEquals(ShareWebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The url must keep the fixed prefix and appId, carry a 32-character lowercase hex token
        // followed by the redirect code, and have no "${" placeholder left unfilled.
        assertTrue(url, url.startsWith("https://www.jk.cn/landing_unionlogin?") && url.contains("appId=20061") && url.matches(".*token=[0-9a-f]{32}&redirectCode=home.*") && !url.contains("${"));
    }

    private void tapHealthMenu(String title) {
        RecyclerView health = main.findViewById(R.id.home_menu_health);
        // An unspecified measure and a layout bind the grid's children, so the loop below has rows
        // to search.
        health.measure(0, 0);
        health.layout(0, 0, 1080, 1920);
        for (int i = 0; i < health.getChildCount(); i++) {
            // Every row whose texts contain the title is clicked; each title used here matches one
            // row.
            if (String.join("", StartSupport.texts(health.getChildAt(i))).contains(title)) health.getChildAt(i).performClick();
        }
    }

    /** The portal stand-in's kept data (what the app sent). */
    static com.google.gson.JsonArray portalTable(String name) {
        server.PortalBackend portal = server.PortalBackend.current();
        synchronized (portal) {
            // A deep copy taken under the portal's lock lets callers iterate a snapshot while
            // server threads may keep changing the table.
            return portal.table(name).deepCopy();
        }
    }
}
