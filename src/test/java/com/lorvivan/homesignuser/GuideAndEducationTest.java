/*
 * Robolectric tests that bind a resident on the stub server, open the health-guidance and
 * health-education lists, wait for their two rows to load, then tap rows and check the intent that
 * gets started. setUp must run first in each test. It points HsuSdk at the StubServer and binds
 * the resident through HomeSignEntryTest.bind. It then drains the home-page start that binding
 * records, so getNextStartedActivity in a test returns only the starts the test's own taps cause.
 * Both tests poll with waitUntil because the lists fill from asynchronous server calls.
 */
package com.lorvivan.homesignuser;

import static com.lorvivan.homesignuser.HomeSignEntryTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.activity.home.HealthEducationActivity;
import com.lorvivan.homesignuser.activity.home.HealthGuideActivity;
import com.lorvivan.homesignuser.activity.home.educationvideo.PlaybackOverlayActivity;
import com.lorvivan.homesignuser.entrance.HsuSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

/** The doctors' health guidance and the health-education list open their detail pages or the video player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideAndEducationTest {
    static final String ID_NO = "350102199001011238";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HsuSdk.init(app, StubServer.start() + "/homesign/");
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        assertEquals("success", HomeSignEntryTest.bind("device-10", ID_NO));
        // Without this drain, the first getNextStartedActivity in a test would return the
        // HomeSignMainActivity start left by bind instead of the detail page.
        HomeSignEntryTest.takeStarts();
    }

    @Test
    public void guidanceOpensItsDetailPage() {
        HealthGuideActivity guide = Robolectric.buildActivity(HealthGuideActivity.class).setup().get();
        RecyclerView list = FamilyAndMonitorTest.findRecycler(guide.findViewById(R.id.super_recycler_view));
        // Waiting for exactly two rows also waits for the server response, since the clicks below
        // address position 1, which exists only once the second row has loaded.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Position 1 is the second guidance entry, so the detail URL must end with its id, G2.
        guide.onItemClick(null, null, 1);
        Intent h5 = shadowOf(guide).getNextStartedActivity();
        assertEquals(CommonH5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("健康指导详情", h5.getStringExtra("intent_title_h5"));
        // The URL itself is the assertion message, so a failure prints the whole URL.
        assertTrue(h5.getStringExtra("intent_url_h5"), h5.getStringExtra("intent_url_h5").endsWith("&id=G2"));
    }

    @Test
    public void educationOpensArticleOrVideo() {
        HealthEducationActivity edu = Robolectric.buildActivity(HealthEducationActivity.class).setup().get();
        RecyclerView list = FamilyAndMonitorTest.findRecycler(edu.findViewById(R.id.super_recycler_view));
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // each article shows its own doctor and browse count
        assertEquals("[王医生] 128", drAndBrowse(list, 0));
        assertEquals("[李护士] 56", drAndBrowse(list, 1));
        // Row 0 is an article and opens the H5 page with the entry id and the user id in its URL.
        edu.onItemClick(null, null, 0);
        Intent h5 = shadowOf(edu).getNextStartedActivity();
        assertEquals(CommonH5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("健康教育详情", h5.getStringExtra("intent_title_h5"));
        assertTrue(h5.getStringExtra("intent_url_h5").contains("&id=E1&userId="));
        // Row 1 is a video and opens the player instead, with its title and a media URL under the
        // same /homesign/ base that HsuSdk was given.
        edu.onItemClick(null, null, 1);
        Intent video = shadowOf(edu).getNextStartedActivity();
        assertEquals(PlaybackOverlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("八段锦跟练", video.getStringExtra("title"));
        assertTrue(video.getStringExtra("Movie").endsWith("/homesign/media/baduanjin.mp4"));
    }

    /**
     * Creates and binds a throwaway view holder for one position rather than reading on-screen
     * children, because this list is never measured or laid out. It returns the doctor text and
     * the browse-count text joined by a space, for example "[…] 128" for row 0.
     */
    private static String drAndBrowse(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tv_dr)).getText() + " " + ((TextView) row.itemView.findViewById(R.id.tv_browse)).getText();
    }
}
