/*
 * Robolectric tests of the health-file screens, run against the stub server. Setup binds a
 * resident with this class's own ID number and then drains the recorded starts. Each test then
 * builds activities or hosts fragments directly. It taps views or calls handlers, and uses
 * waitUntil to spin the main looper until server results reach the views. Screens are chained by
 * taking the Intent one screen started and building the next activity from it. Several tests first
 * edit the shared HomeSignFacade login user or its examination reports, because the screen reads
 * them when it opens.
 */
package com.lorvivan.homesignuser;

import static com.lorvivan.homesignuser.HomeSignEntryTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.homesignuser.activity.home.HealthFilePreCheckActivity;
import com.lorvivan.homesignuser.activity.home.HealthFilesDetailsActivity;
import com.lorvivan.homesignuser.activity.home.healthfile.HealthExaminationActivity;
import com.lorvivan.homesignuser.activity.home.healthfile.HealthExaminationDetailActivity;
import com.lorvivan.homesignuser.activity.home.healthfile.HealthRecordActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entrance.HsuSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.HomeSignBackend;
import server.StubServer;

/** The health file opens after the SMS check, with the record entries the resident has. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthFileTest {
    /**
     * The resident's ID number differs from the other test classes, so each class keeps its own
     * resident on the shared stub server. The profile test also expects it after "JM" in the file
     * id.
     */
    static final String ID_NO = "350102197506061282";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The base URL of the started stub server, with /homesign/ appended, is where every
        // request of the SDK goes.
        HsuSdk.init(app, StubServer.start() + "/homesign/");
        // Uncaught exceptions on background threads are printed instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // bind returns what the toHomeSign callback reported, so any answer but "success" fails
        // setup before a screen opens.
        assertEquals("success", HomeSignEntryTest.bind("device-7", ID_NO));
        // A successful bind records a start of the home page. Draining it means
        // getNextStartedActivity in a test sees only the starts that test caused.
        HomeSignEntryTest.takeStarts();
    }

    @Test
    public void smsCheckOpensTheRecordWithItsEntries() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        HealthFilePreCheckActivity check = Robolectric.buildActivity(HealthFilePreCheckActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.et_id_no)).setText(ID_NO);
        ((EditText) check.findViewById(R.id.edt_tel)).setText("13800000000");
        check.findViewById(R.id.btn_validate).performClick();
        // Asking for a code makes the stub server store one for this phone number, and the wait
        // polls until it is there.
        waitUntil(() -> HomeSignBackend.instance().telCode("13800000000") != null);
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) check.findViewById(R.id.edt_validate)).setText("000000".equals(HomeSignBackend.instance().telCode("13800000000")) ? "111111" : "000000");
        // The code typed before this tap always differs from the stored one: "111111" if the
        // server holds "000000", otherwise "000000". So this tap must end in the incorrect-code
        // toast.
        check.findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) check.findViewById(R.id.edt_validate)).setText(HomeSignBackend.instance().telCode("13800000000"));
        // This time the stored code is typed, and the pre-check starts the record page.
        check.findViewById(R.id.btn_sure).performClick();
        // Peeking waits without taking the start; the next line takes it.
        waitUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent open = shadowOf(check).getNextStartedActivity();
        assertEquals(HealthRecordActivity.class.getName(), open.getComponent().getClassName());

        // Building from the started intent hands the record page whatever extras the pre-check put
        // in it.
        HealthRecordActivity record = Robolectric.buildActivity(HealthRecordActivity.class, open).setup().get();
        RecyclerView entries = FamilyAndMonitorTest.findRecycler(record.findViewById(R.id.item_recycler_view));
        assertNotNull(entries);
        // a woman of 51 with no chronic disease label: personal info, referrals, health checks,
        // the four maternal visit records and infectious reports
        waitUntil(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 8);
    }

    @Test
    public void aHealthExamOpensFromTheRecordWithItsData() {
        // the record entries open only for a resident whose profile names the community
        HomeSignFacade.getInstance().getLoginUser().setPatientNeighborhoodCommittee("3501020101");
        // Built with no intent, so the record page works from the login user alone.
        HealthRecordActivity record = Robolectric.buildActivity(HealthRecordActivity.class).setup().get();
        RecyclerView entries = FamilyAndMonitorTest.findRecycler(record.findViewById(R.id.item_recycler_view));
        waitUntil(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 8);
        shadowOf(Looper.getMainLooper()).idle();
        // the "no data" page stays hidden when there are entries
        assertEquals(android.view.View.GONE, record.findViewById(R.id.ll_empty).getVisibility());
        // Measuring and laying out at 1000 by 2000 makes the list bind rows. Without a layout,
        // findViewHolderForAdapterPosition would return null.
        entries.measure(0, 0);
        entries.layout(0, 0, 1000, 2000);
        entries.findViewHolderForAdapterPosition(2).itemView.performClick();   // 健康体检
        Intent open = shadowOf(record).getNextStartedActivity();
        assertEquals(HealthExaminationActivity.class.getName(), open.getComponent().getClassName());

        HealthExaminationActivity list = Robolectric.buildActivity(HealthExaminationActivity.class, open).setup().get();
        RecyclerView exams = FamilyAndMonitorTest.findRecycler(list.findViewById(R.id.super_recycler_view));
        // The stub server returns two exams for this resident.
        waitUntil(() -> exams.getAdapter() != null && exams.getAdapter().getItemCount() == 2);
        // onItemClick is called with a null parent and view, so the handler must pick the exam
        // from the position alone.
        list.onItemClick(null, null, 1);                                       // the 2025 exam
        open = shadowOf(list).getNextStartedActivity();
        assertEquals(HealthExaminationDetailActivity.class.getName(), open.getComponent().getClassName());

        HealthExaminationDetailActivity detail = Robolectric.buildActivity(HealthExaminationDetailActivity.class, open).setup().get();
        // The finder is re-run on each poll, since the detail views fill in only when the exam
        // data arrives.
        waitUntil(() -> {
            TextView doctor = detail.findViewById(R.id.tv_doctor);
            return doctor != null && "陈医生".equals(doctor.getText().toString());
        });
        assertEquals("2025-03-20", ((TextView) detail.findViewById(R.id.tv_examine_date)).getText().toString());
    }

    @Test
    public void theProfileOpensTheFileFormWithTheFileAndTheOrgsTownsAndSavesAnEdit() {
        // The signing hospital id gives the form an organisation whose towns and committees it
        // loads in profile mode.
        HomeSignFacade.getInstance().getLoginUser().setSignHospId("H001");
        Intent open = new Intent(app, HealthFilesDetailsActivity.class);        // as CompleteDataActivity opens it
        open.putExtra("flag", "flag_profile");
        HealthFilesDetailsActivity form = Robolectric.buildActivity(HealthFilesDetailsActivity.class, open).setup().get();
        // the file, and the towns and committees of the signing organisation (the pickers open)
        waitUntil(() -> "张三".equals(text(form, R.id.edit_name)) && form.findViewById(R.id.tv_address).isClickable()
                && form.findViewById(R.id.ll_community).isClickable());
        // The citizen file id shown is "JM" followed by the resident's ID number.
        assertEquals("JM" + ID_NO, text(form, R.id.tv_citizen_file_id));

        ((EditText) form.findViewById(R.id.edit_name)).setText("张三丰");
        form.select(1);                                                         // 保存
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second form built from the same intent loads from the server again. So the edited name
        // showing here proves the save reached the server.
        HealthFilesDetailsActivity again = Robolectric.buildActivity(HealthFilesDetailsActivity.class, open).setup().get();
        waitUntil(() -> "张三丰".equals(text(again, R.id.edit_name)));
    }

    /** The lab page shows serum sodium and potassium each in its own field. */
    @Test
    public void theLabPageShowsSodiumAndPotassiumInTheirOwnFields() {
        // Only the two lab values are set; the rest of the report stays empty.
        com.lorvivan.homesignuser.entity.examination.HealthExaminationReport report = new com.lorvivan.homesignuser.entity.examination.HealthExaminationReport();
        com.lorvivan.homesignuser.entity.examination.Jktj_fzjc lab = new com.lorvivan.homesignuser.entity.examination.Jktj_fzjc();
        lab.setFzjc_sgnnnd("140");
        lab.setFzjc_sgnjnd("4.2");
        report.setJktj_fzjc(lab);
        // The lab fragment reads the report list from HomeSignFacade, so the list is set before
        // the fragment is hosted.
        HomeSignFacade.getInstance().setExaminationReports(java.util.Collections.singletonList(report));
        android.app.Activity host = host(new com.lorvivan.homesignuser.fragment.examination.AssistExamineFragment());
        // Sodium and potassium are given different values, so a swap or a shared field would fail
        // one of the two asserts.
        assertEquals("140", text(host, R.id.edit_serum_sodium));
        assertEquals("4.2", text(host, R.id.edit_potassium_concentration));
    }

    /** An exam whose report has no basic info still opens its first page, blank. */
    @Test
    public void anExamWithoutBasicInfoOpensItsFirstPageBlank() {
        // This report has no basic info at all. The first page must still open and show an empty
        // doctor field.
        HomeSignFacade.getInstance().setExaminationReports(java.util.Collections.singletonList(new com.lorvivan.homesignuser.entity.examination.HealthExaminationReport()));
        android.app.Activity host = host(new com.lorvivan.homesignuser.fragment.examination.BaseInfoFragment());
        assertEquals("", text(host, R.id.tv_doctor));
    }

    /** The file form labels the toilet and the kitchen vent codes each from its own table. */
    @Test
    public void theFileFormLabelsTheToiletAndTheKitchenVent() {
        HealthFilesDetailsActivity form = openFileForm();
        // The first fragment of the form is the page whose fillDetail sets the toilet and kitchen
        // labels.
        com.lorvivan.homesignuser.fragment.home.CitizenHealthFilesDetailsOneFragment page =
                (com.lorvivan.homesignuser.fragment.home.CitizenHealthFilesDetailsOneFragment) form.getSupportFragmentManager().getFragments().get(0);
        // collectDetail returns the detail the form holds now. Its two codes are overwritten and
        // filled back into the page.
        com.lorvivan.homesignuser.entity.HealthFileDetail detail = form.collectDetail();
        // The toilet and kitchen vent take different codes. The different labels then show each
        // code was looked up in its own table.
        detail.setCs("3");
        detail.setCfpfss("2");
        page.fillDetail(detail);
        assertEquals("马桶", text(form, R.id.tv_toilet_type));
        assertEquals("油烟机", text(form, R.id.tv_kitchen_type));
    }

    /** An operation typed with no date of its own is still saved. */
    @Test
    public void theFileFormSavesAnOperationWithoutItsDate() {
        HealthFilesDetailsActivity form = openFileForm();
        ((EditText) form.findViewById(R.id.edit_operation_name)).setText("阑尾切除;骨折");
        ((EditText) form.findViewById(R.id.edit_operation_date)).setText("20190101");
        // Two operation names are typed against a single date, and the save must still end in the
        // success toast.
        form.select(1);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A profile round awaits the file and the towns and committees, so a file failing last still offers reload. */
    @Test
    public void aProfileRoundWhoseFileFailsLastOffersReload() {
        // In "new_add" mode and with no org the form makes no requests as it opens. So the events
        // below are the only data it sees.
        Intent open = new Intent(app, HealthFilesDetailsActivity.class).putExtra("flag", "new_add");   // no org: nothing is asked
        HealthFilesDetailsActivity form = Robolectric.buildActivity(HealthFilesDetailsActivity.class, open).setup().get();
        // Reflection switches the private fields to profile mode with an org, as if the form had
        // opened that way.
        org.robolectric.util.ReflectionHelpers.setField(form, "mFlag", "flag_profile");
        org.robolectric.util.ReflectionHelpers.setField(form, "mOrgId", "H001");
        // Events are handed straight to onDataEvent. Towns and committees succeed with empty
        // lists, then the file request fails last, with a message.
        form.onDataEvent(new com.fenbetor.library.entity.DataEvent("GET_HOMETWON", true, new java.util.ArrayList<>(), null));
        form.onDataEvent(new com.fenbetor.library.entity.DataEvent("GET_COMMUNITY", true, new java.util.ArrayList<>(), null));
        form.onDataEvent(new com.fenbetor.library.entity.DataEvent("GET_HZ_HEALTH_DETAIL", false, null, "未找到该居民"));
        // The reload row must show even though both other requests of the round succeeded before
        // the file failed.
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.ll_replay).getVisibility());
    }

    /**
     * Opens the form in profile mode for hospital H001 and waits for the town picker and the
     * loaded name. The name check uses startsWith, so the longer name saved by the profile test
     * still matches.
     */
    private HealthFilesDetailsActivity openFileForm() {
        HomeSignFacade.getInstance().getLoginUser().setSignHospId("H001");
        Intent open = new Intent(app, HealthFilesDetailsActivity.class).putExtra("flag", "flag_profile");
        HealthFilesDetailsActivity form = Robolectric.buildActivity(HealthFilesDetailsActivity.class, open).setup().get();
        waitUntil(() -> String.valueOf(text(form, R.id.edit_name)).startsWith("张三") && form.findViewById(R.id.tv_address).isClickable());
        return form;
    }

    /**
     * commitNow adds the fragment synchronously, so its views exist when host returns.
     */
    private static android.app.Activity host(androidx.fragment.app.Fragment page) {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    /**
     * Returns null when no view with this id is in the activity, so an assert on a missing field
     * fails instead of throwing.
     */
    private static String text(android.app.Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
