/*
 * Robolectric tests for changing the phone number and the social security card, for editing the
 * profile and the name, and for the photo viewer, all run against a local stub HTTP server. Before
 * each test, setUp points the SDK at that server and binds a device to a fixed ID number, so the
 * screens find a logged-in user in HomeSignFacade. Each test taps views, then polls with
 * HomeSignEntryTest.waitUntil until asynchronous replies land. It checks up to three places: the
 * latest toast, the backend's stored user record and the locally cached login user.
 */
package com.lorvivan.homesignuser;

import static com.lorvivan.homesignuser.HomeSignEntryTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.lorvivan.homesignuser.activity.login.ChangeCardActivity;
import com.lorvivan.homesignuser.activity.login.ChangeTelActivity;
import com.lorvivan.homesignuser.activity.login.EditNameActivity;
import com.lorvivan.homesignuser.activity.photo.PhotoBroswerActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.lorvivan.homesignuser.listener.IChatCb;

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

/** Change phone, change card, edit name; photo viewer; and the other public API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileAndViewerTest {
    /**
     * The account this class binds in setUp. HomeSignBackend.user looks the server record up by
     * this number, and each test class in the document binds a different one.
     */
    static final String ID_NO = "350102196507071293";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The SDK is initialised again before every test, with the stub server's base address
        // followed by the homesign path.
        HsuSdk.init(app, StubServer.start() + "/homesign/");
        // Uncaught exceptions on any thread are only printed, so a test's result rests on its own
        // assertions and waits.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // Binding must answer success before any screen opens, because the screens read the cached
        // login user that it sets up.
        assertEquals("success", HomeSignEntryTest.bind("device-8", ID_NO));
        HomeSignEntryTest.takeStarts();
    }

    @Test
    public void phoneAndCardChangeNeedTheSmsCode() {
        ChangeTelActivity tel = Robolectric.buildActivity(ChangeTelActivity.class).setup().get();
        ((EditText) tel.findViewById(R.id.edt_tel)).setText("13900000001");
        // Asking for a code is asynchronous: the backend records a code for this phone number, and
        // the test polls until that code exists.
        tel.findViewById(R.id.btn_validate).performClick();
        waitUntil(() -> HomeSignBackend.instance().telCode("13900000001") != null);
        String code = HomeSignBackend.instance().telCode("13900000001");
        ((EditText) tel.findViewById(R.id.edt_validate)).setText("000000".equals(code) ? "111111" : "000000");
        tel.findViewById(R.id.btn_change_tel).performClick();
        // A wrong code only raises a toast and leaves the screen open, so the same activity is
        // reused for the correct code.
        waitUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) tel.findViewById(R.id.edt_validate)).setText(code);
        tel.findViewById(R.id.btn_change_tel).performClick();
        // The screen finishes only after the server accepts the change, so isFinishing signals
        // that the reply was handled.
        waitUntil(tel::isFinishing);
        assertEquals("修改手机成功", ShadowToast.getTextOfLatestToast());
        // The change must reach both the server record and the cached user; checking only one
        // would miss a missing local update.
        assertEquals("13900000001", HomeSignBackend.instance().user(ID_NO).get("patientTel").getAsString());
        assertEquals("13900000001", HomeSignFacade.getInstance().getLoginUser().getPatientTel());

        // the card change sends its code to the account's (new) phone
        ChangeCardActivity card = Robolectric.buildActivity(ChangeCardActivity.class).setup().get();
        ((EditText) card.findViewById(R.id.et_card)).setText("B87654321");
        // This code is looked up under the new number, so this half of the test depends on the
        // phone change above succeeding.
        card.findViewById(R.id.btn_validate).performClick();
        waitUntil(() -> HomeSignBackend.instance().telCode("13900000001") != null);
        ((EditText) card.findViewById(R.id.edt_validate)).setText(HomeSignBackend.instance().telCode("13900000001"));
        card.findViewById(R.id.btn_change_tel).performClick();
        waitUntil(card::isFinishing);
        assertEquals("修改社保卡成功", ShadowToast.getTextOfLatestToast());
        // A caller of ChangeCardActivity gets result code 290, with the new card under the
        // intent_change_card extra.
        assertEquals(290, shadowOf(card).getResultCode());
        assertEquals("B87654321", shadowOf(card).getResultIntent().getStringExtra("intent_change_card"));
        assertEquals("B87654321", HomeSignBackend.instance().user(ID_NO).get("patientCard").getAsString());
    }

    @Test
    public void profileChangesReachTheServerWithTheLocatedAddress() {
        // the resident first completes the data (the completion screen's call): a Fuzhou address
        com.lorvivan.homesignuser.entity.LoginUser done = new com.lorvivan.homesignuser.entity.LoginUser();
        // Reuses the logged-in user's id, so perfectUserData updates that same account rather than
        // creating another.
        done.setId(HomeSignFacade.getInstance().getLoginUser().getId());
        done.setPatientName("张三");
        done.setPatientIdno(ID_NO);
        done.setPatientCard("A12345678");
        done.setPatientProvince("35");
        done.setPatientCity("3501");
        done.setPatientArea("350102");
        done.setPatientStreet("35010201");
        done.setPatientNeighborhoodCommittee("3501020101");
        done.setPatientAddress("东街123号");
        // The last two arguments are coordinates. The checks below expect 119.2965 back as
        // patientOrdinate and 26.0745 as patientAbscissa.
        com.lorvivan.homesignuser.repository.AppDataManager.getInstance().perfectUserData(done, "119.2965", "26.0745");
        // The street name is not set here, only the street code. Its appearing in the cached user
        // shows that the server's reply to perfectUserData has been applied.
        waitUntil(() -> "东街街道".equals(HomeSignFacade.getInstance().getLoginUser().getPatientStreetName()));

        // The INTENT_MST_TYPE extra set to personal_info selects the screen that the rest of this
        // test edits and saves.
        Intent in = new Intent(app, com.lorvivan.homesignuser.activity.login.CompleteDataActivity.class).putExtra("INTENT_MST_TYPE", "personal_info");
        com.lorvivan.homesignuser.activity.login.CompleteDataActivity profile =
                Robolectric.buildActivity(com.lorvivan.homesignuser.activity.login.CompleteDataActivity.class, in).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the geocoder answers for the stored address
        // the photo row offers camera and album
        profile.findViewById(R.id.rlyt_head).performClick();
        // Tapping the head row shows a popup window. Its first option is read from Robolectric's
        // latest popup.
        assertEquals("拍照", ((android.widget.TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_system)).getText().toString());
        // the card row offers to change the card filed under the resident's ID number
        waitUntil(() -> profile.findViewById(R.id.rlyt_card).isClickable());
        profile.findViewById(R.id.rlyt_card).performClick();
        // The card offered for change is the one stored by perfectUserData above.
        assertEquals("A12345678", shadowOf(profile).getNextStartedActivity().getStringExtra("intent_change_card"));
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.rl_name).performClick();
        Intent editName = shadowOf(profile).getNextStartedActivity();
        assertEquals(EditNameActivity.class.getName(), editName.getComponent().getClassName());
        // Feeds back the result that EditNameActivity produces, as editNameReturnsTheName
        // confirms: RESULT_NAME_DONE with the new name under intent_edit_name_done.
        shadowOf(profile).receiveResult(editName, EditNameActivity.RESULT_NAME_DONE, new Intent().putExtra("intent_edit_name_done", "张三丰"));
        shadowOf(Looper.getMainLooper()).idle();
        HomeSignEntryTest.freshTaps();
        // The title bar's right button saves the profile, and the screen finishes once the server
        // accepts it.
        profile.findViewById(R.id.ctv_titlebar_right).performClick();
        waitUntil(profile::isFinishing);
        assertEquals("修改资料成功", ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonObject saved = HomeSignBackend.instance().user(ID_NO);
        assertEquals("张三丰", saved.get("patientName").getAsString());
        // The profile save sets no coordinates, yet the ones sent with the completed data are
        // still on the server record afterwards.
        assertEquals("119.2965", saved.get("patientOrdinate").getAsString());
        assertEquals("26.0745", saved.get("patientAbscissa").getAsString());
        assertEquals("张三丰", HomeSignFacade.getInstance().getLoginUser().getPatientName());
    }

    @Test
    public void editNameReturnsTheName() {
        Intent in = new Intent(app, EditNameActivity.class).putExtra("intent_edit_name", "张三");
        EditNameActivity edit = Robolectric.buildActivity(EditNameActivity.class, in).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("张三", name.getText().toString());
        // A name made only of whitespace is refused with a toast, and the screen stays open.
        name.setText(" ");
        edit.findViewById(R.id.btn_save_name).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.setText("张三丰");
        // A valid name needs no network, so the screen has finished by the time performClick
        // returns, and the assertions need no wait.
        edit.findViewById(R.id.btn_save_name).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("张三丰", shadowOf(edit).getResultIntent().getStringExtra("intent_edit_name_done"));
    }

    @Test
    public void photoViewerPagesThroughThePhotosAndClosesOnTap() {
        // Three local addresses, so no outside network is touched, and the pager gets one page per
        // entry whether or not an image loads.
        Intent in = new Intent(app, PhotoBroswerActivity.class)
                .putExtra("PHOTOS", new String[]{"http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg", "http://127.0.0.1:1/c.jpg"})
                .putExtra("PHOTOS_POSITION", 1);
        // visible() attaches the window, so the pager lays out and adds its page views.
        PhotoBroswerActivity viewer = Robolectric.buildActivity(PhotoBroswerActivity.class, in).setup().visible().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Idling the main looper lets the pager create its pages before the child count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pager.getChildCount() > 0);
        // A tap on a page closes the viewer at once.
        pager.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }
}
