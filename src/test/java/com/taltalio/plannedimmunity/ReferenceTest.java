package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.taltalio.plannedimmunity.activity.VaccinationCertificateV2Activity;
import com.taltalio.plannedimmunity.activity.VaccinationReferenceV2Activity;
import com.taltalio.plannedimmunity.activity.VaccineDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Job 91: the vaccine reference (the standard schedule) and a vaccine's details. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceTest {

    @Before
    public void setUp() {
        ImmunityRun.freshServer();
    }

    @After
    public void tearDown() {
        ImmunityRun.closeAll();
    }

    @Test
    public void referenceListsTheScheduleAndOpensAVaccine() throws Exception {
        VaccinationCertificateV2Activity certificate = CertificateTest.openCertificate(ImmunityRun.enter());
        ImmunityRun.click(certificate.findViewById(R.id.tv_vaccination_reference));
        VaccinationReferenceV2Activity reference = ImmunityRun.follow(certificate, VaccinationReferenceV2Activity.class);
        final GridLayout grid = reference.findViewById(R.id.grid_layout);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() > 0;
            }
        });
        View hepB = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().contains("乙肝疫苗")) hepB = child;
        }
        assertTrue(hepB != null);
        assertEquals("二类疫苗", ImmunityRun.text(reference, R.id.tv_group_two_vaccine));
        ImmunityRun.click(hepB);
        final VaccineDetailActivity detail = ImmunityRun.follow(reference, VaccineDetailActivity.class);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ImmunityRun.text(detail, R.id.tv_vaccine_name).length() > 0;
            }
        });
        assertEquals("乙肝疫苗", ImmunityRun.text(detail, R.id.tv_vaccine_name));
        assertEquals("预防乙型病毒性肝炎", ImmunityRun.text(detail, R.id.tv_vaccination_effect));
    }
}
