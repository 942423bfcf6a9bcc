/*
 * Covers the hospital screens under Robolectric with a logged-in user: the hospital list by area
 * and channel, the guide and intro, booking and cancelling a source, out-patient and in-patient
 * records and bills, reports, the area tab indicators, and the card check's route. Screens are
 * started with intents built from hospital(), a fixed hospital. Private state such as loaded
 * lists, fragments, dialogs and chosen sources is read through Reflect to wait for data or to act
 * without a tap. bookScreen walks the source screen into a booking screen that is ready to submit.
 * Several tests build on it. Every screen opened is closed after each test.
 */
package com.torlerio.convenie;

import static com.torlerio.convenie.StartSupport.openNext;
import static com.torlerio.convenie.StartSupport.show;
import static com.torlerio.convenie.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlerio.convenie.appointment.activity.AppoBookActivity;
import com.torlerio.convenie.appointment.activity.AppoListActivity;
import com.torlerio.convenie.appointment.activity.AppoSourceActivity;
import com.torlerio.convenie.appointment.activity.AppoUnBookActivity;
import com.torlerio.convenie.appointment.bean.AppoDepart;
import com.torlerio.convenie.appointment.bean.AppoDoctor;
import com.torlerio.convenie.appointment.bean.AppoOrder;
import com.torlerio.convenie.appointment.bean.AppoSource;
import com.torlerio.convenie.base.activity.NothingActivity;
import com.torlerio.convenie.guide.activity.GuideActivity;
import com.torlerio.convenie.guide.activity.HospitalActivity;
import com.torlerio.convenie.guide.activity.HospitalIntroActivity;
import com.torlerio.convenie.guide.activity.InPatientBillActivity;
import com.torlerio.convenie.guide.activity.InPatientRecordActivity;
import com.torlerio.convenie.guide.activity.OutPatientBillActivity;
import com.torlerio.convenie.guide.activity.OutPatientBillDetailActivity;
import com.torlerio.convenie.guide.activity.OutPatientRecordActivity;
import com.torlerio.convenie.guide.activity.ReportDetailActivity;
import com.torlerio.convenie.guide.activity.ReportListActivity;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.home.activity.CheckSbCardActivity;
import com.torlerio.convenie.weight.indicator.SimpleIndicator;
import com.torlerio.convenie.weight.indicator.TriangleIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Hospitals, the guide page, booking and cancelling, records, bills and reports. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HospitalJobsTest {

    @org.junit.After
    public void closeScreens() {
        // Closing all screens after each test keeps one test's activities and dialogs out of the
        // next test's latest-dialog and next-started reads.
        Jobs.closeAll();
    }

    /**
     * Builds a new object on each call, so a test can change its copy without affecting other
     * tests. Id "11" and merch id "M0011" are the values the fee-bill url must carry.
     */
    static MedicalGuideDTO hospital() {
        MedicalGuideDTO h = new MedicalGuideDTO();
        h.setId("11");
        h.setMerchId("M0011");
        h.setFullName("示例省立医院");
        h.setHospLevel("三级甲等");
        return h;
    }

    /** The hospital list shows the area tabs and each area's hospitals. */
    @Test
    public void chooseHospital() {
        Jobs.loginZhang();
        HospitalActivity list = Jobs.start(HospitalActivity.class);
        assertTrue(show(list), waitFor(() -> show(list).contains("示例省立医院")));
        // The area tab names load together with the hospitals, so once a hospital shows, the area
        // is asserted directly.
        assertTrue(show(list).contains("鼓楼区"));
    }

    /** The guide page loads the hospital's menu, and the intro shows the hospital. */
    @Test
    public void guidePageAndIntro() throws Exception {
        Jobs.loginZhang();
        // The guide reads the hospital from the medicalGuideDTO extra and loads that hospital's
        // menu from the server.
        GuideActivity guide = Jobs.start(GuideActivity.class, new Intent().putExtra("medicalGuideDTO", hospital()));
        assertTrue(waitFor(() -> show(guide).contains("医院介绍")));
        MedicalGuideDTO h = hospital();
        // An empty photo string is one intro case; the next test covers a hospital with no photo
        // set at all.
        h.setMedicalPhoto("");
        HospitalIntroActivity intro = Jobs.start(HospitalIntroActivity.class, new Intent().putExtra("medicalGuideDTO", h).putExtra("medicalId", "11"));
        assertTrue(show(intro), waitFor(() -> show(intro).contains("始建于1937年")));
    }

    /** The intro opens for a hospital that has no photo. */
    @Test
    public void introWithoutPhoto() {
        Jobs.loginZhang();
        // hospital() never sets a medical photo, unlike the empty string in the test above.
        HospitalIntroActivity intro = Jobs.start(HospitalIntroActivity.class, new Intent().putExtra("medicalGuideDTO", hospital()).putExtra("medicalId", "11"));
        assertTrue(show(intro), waitFor(() -> show(intro).contains("始建于1937年")));
    }

    /** A booking screen opened with a doctor but no department or source refuses the submit with a message. */
    @Test
    public void bookWithoutSourceIsRefused() {
        Jobs.loginZhang();
        AppoDoctor doctor = new AppoDoctor();
        doctor.setName("陈医生");
        // The doctor carries only a name, and no department or source extra is passed.
        AppoBookActivity book = Jobs.start(AppoBookActivity.class, new Intent().putExtra("medicalGuideDTO", hospital()).putExtra("appoDoctor", doctor));
        Jobs.type(book, R.id.appo_book_phone, "13800000001");
        Jobs.click(book, R.id.submit);
        // The submit must stop with this exact toast, not send a booking.
        assertEquals("没有获取到号源信息", Jobs.toast());
    }

    /**
     * Opens the source screen for a fixed department and the given doctor, and waits until its day
     * fragments and the first day's sources have loaded. It taps the first source cell, which sets
     * the chosen source, submits, opens the booking screen that follows and types a phone number.
     * It returns once either the chosen source or the booking screen's copy has a sequence, so the
     * booking is ready to submit.
     */
    private static AppoBookActivity bookScreen(String doctorId) throws Exception {
        AppoDepart depart = new AppoDepart();
        depart.setId("D01");
        depart.setName("心血管内科");
        AppoDoctor doctor = new AppoDoctor();
        doctor.setId(doctorId);
        doctor.setDoctorId(doctorId);
        doctor.setName("陈医生");
        AppoSourceActivity sources = Jobs.start(AppoSourceActivity.class, new Intent()
                .putExtra("medicalGuideDTO", hospital()).putExtra("appoDepart", depart).putExtra("doctor", doctor));
        // On timeout the message holds the screen's text and every toast, which shows why no
        // sources came.
        assertTrue(show(sources) + Jobs.toasts(), waitFor(() -> !((List<?>) Reflect.get(sources, "mSourcesFragments")).isEmpty()));
        Object day = ((List<?>) Reflect.get(sources, "mSourcesFragments")).get(0);
        assertTrue(Jobs.toasts(), waitFor(() -> !((List<?>) Reflect.get(day, "mDatas")).isEmpty()));
        RecyclerView cells = (RecyclerView) Reflect.get(day, "rcAppoInfos");
        // The cells are measured at full width with a bounded height, so the list binds its cells
        // before one is read or tapped.
        cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        cells.layout(0, 0, 1080, 1920);
        // a source's cell shows its sequence number
        assertTrue(show(sources), ((TextView) cells.getChildAt(0).findViewById(R.id.item_appo_source_list)).getText().toString().matches("第\\d+号"));
        cells.getChildAt(0).performClick();
        AppoSource source = (AppoSource) Reflect.get(sources, "mSource");
        Jobs.click(sources, R.id.appo_source_submit);
        AppoBookActivity book = openNext(AppoBookActivity.class);
        assertNotNull(book);
        Jobs.type(book, R.id.appo_book_phone, "13800000001");
        assertTrue(show(book) + Jobs.toasts(), waitFor(() -> source.getSequence() != null || ((AppoSource) Reflect.get(book, "mAppoSource")).getSequence() != null));
        return book;
    }

    /** Booking takes a source and shows in my appointments; cancelling frees it. */
    @Test
    public void bookAndCancel() throws Exception {
        Jobs.loginZhang();
        AppoBookActivity book = bookScreen("DR002");
        // booked for a family member picked in the account dialog
        Jobs.call(book, "showAccountDialog");
        Object dialog = Reflect.get(book, "changeAccountDialog");
        // The dialog's card list loads asynchronously, and index 1 exists only when there is more
        // than one card.
        assertTrue(waitFor(() -> ((List<?>) Reflect.get(dialog, "cards")).size() > 1));
        ((com.torlerio.convenie.weight.dialog.ChangeAccountDialog.OnSelectListener) Reflect.get(dialog, "listener"))
                .onSelece((com.torlerio.convenie.home.bean.MedicalCardDTO) ((List<?>) Reflect.get(dialog, "cards")).get(1));
        Jobs.click(book, R.id.submit);
        assertTrue(Jobs.toasted("预约成功"));
        AppoListActivity list = openNext(AppoListActivity.class);
        assertNotNull(list);
        // The booked order shows the picked member's name followed by an opening parenthesis,
        // which proves it was not booked for the account holder.
        assertTrue(show(list), waitFor(() -> show(list).contains("王小明(")));
        // The first loaded order is the booking just made, and it is passed to the cancel screen
        // as an extra.
        AppoOrder order = (AppoOrder) ((List<?>) Reflect.get(list, "mDatas")).get(0);
        AppoUnBookActivity unbook = Jobs.start(AppoUnBookActivity.class, new Intent().putExtra("appoOrder", order));
        Jobs.call(unbook, "appoUnbook");
        assertTrue(Jobs.toasted("取消预约成功"));
        AppoListActivity after = Jobs.start(AppoListActivity.class);
        // A new list screen loads again from the server, and the cancelled order shows "已取消".
        assertTrue(show(after), waitFor(() -> show(after).contains("已取消")));
    }

    /** A hospital offering the settlement channel is listed, and a tap opens the settlement screen. */
    @Test
    public void settlementFromHospitalList() {
        Jobs.loginZhang();
        // The "outpatientBalance" param puts the list on the settlement channel.
        HospitalActivity list = Jobs.start(HospitalActivity.class, new Intent().putExtra("param", "outpatientBalance"));
        assertTrue(show(list), waitFor(() -> show(list).contains("示例省立医院")));
        View row = find(list.getWindow().getDecorView(), "示例省立医院");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent next = StartSupport.nextStarted();
        assertEquals(NothingActivity.class.getName(), next.getComponent().getClassName());
        // The settlement opens in a NothingActivity titled "门诊结算".
        assertEquals("门诊结算", next.getStringExtra("title"));
    }

    /** On the fee-bill channel a tapped hospital opens the web page with the hospital's own id. */
    @Test
    public void feeBillPageGetsHospitalId() {
        Jobs.loginZhang();
        HospitalActivity list = Jobs.start(HospitalActivity.class, new Intent().putExtra("param", "feebill").putExtra("url", "http://h/p"));
        assertTrue(show(list), waitFor(() -> show(list).contains("示例省立医院")));
        View row = find(list.getWindow().getDecorView(), "示例省立医院");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        String url = StartSupport.nextStarted().getStringExtra("url");
        // The url must carry the hospital's id and merch id, "11" and "M0011", as set in
        // hospital().
        assertTrue(url, url.contains("medicalId=11") && url.contains("merchId=M0011"));
    }

    /** After the hospital list is recreated, the search reaches the pages the pager shows. */
    @Test
    public void hospitalPagesAfterRecreate() {
        Jobs.loginZhang();
        // A controller kept by the test allows the screen to be recreated and then torn down in
        // order.
        org.robolectric.android.controller.ActivityController<HospitalActivity> screen = org.robolectric.Robolectric.buildActivity(HospitalActivity.class).setup();
        try {
            assertTrue(waitFor(() -> show(screen.get()).contains("示例省立医院")));
            screen.recreate();
            // The fragments are read from the recreated instance, and the test waits until that
            // instance has rebuilt its pages.
            List<?> pages = (List<?>) Reflect.get(screen.get(), "fragments");
            assertTrue(waitFor(() -> !pages.isEmpty()));
            assertTrue(((androidx.fragment.app.Fragment) pages.get(0)).isAdded());
        } finally {
            // Waits until the shared HTTP client has no calls in flight before pausing, stopping
            // and destroying the screen.
            StartSupport.waitFor(() -> com.kaozhibao.mylibrary.network.NetworkConfig.getClient().dispatcher().runningCallsCount() == 0);
            screen.pause().stop().destroy();
        }
    }

    /** A tap on another area's tab is reported to the tab listener once. */
    @Test
    public void tabTapReportedOnce() {
        Jobs.loginZhang();
        HospitalActivity list = Jobs.start(HospitalActivity.class);
        assertTrue(show(list), waitFor(() -> show(list).contains("示例省立医院")));
        List<Integer> taps = new java.util.ArrayList<>();
        com.torlerio.convenie.weight.indicator.SimpleIndicator tabs = list.findViewById(R.id.vpi_guide);
        // The listener records each reported tab index, so a second report for the same tap would
        // show as a second entry.
        tabs.setClickListener(taps::add);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // The tapped child is the tab reported as index 1, and the list must hold that single
        // entry.
        assertEquals(java.util.Collections.singletonList(1), taps);
    }

    /** Leaving the hospital list before its areas arrive closes it quietly. */
    @Test
    public void hospitalListLeftBeforeAreas() {
        Jobs.loginZhang();
        // Destroyed right after create, before any area response can arrive. Settling then lets
        // late responses land, and the test passes if nothing throws.
        org.robolectric.Robolectric.buildActivity(HospitalActivity.class).create().destroy();
        StartSupport.settle();
    }

    /** Paging along more tabs than fit runs one strip scroll at a time. */
    @Test
    public void indicatorScrollsOnceAtATime() {
        SimpleIndicator tabs = new SimpleIndicator(RuntimeEnvironment.getApplication());
        tabs.setTabItemTitles(java.util.Arrays.asList("一", "二", "三", "四", "五", "六"));
        // Six tabs do not fit, so moving along tab 2 starts a strip scroll animation.
        tabs.updateIndicatorPosition(2, 0.2f);
        android.animation.Animator first = (android.animation.Animator) Reflect.get(tabs, "scrollAnimator");
        tabs.updateIndicatorPosition(2, 0.4f);
        // After the second update, the animator the first update started must no longer be
        // running.
        assertFalse(first.isStarted());
    }

    /** On an indicator narrower than the screen the tabs share its width, where the bar moves. */
    @Test
    public void indicatorTabsShareItsWidth() {
        SimpleIndicator tabs = new SimpleIndicator(RuntimeEnvironment.getApplication());
        Runnable lay = () -> {
            tabs.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
            tabs.layout(0, 0, 200, 40);
        };
        // Laid out once before the titles are set and once after, so the tabs are placed within
        // the indicator's 200 px width.
        lay.run();
        tabs.setTabItemTitles(java.util.Arrays.asList("一", "二"));
        lay.run();
        // The asserted left edge is 200 / 4, which is 50 px.
        assertEquals(200 / 4, ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).getLeft());
    }

    /** The triangle indicator draws in a layout that gives it no background. */
    @Test
    public void triangleIndicatorDraws() {
        // willNotDraw false means the view's own drawing runs even when no background is set.
        assertFalse(new TriangleIndicator(RuntimeEnvironment.getApplication()).willNotDraw());
    }

    /**
     * Depth-first and pre-order, returning the first TextView whose whole text equals the given
     * string. Returns null when no view matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A source someone has taken is refused. */
    @Test
    public void takenSourceIsRefused() throws Exception {
        Jobs.loginZhang();
        AppoBookActivity first = bookScreen("DR001");
        // a second booking screen of the same source
        AppoBookActivity second = Jobs.start(AppoBookActivity.class, new Intent(first.getIntent()));
        Jobs.click(first, R.id.submit);
        assertTrue(Jobs.toasted("预约成功"));
        Jobs.click(second, R.id.submit);
        // The second submit must be refused with a toast containing "已被预约"; all toasts are the
        // failure message.
        assertTrue(Jobs.toasts(), Jobs.toasted("已被预约"));
    }

    /** Out-patient records, a visit's bills and a bill's fee items. */
    @Test
    public void outPatientRecordsAndFees() throws Exception {
        Jobs.loginZhang();
        OutPatientRecordActivity records = Jobs.start(OutPatientRecordActivity.class, new Intent().putExtra("medicalGuideDTO", hospital()));
        assertTrue(waitFor(() -> show(records).contains("陈医生")));
        // the period is picked on its wheel
        records.showTimeDialog();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        List<?> data = (List<?>) Reflect.get(records, "mDatas");
        // The bill screen gets the first loaded record, the hospital and the session's current
        // medical card as extras.
        Intent bills = new Intent(RuntimeEnvironment.getApplication(), OutPatientBillActivity.class)
                .putExtra("record", (java.io.Serializable) data.get(0)).putExtra("medicalGuideDTO", hospital())
                .putExtra("medicalCardDTO", com.torlerio.convenie.mine.session.UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO());
        OutPatientBillActivity billList = Jobs.start(OutPatientBillActivity.class, bills);
        assertTrue(waitFor(() -> show(billList).contains("268.50")));
        assertTrue(show(billList).contains("医保支付"));
        // The fee-item screen is started with the same extras as the bill list.
        Intent detail = new Intent(bills).setClass(RuntimeEnvironment.getApplication(), OutPatientBillDetailActivity.class);
        OutPatientBillDetailActivity fees = Jobs.start(OutPatientBillDetailActivity.class, detail);
        assertTrue(waitFor(() -> show(fees).contains("心电图")));
        // a family member picked on the patient wheel has records of their own (none here)
        pickSecondPatient(records);
        // Once the second patient is picked, the records reload and the earlier doctor must
        // disappear.
        assertTrue(show(records), waitFor(() -> !show(records).contains("陈医生")));
    }

    /** In-patient records and a stay's bills. */
    @Test
    public void inPatientRecordsAndBills() {
        Jobs.loginZhang();
        InPatientRecordActivity records = Jobs.start(InPatientRecordActivity.class, new Intent().putExtra("medicalGuideDTO", hospital()));
        // The stay's amount shows once the in-patient records have loaded.
        assertTrue(waitFor(() -> show(records).contains("5320.00")));
        List<?> data = (List<?>) Reflect.get(records, "mDatas");
        InPatientBillActivity bills = Jobs.start(InPatientBillActivity.class, new Intent()
                .putExtra("record", (java.io.Serializable) data.get(0)).putExtra("medicalGuideDTO", hospital())
                .putExtra("medicalCardDTO", com.torlerio.convenie.mine.session.UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO()));
        assertTrue(waitFor(() -> show(bills).contains("ZF001")));
        assertTrue(show(bills).contains("查看明细"));
    }

    /** In-patient records: a family member picked on the patient wheel gets their own stays (none here). */
    @Test
    public void inPatientRecordsFollowThePickedPatient() {
        Jobs.loginZhang();
        InPatientRecordActivity records = Jobs.start(InPatientRecordActivity.class, new Intent().putExtra("medicalGuideDTO", hospital()));
        assertTrue(waitFor(() -> show(records).contains("5320.00")));
        pickSecondPatient(records);
        assertTrue(show(records), waitFor(() -> !show(records).contains("5320.00")));
    }

    /** Picks the second entry (a family member) on a records screen's patient wheel. */
    private static void pickSecondPatient(Object records) {
        ((View) Reflect.get(records, "mRecordUser")).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The wheel's entries come from the family cache, so the test waits until it has loaded.
        assertTrue(waitFor(() -> com.torlerio.convenie.mine.session.FamilyCache.getInstance().getFamilies() != null));
        View wheel = picker.findViewById(R.id.change_user_wheel);
        // The wheel is drawn once onto an offscreen 100 by 100 bitmap before its item is set.
        wheel.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)));
        ((com.contrarywind.view.WheelView) wheel).setCurrentItem(1);
        picker.findViewById(R.id.change_user_submit).performClick();
    }

    /** The report list of a hospital, and a report's items. */
    @Test
    public void reports() {
        Jobs.loginZhang();
        ReportListActivity list = Jobs.start(ReportListActivity.class, new Intent().putExtra("medicalGuideDTO", hospital()));
        assertTrue(waitFor(() -> show(list).contains("血常规")));
        com.torlerio.convenie.guide.bean.ReportRes res = new com.torlerio.convenie.guide.bean.ReportRes();
        res.setReportId("RP001");
        res.setType("1");
        res.setTitle("血常规");
        // The detail needs only the report's id, type and title, given here in a ReportRes rather
        // than taken from the list.
        ReportDetailActivity detail = Jobs.start(ReportDetailActivity.class, new Intent().putExtra("reportRes", res).putExtra("medicalGuideDTO", hospital()));
        assertTrue(waitFor(() -> show(detail).contains("白细胞")));
    }

    /** The card check hands the social-security plugin its login key by the route. */
    @Test
    public void checkSbCardOpensSocialSecurity() {
        Jobs.loginZhang();
        // ARouter is initialised first, because the card check starts its target by route.
        ARouter.init(RuntimeEnvironment.getApplication());
        CheckSbCardActivity check = Jobs.start(CheckSbCardActivity.class, new Intent().putExtra("androidUrl", "/socialsecquery/HomePageActivity"));
        // The check screen finishes itself once it has started the route.
        assertTrue(waitFor(check::isFinishing));
        Intent next = StartSupport.nextStarted();
        assertNotNull(next);
        assertEquals("com.valterio.plugin.socialsecquery.activity.HomePageActivity", next.getComponent().getClassName());
        // The param extra carries the key the check hands to the social-security plugin.
        assertEquals("SS350102199001011234", next.getStringExtra("param"));
    }
}
