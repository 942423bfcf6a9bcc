/*
 * Drives the free, planned-vaccine booking through Robolectric, from the home page's baby card to
 * a reservation in a time slot. openBooking reaches the booking screen and waits for its vaccine
 * list. bookFirstSlot picks the first period of the day and submits the booking. bookToday joins
 * the two, and other test classes reuse it to get a finished reservation. Robolectric records a
 * screen started for a result but does not run it. So each step starts the child screen from the
 * recorded intent and hands its result back with returnResult.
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

import com.taltalio.plannedimmunity.activity.ConfirmReserveV2Activity;
import com.taltalio.plannedimmunity.activity.HomePageActivity;
import com.taltalio.plannedimmunity.activity.PayActivity;
import com.taltalio.plannedimmunity.activity.ReserveSuccessActivity;
import com.taltalio.plannedimmunity.activity.SelectPlanHospitalActivity;
import com.taltalio.plannedimmunity.activity.SelectTimeActivity;
import com.taltalio.plannedimmunity.activity.SelectVaccineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

/** Choosing a vaccination site; and booking the planned, free vaccines. */
@RunWith(RobolectricTestRunner.class)
public class PlannedBookingTest {

    @Before
    public void setUp() {
        // Each test starts from the same server data, so site lists, periods and remaining counts
        // are the ones the assertions below expect.
        ImmunityRun.freshServer();
    }

    @After
    public void tearDown() {
        // Closes every screen a test opened, so none of them stays alive into the next test.
        ImmunityRun.closeAll();
    }

    /** From the home page's first baby card to the booking screen. */
    static ConfirmReserveV2Activity openBooking() throws Exception {
        HomePageActivity home = ImmunityRun.enter();
        ViewPager pager = home.findViewById(R.id.vp_baby);
        // findViewById on the pager returns the first match among its attached pages, which is the
        // first baby card's area.
        ImmunityRun.click(pager.findViewById(R.id.llyt_to_vaccinate));
        // settle lets the click's queued work run before follow looks for the screen that home
        // started.
        ImmunityRun.settle();
        final ConfirmReserveV2Activity confirm = ImmunityRun.follow(home, ConfirmReserveV2Activity.class);
        final RecyclerView vaccines = confirm.findViewById(R.id.rv_vaccine);
        // The vaccine list fills only when the server answers. Returning earlier would let callers
        // click and count on an empty adapter.
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vaccines.getAdapter().getItemCount() > 0;
            }
        });
        return confirm;
    }

    /** Answers a startActivityForResult of the screen with what the started screen set. */
    static void returnResult(Activity from, Activity started) {
        ShadowActivity shadow = shadowOf(started);
        // With nothing started for a result, the request is null. Otherwise getNext consumes the
        // recorded start, so a later peek sees only newer starts.
        Intent request = shadowOf(from).peekNextStartedActivityForResult() == null ? null
                : shadowOf(from).getNextStartedActivityForResult().intent;
        // Robolectric matches the request intent to the request code it recorded and delivers the
        // started screen's code and data to onActivityResult.
        shadowOf(from).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        // idle runs the work that the result handler posted, so the caller's next assertion sees
        // the updated screen.
        ImmunityRun.idle();
    }

    @Test
    public void choosingASiteReturnsIt() throws Exception {
        ConfirmReserveV2Activity confirm = openBooking();
        // The reminder header (温馨提示) shows the booking screen has drawn before the site row is
        // used.
        assertEquals("温馨提示", ImmunityRun.text(confirm, R.id.tv_remind));
        ImmunityRun.click(confirm.findViewById(R.id.llyt_vaccination_hospital));
        // peek, not get, leaves the start recorded, and returnResult consumes it later to pair the
        // result with its request code.
        Intent pick = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        final SelectPlanHospitalActivity sites = ImmunityRun.start(SelectPlanHospitalActivity.class, pick);
        final RecyclerView list = sites.findViewById(R.id.rv_vaccination_hospital);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checking for a holder as well as the count makes sure row 0 is laid out before
                // it is clicked.
                return list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null;
            }
        });
        // the baby's own site (H001) is shown apart, the other two are listed
        assertTrue(ImmunityRun.text(sites, R.id.tv_hospital_name).contains("鼓楼区"));
        assertEquals(2, list.getAdapter().getItemCount());
        // Clicking a listed site finishes the picker with RESULT_OK and that site as data. The
        // booking screen then shows the district of the chosen site, not the baby's own one.
        ImmunityRun.click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(Activity.RESULT_OK, shadowOf(sites).getResultCode());
        returnResult(confirm, sites);
        assertTrue(ImmunityRun.text(confirm, R.id.tv_vaccination_hospital).contains("台江区"));
    }

    /** Books the first baby's next planned doses in today's first slot, as a user does it. */
    static ConfirmReserveV2Activity bookToday() throws Exception {
        ConfirmReserveV2Activity confirm = openBooking();
        // Planned doses only, so the booking ends on the success screen and not on payment.
        bookFirstSlot(confirm, ReserveSuccessActivity.class);
        return confirm;
    }

    /** Books the vaccines checked on the screen in today's first slot; the given screen follows. */
    static void bookFirstSlot(final ConfirmReserveV2Activity confirm, final Class<?> next) throws Exception {
        // The time row starts SelectTimeActivity for a result, and the test runs it from that
        // recorded intent.
        ImmunityRun.click(confirm.findViewById(R.id.llyt_vaccination_time));
        final SelectTimeActivity time = ImmunityRun.start(SelectTimeActivity.class,
                shadowOf(confirm).peekNextStartedActivityForResult().intent);
        final RecyclerView periods = time.findViewById(R.id.rv_schedule_period);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter stays null until the periods arrive. The day has three periods, and
                // the first must be bound before it can be clicked.
                return periods.getAdapter() != null && periods.getAdapter().getItemCount() == 3
                        && periods.findViewHolderForAdapterPosition(0) != null;
            }
        });
        // the week's days side by side, and no vaccine with its own opening days: no tip about them
        assertEquals(7, ((RecyclerView) time.findViewById(R.id.rv_schedule_date)).getChildCount());
        // isShown is false if the tip or any of its parents is hidden.
        assertFalse(time.findViewById(R.id.tv_special_open_vaccination_tip).isShown());
        // Period 0 is the day's earliest, 08:00-09:00, which the booking screen must show after
        // the result returns.
        ImmunityRun.click(periods.findViewHolderForAdapterPosition(0).itemView);
        ImmunityRun.click(time.findViewById(R.id.btn_submit));
        assertEquals(Activity.RESULT_OK, shadowOf(time).getResultCode());
        returnResult(confirm, time);
        assertTrue(ImmunityRun.text(confirm, R.id.tv_vaccination_time).contains("08:00-09:00"));

        // Submit first and then confirm; the order of the two clicks matters for the booking to be
        // sent.
        ImmunityRun.click(confirm.findViewById(R.id.btn_submit));
        ImmunityRun.click(confirm.findViewById(R.id.btn_confirm_reserve));
        // The caller names the screen the booking leads to: ReserveSuccessActivity for free doses,
        // PayActivity when a self-paid vaccine is included.
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek keeps the start recorded, so a caller can still take the started intent
                // with getNextStartedActivity.
                Intent started = shadowOf(confirm).peekNextStartedActivity();
                return started != null && next.getName().equals(started.getComponent().getClassName());
            }
        });
    }

    @Test
    public void threeVaccinesAreBookedAtOnce() throws Exception {
        ConfirmReserveV2Activity confirm = openBooking();
        ImmunityRun.click(confirm.findViewById(R.id.tv_select_othter_vaccine));
        SelectVaccineActivity others = ImmunityRun.start(SelectVaccineActivity.class,
                shadowOf(confirm).peekNextStartedActivityForResult().intent);
        // row waits until the first age group is bound. Its inner list then gives the first
        // vaccine of that group.
        RecyclerView.ViewHolder group = PreventiveBookingTest.row((RecyclerView) others.findViewById(R.id.rv_vaccine_with_age), 0);
        RecyclerView.ViewHolder pneumococcal = PreventiveBookingTest.row((RecyclerView) group.itemView.findViewById(R.id.rv_vaccine), 0);
        // The check mark is a separate view, so clicking the row alone would not select it.
        ImmunityRun.click(pneumococcal.itemView.findViewById(R.id.iv_select));
        ImmunityRun.click(others.findViewById(R.id.btn_submit));
        returnResult(confirm, others);
        // Three rows after the result means the chosen vaccine was added to the ones the screen
        // had loaded.
        assertEquals(3, ((RecyclerView) confirm.findViewById(R.id.rv_vaccine)).getAdapter().getItemCount());
        // the screen allows three: the booking takes them, and the self-paid one is to be paid
        bookFirstSlot(confirm, PayActivity.class);
    }

    @Test
    public void bookingTheNextPlannedDosesTakesASlot() throws Exception {
        final ConfirmReserveV2Activity confirm = bookToday();
        // bookToday left the success start recorded, and this call takes it.
        Intent success = shadowOf(confirm).getNextStartedActivity();
        // No other site was picked, so the success screen gets the baby's own site name.
        assertTrue(success.getStringExtra("hospitalName").contains("鼓楼区"));

        // the slot is taken: two of three left in it
        ImmunityRun.click(confirm.findViewById(R.id.llyt_vaccination_time));
        // A second time picker, opened from the same booking screen after the booking.
        SelectTimeActivity time2 = ImmunityRun.start(SelectTimeActivity.class,
                shadowOf(confirm).peekNextStartedActivityForResult().intent);
        final RecyclerView periods2 = time2.findViewById(R.id.rv_schedule_period);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test checks the remaining count only through this wait. The wait succeeds
                // once the first period's texts include 剩余2 (two left).
                return periods2.getAdapter() != null && periods2.findViewHolderForAdapterPosition(0) != null
                        && ImmunityRun.texts(periods2.findViewHolderForAdapterPosition(0).itemView).toString().contains("剩余2");
            }
        });
    }
}
