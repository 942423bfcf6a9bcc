/*
 * Tests the library's entry and the home page. Each AppConfig.Builder build writes static fields
 * that the next build overwrites, and openHomePage starts HomePageActivity from any activity. The
 * home tests count the baby cards the pager shows for the seeded user and for another user. They
 * also check the unread notice count and the intent the booking card starts.
 */
package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.taltalio.plannedimmunity.activity.ConfirmReserveV2Activity;
import com.taltalio.plannedimmunity.activity.HomePageActivity;
import com.taltalio.plannedimmunity.adapter.CardPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library entry; and the immunity home. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() {
        ImmunityRun.freshServer();
    }

    @After
    public void tearDown() {
        ImmunityRun.closeAll();
    }

    @Test
    public void libraryEntryConfiguresAndOpensTheHome() {
        // the builder's last build wins; a build without a base path clears it
        new AppConfig.Builder().setBasePath("token-a").build();
        AppConfig config = new AppConfig.Builder().setAppKey("k").setEnvironment("env-b").build();
        assertEquals("k", AppConfig.appKey);
        assertEquals(null, AppConfig.basePath);
        // A plain activity, set up, is enough to start the home from, and its shadow records the
        // intent.
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        config.openHomePage(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void homeShowsTheBabiesAndBooksForOne() throws Exception {
        final HomePageActivity home = ImmunityRun.enter();
        final ViewPager pager = home.findViewById(R.id.vp_baby);
        // The cast holds only while the pager's adapter is a CardPagerAdapter.
        CardPagerAdapter cards = (CardPagerAdapter) pager.getAdapter();
        // two seeded babies and the "add baby" card
        assertEquals(3, cards.getCount());
        assertEquals("林小禾", cards.getBabies().get(0).getName());
        // The notice count and the reservations load after the pager has its adapter, so settle
        // lets them arrive before they are checked.
        ImmunityRun.settle();
        // one unread seeded notice
        assertEquals("1", ImmunityRun.text(home, R.id.tv_unread_count));
        // No booking exists yet, so the empty-reservation view is visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_no_reservation).getVisibility());

        ImmunityRun.click(pager.findViewById(R.id.llyt_to_vaccinate));
        ImmunityRun.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ConfirmReserveV2Activity.class.getName(), next.getComponent().getClassName());
        // The booking screen receives the baby as a serializable extra under babyInfo.
        assertTrue(next.getSerializableExtra("babyInfo") != null);
    }

    @Test
    public void anotherHostUserSeesNoneOfTheSeedUsersBabies() throws Exception {
        // another user (李四) enters first: only the "add baby" card
        HomePageActivity other = ImmunityRun.enter("13800000002");
        // A count of one means only the add card. The later enter builds the config again with the
        // seed user's token on the same server.
        assertEquals(1, ((ViewPager) other.findViewById(R.id.vp_baby)).getAdapter().getCount());
        ImmunityRun.closeAll();
        // the user the seed names still sees both babies
        HomePageActivity seedUser = ImmunityRun.enter();
        assertEquals(3, ((ViewPager) seedUser.findViewById(R.id.vp_baby)).getAdapter().getCount());
    }
}
