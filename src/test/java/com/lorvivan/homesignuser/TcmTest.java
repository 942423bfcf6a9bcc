/*
 * Drives the constitution questionnaire end to end against a stub server: it answers the 33
 * questions, submits them, checks the nine scored results the server returns, then follows the app
 * from the guide screen to the record list and into the saved record. Each screen is built by hand
 * from the Intent the previous one started, because Robolectric only records a start and never
 * launches it. Private lists are read by reflection through the field helper. Screens that load
 * over the network are polled with waitUntil until their data appears.
 */
package com.lorvivan.homesignuser;

import static com.lorvivan.homesignuser.HomeSignEntryTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.homesignuser.activity.home.tcm.TcmGuideActivity;
import com.lorvivan.homesignuser.activity.home.tcm.TcmNewActivity;
import com.lorvivan.homesignuser.activity.home.tcm.TcmRecordActivity;
import com.lorvivan.homesignuser.activity.home.tcm.TcmRecordListActivity;
import com.lorvivan.homesignuser.entity.ChoiceItem;
import com.lorvivan.homesignuser.entity.TcmGuide;
import com.lorvivan.homesignuser.entity.TcmResultItem;
import com.lorvivan.homesignuser.entrance.HsuSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import server.StubServer;

/** The constitution questionnaire is scored by the server, its guides load, and the record is listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TcmTest {
    /**
     * Identity number bound to the device in setUp. The record list and record screens later show
     * the record made under this binding.
     */
    static final String ID_NO = "350102199001011238";

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Points the SDK at the address StubServer.start() returns plus the /homesign/ path.
        // Binding and every screen in the test then talk to that server.
        HsuSdk.init(app, StubServer.start() + "/homesign/");
        // Exceptions thrown on background threads are printed with their stack trace, so a failed
        // network callback still shows up in the output.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // Binding has to succeed before any screen opens. Any other reply fails the test here
        // rather than deep inside the questionnaire.
        assertEquals("success", HomeSignEntryTest.bind("device-9", ID_NO));
        HomeSignEntryTest.takeStarts();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    @Test
    public void questionnaireScoresAndShowsItsGuides() throws Exception {
        TcmNewActivity test = Robolectric.buildActivity(TcmNewActivity.class).setup().get();
        List<ChoiceItem> choices = field(test, "choices");
        assertEquals(33, choices.size());
        // submitting with questions open names the first one
        test.findViewById(R.id.btn_start).performClick();
        // Nothing has been answered yet, so the check stops at question 1.
        assertEquals("第1题没有选择", ShadowToast.getTextOfLatestToast());

        // "A" (never) everywhere except the four 气虚质 questions answered "E" (always)
        for (int i = 0; i < choices.size(); i++) choices.get(i).setSelectIndex(0);
        for (int q : new int[]{2, 3, 4, 14}) choices.get(q - 1).setSelectIndex(4);
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce take the next tap
        test.findViewById(R.id.btn_start).performClick();
        // With every question answered, the start button opens a confirmation dialog instead of a
        // toast.
        Dialog submit = ShadowDialog.getLatestDialog();
        assertNotNull(submit);
        submit.findViewById(R.id.btn_submit).performClick();
        // Submission is asynchronous, so the test polls until the guide screen's start has been
        // recorded.
        waitUntil(() -> shadowOf(test).peekNextStartedActivity() != null);
        Intent guideIntent = shadowOf(test).getNextStartedActivity();
        assertEquals(TcmGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        List<TcmResultItem> items = (List<TcmResultItem>) guideIntent.getSerializableExtra("result");
        assertEquals(9, items.size());
        for (TcmResultItem item : items) {
            // The expected scores are 20 for 气虚质 (是) and 13 for 平和质 (倾向是). The other seven must be
            // 否, and the tzName is passed as the message so a failure names the constitution.
            if ("气虚质".equals(item.getTzName())) { assertEquals("20", item.getDf()); assertEquals("是", item.getTzbsName()); }
            else if ("平和质".equals(item.getTzName())) { assertEquals("13", item.getDf()); assertEquals("倾向是", item.getTzbsName()); }
            else assertEquals(item.getTzName(), "否", item.getTzbsName());
        }

        // Built from the same Intent, so the guide screen reads the same "result" extra.
        TcmGuideActivity guide = Robolectric.buildActivity(TcmGuideActivity.class, guideIntent).setup().get();
        List<TcmGuide> guides = field(guide, "guides");
        // Only the 是 and 倾向是 results get a guide page. The 是 page comes first, and the 倾向是 page's
        // title carries that prefix.
        assertEquals(2, guides.size());
        assertEquals("气虚质", guides.get(0).getTitle());
        assertEquals("倾向是：平和质", guides.get(1).getTitle());
        // The guide contents load after the screen opens, so the test polls both pages before
        // reading tzlx.
        waitUntil(() -> guides.get(0).getResultList() != null && guides.get(1).getResultList() != null);
        assertEquals("1", guides.get(0).getResultList().getTzlx());

        // back from the guide goes to the record list, which shows the saved record
        guide.findViewById(R.id.ctv_titlebar_left).performClick();
        Intent list = shadowOf(guide).getNextStartedActivity();
        assertEquals(TcmRecordListActivity.class.getName(), list.getComponent().getClassName());
        TcmRecordListActivity records = Robolectric.buildActivity(TcmRecordListActivity.class, list).setup().get();
        RecyclerView rv = FamilyAndMonitorTest.findRecycler(records.findViewById(R.id.super_recycler_view));
        // Exactly one record is expected: the one submitted above.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);

        // the record opens with its guide pages (是 and 倾向是) and, on the second tab, its 33 answers
        records.onItemClick(null, null, 0);
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(TcmRecordActivity.class.getName(), open.getComponent().getClassName());
        TcmRecordActivity record = Robolectric.buildActivity(TcmRecordActivity.class, open).setup().get();
        // The lambda below polls this same list object, so the check works only while the fragment
        // keeps filling the list it holds rather than replacing it.
        List<?> pages = field(field(record, "guideFragment"), "fragments");
        waitUntil(() -> pages.size() == 2);
        record.onSwitch(1, "答题记录");
        // Runs the tab switch's pending main-looper work before the answers fragment's view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView answers = FamilyAndMonitorTest.findRecycler(((androidx.fragment.app.Fragment) field(record, "recordFragment")).getView());
        waitUntil(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 33);
    }
}
