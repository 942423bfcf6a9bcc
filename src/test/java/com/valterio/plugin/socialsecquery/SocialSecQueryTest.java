/*
 * Drives the insurance lookup plugin's screens under Robolectric, reaching each one the way the
 * app does: through the ARouter route, through HomePageNavigator, or by clicking a menu or list
 * row. The intent a click starts is checked against the expected activity class and then built
 * into that activity. Each test then polls until asynchronous loads settle before it asserts.
 * setUp starts the server, attaches two content providers and initialises ARouter, all before any
 * test navigates. Every controller built here is kept in one static list, which tearDown winds
 * down with the newest first.
 */
package com.valterio.plugin.socialsecquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterio.plugin.socialsecquery.activity.AccountInfoActivity;
import com.valterio.plugin.socialsecquery.activity.ConsumeActivity;
import com.valterio.plugin.socialsecquery.activity.ConsumeDetailActivity;
import com.valterio.plugin.socialsecquery.activity.DrugsActivity;
import com.valterio.plugin.socialsecquery.activity.HomePageActivity;
import com.valterio.plugin.socialsecquery.activity.PayHistoryActivity;
import com.valterio.plugin.socialsecquery.activity.PayInfoActivity;
import com.valterio.plugin.socialsecquery.activity.PayInfoDetailActivity;
import com.valterio.plugin.socialsecquery.activity.PoiMedLocalActivity;
import com.valterio.plugin.socialsecquery.activity.RealPayActivity;
import com.valterio.plugin.socialsecquery.activity.RealPayInfoActivity;
import com.valterio.plugin.socialsecquery.activity.RealPayOtherDetailActivity;
import com.valterio.plugin.socialsecquery.activity.SiResidentActivity;
import com.valterio.healthcard.cardlib.my_provider.EhcProvider;
import com.valterio.plugin.socialsecquery.utils.HomePageNavigator;
import com.valterio.plugin.socialsecquery.widget.FlexibleTitleHelper;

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
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The insurance lookup plugin against the social-insurance server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialSecQueryTest {
    /**
     * Replaced in every setUp; used as the context for intents opened directly, and its shadow
     * records starts made through ARouter.
     */
    private Application app;
    /** Activities started by a test, destroyed after it (presenters are shared per class, as in the app). */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // Started first in each test, before any screen exists that could send a request.
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // the content providers the manifest declares, attached to the application as at process start
        new InitProvider().attachInfo(app, provider("com.torlerio.convenie.socialsecquery.init"));
        new EhcProvider().attachInfo(app, provider("com.torlerio.convenie.healthcard.ehc"));
        // ARouter must be initialised before openHomeByRoute builds a route; that navigation
        // passes no context of its own.
        ARouter.init(app);
    }

    @After
    public void tearDown() {
        // Walks backwards so the most recently started screen is paused, stopped and destroyed
        // first, as a back stack unwinds; clearing the static list keeps one test's controllers
        // out of the next.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
        started.clear();
    }

    /** The route the main app opens with the query's "param" → user info → the insured person's home. */
    @Test
    public void homePageOpensFromRouteWithThirdPartyParam() {
        HomePageActivity home = openHomeByRoute("SS350102199001011234");
        assertEquals("张三", text(home, R.id.tv_name));
        assertEquals("D35010000001", text(home, R.id.tv_sicard));
        assertEquals("3256.80", text(home, R.id.tv_balance));
        assertEquals(View.GONE, home.findViewById(R.id.ll_loading).getVisibility());
        // These six summary rows are the menu that clickMenu indexes into; later tests use
        // positions 0 to 4.
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.rc_sin_summary)).getAdapter().getItemCount());
    }

    /** An unknown person keeps the loading page and shows the server's message. */
    @Test
    public void unknownPersonShowsServerMessage() {
        Activity host = track(Robolectric.buildActivity(Activity.class).setup()).get();
        // The card number is empty here, whereas the resident test passes one.
        HomePageNavigator.startHomePage(host, "无此人", "350102200001010000", "");
        HomePageActivity home = start(HomePageActivity.class, shadowOf(host).getNextStartedActivity());
        // The loading view is checked only after the toast appears, because before the reply it
        // would be visible whatever the outcome.
        waitUntil(() -> "未查询到您的参保信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_loading).getVisibility());
    }

    /** A host whose manifest declares no meta-data still opens the insured person's home. */
    @Test
    public void homePageOpensForHostWithoutMetaData() {
        // Clears the meta-data bundle in the package manager's record for this package, so any
        // lookup of it finds null; the test passes if the home page starts without throwing.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        Activity host = track(Robolectric.buildActivity(Activity.class).setup()).get();
        HomePageNavigator.startHomePage(host, "李芳", "350203198505052345", "X35020000002");
        start(HomePageActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /** Enrolment info from the home menu. */
    @Test
    public void accountInfoShowsEnrolment() {
        HomePageActivity home = openHomeByRoute("SS350102199001011234");
        AccountInfoActivity account = start(AccountInfoActivity.class, clickMenu(home, 0));
        // The enrolment data arrives asynchronously, so the card number is polled before the other
        // fields are read.
        waitUntil(() -> "350102199001011234".equals(text(account, R.id.tv_card_no)));
        assertEquals("福州市鼓楼区示例科技有限公司", text(account, R.id.tv_account_info_workplace));
        assertEquals(3, ((RecyclerView) account.findViewById(R.id.rc_account_info)).getAdapter().getItemCount());
    }

    /** Contributions by month with their detail, and the yearly history. */
    @Test
    public void payInfoListsMonthsAndHistoryCountsThem() {
        HomePageActivity home = openHomeByRoute("SS350102199001011234");
        PayInfoActivity payInfo = start(PayInfoActivity.class, clickMenu(home, 1));
        RecyclerView months = payInfo.findViewById(R.id.rc_social_list);
        // Waits for all three months to be bound, because clickRow needs the row's view holder to
        // exist.
        waitUntil(() -> months.getAdapter().getItemCount() == 3);
        PayInfoDetailActivity detail = start(PayInfoDetailActivity.class, clickRow(payInfo, months, 0));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rc_flexible)).getAdapter().getItemCount());

        // The history screen is opened directly by intent, not from a row.
        PayHistoryActivity history = start(PayHistoryActivity.class, new Intent(app, PayHistoryActivity.class));
        RecyclerView years = history.findViewById(R.id.rv_pay_history);
        waitUntil(() -> years.getAdapter().getItemCount() == 2);
        assertEquals("2024", ((TextView) history.findViewById(R.id.iv_flexible_right)).getText().toString());
    }

    /** Benefit payments, opened into the payments of one kind. */
    @Test
    public void realPayOpensPaymentsOfOneKind() {
        HomePageActivity home = openHomeByRoute("SS350102199001011234");
        RealPayActivity realPay = start(RealPayActivity.class, clickMenu(home, 2));
        RecyclerView list = realPay.findViewById(R.id.rc_social_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Laying out creates the single card's view holder; its detail container holds one child
        // per payment kind, two here.
        layout(realPay);
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
        android.widget.LinearLayout rows = card.itemView.findViewById(R.id.ll_real_pay_detail);
        assertEquals(2, rows.getChildCount());
        // The click happens inside realPay, so the started intent is read from realPay's shadow.
        rows.getChildAt(0).performClick();
        RealPayInfoActivity info = start(RealPayInfoActivity.class, shadowOf(realPay).getNextStartedActivity());
        RecyclerView payments = info.findViewById(R.id.rc_real_pay);
        assertEquals(1, payments.getAdapter().getItemCount());
        layout(info);
        assertEquals("福州市失业保险管理中心", ((TextView) payments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_corp)).getText().toString());
        // another kind opens its own detail, with the fund the payment came from
        rows.getChildAt(1).performClick();
        // The rows taken from the first card still work because realPay stays alive until
        // tearDown.
        RealPayInfoActivity birth = start(RealPayInfoActivity.class, shadowOf(realPay).getNextStartedActivity());
        // The birth list is not polled; clickRow lays it out and asserts that the first row's
        // holder exists.
        RealPayOtherDetailActivity other = start(RealPayOtherDetailActivity.class, clickRow(birth, birth.findViewById(R.id.rc_real_pay), 0));
        assertEquals("生育保险基金", text(other, R.id.tv_from));
    }

    /** The resident pension account, year by year (a Xiamen resident, entered with her identity). */
    @Test
    public void residentPensionListsYears() {
        Activity host = track(Robolectric.buildActivity(Activity.class).setup()).get();
        // Unlike the route, this path hands over name, identity number and card number directly.
        HomePageNavigator.startHomePage(host, "李芳", "350203198505052345", "X35020000002");
        HomePageActivity home = start(HomePageActivity.class, shadowOf(host).getNextStartedActivity());
        // This home fills the tv_xm_ views rather than the ones the routed home uses, so the wait
        // targets them.
        waitUntil(() -> "李芳".equals(text(home, R.id.tv_xm_name)));
        assertEquals("312.00", text(home, R.id.tv_xm_health));
        SiResidentActivity resident = start(SiResidentActivity.class, clickMenu(home, 3));
        RecyclerView list = resident.findViewById(R.id.rc_social_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Spending records and the detail of one. */
    @Test
    public void consumeOpensRecordDetail() {
        HomePageActivity home = openHomeByRoute("SS350102199001011234");
        ConsumeActivity consume = start(ConsumeActivity.class, clickMenu(home, 4));
        RecyclerView list = consume.findViewById(R.id.rc_social_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        ConsumeDetailActivity detail = start(ConsumeDetailActivity.class, clickRow(consume, list, 0));
        assertEquals("福建省立医院", text(detail, R.id.tv_where));
    }

    /** Designated hospitals of the chosen city, and the designated drugstores. */
    @Test
    public void designatedPlacesByCity() {
        PoiMedLocalActivity places = start(PoiMedLocalActivity.class, new Intent(app, PoiMedLocalActivity.class));
        // Read straight after setup, before any reply arrives, so this is the screen's starting
        // city.
        assertEquals("省本级", text(places, R.id.tv_city));
        RecyclerView hospitals = places.findViewById(R.id.rv_poimedlocal);
        waitUntil(() -> hospitals.getAdapter().getItemCount() == 1);

        DrugsActivity drugs = start(DrugsActivity.class, new Intent(app, DrugsActivity.class));
        RecyclerView list = drugs.findViewById(R.id.rc_social_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    /** A collapsing title made with a close button shows it. */
    @Test
    public void collapsingTitleWithCloseButtonShowsIt() {
        Activity host = track(Robolectric.buildActivity(Activity.class).setup()).get();
        // Inflated with no parent and never attached to a window; build() alone decides whether
        // the close button is visible.
        View root = android.view.LayoutInflater.from(host).inflate(R.layout.social_activity_pay_history, null);
        new FlexibleTitleHelper.Builder(root).enableCloseButton().build();
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_title_close).getVisibility());
    }

    private HomePageActivity openHomeByRoute(String param) {
        ARouter.getInstance().build("/socialsecquery/HomePageActivity").withString("param", param).navigation();
        // With no context given to navigation(), the start is recorded against the application, so
        // it is read from the application's shadow.
        HomePageActivity home = start(HomePageActivity.class, shadowOf(app).getNextStartedActivity());
        // The loading view hiding is the ready signal; for a person the server does not know, it
        // stays visible and this wait times out.
        waitUntil(() -> home.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        return home;
    }

    private Intent clickMenu(HomePageActivity home, int position) {
        // The position indexes the home's summary list, which holds six rows.
        return clickRow(home, home.findViewById(R.id.rc_sin_summary), position);
    }

    private Intent clickRow(Activity activity, RecyclerView list, int position) {
        // A RecyclerView creates view holders only after measure and layout; without this,
        // findViewHolderForAdapterPosition returns null.
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        holder.itemView.performClick();
        // Runs the work the click posted, so any activity start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Gives the window a fixed 1080×1920 size so lists have room to bind their visible rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(intent);
        // Fails the test if the click started a different screen than the caller expects to build.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible.
        return track(Robolectric.buildActivity(type, intent).setup()).get();
    }

    private static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        // Added in start order, which is the order tearDown reverses.
        started.add(controller);
        return controller;
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null for an absent view, so polled comparisons yield false instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    static ProviderInfo provider(String authority) {
        // Only the authority is filled in; it is the one field setUp supplies to attachInfo.
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        return info;
    }

    static void waitUntil(BooleanSupplier condition) {
        // Ten seconds from the first call, after which the assertion below fails the test.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs posted main-thread work before each check, so results delivered from background
            // threads reach the views.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Checked after the condition, so a condition that first holds at the deadline still
            // passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Pausing 20 ms between checks lets background requests finish; an interrupt is
                // turned into an AssertionError and fails the test.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
