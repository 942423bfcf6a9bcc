/*
 * Drives the certificate screen end to end under Robolectric. The test opens it from the home
 * page's baby card and waits for the dose records. It then picks a vaccine on the plan screen and
 * saves today as the next vaccination date. The plan screen is started from the intent the
 * certificate made, and after it finishes the certificate is brought back to the front so it shows
 * the new date. Each test starts on a fresh server and closes every screen it opened.
 */
package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taltalio.plannedimmunity.activity.HomePageActivity;
import com.taltalio.plannedimmunity.activity.VaccinationCertificateV2Activity;
import com.taltalio.plannedimmunity.activity.VaccinationPlanV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/** The vaccination certificate (records by age) and setting the next vaccination plan. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    @Before
    public void setUp() {
        // Fresh vaccination data for every test, so the fourteen records and the plan saved here
        // never carry into another test.
        ImmunityRun.freshServer();
    }

    @After
    public void tearDown() {
        ImmunityRun.closeAll();
    }

    /**
     * Also used by other tests. settle gives the card's service calls time to answer before the
     * intent the home started is read and followed.
     */
    static VaccinationCertificateV2Activity openCertificate(HomePageActivity home) throws Exception {
        ViewPager pager = home.findViewById(R.id.vp_baby);
        ImmunityRun.click(pager.findViewById(R.id.llyt_vaccination_certificate));
        ImmunityRun.settle();
        return ImmunityRun.follow(home, VaccinationCertificateV2Activity.class);
    }

    @Test
    public void certificateListsTheDosesAndTakesANextPlan() throws Exception {
        final VaccinationCertificateV2Activity certificate = openCertificate(ImmunityRun.enter());
        final RecyclerView records = certificate.findViewById(R.id.rv_vaccination_record);
        // Waits for the record count and also for a bound first view holder, because the count can
        // be right before layout has created row 0.
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return records.getAdapter().getItemCount() == 14 && records.findViewHolderForAdapterPosition(0) != null;
            }
        });
        // the first dose (hepatitis B at birth) is recorded as given
        assertTrue(ImmunityRun.texts(records.findViewHolderForAdapterPosition(0).itemView).contains("乙肝疫苗"));

        // The days-later text opens the plan screen from the certificate.
        ImmunityRun.click(certificate.findViewById(R.id.tv_days_later));
        final VaccinationPlanV2Activity plan = ImmunityRun.follow(certificate, VaccinationPlanV2Activity.class);
        RecyclerView.ViewHolder group = PreventiveBookingTest.row((RecyclerView) plan.findViewById(R.id.rv_vaccine_with_age), 0);
        RecyclerView.ViewHolder vaccine = PreventiveBookingTest.row((RecyclerView) group.itemView.findViewById(R.id.rv_vaccine), 0);
        ImmunityRun.click(vaccine.itemView.findViewById(R.id.iv_select));
        ImmunityRun.click(plan.findViewById(R.id.llyt_next_vaccination_time));
        // The latest shown dialog is the date picker. Accepting it unchanged keeps today, which
        // the next lines compare against now in yyyy-MM-dd form.
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ImmunityRun.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ImmunityRun.text(plan, R.id.tv_vaccine_time));
        ImmunityRun.click(plan.findViewById(R.id.btn_save));
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return plan.isFinishing();
            }
        });

        // resume pauses and resumes the certificate's controller, so the screen fetches its data
        // again and can show the saved plan.
        ImmunityRun.resume(certificate);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ImmunityRun.text(certificate, R.id.tv_next_vaccination_date).contains(today);
            }
        });
        // With the next date set to today, the days-later text begins with 0.
        assertTrue(ImmunityRun.text(certificate, R.id.tv_days_later).startsWith("0"));
    }
}
