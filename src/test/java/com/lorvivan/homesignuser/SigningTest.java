/*
 * Robolectric tests for signing a family doctor and for what follows a signing: the signed screen,
 * the consult tabs, the performance counts and the sign history. The main test walks the sign
 * screens in order: agreement, submit, community picker, team, doctor and package, then contract.
 * Nothing navigates between screens on its own. Each next activity is built from the intent the
 * previous one recorded through getNextStartedActivity, and picker results are fed back with
 * receiveResult. The tap helper idles the main looper after every click, so the work a click posts
 * runs before the next step. The other tests call HomeSignApiClient directly, waiting on each call
 * with toBlocking, to put the server into a given state before opening a screen.
 */
package com.lorvivan.homesignuser;

import static com.lorvivan.homesignuser.HomeSignEntryTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorvivan.homesignuser.activity.profile.family.AddPictureActivity;
import com.lorvivan.homesignuser.activity.signmanager.SignCheckContractActivity;
import com.lorvivan.homesignuser.activity.signmanager.SignManagerActivity;
import com.lorvivan.homesignuser.activity.signmanager.SignReadContractActivity;
import com.lorvivan.homesignuser.activity.signmanager.SignSelectCommunity;
import com.lorvivan.homesignuser.activity.signmanager.SignSelectDoctorActivity;
import com.lorvivan.homesignuser.activity.signmanager.SignSubmitActivity;
import com.lorvivan.homesignuser.activity.signmanager.SignedActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.lorvivan.homesignuser.menu.MenuHelper;
import com.lorvivan.homesignuser.util.MenuItemClickHandler;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Signing a family doctor: agreement, submit; and the current signing shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SigningTest {
    /**
     * The account bound in setUp. It is unsigned at first, so the picker offers cities, as the
     * comment in the first test notes.
     */
    static final String ID_NO = "350102196004041260";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HsuSdk.init(app, StubServer.start() + "/homesign/");
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // Binding must succeed before any screen opens, because the sign screens read the cached
        // login user.
        assertEquals("success", HomeSignEntryTest.bind("device-5", ID_NO));
        HomeSignEntryTest.takeStarts();
    }

    @Test
    public void signingThroughTheScreensMakesTheContractThatTheSignedScreenShows() {
        // agreement -> community -> team -> doctor with its packages -> package -> contract
        SignManagerActivity manager = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        // This button opens the agreement reader, which must show non-empty agreement text.
        tap(manager.findViewById(R.id.btn_learning));
        SignReadContractActivity read = Robolectric.buildActivity(SignReadContractActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) read.findViewById(R.id.tv_agreement)).getText().length() > 0);
        tap(manager.findViewById(R.id.btn_submit));
        SignSubmitActivity submit = Robolectric.buildActivity(SignSubmitActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        tap(submit.findViewById(R.id.iv_edit));
        // The community picker is started for a result. The same intent is kept so the result can
        // be delivered against it later.
        Intent pick = shadowOf(submit).getNextStartedActivityForResult().intent;
        SignSelectCommunity picker = Robolectric.buildActivity(SignSelectCommunity.class, pick).setup().get();
        ViewGroup areas = picker.findViewById(R.id.tfl_area);
        // The area tags are filled after a network reply, so the test polls until the first one
        // exists.
        waitUntil(() -> areas.getChildCount() > 0);
        // the resident has no city yet: the cities are offered, by name
        assertEquals("福州市", ((TextView) areas.getChildAt(0)).getText().toString());
        tap(areas.getChildAt(0));
        ViewGroup communities = picker.findViewById(R.id.tfl_community);
        waitUntil(() -> communities.getChildCount() > 0);
        tap(communities.getChildAt(0));
        tap(picker.findViewById(R.id.btn_confirm));
        // Hands the picker's result back to the submit screen as RESULT_OK, which is how a real
        // return from the picker would reach it.
        shadowOf(submit).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        RecyclerView teams = submit.findViewById(R.id.recycler);
        // the teams of the chosen community are loaded again
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && teams.getChildCount() > 0);
        assertEquals(1, teams.getAdapter().getItemCount());
        // Tapping the team's rl row loads that team's doctors into a nested list inside the row.
        tap(teams.getChildAt(0).findViewById(R.id.rl));
        // findRecycler in FamilyAndMonitorTest finds the RecyclerView within the given view, so
        // the nested list can be polled.
        RecyclerView teamDoctors = FamilyAndMonitorTest.findRecycler(teams.getChildAt(0).findViewById(R.id.recycler));
        waitUntil(() -> teamDoctors.getChildCount() > 0);
        tap(teamDoctors.getChildAt(0));
        // the doctor screen loads the doctor's packages into rows with a check box
        SignSelectDoctorActivity select = Robolectric.buildActivity(SignSelectDoctorActivity.class,
                shadowOf(submit).getNextStartedActivity()).setup().get();
        RecyclerView meals = FamilyAndMonitorTest.findRecycler(select.findViewById(R.id.recycler_view));
        // The chosen doctor offers two packages. The wait also needs a laid-out child, so the
        // check box can be tapped.
        waitUntil(() -> meals.getAdapter().getItemCount() == 2 && meals.getChildCount() > 0);
        // Ticking the first package makes its id the service list passed on to the contract.
        tap(meals.getChildAt(0).findViewById(R.id.cb_selected));
        tap(select.findViewById(R.id.tv_upload_pic));
        AddPictureActivity pictures = Robolectric.buildActivity(AddPictureActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        // Confirms the picture screen with its title-bar button, without adding any pictures,
        // before going on.
        tap(pictures.findViewById(R.id.ctv_titlebar_right));
        tap(select.findViewById(R.id.btn_next));
        Intent contract = shadowOf(select).getNextStartedActivity();
        // The first package's id travels to the contract screen under the
        // INTENT_SIGN_MANAGER_SERVICE_LIST extra.
        assertEquals("S001", contract.getStringExtra("INTENT_SIGN_MANAGER_SERVICE_LIST"));
        SignCheckContractActivity check = Robolectric.buildActivity(SignCheckContractActivity.class, contract).setup().get();
        TextView agreement = check.findViewById(R.id.tv_agreement);
        // The contract text is filled in from the server and names the chosen team, so the test
        // polls until it appears.
        waitUntil(() -> agreement.getText().toString().contains("鼓楼家庭医生一组"));

        // Submitting without ticking the agreement only raises a toast, and the screen stays open.
        check.findViewById(R.id.ctv_titlebar_right).performClick();
        assertEquals("请先同意签约协议", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((CheckBox) check.findViewById(R.id.cb_selected)).setChecked(true);
        check.findViewById(R.id.ctv_titlebar_right).performClick();
        // If the screen does not finish in time, the failure is rethrown carrying the latest toast
        // text, so the server's refusal message shows in the report.
        try {
            waitUntil(check::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // After signing, the cached user's sign type is "2".
        assertEquals("2", HomeSignFacade.getInstance().getLoginUser().getSignType());

        // With the signing done, the first home menu entry opens SignedActivity.
        MenuItemClickHandler.navigate(check, MenuHelper.getMenus().get(0));
        Intent open = shadowOf(check).getNextStartedActivity();
        assertEquals(SignedActivity.class.getName(), open.getComponent().getClassName());
        SignedActivity signed = Robolectric.buildActivity(SignedActivity.class, open).setup().get();
        TextView doctorName = signed.findViewById(R.id.tv_doctor_name);
        waitUntil(() -> "王医生".equals(doctorName.getText().toString()));
        assertTrue(((TextView) signed.findViewById(R.id.tv_group_name)).getText().toString().contains("鼓楼家庭医生一组"));

        // the consult screen lists the signed team's doctors; a tap goes to the app's chat
        final java.util.List<String> chats = new java.util.ArrayList<>();
        // Records every chat request as text, so the calls made by the consult tabs can be
        // compared exactly.
        HsuSdk.setChatCb(new com.lorvivan.homesignuser.listener.IChatCb() {
            @Override public void toDoctor(String doctorId, String doctorName, String deptName, String title) {
                chats.add(doctorId + "/" + doctorName + "/" + deptName);
            }
            @Override public void toTeam(long teamId) {
                chats.add("team/" + teamId);
            }
        });
        com.lorvivan.homesignuser.activity.home.HealthConsultActivity consult =
                Robolectric.buildActivity(com.lorvivan.homesignuser.activity.home.HealthConsultActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the network error bar shows only without a network
        assertEquals(View.GONE, consult.findViewById(R.id.fl_error_item).getVisibility());
        com.lorvivan.homesignuser.fragment.home.consult.PatientConsultFragment doctors = null;
        // Keeps the last PatientConsultFragment that the activity's fragment manager holds. If
        // none is there, the assertNotNull below fails.
        for (androidx.fragment.app.Fragment f : consult.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.lorvivan.homesignuser.fragment.home.consult.PatientConsultFragment) {
                doctors = (com.lorvivan.homesignuser.fragment.home.consult.PatientConsultFragment) f;
            }
        }
        assertNotNull(doctors);
        androidx.recyclerview.widget.RecyclerView list = FamilyAndMonitorTest.findRecycler(doctors.getView());
        // The signed team has two doctors, and the list fills after a network reply.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Calls the fragment's item handler directly, with null parent and view and position 0, so
        // only the position matters.
        doctors.onItemClick(null, null, 0);
        assertEquals(java.util.Collections.singletonList("王医生/D001/T001"), chats);
        // the group-chat tab lists the signed team, whose room a tap opens
        for (androidx.fragment.app.Fragment f : consult.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.lorvivan.homesignuser.fragment.home.consult.PatientsConsultFragment) {
                androidx.recyclerview.widget.RecyclerView rooms = FamilyAndMonitorTest.findRecycler(f.getView());
                // The group tab lists only the one signed team. Its room click sends the team id
                // to toTeam.
                waitUntil(() -> rooms.getAdapter().getItemCount() == 1);
                ((com.lorvivan.homesignuser.fragment.home.consult.PatientsConsultFragment) f).onItemClick(null, null, 0);
            }
        }
        assertEquals("team/1", chats.get(chats.size() - 1));
        // Clears the chat callback so a later test starts without this recorder.
        HsuSdk.setChatCb(null);
    }

    /** After a revoked application and a new one, the signed screen shows the new one and keeps the old as history. */
    @Test
    public void aNewSigningAfterARevokedOneIsTheCurrentOne() {
        // Rebinds to a different ID number, so this test starts from an account with no signing
        // and does not share state with the first test.
        assertEquals("success", HomeSignEntryTest.bind("device-9", "350102196505051235"));
        com.lorvivan.homesignuser.api.HomeSignApiClient api = com.lorvivan.homesignuser.api.HomeSignApiClient.getInstance();
        // The reply's vo is a map, and the id of the first application is read from it under
        // signFormId.
        String first = (String) ((java.util.Map<?, ?>) api.submitSignWithTeam("T001", "D001", "S001").toBlocking().first().getVo()).get("signFormId");
        // Revokes the first application, with a reason, before the second one is made.
        assertTrue(api.cancelSignForm(first, "搬家").toBlocking().first().isSuccess());
        // The second application goes to a different team, so the signed screen shows which of the
        // two it treats as current.
        assertTrue(api.submitSignWithTeam("T002", "D003", "S001").toBlocking().first().isSuccess());
        SignedActivity signed = Robolectric.buildActivity(SignedActivity.class).setup().get();
        TextView group = signed.findViewById(R.id.tv_group_name);
        waitUntil(() -> group.getText().length() > 0);
        // The current signing is the newer one, made with team T002.
        assertEquals("台江家庭医生一组", group.getText().toString());
    }

    /** The performance screen counts the services of this year, also after a screen that set another date pattern. */
    @Test
    public void performanceCountsTheYearsServices() {
        // Submits one questionnaire. The test expects it to be the only
        // traditional-Chinese-medicine constitution service counted for the year.
        com.lorvivan.homesignuser.api.HomeSignApiClient.getInstance().submitQuestionnaire("", "1", "A").toBlocking().first();
        // This screen is opened first so that the count screen runs after it, which is the case
        // the test's description covers.
        Robolectric.buildActivity(com.lorvivan.homesignuser.activity.home.BloodPressureAddActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.lorvivan.homesignuser.activity.home.AgreementCountActivity count =
                Robolectric.buildActivity(com.lorvivan.homesignuser.activity.home.AgreementCountActivity.class).setup().get();
        assertEquals("协议清单", ((TextView) count.findViewById(R.id.ctv_titlebar_title)).getText().toString());
        // The left title button finishes the screen. The list keeps loading and is still read
        // after that.
        count.findViewById(R.id.ctv_titlebar_left).performClick();
        assertTrue(count.isFinishing());
        androidx.recyclerview.widget.RecyclerView rows = count.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        java.util.List<String> tcm = new java.util.ArrayList<>();
        for (com.lorvivan.homesignuser.entity.PerformanceData d
                : ((com.lorvivan.homesignuser.adapter.AgreementCountAdapter) rows.getAdapter()).getData()) {
            // Each matching row becomes its month, year and history counts, joined with slashes.
            if ("中医体质辨识".equals(d.getTitle())) tcm.add(d.getMonth() + "/" + d.getYear() + "/" + d.getHistory());
        }
        // Exactly one matching row, with all three counts equal to 1, because only one such
        // service was made.
        assertEquals(java.util.Collections.singletonList("1/1/1"), tcm);
    }

    /** A past record without service packages stays put when its content is tapped. */
    @Test
    public void aPastRecordWithoutPackagesOpensNothingWhenTapped() {
        java.util.ArrayList<com.lorvivan.homesignuser.entity.signmanager.SignForm> forms = new java.util.ArrayList<>();
        // A sign form with no fields set, so it carries no service packages.
        forms.add(new com.lorvivan.homesignuser.entity.signmanager.SignForm());
        Intent open = new Intent(app, com.lorvivan.homesignuser.activity.signmanager.SignHistoryRecordActivity.class)
                .putParcelableArrayListExtra("INTENT_SIGN_MANAGER_SIGN_FORMS", forms);
        android.app.Activity history = Robolectric.buildActivity(com.lorvivan.homesignuser.activity.signmanager.SignHistoryRecordActivity.class, open).setup().get();
        RecyclerView rows = FamilyAndMonitorTest.findRecycler(history.findViewById(R.id.super_recycler_view));
        // Measures and lays out the list by hand. Without layout there are no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        // Tapping the content of a record without packages starts no activity.
        org.junit.Assert.assertNull(shadowOf(history).getNextStartedActivity());
    }

    /**
     * Clicks the view, then idles the main looper so the work posted by the click runs before the
     * test moves on.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
