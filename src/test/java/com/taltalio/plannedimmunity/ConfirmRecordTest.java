/*
 * Tests the confirm-record screen reached from the home page's certificate card after a visit.
 * calledToday() and visitToday() build the server-side state through the app's own clients: a
 * booking for today, sign-in, calls, watch and complete. Each test then opens HomePageActivity and
 * steps through the UI with ImmunityRun helpers, waiting on conditions since loads finish
 * asynchronously. Every test starts from a fresh server in setUp(), and tearDown() closes what the
 * test opened.
 */
package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltalio.plannedimmunity.activity.HomePageActivity;
import com.taltalio.plannedimmunity.activity.ToConfirmRecordActivity;
import com.taltalio.plannedimmunity.activity.VaccinationCertificateV2Activity;
import com.taltalio.plannedimmunity.api2.ReservationClient;
import com.taltalio.plannedimmunity.api2.VaccinationHomeClient;
import com.taltalio.plannedimmunity.entity.ReservationListEntity;
import com.taltalio.plannedimmunity.entity.Vaccine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import server.ImmunityBackend;
import server.StubServer;

/** After a visit the guardian confirms the last vaccination record, then sees the certificate. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmRecordTest {

    @Before
    public void setUp() {
        // Gives each test its own server, so bookings from one test never show up in the next.
        ImmunityRun.freshServer();
    }

    @After
    public void tearDown() {
        ImmunityRun.closeAll();
    }

    /**
     * Builds the one-key request map that the reservation calls take.
     */
    private static Map<String, String> id(String id) {
        Map<String, String> m = new HashMap<>();
        m.put("id", id);
        return m;
    }

    /** Today's booking of the first baby, signed in and called (the clinic's steps through the app's client). */
    static String calledToday() throws Exception {
        PlannedBookingTest.bookToday();
        ImmunityRun.closeAll();
        // Asks for the first page of up to 10 records of type "1". The test takes the first entry
        // as today's booking, so it relies on that booking being listed first.
        Map<String, String> query = new HashMap<>();
        query.put("type", "1");
        query.put("pageNo", "1");
        query.put("rows", "10");
        ReservationListEntity list = ImmunityRun.await(new VaccinationHomeClient().listVaccinationRecord(query));
        String reservation = list.getParam().get(0).getId();
        ReservationClient client = new ReservationClient();
        Map<String, String> signIn = id(reservation);
        signIn.put("lng", "119.2965");
        signIn.put("lat", "26.0745");
        // "000000" is the response code these tests treat as success. The sign-in map carries the
        // reservation id plus the "lng" and "lat" values.
        assertEquals("000000", ImmunityRun.await(client.signIn(signIn)).getRespCode());
        // Three call requests are sent, and each one is awaited before the next is sent.
        for (int i = 0; i < 3; i++) ImmunityRun.await(client.call(id(reservation)));
        return reservation;
    }

    /** From the home page's certificate card to the record to confirm, with its two vaccines. */
    private static ToConfirmRecordActivity openConfirm(HomePageActivity home) throws Exception {
        ViewPager pager = home.findViewById(R.id.vp_baby);
        ImmunityRun.click(pager.findViewById(R.id.llyt_vaccination_certificate));
        ImmunityRun.settle();
        final ToConfirmRecordActivity confirm = ImmunityRun.follow(home, ToConfirmRecordActivity.class);
        final RecyclerView vaccines = confirm.findViewById(R.id.rv_vaccine);
        // The screen fills its vaccine list asynchronously, so this waits until the adapter holds
        // the record's two vaccines before returning.
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vaccines.getAdapter().getItemCount() == 2;
            }
        });
        return confirm;
    }

    /** Today's booking of the first baby, visited to the end. */
    static void visitToday() throws Exception {
        String reservation = calledToday();
        ReservationClient client = new ReservationClient();
        assertEquals("000000", ImmunityRun.await(client.watch(id(reservation))).getRespCode());
        // Moves the backend clock 30 minutes on between watch and complete; complete must still
        // answer "000000".
        ImmunityBackend.advanceMinutes(30);
        assertEquals("000000", ImmunityRun.await(client.complete(id(reservation))).getRespCode());
    }

    @Test
    public void theLastRecordIsConfirmedOnce() throws Exception {
        visitToday();
        HomePageActivity home = ImmunityRun.enter();
        ViewPager pager = home.findViewById(R.id.vp_baby);
        final ToConfirmRecordActivity confirm = openConfirm(home);
        // The record's vaccination time must be today's date in the default time zone, formatted
        // yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ImmunityRun.text(confirm, R.id.tv_vaccine_time));
        ImmunityRun.click(confirm.findViewById(R.id.btn_confirm_and_save));
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(confirm).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(VaccinationCertificateV2Activity.class.getName(), next.getComponent().getClassName());

        // confirmed: the card now opens the certificate directly
        ImmunityRun.click(pager.findViewById(R.id.llyt_vaccination_certificate));
        ImmunityRun.settle();
        assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName()
                .equals(VaccinationCertificateV2Activity.class.getName()));
    }

    @Test
    public void notVaccinatedWaitsForTheRecordThatFailedToLoad() throws Exception {
        visitToday();
        HomePageActivity home = ImmunityRun.enter();
        ImmunityRun.click(home.findViewById(R.id.vp_baby).findViewById(R.id.llyt_vaccination_certificate));
        ImmunityRun.settle();
        // the server is out of reach when the screen asks for the record
        StubServer.register("/normandy-web/vaccination/unifyapi", r -> {
            throw new java.io.IOException("down");
        });
        ToConfirmRecordActivity confirm = ImmunityRun.follow(home, ToConfirmRecordActivity.class);
        ImmunityRun.settle();
        ImmunityRun.click(confirm.findViewById(R.id.btn_not_vaccine));
        // With the record never loaded, pressing "not vaccinated" must leave the screen open
        // instead of finishing it.
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void aSelectionBroughtBackTurnsConfirmingOnAgain() throws Exception {
        visitToday();
        final ToConfirmRecordActivity confirm = openConfirm(ImmunityRun.enter());
        final RecyclerView vaccines = confirm.findViewById(R.id.rv_vaccine);
        // both vaccines of the record unchecked
        for (int i = 0; i < 2; i++) {
            // Scrolls each row into view first so that row(...) has a bound view holder to click.
            vaccines.scrollToPosition(i);
            ImmunityRun.click(PreventiveBookingTest.row(vaccines, i).itemView.findViewById(R.id.iv_select));
        }
        // With no vaccine checked, the confirm-and-save button is disabled.
        assertFalse(confirm.findViewById(R.id.btn_confirm_and_save).isEnabled());

        // another vaccine picked on the selection screen comes back checked
        ImmunityRun.click(confirm.findViewById(R.id.tv_select_othter_vaccine));
        Intent request = shadowOf(confirm).getNextStartedActivityForResult().intent;
        // Reuses the list's first vaccine, marked checked, as the item the selection screen sends
        // back under the "vaccineList" extra.
        Vaccine picked = ((BaseQuickAdapter<Vaccine, ?>) vaccines.getAdapter()).getData().get(0);
        picked.setChecked(true);
        ArrayList<Vaccine> selection = new ArrayList<>();
        selection.add(picked);
        shadowOf(confirm).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("vaccineList", selection));
        // The result is only applied once the looper runs, so the button is checked after idle().
        ImmunityRun.idle();
        assertTrue(confirm.findViewById(R.id.btn_confirm_and_save).isEnabled());
    }
}
