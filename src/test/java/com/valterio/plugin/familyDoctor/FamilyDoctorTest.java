/*
 * Exercises the familyDoctor plugin's screens under Robolectric as a user logged in during setUp.
 * setUp starts StubServer and initialises ARouter. It then logs in over HTTP and stores the
 * returned session ID, user ID and name in CommonUserInfos before any screen opens. Each test
 * opens screens through start, which checks that the intent targets the expected class and records
 * its controller. next picks up the intent that a click or route produced, and row lays out the
 * window so a RecyclerView row can be fetched. waitUntil polls the main looper for results of
 * background requests, and closeScreens destroys the recorded screens after each test, and also
 * mid-test when a flow must begin again.
 */
package com.valterio.plugin.familyDoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.ui.presenter.PresenterManager;
import com.valterio.plugin.familyDoctor.activity.CitySummaryActivity;
import com.valterio.plugin.familyDoctor.activity.DoctorSummaryActivity;
import com.valterio.plugin.familyDoctor.activity.HospitalSummaryActivity;
import com.valterio.plugin.familyDoctor.activity.SignDetailActivity;
import com.valterio.plugin.familyDoctor.activity.SignHistoryActivity;
import com.valterio.plugin.familyDoctor.activity.SignProtocolActivity;
import com.valterio.plugin.familyDoctor.activity.SignSummaryActivity;
import com.valterio.plugin.familyDoctor.aidl.ILoginInfo;
import com.valterio.plugin.familyDoctor.aidl.LoginInfo;
import com.valterio.plugin.familyDoctor.aidl.LoginInfoService;
import com.valterio.plugin.familyDoctor.entity.TeamSummaryEntity;
import com.valterio.plugin.familyDoctor.mvp_p.DoctorSummaryPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;

/** The familyDoctor plugin against the portal stand-in, as the seeded user 张三 (1001). */
@RunWith(RobolectricTestRunner.class)
public class FamilyDoctorTest {
    private Application app;
    /**
     * Holds the controllers of every screen opened by start, in opening order. closeScreens
     * destroys those still alive and empties the list.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // ARouter has to be initialised before any build(...).navigation() call in the tests.
        ARouter.init(app);
        // The test logs in directly over HTTP instead of through a login screen. If the reply's
        // param object lacks a sessionId, the chained getters throw here, before the test body
        // runs.
        JsonObject login = post("portal.app.login", "{\"phone\":\"13800000001\",\"password\":\"abc12345\"}");
        CommonUserInfos.getInstance().setSessionId(login.getAsJsonObject("param").get("sessionId").getAsString());
        CommonUserInfos.getInstance().setUserId("1001");
        CommonUserInfos.getInstance().setName("张三");
    }

    /** The overview from its route, a signing's detail, cancelling it; the history. */
    @Test
    public void overviewDetailCancelAndHistory() {
        // navigation() is called without a context, so the start is recorded on the application.
        // That is why the intent is taken from the application's shadow and not an activity's.
        ARouter.getInstance().build("/familyDoctor/SignSummaryActivity").navigation();
        SignSummaryActivity summary = start(SignSummaryActivity.class, shadowOf(app).getNextStartedActivity());
        // The list's adapter is awaited as the sign that the overview has finished loading from
        // the server.
        waitUntil(() -> summary.findViewById(R.id.rv_sign_summary) != null
                && ((RecyclerView) summary.findViewById(R.id.rv_sign_summary)).getAdapter() != null);
        RecyclerView list = summary.findViewById(R.id.rv_sign_summary);
        // Exactly one signing row is expected for the logged-in user, and its status button shows
        // the signed state.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(summary, list, 0);
        assertEquals("林晓东", text(row, R.id.tv_sign_doctor_name));
        assertEquals("已签约", text(row, R.id.btn_doctor_introduction));

        // Clicking the row starts the detail screen. next reads the summary activity's started
        // intents first and falls back to the application's.
        row.performClick();
        SignDetailActivity detail = start(SignDetailActivity.class, next(summary));
        assertEquals("张三", text(detail.getWindow().getDecorView(), R.id.tv_signer_name));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_item_sign_detail_service)).getAdapter().getItemCount());
        detail.findViewById(R.id.rl_sign_detail_cancel).performClick();
        idle();
        // dialog skips WaitDialog, so this is the cancel confirmation and not a loading indicator.
        // Here the negative button is the one that goes ahead with cancelling.
        DialogFragment confirm = dialog(detail);
        confirm.getDialog().findViewById(com.lorvivan.ehui.base_ui.R.id.btn_confirm_dialog_negative).performClick();
        // The cancel request completes asynchronously. Its end is marked by the detail screen
        // starting another activity.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // back to the overview (single task): the signing is now being cancelled
        assertEquals(SignSummaryActivity.class.getName(), next(detail).getComponent().getClassName());
        // closeScreens is called mid-test so the old overview and detail screens are destroyed
        // before the overview is opened again. It also runs as @After, where it skips these
        // already-destroyed controllers.
        closeScreens();
        ARouter.getInstance().build("/familyDoctor/SignSummaryActivity").navigation();
        SignSummaryActivity again = start(SignSummaryActivity.class, shadowOf(app).getNextStartedActivity());
        waitUntil(() -> again.findViewById(R.id.rv_sign_summary) != null
                && ((RecyclerView) again.findViewById(R.id.rv_sign_summary)).getAdapter() != null);
        // The same signing now shows the cancelling status on the freshly loaded overview.
        assertEquals("解约中", text(row(again, again.findViewById(R.id.rv_sign_summary), 0), R.id.btn_doctor_introduction));

        // History is opened with a plain intent instead of a route. Its single row shows the
        // signing as cancelled.
        SignHistoryActivity history = start(SignHistoryActivity.class, new Intent(app, SignHistoryActivity.class));
        RecyclerView past = history.findViewById(com.lorvivan.ehui.base_ui.R.id.rc_flexible);
        waitUntil(() -> past.getAdapter() != null);
        assertEquals(1, past.getAdapter().getItemCount());
        assertEquals("已解约", text(row(history, past, 0), R.id.btn_doctor_introduction));
    }

    /** City → hospital → team → the team's doctors and packages; the agreement. */
    @Test
    public void signingWithADoctorWalksCityHospitalTeamDoctor() {
        // Area row 0 must be named as given and have two hospitals. The helper confirms the first
        // hospital's team picker, after which DoctorSummaryActivity must have been started.
        HospitalSummaryActivity hospital = confirmFirstTeam(0, "鼓楼区", 2);

        DoctorSummaryActivity doctor = start(DoctorSummaryActivity.class, next(hospital));
        RecyclerView doctors = doctor.findViewById(R.id.rv_doctor_summary_infos);
        RecyclerView packages = doctor.findViewById(R.id.rc_doctor_summary_servcie_pk);
        waitUntil(() -> doctors.getAdapter() != null && packages.getAdapter() != null);
        // Three doctor rows and two service-package rows are expected for the confirmed team.
        assertEquals(3, doctors.getAdapter().getItemCount());
        assertEquals(2, packages.getAdapter().getItemCount());
        // The hint embeds the user name set in setUp, so changing that name changes the expected
        // text.
        assertEquals("请选择张三的服务包", text(doctor.getWindow().getDecorView(), R.id.tv_doctor_summary_service_hint));

        // The agreement screen is opened directly with getIntent(null, false). Its text arrives
        // asynchronously, so the test polls until the text contains the agreement title.
        SignProtocolActivity protocol = start(SignProtocolActivity.class, SignProtocolActivity.getIntent(null, false));
        waitUntil(() -> text(protocol.getWindow().getDecorView(), R.id.tv_sign_protocol).contains("家庭医生签约服务协议"));
    }

    /** A package checked for one doctor is no longer checked once another doctor's packages load. */
    @Test
    public void packageChoiceIsClearedForAnotherDoctor() {
        // A team is built by hand, so the doctor screen opens without walking the city and
        // hospital lists.
        TeamSummaryEntity.TeamSummary team = new TeamSummaryEntity.TeamSummary();
        team.setTeam("T01");
        team.setTeamName("东街家医一团队");
        team.setDrName("林晓东");
        DoctorSummaryActivity doctor = start(DoctorSummaryActivity.class, DoctorSummaryActivity.getIntent(team));
        RecyclerView packages = doctor.findViewById(R.id.rc_doctor_summary_servcie_pk);
        // The test waits for both packages of the first load before checking the first package.
        waitUntil(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 2);
        row(doctor, packages, 0).findViewById(R.id.cb_service_pk_check).performClick();
        assertTrue(((CheckBox) row(doctor, packages, 0).findViewById(R.id.cb_service_pk_check)).isChecked());

        Map<String, String> params = new HashMap<>();
        params.put("teamId", "T01");
        params.put("drId", "D02");
        ((DoctorSummaryPresenter) PresenterManager.getInstance().getPresenter(DoctorSummaryPresenter.class, doctor)).requestDoctorInfo(params);
        waitUntil(() -> packages.getAdapter().getItemCount() == 1);
        View nursing = row(doctor, packages, 0);
        assertEquals("老年人上门护理包", text(nursing, R.id.tv_service_pk_name));
        // Row 0 is now a different package, and its checkbox is unchecked even though row 0 was
        // checked before the reload.
        assertFalse(((CheckBox) nursing.findViewById(R.id.cb_service_pk_check)).isChecked());
    }

    /** Confirming the team picker of a hospital without teams leaves the picker and opens nothing. */
    @Test
    public void confirmingHospitalWithoutTeamsOpensNothing() {
        // Area row 2 has one hospital, and that hospital has no teams. Confirming its picker must
        // start nothing, whether from the activity or from the application.
        HospitalSummaryActivity hospital = confirmFirstTeam(2, "仓山区", 1);
        assertNull(shadowOf(hospital).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The city list's given area → its hospitals (as many as given) → the first one's team picker, confirmed. */
    private HospitalSummaryActivity confirmFirstTeam(int areaRow, String areaName, int hospitalCount) {
        CitySummaryActivity city = start(CitySummaryActivity.class, new Intent(app, CitySummaryActivity.class));
        RecyclerView areas = city.findViewById(com.lorvivan.ehui.base_ui.R.id.rc_flexible);
        waitUntil(() -> areas.getAdapter() != null);
        // Three areas are expected. areaRow picks one and areaName checks that it is the intended
        // one.
        assertEquals(3, areas.getAdapter().getItemCount());
        View area = row(city, areas, areaRow);
        assertEquals(areaName, text(area, R.id.tv_city_name));
        area.performClick();

        HospitalSummaryActivity hospital = start(HospitalSummaryActivity.class, next(city));
        RecyclerView hospitals = hospital.findViewById(com.lorvivan.ehui.base_ui.R.id.rc_flexible);
        waitUntil(() -> hospitals.getAdapter() != null);
        assertEquals(hospitalCount, hospitals.getAdapter().getItemCount());
        // Clicking a hospital row opens the team picker as a dialog fragment. It is polled for
        // because it is not showing right after the click.
        row(hospital, hospitals, 0).performClick();
        waitUntil(() -> dialog(hospital) != null);
        dialog(hospital).getDialog().findViewById(R.id.btn_ummary_confirm).performClick();
        // idle runs the work the confirm click posted. The caller then checks what, if anything,
        // was started.
        idle();
        return hospital;
    }

    /** A plugin process binds LoginInfoService and reads the login through ILoginInfo. */
    @Test
    public void loginInfoServiceGivesSessionAndBaseUrl() throws Exception {
        // The service is bound in-process with the AIDL descriptor as the intent's action. Because
        // the binder is local, asInterface returns the Stub itself, so getLoginInfo runs without
        // IPC.
        IBinder binder = Robolectric.setupService(LoginInfoService.class).onBind(new Intent(ILoginInfo.DESCRIPTOR));
        LoginInfo info = ILoginInfo.Stub.asInterface(binder).getLoginInfo();
        assertNotNull(info);
        // Only the base URL is compared, against ApiConfig.baseUrl. The session in LoginInfo is
        // not asserted.
        assertEquals(ApiConfig.baseUrl, info.getBaseUrl());
    }

    /**
     * Sends a JSON envelope of service and param to the portal app's unified API on the base URL
     * held in the StubServer.URL_SETTING system property. param is spliced in unquoted, so it must
     * already be a valid JSON value.
     */
    private static JsonObject post(String service, String param) throws Exception {
        String body = "{\"service\":\"" + service + "\",\"param\":" + param + "}";
        Request request = new Request.Builder().url(System.getProperty(StubServer.URL_SETTING) + "/portal-app/app/unifyapi")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply is parsed as a JSON object without any status check. try-with-resources
            // closes the response.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Returns the first dialog fragment that currently has a dialog, skipping WaitDialog so a
     * loading indicator is never taken for the dialog under test. Returns null when there is none,
     * which waitUntil relies on while polling.
     */
    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && !(f instanceof com.lorvivan.ehui.ui.dialog.WaitDialog)) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * The window is measured and laid out first, because a RecyclerView creates view holders only
     * during layout. The method fails if the position still has no holder, for example when it
     * lies below the 1920-pixel height.
     */
    private static View row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView;
    }

    /**
     * Starts made from an activity context are recorded on that activity's shadow, and starts from
     * the application context on the application's, so both are checked. getNextStartedActivity
     * consumes the intent, so every call returns a later start.
     */
    private static Intent next(Activity activity) {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    /**
     * Exact 1080x1920 measure specs give the window a fixed frame for every row lookup. idle then
     * runs whatever layout posted.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    /**
     * The target class is checked before building, so a wrong navigation fails here and not later
     * in a confusing view lookup.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        return controller.get();
    }

    /** Leaves the open screens (their presenters are shared by class while a screen lives). */
    @After
    public void closeScreens() {
        // Controllers already destroyed are skipped, so screens closed mid-test are not destroyed
        // a second time when this method runs again as @After.
        for (ActivityController<?> controller : open) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        open.clear();
        // This runs the main-thread tasks posted during destruction before the next test step.
        idle();
    }

    /**
     * A missing view reads as an empty string, so an assertion on it fails with a value mismatch
     * instead of a NullPointerException.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Runs every task currently due on Robolectric's paused main looper, including work handed
     * back from background threads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each round idles the looper, checks the condition, then sleeps 20 ms. It fails with "timed
     * out" once ten seconds of wall-clock time have passed.
     */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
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
