/*
 * Drives the vaccination reservation screens under Robolectric, with a fresh backend for each
 * test. One reservation is booked through the booking helpers and found again in the
 * my-reservations list. It is then moved through sign-in with a simulated location, the
 * vaccinating step with a scan result naming a doctor, and observation by advancing the backend's
 * clock. DetailScreen wraps one open detail activity and reads its status text. It can resume the
 * activity until an expected status shows. openDetail starts a detail from an intent carrying the
 * reservation id, the way the lists open it, and waits until a status has loaded.
 */
package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taltalio.plannedimmunity.activity.ConfirmReserveV2Activity;
import com.taltalio.plannedimmunity.activity.HomePageActivity;
import com.taltalio.plannedimmunity.activity.MyReservationActivity;
import com.taltalio.plannedimmunity.activity.ReservationDetailActivity;
import com.taltalio.plannedimmunity.activity.ReserveSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.ImmunityBackend;

/** My reservations, and a reservation through sign-in, call, vaccination, observation, completion. */
@RunWith(RobolectricTestRunner.class)
public class ReservationWorkflowTest {

    /**
     * The second test asserts that its list starts empty, so each test needs its own server state
     * and not what earlier tests booked.
     */
    @Before
    public void setUp() {
        ImmunityRun.freshServer();
    }

    @After
    public void tearDown() {
        // Closing every screen after each test keeps activities opened by one test out of the next
        // test's enter and follow calls.
        ImmunityRun.closeAll();
    }

    /**
     * Holds the detail activity a test is driving; tests read the status from it and click its
     * buttons directly.
     */
    static final class DetailScreen {
        final ReservationDetailActivity activity;

        DetailScreen(ReservationDetailActivity activity) {
            this.activity = activity;
        }

        String status() {
            return ImmunityRun.text(activity, R.id.tv_vaccination_status);
        }

        /** Back to this screen (it reloads), until it shows the status. */
        void reloadUntil(final String status) throws Exception {
            // At most six resume-and-settle rounds, stopping as soon as the text matches. If the
            // status arrives after the third reload, the loop runs three times. The assertion
            // below then fails with the last text seen if it never came.
            for (int i = 0; i < 6 && !status.equals(status()); i++) {
                ImmunityRun.resume(activity);
                ImmunityRun.settle();
            }
            assertEquals(status, status());
        }
    }

    /** The detail of a reservation, opened as the reservation lists open it. */
    static DetailScreen openDetail(String id) throws Exception {
        // The id extra is the only input the detail needs here, matching what the list rows pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationDetailActivity.class);
        intent.putExtra("id", id);
        final ReservationDetailActivity detail = ImmunityRun.start(ReservationDetailActivity.class, intent);
        // An empty status text means the detail has not loaded yet, so the helper waits for any
        // text at all.
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ImmunityRun.text(detail, R.id.tv_vaccination_status).length() > 0;
            }
        });
        return new DetailScreen(detail);
    }

    @Test
    public void aReservationGoesFromSignInToCompletion() throws Exception {
        // Books a reservation for today through the planned-booking helpers, leaving it in the
        // in-progress list.
        PlannedBookingTest.bookToday();
        // back out of the booking, then in again from the host
        ImmunityRun.closeAll();
        // Enters the host home page again, so the list below is loaded fresh rather than kept from
        // the booking flow.
        HomePageActivity home = ImmunityRun.enter();
        ImmunityRun.click(home.findViewById(R.id.llyt_my_reservation));
        MyReservationActivity mine = ImmunityRun.follow(home, MyReservationActivity.class);
        RecyclerView inProgress = mine.findViewById(R.id.rv_reservation);
        // The first in-progress row must be the reservation just booked, found by the baby's name
        // in its texts.
        RecyclerView.ViewHolder row = PreventiveBookingTest.row(inProgress, 0);
        assertTrue(ImmunityRun.texts(row.itemView).contains("林小禾"));
        // With one row present, the no-data panel must be hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.llyt_no_data).getVisibility());
        ImmunityRun.click(row.itemView);
        final ReservationDetailActivity activity = ImmunityRun.follow(mine, ReservationDetailActivity.class);
        ImmunityRun.settle();
        DetailScreen detail = new DetailScreen(activity);
        // "已预约" is the status a booked reservation shows before sign-in.
        assertEquals("已预约", detail.status());

        // signing in takes the phone's position at the site
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // All three providers are enabled, so the sign-in finds an enabled provider whichever of
        // them it asks for.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, true);
        ImmunityRun.click(activity.findViewById(R.id.btn_sign_in));
        // A GPS fix at fixed coordinates, stamped with the current time, is pushed to the shadow
        // after the tap, once the sign-in is listening.
        Location atSite = new Location(LocationManager.GPS_PROVIDER);
        atSite.setLatitude(26.0745);
        atSite.setLongitude(119.2965);
        atSite.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(atSite);
        // Settling lets the location callback and the sign-in request finish before the status is
        // read.
        ImmunityRun.settle();
        // "已签到" is the status once the sign-in request has gone through.
        assertEquals("已签到", detail.status());

        // the queue moves on until the baby is called
        detail.reloadUntil("待接种");
        ImmunityRun.click(activity.findViewById(R.id.btn_confirm));
        // The scan screen is not run; its result is handed back directly with result code 3002 and
        // the doctor id as JSON under the scan data key. The same shape is what ScanActivity
        // returns in the scan test.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 3002,
                new Intent().putExtra("SCAN_DOCTOR_DATA_KEY", "{\"doctorId\":\"D007\"}"));
        // The resume makes the detail reload, picking up the observation status the doctor's
        // confirmation started.
        ImmunityRun.resume(activity);
        ImmunityRun.settle();
        assertEquals("留观中", detail.status());
        // During observation the complete button stays disabled until enough time has passed.
        assertFalse(activity.findViewById(R.id.btn_complete_observation).isEnabled());

        // after the observation time the observation can be completed
        ImmunityBackend.advanceMinutes(30);
        ImmunityRun.resume(activity);
        ImmunityRun.settle();
        assertTrue(activity.findViewById(R.id.btn_complete_observation).isEnabled());
        ImmunityRun.click(activity.findViewById(R.id.btn_complete_observation));
        ImmunityRun.settle();
        // "已完成" is the final status, and the vaccination info panel appears only then.
        assertEquals("已完成", detail.status());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llyt_vaccination_info).getVisibility());
    }

    @Test
    public void aListEmptyAtFirstShowsTheReservationsOfALaterRefresh() throws Exception {
        // Opens my reservations before anything is booked, so the first load is empty.
        HomePageActivity home = ImmunityRun.enter();
        ImmunityRun.click(home.findViewById(R.id.llyt_my_reservation));
        MyReservationActivity mine = ImmunityRun.follow(home, MyReservationActivity.class);
        ImmunityRun.settle();
        // An empty list shows the no-data panel.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.llyt_no_data).getVisibility());

        ViewPager pager = home.findViewById(R.id.vp_baby);
        // Books through the baby pager's to-vaccinate entry, while the reservation list stays open
        // underneath.
        ImmunityRun.click(pager.findViewById(R.id.llyt_to_vaccinate));
        ImmunityRun.settle();
        final ConfirmReserveV2Activity confirm = ImmunityRun.follow(home, ConfirmReserveV2Activity.class);
        // The booking helper needs the vaccine list filled, so the test waits for at least one
        // item.
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) confirm.findViewById(R.id.rv_vaccine)).getAdapter().getItemCount() > 0;
            }
        });
        PlannedBookingTest.bookFirstSlot(confirm, ReserveSuccessActivity.class);
        // Resuming the list screen refreshes it. The row and the hidden no-data panel show the
        // refresh replaced the empty state.
        ImmunityRun.resume(mine);
        RecyclerView inProgress = mine.findViewById(R.id.rv_reservation);
        RecyclerView.ViewHolder row = PreventiveBookingTest.row(inProgress, 0);
        assertTrue(ImmunityRun.texts(row.itemView).contains("林小禾"));
        assertEquals(View.VISIBLE, inProgress.getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.llyt_no_data).getVisibility());
    }
}
