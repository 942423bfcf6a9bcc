/*
 * Each test initialises HsuSdk against StubServer, binds a resident and builds screens with
 * Robolectric. It reads outcomes from views, from toasts, or from HomeSignBackend's stored
 * records. The blood pressure and sugar rulers are driven without drawing: settleRulers lets each
 * ruler's scroll to its preset finish, and moveRuler scrolls the ruler's scrolling ancestor by
 * whole tick widths. The family tests add a member, list it, change its relation and sign it, add
 * one from the system household, fill the form from a photographed card, and cover a refused
 * camera permission and a bad ID check digit.
 */
package com.lorvivan.homesignuser;

import static com.lorvivan.homesignuser.HomeSignEntryTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvivan.homesignuser.activity.home.BloodPressureAddActivity;
import com.lorvivan.homesignuser.activity.home.BloodSugarAddActivity;
import com.lorvivan.homesignuser.activity.profile.family.AddMyFamilyActivity;
import com.lorvivan.homesignuser.activity.profile.family.MyFamilyActivity;
import com.lorvivan.homesignuser.activity.profile.family.MyFamilyRelativeActivity;
import com.lorvivan.homesignuser.adapter.FamilyAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.MenuItemClickHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.HomeSignBackend;
import server.StubServer;

/** A blood pressure entry is stored; and my family: a member added shows in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FamilyAndMonitorTest {
    static final String ID_NO = "350102198002021249";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HsuSdk.init(app, StubServer.start() + "/homesign/");
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        assertEquals("success", HomeSignEntryTest.bind("device-3", ID_NO));
        HomeSignEntryTest.takeStarts();
    }

    @Test
    public void bloodPressureEntryIsStoredForTheUser() {
        BloodPressureAddActivity add = Robolectric.buildActivity(BloodPressureAddActivity.class).setup().get();
        // Both rulers must settle before their preset values can be read.
        settleRulers(add, R.id.ruler_view_sbp, R.id.ruler_view_dbp);
        // the rulers hold the presets 120/80; each is then moved on by whole ticks of 1 mmHg
        assertEquals("120", ((TextView) add.findViewById(R.id.tv_record_sbp)).getText().toString());
        assertEquals("80", ((TextView) add.findViewById(R.id.tv_record_dbp)).getText().toString());
        // From the presets, 30 ticks take systolic from 120 to 150 and 13 ticks take diastolic
        // from 80 to 93.
        moveRuler(add.findViewById(R.id.ruler_view_sbp), 30);
        moveRuler(add.findViewById(R.id.ruler_view_dbp), 13);
        add.findViewById(R.id.ctv_titlebar_right).performClick();
        String userId = HomeSignFacade.getInstance().getLoginUser().getId();
        // The backend's array is polled for its size, so the save is seen as soon as the server
        // records it.
        JsonArray stored = HomeSignBackend.instance().bloodPressures(userId);
        waitUntil(() -> stored.size() == 1);
        assertEquals("150", stored.get(0).getAsJsonObject().get("sys").getAsString());
        assertEquals("93", stored.get(0).getAsJsonObject().get("dia").getAsString());
        // No pulse was entered, so an empty string is stored.
        assertEquals("", stored.get(0).getAsJsonObject().get("pul").getAsString());
        // The screen is expected to close itself once the save succeeds.
        waitUntil(add::isFinishing);
    }

    /** The sugar ruler holds the preset 6.1 and steps by 0.1 mmol/L, and the decimal is sent. */
    @Test
    public void bloodSugarEntryKeepsItsDecimal() {
        BloodSugarAddActivity add = Robolectric.buildActivity(BloodSugarAddActivity.class).setup().get();
        settleRulers(add, R.id.ruler_view_bloodsugar);
        assertEquals("6.1", ((TextView) add.findViewById(R.id.tv_record_bloodsugar)).getText().toString());
        // At 0.1 per tick, 17 ticks move the preset 6.1 to 7.8.
        moveRuler(add.findViewById(R.id.ruler_view_bloodsugar), 17);
        add.findViewById(R.id.ctv_titlebar_right).performClick();
        JsonObject user = HomeSignBackend.instance().user(ID_NO);
        // The reading is stored on the user's backend record under strBloodglu, which only appears
        // after the save.
        waitUntil(() -> user.has("strBloodglu"));
        assertEquals("7.8", user.getAsJsonObject("strBloodglu").get("bloodglu").getAsString());
    }

    /** The ruler's value is read back the same where the device writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void bloodSugarRulerMovesWhereTheDecimalIsAComma() {
        BloodSugarAddActivity add = Robolectric.buildActivity(BloodSugarAddActivity.class).setup().get();
        settleRulers(add, R.id.ruler_view_bloodsugar);
        moveRuler(add.findViewById(R.id.ruler_view_bloodsugar), 17);
        // Under the German locale the value must still read 7.8 with a dot, so formatting or
        // parsing must not follow the locale's comma.
        assertEquals("7.8", ((TextView) add.findViewById(R.id.tv_record_bloodsugar)).getText().toString());
    }

    /** The level shown follows the meal label picked after the reading. */
    @Test
    public void bloodSugarLevelFollowsTheMealPickedAfterTheReading() {
        BloodSugarAddActivity add = Robolectric.buildActivity(BloodSugarAddActivity.class).setup().get();
        settleRulers(add, R.id.ruler_view_bloodsugar);
        // tv_limosis is picked before the reading, and tv_after_breakfast after it. The status is
        // expected to be recomputed on each pick, not only when the ruler moves.
        add.findViewById(R.id.tv_limosis).performClick();
        moveRuler(add.findViewById(R.id.ruler_view_bloodsugar), 17);
        TextView status = add.findViewById(R.id.tv_bloodsugar_status);
        assertEquals("过高", status.getText().toString());
        add.findViewById(R.id.tv_after_breakfast).performClick();
        assertEquals("正常", status.getText().toString());
    }

    /** Lets the screen's scroll of each ruler to its preset run out, as drawn frames would. */
    private static void settleRulers(android.app.Activity screen, int... rulers) {
        // Two seconds of looper time let the posted scroll to each preset run. computeScroll on
        // the ruler's grandparent then applies the final position that a drawn frame would
        // normally apply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int id : rulers) ((android.view.View) screen.findViewById(id).getParent().getParent()).computeScroll();
    }

    /** Scrolls a ruler on by the given number of ticks, as a finger would. */
    private static void moveRuler(android.view.View ruler, int ticks) {
        android.view.View scroller = (android.view.View) ruler.getParent().getParent();
        // The pixel distance is the tick dimension times the tick count, rounded. The idle
        // afterwards lets the scroll listener update the value text.
        scroller.scrollBy(Math.round(ticks * ruler.getResources().getDimension(com.fenbetor.library.R.dimen.lib_rule_scale_tick)), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void familyMemberAddedShowsInMyFamily() {
        // Relation code 2 is the one expected to appear as the son nickname once the member is
        // listed.
        Intent addIntent = new Intent(app, AddMyFamilyActivity.class).putExtra("intent_family_relative_code", "2");
        AddMyFamilyActivity add = Robolectric.buildActivity(AddMyFamilyActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.edt_name)).setText("张小明");
        ((EditText) add.findViewById(R.id.edt_id_card)).setText("350102201501010012");
        // a full ID number looks the card up first; the server knows none, so it is typed by hand
        waitUntil(() -> "查无社保卡，请手动输入".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.edt_card_id)).setText("B00000001");
        add.findViewById(R.id.btn_sure).performClick();
        try {
            waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast());
        }

        // Profile menu role 3 starts the family screen; the same intent is built again after the
        // relation change.
        MenuItemClickHandler.navigate(add, HealthSurveyOptions.lookupPatientProfileMenuRole("3"));
        Intent open = shadowOf(add).getNextStartedActivity();
        MyFamilyActivity family = Robolectric.buildActivity(MyFamilyActivity.class, open).setup().get();
        RecyclerView list = findRecycler(family.getWindow().getDecorView());
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Family member = ((FamilyAdapter) list.getAdapter()).getData().get(0);
        assertEquals("儿子", member.getMfFmNickName());
        // A freshly added member is expected to carry sign state 99.
        assertEquals("99", member.getPatientSignState());

        // the relation is changed in the picker (edit mode), which lists the relation codes
        Intent edit = new Intent(app, MyFamilyRelativeActivity.class)
                .putExtra("intent_family_relative", "2").putExtra("intent_family_id", member.getId());
        MyFamilyRelativeActivity pick = Robolectric.buildActivity(MyFamilyRelativeActivity.class, edit).setup().get();
        RecyclerView grid = findRecycler(pick.getWindow().getDecorView());
        // The picker lists eight relations, and position 7 is the one expected to read as the
        // grandmother nickname after the change. The click is made through onItemClick with null
        // views because only the position is used.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 8);
        pick.onItemClick(null, null, 7);
        waitUntil(pick::isFinishing);
        // A new screen from the same intent reloads the list from the server and shows the changed
        // relation.
        MyFamilyActivity again = Robolectric.buildActivity(MyFamilyActivity.class, open).setup().get();
        RecyclerView list2 = findRecycler(again.getWindow().getDecorView());
        waitUntil(() -> list2.getAdapter().getItemCount() == 1);
        assertEquals("祖母", ((FamilyAdapter) list2.getAdapter()).getData().get(0).getMfFmNickName());
    }

    /** A resident signs a family member with the resident's own team; the member shows signed. */
    @Test
    public void aFamilyMemberIsSignedWithTheResidentsTeam() {
        assertEquals("success", HomeSignEntryTest.bind("device-8", "350102198303031236"));
        com.lorvivan.homesignuser.api.HomeSignApiClient api = com.lorvivan.homesignuser.api.HomeSignApiClient.getInstance();
        // The API calls are made blocking, directly rather than through screens; getVo is read as
        // a Map to take the member's patient id.
        java.util.Map<?, ?> member = (java.util.Map<?, ?>) api.addFamilyRelative("张小红", "350102201502020021", "2", "", "B00000003")
                .toBlocking().first().getVo();
        // The login user's team and doctor are set before signing, which is what makes this a
        // signing with the resident's own team.
        HomeSignFacade.getInstance().getLoginUser().setSignTeamId("T001");
        HomeSignFacade.getInstance().getLoginUser().setSignDrId("D001");
        assertTrue(api.submitSign((String) member.get("mfFmPatientId"), "S001", "").toBlocking().first().isSuccess());
        MyFamilyActivity family = Robolectric.buildActivity(MyFamilyActivity.class,
                new Intent(app, MyFamilyActivity.class).putExtra("intent_family_from_where", MyFamilyActivity.FROM_PROFILE)).setup().get();
        RecyclerView list = findRecycler(family.getWindow().getDecorView());
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The member now shows sign state 2. The signing button stays GONE because this resident
        // lacks the family-signing role.
        assertEquals("2", ((FamilyAdapter) list.getAdapter()).getData().get(0).getPatientSignState());
        // the resident without the family-signing role is offered no signing button
        assertEquals(android.view.View.GONE, family.findViewById(R.id.btn_sign_agent).getVisibility());
    }

    /** The household the system files is offered and a member picked from it joins my family. */
    @Test
    public void aHouseholdMemberFromTheSystemJoinsMyFamily() {
        assertEquals("success", HomeSignEntryTest.bind("device-10", "350102198404041233"));
        com.lorvivan.homesignuser.activity.profile.family.FamilyAddBySystemActivity pick =
                Robolectric.buildActivity(com.lorvivan.homesignuser.activity.profile.family.FamilyAddBySystemActivity.class).setup().get();
        RecyclerView list = findRecycler(pick.getWindow().getDecorView());
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // There is no layout pass here, so the first row is created and bound by hand to read its
        // name.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("张小明", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        // as the card dialog's confirm leaves the member: checked, with the card typed
        com.lorvivan.homesignuser.entity.FamilySystem member =
                ((com.lorvivan.homesignuser.adapter.FamilySystemAdapter) list.getAdapter()).getData().get(0);
        // These two fields are set directly to the state a confirmed card dialog would leave.
        member.setCheck(true);
        member.setSbCard("B00000004");
        pick.findViewById(R.id.ctv_titlebar_right).performClick();
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhotographedCardFillsTheForm() throws Exception {
        // With the camera and storage permissions granted, the scan click starts the picker at
        // once instead of requesting them.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddMyFamilyActivity add = Robolectric.buildActivity(AddMyFamilyActivity.class).setup().get();
        add.findViewById(R.id.tv_start_scan).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertNotNull(pick);
        // The image content does not matter: the text the form receives is set on the backend as
        // OCR output.
        java.io.File photo = new java.io.File(app.getCacheDir(), "card.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        HomeSignBackend.instance().setOcrText("社会保障卡", "姓名张小红", "社会保障号码350102201501010012", "卡号B00000002");
        java.util.ArrayList<String> paths = new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath()));
        // The picker's result is delivered with Matisse's path extra, which is what starts
        // recognition of the saved file.
        shadowOf(add).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(com.zhihu.matisse.Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        EditText name = add.findViewById(R.id.edt_name);
        waitUntil(() -> "张小红".equals(name.getText().toString()));
        assertEquals("350102201501010012", ((EditText) add.findViewById(R.id.edt_id_card)).getText().toString());
        // the card number is then looked up for the ID number read; the server knows no card for the child
        waitUntil(() -> "查无社保卡，请手动输入".equals(ShadowToast.getTextOfLatestToast()));
        // The card field stays empty because the lookup for the child's ID finds no card.
        assertEquals("", ((EditText) add.findViewById(R.id.edt_card_id)).getText().toString());
    }

    @Test
    public void aCancelledCameraRequestOpensNoPicker() {
        AddMyFamilyActivity add = Robolectric.buildActivity(AddMyFamilyActivity.class).setup().get();
        // No permissions are granted in this test, so the click requests them instead of starting
        // the picker.
        add.findViewById(R.id.tv_start_scan).performClick();
        shadowOf(add).clearNextStartedActivities();
        // Empty permission and result arrays answer the request the way a dismissed dialog does:
        // nothing granted. The screen is expected to show its settings hint and start nothing.
        add.onRequestPermissionsResult(shadowOf(add).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals("请在应用管理中打开“相机”访问权限！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongIdNumberIsRefusedBeforeSaving() {
        AddMyFamilyActivity add = Robolectric.buildActivity(AddMyFamilyActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edt_name)).setText("张小明");
        ((EditText) add.findViewById(R.id.edt_id_card)).setText("350102201501010013");
        add.findViewById(R.id.btn_sure).performClick();
        // The refusal comes straight from the click, before any request, so the toast can be read
        // without waiting.
        assertEquals("身份证号校验位不正确", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The search is depth first in child order and returns the first RecyclerView found, or null
     * when the tree has none.
     */
    static RecyclerView findRecycler(android.view.View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
