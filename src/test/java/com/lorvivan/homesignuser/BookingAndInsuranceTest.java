/*
 * setUp points the SDK at a newly started StubServer and binds device-4 to ID_NO, so every screen
 * loads data for that resident. The screen tests build activities with Robolectric and poll with
 * waitUntil until server data reaches their lists and text. The adapter tests fill a single row by
 * hand. The booking test subscribes to the EventBus, collects replies in arrival order in
 * `replies`, and takes each reply off before the next request so every reply matches its call.
 */
package com.lorvivan.homesignuser;

import static com.lorvivan.homesignuser.HomeSignEntryTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvivan.homesignuser.activity.home.appointment.AppointmentDetailsActivity;
import com.lorvivan.homesignuser.activity.home.appointment.SearchDepartmentActivity;
import com.lorvivan.homesignuser.activity.home.appointment.SelectHospitalActivity;
import com.lorvivan.homesignuser.activity.home.appointment.SelectTimeActivity;
import com.lorvivan.homesignuser.api.AppointmentClient;
import com.lorvivan.homesignuser.contract.OrderContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.DoctorRsp;
import com.lorvivan.homesignuser.contract.entity.HospitalRsp;
import com.lorvivan.homesignuser.contract.entity.OrderListRsp;
import com.lorvivan.homesignuser.contract.entity.ReDoctorRsp;
import com.lorvivan.homesignuser.contract.entity.SourceListRsp;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.lorvivan.homesignuser.medical.activity.InHospitalPayActivity;
import com.lorvivan.homesignuser.medical.activity.MyMedicalnsuranceActivity;
import com.lorvivan.homesignuser.medical.activity.PaymentRecordsActivity;
import com.lorvivan.homesignuser.medical.adapter.InHospitalPayDetailAdapter;
import com.lorvivan.homesignuser.medical.entity.InHospitalPayDetail;
import com.lorvivan.homesignuser.presenter.BookingPresenter;
import com.lorvivan.homesignuser.widget.ortlistview.HospitalAdapter3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Hospital booking through AppointmentClient: hospitals, sources, a booking takes its source; and my medical insurance: the account, a stay and its bills. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookingAndInsuranceTest {
    /**
     * The resident's ID number, used both for binding and in the booking call.
     */
    static final String ID_NO = "35010219700303125X";
    private Application app;
    private final List<BaseRsp> replies = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HsuSdk.init(app, StubServer.start() + "/homesign/");
        // Exceptions on background threads are only printed, so a failing request shows up as a
        // waitUntil that isn't met rather than a crash.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // The bind must return "success" before any test runs; HomeSignEntryTest.takeStarts is
        // called right after it, before the tests start their own activities.
        assertEquals("success", HomeSignEntryTest.bind("device-4", ID_NO));
        HomeSignEntryTest.takeStarts();
    }

    @Subscribe
    public void onReply(BaseRsp rsp) {
        replies.add(rsp);
    }

    @Test
    public void hospitalsListAndAHospitalOpensItsDepartments() {
        // The patient's name, ID number and phone travel as extras on the intent that opens the
        // hospital list.
        Intent intent = new Intent(app, SelectHospitalActivity.class)
                .putExtra("pName", "张三").putExtra("pIdno", ID_NO).putExtra("pMobilePhone", "13800000000");
        SelectHospitalActivity hospitals = Robolectric.buildActivity(SelectHospitalActivity.class, intent).setup().get();
        ListView list = hospitals.findViewById(R.id.lv);
        // Hospitals arrive asynchronously, so the test waits until the adapter exists and has
        // rows.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Counts only data rows: for example, an adapter count of 3 with one header view and no
        // footer gives 2.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // The first data row sits right after the header views.
        android.view.View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("三级甲等", ((TextView) first.findViewById(R.id.tv_level)).getText().toString());
        // the index letter shows only while the side bar is touched
        assertEquals(android.view.View.INVISIBLE, hospitals.findViewById(R.id.tv).getVisibility());
        first.findViewById(R.id.rl).performClick();
        // The started intent is reused to build the department screen, so its extras carry over.
        Intent next = shadowOf(hospitals).getNextStartedActivity();
        assertEquals(SearchDepartmentActivity.class.getName(), next.getComponent().getClassName());

        // the hospital listed first (福州市第一医院) lists its departments, which open their doctors
        SearchDepartmentActivity departments = Robolectric.buildActivity(SearchDepartmentActivity.class, next).setup().get();
        ListView deps = departments.findViewById(R.id.lv);
        // Waits until exactly two department rows (excluding headers and footers) are shown.
        waitUntil(() -> deps.getAdapter() != null && deps.getAdapter().getCount() - deps.getHeaderViewsCount() - deps.getFooterViewsCount() == 2);
        deps.getAdapter().getView(deps.getHeaderViewsCount(), null, deps).findViewById(R.id.tv_depart).performClick();
        // Clicking the first department's name starts the next screen with specialtyId DP02.
        assertEquals("DP02", shadowOf(departments).getNextStartedActivity().getStringExtra("specialtyId"));

        // the time screen of a doctor opens with the morning's sources
        ReDoctorRsp.Entity doctor = new ReDoctorRsp.Entity();
        doctor.setId("BD03");
        doctor.setDepartId("DP03");
        Intent time = new Intent(app, SelectTimeActivity.class).putExtra("hsu_doctor", doctor)
                .putExtra("hospId", "BH02").putExtra("merchId", "M002").putExtra("hospName", "三明市第一医院");
        ListView slots = Robolectric.buildActivity(SelectTimeActivity.class, time).setup().get().findViewById(R.id.lv);
        // The time screen's list fills with three source rows.
        waitUntil(() -> slots.getAdapter().getCount() == 3);
        // the day screen offers the doctor's mornings and afternoons
        Intent days = new Intent(app, com.lorvivan.homesignuser.activity.home.appointment.SelecteDateActivity.class).putExtra("hsu_doctor", doctor)
                .putExtra("hospId", "BH02").putExtra("merchId", "M002").putExtra("hospName", "三明市第一医院");
        // The first child of time_bar holds the day entries, of which six are expected.
        ViewGroup bar = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(com.lorvivan.homesignuser.activity.home.appointment.SelecteDateActivity.class, days)
                .setup().get().findViewById(R.id.time_bar)).getChildAt(0);
        waitUntil(() -> bar.getChildCount() == 6);
    }

    /** The booking date strip shows its dates. */
    @Test
    public void theDateStripShowsItsDates() {
        com.lorvivan.homesignuser.adapter.DateAdapter dates =
                new com.lorvivan.homesignuser.adapter.DateAdapter(app, java.util.Arrays.asList("2026-03-12", "2026-03-13"));
        // Position 1 is the second date of the two given.
        TextView second = dates.getView(1, null, new ListView(app)).findViewById(R.id.date);
        assertEquals("2026-03-13", second.getText().toString());
    }

    /** A hospital the server sends without a tier still gets its row. */
    @Test
    public void aHospitalWithoutATierStillShowsItsRow() {
        // HospitalItem is an inner class, so it needs a HospitalRsp instance; the hospital code is
        // set but no tier, so the row must fall back to 甲等.
        HospitalRsp.HospitalItem item = new HospitalRsp().new HospitalItem();
        item.setImageUrl("#");
        item.setPhone("三明市第一医院");
        item.setHospitalCode("1");
        List<HospitalRsp.HospitalItem> items = new ArrayList<>();
        items.add(item);
        ListView list = new ListView(app);
        android.view.View row = new HospitalAdapter3(app, items).getView(0, null, list);
        assertEquals("甲等", ((TextView) row.findViewById(R.id.tv_level)).getText().toString());
    }

    @Test
    public void aBookedSourceIsTakenAndCannotBeBookedTwice() {
        // Registering inside the try means the finally block always unregisters, so later tests
        // receive no replies meant for this one.
        EventBus.getDefault().register(this);
        try {
            // The same source-list call is made before and after booking: three sources before,
            // two after.
            AppointmentClient.getInstance().getSourceList("BH01", "M001", "DP01", "心内科", "BD01", "林主任", "", "", "1", "sources");
            waitUntil(() -> !replies.isEmpty());
            // remove(0) takes the reply off, so the next waitUntil waits for a fresh one.
            SourceListRsp sources = (SourceListRsp) replies.remove(0);
            assertEquals(3, sources.getEntity().size());
            SourceListRsp.Entity first = sources.getEntity().get(0);

            final List<String> outcome = new ArrayList<>();
            BookingPresenter booking = new BookingPresenter(new OrderContract.SelectTimeView() {
                @Override
                public void onBookingSuccess(DoctorRsp doctorRsp) {
                    outcome.add("booked");
                }

                @Override
                public void showError(String error) {
                    outcome.add(error);
                }
            });
            // The same source is booked twice in a row. The first reply should reach
            // onBookingSuccess and the second showError with the server's message, and outcome
            // records both in order.
            for (int i = 0; i < 2; i++) {
                booking.bookAppointment("BH01", first.getId(), "M001", first.getDate(), "张三", ID_NO, "13800000000", "",
                        "A12345678", "福州市第一医院", "DP01", "BD01", "心内科", first.getSequence(), "1", "", "", "", "", "", "", "1", first.getScheduleId());
                waitUntil(() -> !replies.isEmpty());
                // showResult routes the reply to the view's onBookingSuccess or showError.
                booking.showResult(replies.remove(0));
            }
            assertEquals("booked", outcome.get(0));
            assertEquals("该号源已被预约", outcome.get(1));

            AppointmentClient.getInstance().getSourceList("BH01", "M001", "DP01", "心内科", "BD01", "林主任", "", "", "1", "sources");
            waitUntil(() -> !replies.isEmpty());
            List<SourceListRsp.Entity> left = ((SourceListRsp) replies.remove(0)).getEntity();
            assertEquals(2, left.size());
            // The booked source's id is absent from the two that remain.
            for (SourceListRsp.Entity e : left) assertFalse(first.getId().equals(e.getId()));

            // the profile's 我的预约 lists the booking
            android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            // Starts the profile menu's bookings entry (role "2") from a bare activity; the intent
            // it starts builds AppointmentRecordActivity.
            com.lorvivan.homesignuser.util.MenuItemClickHandler.navigate(from, com.lorvivan.homesignuser.map.HealthSurveyOptions.lookupPatientProfileMenuRole("2"));
            ListView mine = Robolectric.buildActivity(com.lorvivan.homesignuser.activity.home.appointment.AppointmentRecordActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get().findViewById(R.id.lv);
            // The one booking made above is listed, showing the doctor named in the source-list
            // call.
            waitUntil(() -> mine.getAdapter().getCount() == 1);
            assertEquals("林主任", ((TextView) mine.getAdapter().getView(0, null, mine).findViewById(R.id.tv_doctor)).getText().toString());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Confirming the phone dialog of a booking opens the dialer with the number filled in. */
    @Test
    public void theBookingsPhoneDialogOpensTheDialer() {
        OrderListRsp.Entity record = new OrderListRsp.Entity();
        record.setStatus("1");
        record.setTreatTime("20260312090000");
        Intent intent = new Intent(app, AppointmentDetailsActivity.class).putExtra("registrationRecord", record);
        AppointmentDetailsActivity details = Robolectric.buildActivity(AppointmentDetailsActivity.class, intent).setup().get();
        // The phone icon opens a confirm dialog, and its yes button is clicked on the latest
        // dialog shown.
        details.findViewById(R.id.iv_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The record carries no phone, so the dialled number comes from the details screen itself;
        // ACTION_DIAL fills in the dialer without placing a call.
        assertEquals("tel:05980000000", dial.getDataString());
    }

    @Test
    public void myInsuranceShowsTheAccountBalance() {
        MyMedicalnsuranceActivity insurance = Robolectric.buildActivity(MyMedicalnsuranceActivity.class).setup().get();
        TextView balance = insurance.findViewById(R.id.tv_balance);
        // The balance loads asynchronously, so the test waits for any text before checking the
        // amount with its 元 suffix.
        waitUntil(() -> balance.getText().length() > 0);
        assertEquals("1234.56元", balance.getText().toString());
        // the records entry carries its word, not its view id
        ViewGroup records = insurance.findViewById(R.id.rl_hospital_payment_records);
        assertEquals("住院缴费记录", ((TextView) records.getChildAt(0)).getText().toString());
    }

    /** A resident the insurance has no account for is told so. */
    @Test
    public void aResidentWithoutInsuranceIsToldSo() {
        // Rebinding to a second resident, one the server has no insurance account for, happens
        // before the screen is built so it loads that resident.
        assertEquals("success", HomeSignEntryTest.bind("device-7", "350102198808081234"));
        Robolectric.buildActivity(MyMedicalnsuranceActivity.class).setup();
        // Waits for any toast, since the message arrives after the asynchronous load fails.
        waitUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("找不到缴费划拨信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A bill item of the residents' insurance names its doctor, as the employees' one does. */
    @Test
    public void aResidentsBillItemNamesItsDoctor() {
        InHospitalPayDetail.Data.Pay pay = new InHospitalPayDetail.Data.Pay();
        pay.setAke002("床位费");
        pay.setAka022("是");
        pay.setAae019("100.00");
        pay.setAae133("王主任");
        pay.setAka069("0");
        List<InHospitalPayDetail.Data.Pay> pays = new ArrayList<>();
        pays.add(pay);
        InHospitalPayDetailAdapter adapter = new InHospitalPayDetailAdapter(app, pays);
        // Mode 2 is the residents' insurance layout, which must still fill the doctor field from
        // setAae133.
        adapter.setMode(2);
        android.view.View row = adapter.getView(0, null, new ListView(app));
        assertEquals("王主任", ((TextView) row.findViewById(R.id.doctor)).getText().toString());
    }

    @Test
    public void aHospitalStayShowsItsOwnBills() {
        // payType "hospital_payment" makes the records screen list hospital stays.
        Intent intent = new Intent(app, PaymentRecordsActivity.class).putExtra("payType", "hospital_payment");
        PaymentRecordsActivity records = Robolectric.buildActivity(PaymentRecordsActivity.class, intent).setup().get();
        ListView stays = records.findViewById(R.id.lv);
        waitUntil(() -> stays.getAdapter() != null && stays.getAdapter().getCount() == 1);
        // the empty view (暂无记录) stays hidden beside a real record
        assertEquals(android.view.View.GONE, records.findViewById(R.id.kongbaiye).getVisibility());
        // Clicking the first stay starts InHospitalPayActivity, which is built from that started
        // intent.
        stays.performItemClick(null, 0, 0);
        InHospitalPayActivity stay = Robolectric.buildActivity(InHospitalPayActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        TextView bills = stay.findViewById(R.id.total_recode);
        // The bill count text is polled until it reads two records, since the bills load
        // asynchronously.
        waitUntil(() -> "收费记录(2条)".equals(bills.getText().toString()));
        assertEquals(android.view.View.GONE, stay.findViewById(R.id.kongbaiye).getVisibility());
    }
}
