/*
 * Exercises the medicine reminder plugin screens under Robolectric, with plan and drug data served
 * by the StubServer over its JSON service endpoint. Tests either arrange data through call, which
 * posts directly to the server and asserts success, or drive screens by clicking views. Navigation
 * is followed with next, and each resulting Intent goes to start, which checks that it targets the
 * expected activity. Replies are awaited with waitUntil, and layout forces a measure and layout
 * pass so RecyclerView rows exist. Every screen opened through start is destroyed in closeScreens
 * after the test.
 */
package com.valterio.plugin.medicineRemind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.image.utils.ImageUtils;
import com.valterio.plugin.medicineRemind.activity.DrugInfoActivity;
import com.valterio.plugin.medicineRemind.activity.DrugRemindActivity;
import com.valterio.plugin.medicineRemind.activity.DrugSummaryActivity;
import com.valterio.plugin.medicineRemind.activity.MyTakePhotoActivity;
import com.valterio.plugin.medicineRemind.activity.PlanInfoActivity;
import com.valterio.plugin.medicineRemind.activity.PushPlanInfoActivity;
import com.valterio.plugin.medicineRemind.adapter.CreateRemindTimesAdapter;
import com.valterio.plugin.medicineRemind.cameralibrary.JCameraView;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity.PlanDetailChild;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity.PlanDetailGroup;
import com.valterio.plugin.medicineRemind.widget.RemoveSimpleItemAnimator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.UUID;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;

/** The medicineRemind plugin against its server stand-in (ma-app). */
@RunWith(RobolectricTestRunner.class)
public class MedicineRemindTest {
    private Application app;
    /**
     * Controllers opened by the current test, destroyed by closeScreens;
     * reopenedSummaryKeepsItsPlanWhenRecreated also adds one directly.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // ARouter must be initialised before any test builds a route.
        ARouter.init(app);
        // User 1001 is the one whose existing plans plansListAndNewPlanGoesToDrugEntry reads;
        // tests that write data switch to a fresh random user so earlier writes can't change their
        // results.
        CommonUserInfos.getInstance().setUserId("1001");
        CommonUserInfos.getInstance().setPhone("13800000001");
    }

    /** The plan list from its route (the seeded user's plans with their drugs); a new plan goes on to drug entry. */
    @Test
    public void plansListAndNewPlanGoesToDrugEntry() {
        // navigation() with no context starts the screen from the application, which is why
        // next(app) is used to take the Intent.
        ARouter.getInstance().build("/medicineRemind/DrugRemindActivity").navigation();
        DrugRemindActivity remind = start(DrugRemindActivity.class, next(app));
        RecyclerView plans = remind.findViewById(R.id.rv_medicine_common_summary);
        waitUntil(() -> plans.getAdapter() != null);
        assertEquals(5, plans.getAdapter().getItemCount());
        // newest start date first: 感冒 (one drug), then 高血压 (two drugs)
        assertEquals("感冒", text(row(remind, plans, 0), R.id.tv_malady_name));
        assertEquals("2026-12-01", text(row(remind, plans, 0), R.id.tv_remind_date));
        assertEquals("高血压", text(row(remind, plans, 2), R.id.tv_malady_name));

        // Clicking the row at position 2 starts the summary screen, whose list must then hold two
        // entries.
        row(remind, plans, 2).performClick();
        DrugSummaryActivity summary = start(DrugSummaryActivity.class, next(remind));
        assertEquals(2, ((RecyclerView) summary.findViewById(R.id.rv_medicine_common_summary)).getAdapter().getItemCount());

        // Back on the plan list, the add button opens the plan form, whose submit leads on to the
        // drug form.
        remind.findViewById(R.id.btn_medicine_safe_add_plan).performClick();
        PlanInfoActivity plan = start(PlanInfoActivity.class, next(remind));
        ((EditText) plan.findViewById(R.id.et_malady_plan_name)).setText("降血脂");
        plan.findViewById(R.id.btn_plan_info_submit).performClick();
        // peek leaves the Intent in place for next(plan) to take; the screen need not start within
        // the click itself, hence the polling.
        waitUntil(() -> shadowOf(plan).peekNextStartedActivity() != null);
        Intent drugEntry = next(plan);
        assertEquals(DrugInfoActivity.class.getName(), drugEntry.getComponent().getClassName());
    }

    /** An empty plan name is refused before anything is sent. */
    @Test
    public void planWithoutNameIsRefused() {
        // "addModel" with no plan opens an empty form, submitted here with the name left blank.
        PlanInfoActivity plan = start(PlanInfoActivity.class, PlanInfoActivity.createIntent("addModel", null));
        plan.findViewById(R.id.btn_plan_info_submit).performClick();
        // Running the looper lets a posted toast appear before it is read.
        idle();
        assertEquals("请输入计划名称", ShadowToast.getTextOfLatestToast());
    }

    /** An expired plan edited to run for good is running again. */
    @Test
    public void expiredPlanMadeLongTermRunsAgain() {
        // A fresh user keeps plans saved by other tests out of this list, so index 0 is the plan
        // saved here.
        String user = "u" + UUID.randomUUID();
        CommonUserInfos.getInstance().setUserId(user);
        String list = "{\"extUserId\":\"" + user + "\"}";
        // Start date 20200101 with 7 cycles lies in the past, and the server reports the plan back
        // with status "3", as asserted next.
        call("savePlan", "{\"extUserId\":\"" + user + "\",\"name\":\"感冒\",\"startDate\":\"20200101\",\"cycles\":\"7\",\"ringFlag\":\"1\",\"status\":\"0\"}");
        JsonObject loaded = call("loadPlans", list).getAsJsonObject("param").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("3", loaded.get("status").getAsString());
        // The loaded JSON becomes the PlanDetailGroup the edit form is opened with, so the form
        // starts from the server's own copy.
        PlanInfoActivity plan = start(PlanInfoActivity.class, PlanInfoActivity.createIntent("editModel",
                new Gson().fromJson(loaded, PlanDetailGroup.class)));
        ((TextView) plan.findViewById(R.id.tv_malady_infos_cycles)).setText("长期"); // as the cycle picker sets it
        plan.findViewById(R.id.btn_plan_info_submit).performClick();
        // A started screen marks the save as finished before the server is queried again.
        waitUntil(() -> shadowOf(plan).peekNextStartedActivity() != null);
        assertEquals("0", call("loadPlans", list).getAsJsonObject("param").getAsJsonArray("list").get(0).getAsJsonObject().get("status").getAsString());
    }

    /** A drug with a time and a photo: the camera's picture is uploaded, then the drug is saved and its photo shown again. */
    @Test
    public void drugWithTimeAndPhotoIsSaved() {
        String user = "u" + UUID.randomUUID();
        CommonUserInfos.getInstance().setUserId(user);
        // The new plan's id comes from the save reply and is set on the hand-built group below, so
        // the drug is saved under that plan.
        String planId = call("savePlan", "{\"extUserId\":\"" + user + "\",\"name\":\"胃炎\",\"startDate\":\"20260101\",\"cycles\":\"7\",\"ringFlag\":\"1\",\"status\":\"0\"}")
                .getAsJsonObject("param").get("id").getAsString();
        PlanDetailGroup group = new PlanDetailGroup();
        group.setId(planId);
        group.setName("胃炎");
        group.setStartDate("20260101");
        group.setCycles(7);
        group.setRingFlag("1");
        group.setStatus("0");
        PlanDetailChild child = new PlanDetailChild();
        // The child needs its parent group set, as group() does for parsed data.
        child.setGroup(group);
        DrugInfoActivity drug = start(DrugInfoActivity.class, DrugInfoActivity.newIntent("addModel", child));
        ((EditText) drug.findViewById(R.id.iv_add_drug_name)).setText("奥美拉唑");

        // Adding a time opens a dialog; clickText presses its button labelled 确定, after which the
        // count must read "1 次".
        drug.findViewById(R.id.tv_create_remind_add_times).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("1 次", ((TextView) drug.findViewById(R.id.tv_create_remind_time_count)).getText().toString());

        // Camera and storage permissions are granted before the photo view is clicked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // feedPicture supplies the 8 by 8 bitmap that capture() later hands on; it is set before
        // the camera screen starts.
        JCameraView.feedPicture(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        drug.findViewById(R.id.iv_add_drug_pic).performClick();
        MyTakePhotoActivity camera = start(MyTakePhotoActivity.class, next(drug));
        ((JCameraView) camera.findViewById(R.id.camera_view)).capture();
        waitUntil(camera::isFinishing);

        drug.findViewById(R.id.btn_add_drug_submit).performClick();
        // A dialog other than WaitDialog appearing on the drug screen marks the end of the submit,
        // so a progress indicator alone doesn't count.
        waitUntil(() -> dialog(drug) != null);
        JsonObject plans = call("loadPlans", "{\"extUserId\":\"" + user + "\"}");
        // First plan of this fresh user, then the first drug under it.
        JsonObject saved = plans.getAsJsonObject("param").getAsJsonArray("list").get(0).getAsJsonObject()
                .getAsJsonArray("childs").get(0).getAsJsonObject();
        assertEquals("奥美拉唑", saved.get("medicineName").getAsString());
        assertEquals(1, saved.get("times").getAsInt());
        assertTrue(saved.has("fileId"));
        // the photo can be shown again from the address the drug carries
        try {
            // The fileUrl is fetched directly; it must answer 200 with a JPEG content type and at
            // least one byte of body.
            java.net.HttpURLConnection photo = (java.net.HttpURLConnection) new java.net.URL(saved.get("fileUrl").getAsString()).openConnection();
            assertEquals(200, photo.getResponseCode());
            assertEquals("image/jpeg", photo.getContentType());
            assertTrue(photo.getInputStream().read() >= 0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A photo that can't be written (its folder is unavailable) leaves the camera open, and the app goes on. */
    @Test
    public void photoThatCannotBeSavedKeepsCameraOpen() throws Exception {
        File folder = ImageUtils.getDirectory("drugPic");
        // File.delete removes only an empty folder, and createNewFile then puts a plain file at
        // the same path; the assertion fails if the folder could not be replaced this way.
        assertTrue(folder.delete() && folder.createNewFile());
        // The current handler is kept so finally can restore it for later tests.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // as on a device, an error nobody handles ends the app
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> { throw new AssertionError("the app crashed", e); });
        try {
            JCameraView.feedPicture(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            MyTakePhotoActivity camera = start(MyTakePhotoActivity.class, new Intent(app, MyTakePhotoActivity.class));
            ((JCameraView) camera.findViewById(R.id.camera_view)).capture();
            // A fixed wait of 50 rounds of idle plus 20 ms, about one second, because the test
            // checks that the camera does not finish, which no condition could wait for.
            for (int i = 0; i < 50; i++) {
                idle();
                Thread.sleep(20);
            }
            // The camera screen still open and the toast present show the failure was reported to
            // the user rather than thrown.
            assertFalse(camera.isFinishing());
            assertEquals("照片保存失败，请重新拍摄", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }

    /** A due reminder shows as a card; "已服药" takes it, and with none left the plan list opens. */
    @Test
    public void dueReminderIsTaken() {
        String user = "u" + UUID.randomUUID();
        CommonUserInfos.getInstance().setUserId(user);
        String planId = call("savePlan", "{\"extUserId\":\"" + user + "\",\"name\":\"糖尿病\",\"startDate\":\"20260101\",\"cycles\":\"0\",\"ringFlag\":\"1\",\"status\":\"0\"}")
                .getAsJsonObject("param").get("id").getAsString();
        // One drug with a single timetable entry at "0000" and dosage "1 片"; the dosage reappears
        // in the card's remark asserted below.
        call("saveSettingRPD", "{\"extUserId\":\"" + user + "\",\"planId\":\"" + planId + "\",\"medicineName\":\"二甲双胍\",\"dosage\":\"1 片\",\"timetables\":[{\"time\":\"0000\"}]}");

        PushPlanInfoActivity push = start(PushPlanInfoActivity.class, new Intent(app, PushPlanInfoActivity.class));
        RecyclerView cards = push.findViewById(R.id.rv_push_plan_info);
        waitUntil(() -> cards.getAdapter() != null);
        assertEquals(1, cards.getAdapter().getItemCount());
        // With a single card the tip reads "1/1".
        assertEquals("1/1", ((TextView) push.findViewById(R.id.tv_push_tip)).getText().toString());
        assertEquals("糖尿病", text(row(push, cards, 0), R.id.tv_push_plan_name));
        assertEquals("每次1 片; ", text(row(push, cards, 0), R.id.tv_push_plan_remark));

        // Taking the only dose starts the plan list, and the server's timetable entry then carries
        // status "1".
        push.findViewById(R.id.btn_drug_taken).performClick();
        waitUntil(() -> shadowOf(push).peekNextStartedActivity() != null);
        assertEquals(DrugRemindActivity.class.getName(), next(push).getComponent().getClassName());
        JsonObject table = call("loadPlans", "{\"extUserId\":\"" + user + "\"}").getAsJsonObject("param").getAsJsonArray("list")
                .get(0).getAsJsonObject().getAsJsonArray("childs").get(0).getAsJsonObject()
                .getAsJsonArray("timetables").get(0).getAsJsonObject();
        assertEquals("1", table.get("status").getAsString());
    }

    /** A time row removed with the removal animator leaves the list once it has slid away. */
    @Test
    public void removedRowLeavesTheList() {
        // A bare activity hosts the list, so only the adapter and the animator take part.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> times = new ArrayList<>(Arrays.asList("08:00", "12:00"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(new RemoveSimpleItemAnimator());
        list.setAdapter(new CreateRemindTimesAdapter(activity, R.layout.medicine_item_times, times));
        activity.setContentView(list);
        // The first layout creates both rows; the removal is then reported and laid out again so
        // the animator runs.
        layout(activity);
        times.remove(0);
        list.getAdapter().notifyItemRemoved(0);
        layout(activity);
        // Advancing the main looper's clock by two seconds lets the removal animation end, after
        // which exactly one child may remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, list.getChildCount());
    }

    /** A changed row is rebound in place, and the row it replaces leaves the list. */
    @Test
    public void changedRowLeavesNoOldCopy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(new RemoveSimpleItemAnimator());
        list.setAdapter(new CreateRemindTimesAdapter(activity, R.layout.medicine_item_times, new ArrayList<>(Arrays.asList("08:00", "12:00"))));
        activity.setContentView(list);
        layout(activity);
        // A change notice with unchanged data; after relayout the list must hold exactly two
        // children, so no old copy of the row lingers.
        list.getAdapter().notifyItemChanged(0);
        layout(activity);
        assertEquals(2, list.getChildCount());
    }

    /** A summary reopened on another plan keeps that plan when the screen is recreated. */
    @Test
    public void reopenedSummaryKeepsItsPlanWhenRecreated() {
        ActivityController<DrugSummaryActivity> summary = Robolectric.buildActivity(DrugSummaryActivity.class,
                DrugSummaryActivity.createIntent(group("{\"name\":\"感冒\",\"childs\":[]}"))).setup();
        open.add(summary);
        // newIntent delivers a second intent, for another plan, to the live activity.
        summary.newIntent(DrugSummaryActivity.createIntent(group("{\"name\":\"胃炎\",\"childs\":[]}")));
        // the platform recreates a screen from the intent it holds at that time
        DrugSummaryActivity recreated = start(DrugSummaryActivity.class, summary.get().getIntent());
        assertEquals("胃炎", text(recreated.getWindow().getDecorView(), R.id.tv_flexible_title));
    }

    /** Taking a dose of a drug the server no longer has tells the user it was not saved. */
    @Test
    public void refusedDoseIsReported() {
        // The drug id "gone" was never saved on the server; the test waits for the resulting toast
        // after its status box is clicked.
        DrugSummaryActivity summary = start(DrugSummaryActivity.class, DrugSummaryActivity.createIntent(group(
                "{\"name\":\"感冒\",\"childs\":[{\"id\":\"gone\",\"timetables\":[{\"time\":\"0800\",\"status\":\"1\"}]}]}")));
        RecyclerView drugs = summary.findViewById(R.id.rv_medicine_common_summary);
        row(summary, drugs, 0).findViewById(R.id.cb_journey_status).performClick();
        waitUntil(() -> "药品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Gson fills childs but links no parent, so each child is pointed back at its group; every
     * caller passes JSON with a childs array.
     */
    private static PlanDetailGroup group(String json) {
        PlanDetailGroup group = new Gson().fromJson(json, PlanDetailGroup.class);
        for (PlanDetailChild child : group.getChilds()) child.setGroup(group);
        return group;
    }

    private static JsonObject call(String method, String param) {
        // Wraps the parameter JSON in the service envelope; for example, method "savePlan" becomes
        // service app.ma.service.controller.savePlan.
        String body = "{\"service\":\"app.ma.service.controller." + method + "\",\"param\":" + param + "}";
        // The server's base URL is read from the system property named by StubServer.URL_SETTING.
        Request request = new Request.Builder().url(System.getProperty(StubServer.URL_SETTING) + "/ma-app/api/v1.0/service/")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // try-with-resources closes the response, and any transport failure becomes an
        // AssertionError.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any respCode other than "000000" fails the test, with the whole reply as the
            // message.
            assertEquals(reply.toString(), "000000", reply.get("respCode").getAsString());
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search from root for the first TextView whose text matches exactly; it clicks
     * that view, runs the looper and returns true, or returns false when nothing matches.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            idle();
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the first DialogFragment that has a dialog, skipping WaitDialog, or null when there
     * is none.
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
     * Lays the screen out first so the RecyclerView has bound holders, then fails if the position
     * still has none, for example when it lies beyond the 1920-pixel height.
     */
    private static View row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView;
    }

    /**
     * Takes and removes the next started Intent, first from the activity, then from the
     * application for starts made through the application context; fails if neither has one.
     */
    private static Intent next(Activity activity) {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    /**
     * For starts made without an activity, such as the ARouter navigation.
     */
    private static Intent next(Application app) {
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    /**
     * Measures and lays out the window at exactly 1080 by 1920 pixels, then runs the looper for
     * anything posted during layout.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    /**
     * Checks that the Intent targets type before building, so a wrong screen returned by next
     * fails here rather than later.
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
        for (ActivityController<?> controller : open) {
            // Screens already destroyed, for example by finishing, are skipped so their
            // controllers are not driven a second time.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        open.clear();
        // Runs callbacks posted during teardown before the next test begins.
        idle();
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // A missing view gives "", so an assertion on it fails on the value instead of with a
        // NullPointerException.
        return view == null ? "" : view.getText().toString();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier condition) {
        // Polls for up to 10 seconds: it runs the main looper, checks the condition, and sleeps 20
        // ms between rounds so other threads can deliver results.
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
