/*
 * Books a self-paid vaccine for a family member, from the home page through site, person, vaccine,
 * time, confirmation and payment. It then opens the reservation's detail to check its status. Each
 * screen is taken with follow from the screen that started it. row waits for a list row to be
 * bound before the test uses it, and other test classes reuse row. The server is reset before each
 * test and all screens are closed after it.
 */
package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalio.plannedimmunity.activity.ConfirmReserveActivity;
import com.taltalio.plannedimmunity.activity.HomePageActivity;
import com.taltalio.plannedimmunity.activity.PayActivity;
import com.taltalio.plannedimmunity.activity.RegisterInfoActivity;
import com.taltalio.plannedimmunity.activity.ReserveSuccessActivity;
import com.taltalio.plannedimmunity.activity.SelectPreventiveHospitalActivity;
import com.taltalio.plannedimmunity.activity.SelectPreventiveVaccineActivity;
import com.taltalio.plannedimmunity.activity.SelectTimeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Booking a self-paid vaccine for a family member; paying on site leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PreventiveBookingTest {

    @Before
    public void setUp() {
        ImmunityRun.freshServer();
    }

    @After
    public void tearDown() {
        ImmunityRun.closeAll();
    }

    /**
     * Blocks until the list has an adapter and a bound holder at position, then returns that
     * holder. A position the list never lays out makes the wait fail.
     */
    static RecyclerView.ViewHolder row(final RecyclerView list, final int position) throws Exception {
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both checks are needed: the adapter comes with the server's answer, and a holder
                // exists only after layout.
                return list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void bookingASelfPaidVaccineGoesToPaymentAndStaysUnpaid() throws Exception {
        HomePageActivity home = ImmunityRun.enter();
        ImmunityRun.click(home.findViewById(R.id.llyt_preventive_reserve));
        SelectPreventiveHospitalActivity sites = ImmunityRun.follow(home, SelectPreventiveHospitalActivity.class);
        // The first site's reserve button starts the person screen; clicking the row itself is not
        // used.
        ImmunityRun.click(row((RecyclerView) sites.findViewById(R.id.rv_vaccination_hospital), 0).itemView.findViewById(R.id.llyt_reserve));
        final RegisterInfoActivity person = ImmunityRun.follow(sites, RegisterInfoActivity.class);

        // the person comes from the family accounts the server keeps
        ImmunityRun.click(person.findViewById(R.id.iv_family_account));
        // The family-account dialog is a fragment tagged dialog and is added asynchronously. Its
        // items can be read only once its view exists.
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment f = person.getSupportFragmentManager().findFragmentByTag("dialog");
                return f != null && f.getView() != null;
            }
        });
        ViewGroup items = person.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.llyt_items);
        // The first entry is the account holder, marked (本人).
        assertEquals("林海(本人)", ImmunityRun.texts(items).get(0));
        ImmunityRun.click(items.getChildAt(0));
        // Choosing that entry fills the phone field from the family account the server holds.
        assertEquals("13800000002", ImmunityRun.text(person, R.id.et_phone_number));
        ImmunityRun.click(person.findViewById(R.id.btn_submit));

        SelectPreventiveVaccineActivity vaccines = ImmunityRun.follow(person, SelectPreventiveVaccineActivity.class);
        RecyclerView.ViewHolder first = row((RecyclerView) vaccines.findViewById(R.id.rv_vaccine), 0);
        // only the vaccines for an adult's age: not the infants' pneumococcal or rotavirus ones
        assertEquals(1, ((RecyclerView) vaccines.findViewById(R.id.rv_vaccine)).getAdapter().getItemCount());
        // The single row shows the vaccine's name and the 自费 (self-paid) label.
        assertTrue(ImmunityRun.texts(first.itemView).containsAll(java.util.Arrays.asList("流感疫苗", "自费")));
        ImmunityRun.click(first.itemView.findViewById(R.id.iv_select));
        ImmunityRun.click(vaccines.findViewById(R.id.btn_submit));

        SelectTimeActivity time = ImmunityRun.follow(vaccines, SelectTimeActivity.class);
        // Period 1, the second of the day; the planned flow uses period 0.
        ImmunityRun.click(row((RecyclerView) time.findViewById(R.id.rv_schedule_period), 1).itemView);
        ImmunityRun.click(time.findViewById(R.id.btn_submit));

        final ConfirmReserveActivity confirm = ImmunityRun.follow(time, ConfirmReserveActivity.class);
        // settle lets the confirmation screen load its details before submit is pressed.
        ImmunityRun.settle();
        ImmunityRun.click(confirm.findViewById(R.id.btn_submit));
        // Submitting waits for the server, so the next screen starts only after its reply.
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(confirm).peekNextStartedActivity() != null;
            }
        });
        final PayActivity pay = ImmunityRun.follow(confirm, PayActivity.class);
        // The pay screen shows the vaccine's price as a number followed by 元.
        assertEquals("128元", ImmunityRun.text(pay, R.id.tv_amount));
        ImmunityRun.click(pay.findViewById(R.id.btn_submit));
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(pay).peekNextStartedActivity() != null;
            }
        });
        // The success screen is started by the pay screen, and the name extra carries the person
        // booked for.
        Intent done = shadowOf(pay).getNextStartedActivity();
        assertEquals(ReserveSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("林海", done.getStringExtra("name"));

        // on-site payment is not a payment: the reservation still waits to be paid
        String reservationId = pay.getIntent().getStringExtra("reservationId");
        ReservationWorkflowTest.DetailScreen detail = ReservationWorkflowTest.openDetail(reservationId);
        // 待支付 means awaiting payment.
        assertTrue(ImmunityRun.text(detail.activity, R.id.tv_vaccination_status).startsWith("待支付"));
        // the age of the family member booked for
        assertTrue(ImmunityRun.text(detail.activity, R.id.tv_age).contains("岁"));
    }
}
