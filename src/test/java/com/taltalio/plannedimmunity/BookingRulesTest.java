/*
 * Checks two booking rules through the app's home page and reservation detail screens. Each test
 * starts from a fresh server and closes everything afterwards through ImmunityRun. One test
 * registers a baby and expects the vaccinate action to be refused with a toast. The other books an
 * appointment today and then feeds a location fix far from the clinic so that signing in is
 * refused. Network calls are awaited with ImmunityRun.await, and UI work is run with idle or
 * settle before results are checked.
 */
package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.taltalio.plannedimmunity.activity.HomePageActivity;
import com.taltalio.plannedimmunity.api2.BabyRegisterClient;
import com.taltalio.plannedimmunity.api2.VaccinationHomeClient;
import com.taltalio.plannedimmunity.entity.ReservationListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Rules the bookings rest on: a blacklisted baby can't book; signing in needs to be at the site. */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {

    @Before
    public void setUp() {
        // Every test starts on a new server, so registrations and bookings from one test never
        // reach another.
        ImmunityRun.freshServer();
    }

    @After
    public void tearDown() {
        ImmunityRun.closeAll();
    }

    @Test
    public void aBlacklistedBabyIsNotBooked() throws Exception {
        ImmunityRun.enter();
        Map<String, String> baby = new HashMap<>();
        baby.put("guardianName", "赵敏");
        baby.put("registerName", "赵小宝");
        baby.put("sex", "1");
        baby.put("birthDay", "2026-01-02");
        baby.put("defaultHospitalId", "H001");
        baby.put("code", "350199000000099");
        // "000000" is the success response code. Any other code stops the test before the home
        // page is opened.
        assertEquals("000000", ImmunityRun.await(new BabyRegisterClient().addRegister(baby)).getRespCode());
        // The home page is closed and entered again, so the new page is built with the newly
        // registered baby.
        ImmunityRun.closeAll();

        HomePageActivity home = ImmunityRun.enter();
        ViewPager pager = home.findViewById(R.id.vp_baby);
        // Moves to page 2 without animation. The pager keeps only some pages as child views, so
        // the loop finds the card by its text rather than by index. If no child shows the name,
        // card stays null and the click throws.
        pager.setCurrentItem(2, false);
        ImmunityRun.idle();
        android.view.View card = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (ImmunityRun.texts(pager.getChildAt(i)).contains("赵小宝")) card = pager.getChildAt(i);
        }
        ImmunityRun.click(card.findViewById(R.id.llyt_to_vaccinate));
        ImmunityRun.settle();
        assertEquals("因多次爽约，暂时无法预约", ShadowToast.getTextOfLatestToast());
        // Besides the toast, no screen is started for the refused baby.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void signingInAwayFromTheSiteIsRefused() throws Exception {
        // Books an appointment for today, then closes and enters again so the list call below sees
        // the booking.
        PlannedBookingTest.bookToday();
        ImmunityRun.closeAll();
        ImmunityRun.enter();
        Map<String, String> query = new HashMap<>();
        // Type "1" lists the reservations. The first one, today's booking, is opened in the detail
        // screen.
        query.put("type", "1");
        ReservationListEntity list = ImmunityRun.await(new VaccinationHomeClient().listVaccinationRecord(query));
        ReservationWorkflowTest.DetailScreen detail = ReservationWorkflowTest.openDetail(list.getParam().get(0).getId());

        // The permission is granted and all three providers are enabled, so sign-in gets as far as
        // requesting a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, true);
        // Clicked before the fix is simulated, so the fix reaches whatever listener the sign-in
        // registered.
        ImmunityRun.click(detail.activity.findViewById(R.id.btn_sign_in));
        Location faraway = new Location(LocationManager.GPS_PROVIDER);
        faraway.setLatitude(31.2304);
        faraway.setLongitude(121.4737);
        // The fix is stamped with the current time.
        faraway.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(faraway);
        ImmunityRun.settle();

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(message.getText().toString().contains("不在接种门诊附近"));
        // A refused sign-in leaves the reservation at 已预约.
        assertEquals("已预约", detail.status());
    }
}
