/*
 * Checks the vaccine reference grid, reached from the certificate screen, and the vaccine detail
 * that a grid cell opens. openReference walks there and returns once the grid has cells. The
 * second test registers its own handler for the unify API path. That handler passes every request
 * to an ImmunityBackend and changes only the reply to the standard-plan request, emptying its
 * chooseList.
 */
package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltalio.plannedimmunity.activity.VaccinationCertificateV2Activity;
import com.taltalio.plannedimmunity.activity.VaccinationReferenceV2Activity;
import com.taltalio.plannedimmunity.activity.VaccineDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import server.ImmunityBackend;
import server.StubServer;

/** The vaccine reference (the standard schedule) and a vaccine's details. */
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

    /** From the certificate to the reference, once its grid is drawn. */
    private static VaccinationReferenceV2Activity openReference() throws Exception {
        // openCertificate starts from the home page that enter() shows.
        VaccinationCertificateV2Activity certificate = CertificateTest.openCertificate(ImmunityRun.enter());
        ImmunityRun.click(certificate.findViewById(R.id.tv_vaccination_reference));
        VaccinationReferenceV2Activity reference = ImmunityRun.follow(certificate, VaccinationReferenceV2Activity.class);
        final GridLayout grid = reference.findViewById(R.id.grid_layout);
        // The grid is built from the server's answer, so it has no children until the reply
        // arrives.
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() > 0;
            }
        });
        return reference;
    }

    @Test
    public void referenceListsTheScheduleAndOpensAVaccine() throws Exception {
        VaccinationReferenceV2Activity reference = openReference();
        GridLayout grid = reference.findViewById(R.id.grid_layout);
        View hepB = null;
        // The loop scans every cell, skips views that are not text, and keeps the last cell whose
        // text contains 乙肝疫苗 (hepatitis B vaccine).
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().contains("乙肝疫苗")) hepB = child;
        }
        assertTrue(hepB != null);
        // The tab for group two is labelled 二类疫苗.
        assertEquals("二类疫苗", ImmunityRun.text(reference, R.id.tv_group_two_vaccine));
        ImmunityRun.click(hepB);
        final VaccineDetailActivity detail = ImmunityRun.follow(reference, VaccineDetailActivity.class);
        // The detail's name field stays empty until its data loads.
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ImmunityRun.text(detail, R.id.tv_vaccine_name).length() > 0;
            }
        });
        assertEquals("乙肝疫苗", ImmunityRun.text(detail, R.id.tv_vaccine_name));
        assertEquals("预防乙型病毒性肝炎", ImmunityRun.text(detail, R.id.tv_vaccination_effect));
    }

    @Test
    public void aGroupWithoutVaccinesShowsNoCellsOfTheOtherGroup() throws Exception {
        // the reference has group-one vaccines only
        final ImmunityBackend backend = new ImmunityBackend();
        StubServer.register("/normandy-web/vaccination/unifyapi", new StubServer.Backend() {
            @Override
            public String handle(StubServer.Request request) throws Exception {
                // The reply is built by the normal backend first, so every other request gets its
                // usual answer.
                String reply = backend.handle(request);
                // Only replies to a request whose body names listStandardVaccinationPlan are
                // changed.
                if (!request.text().contains("listStandardVaccinationPlan")) return reply;
                JsonObject o = JsonParser.parseString(reply).getAsJsonObject();
                // Gson's add replaces an existing chooseList member with an empty array, leaving
                // the rest of param as the backend built it.
                o.getAsJsonObject("param").add("chooseList", new JsonArray());
                return o.toString();
            }
        });
        VaccinationReferenceV2Activity reference = openReference();
        GridLayout grid = reference.findViewById(R.id.grid_layout);
        // Switching to the emptied group must clear the grid rather than keep the cells drawn for
        // the first group.
        ImmunityRun.click(reference.findViewById(R.id.tv_group_two_vaccine));
        assertEquals(0, grid.getChildCount());
    }
}
