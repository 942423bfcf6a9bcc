/*
 * Opens my babies from the home page, then the first baby's details, and saves an edited name. The
 * first test checks that the list shows the saved name after the details screen finishes and the
 * list is resumed. The second wraps the vaccination backend to capture the update request and
 * checks that the baby's hospital id is sent along with the edit.
 */
package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltalio.plannedimmunity.activity.AddBabyActivity;
import com.taltalio.plannedimmunity.activity.HomePageActivity;
import com.taltalio.plannedimmunity.activity.MyBabyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import server.ImmunityBackend;
import server.StubServer;

/** My babies, a baby's details and editing them. */
@RunWith(RobolectricTestRunner.class)
public class MyBabyTest {

    @Before
    public void setUp() {
        ImmunityRun.freshServer();
    }

    @After
    public void tearDown() {
        ImmunityRun.closeAll();
    }

    /** From the home page to my babies, once both seed babies are listed. */
    private static MyBabyActivity openBabies() throws Exception {
        HomePageActivity home = ImmunityRun.enter();
        ImmunityRun.click(home.findViewById(R.id.llyt_my_baby));
        final MyBabyActivity babies = ImmunityRun.follow(home, MyBabyActivity.class);
        final RecyclerView list = babies.findViewById(R.id.rv_baby);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for two seeded babies and a bound first row, which openFirstBaby then
                // clicks.
                return list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null;
            }
        });
        return babies;
    }

    /** The first baby's details, once its name has loaded. */
    private static AddBabyActivity openFirstBaby(MyBabyActivity babies) throws Exception {
        final RecyclerView list = babies.findViewById(R.id.rv_baby);
        ImmunityRun.click(list.findViewHolderForAdapterPosition(0).itemView);
        final AddBabyActivity info = ImmunityRun.follow(babies, AddBabyActivity.class);
        final EditText name = info.findViewById(R.id.et_baby_name);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Details load after the screen opens. The expected name in the field marks the
                // load as done.
                return "林小禾".equals(name.getText().toString());
            }
        });
        return info;
    }

    @Test
    public void listsTheBabiesAndSavesAnEditedName() throws Exception {
        final MyBabyActivity babies = openBabies();
        final RecyclerView list = babies.findViewById(R.id.rv_baby);
        // The baby's name is the first text in the row.
        assertEquals("林小禾", ImmunityRun.texts(list.findViewHolderForAdapterPosition(0).itemView).get(0));

        final AddBabyActivity info = openFirstBaby(babies);
        EditText name = info.findViewById(R.id.et_baby_name);
        // The mother's name field is filled by the same load as the baby's name.
        assertEquals("陈静", ImmunityRun.text(info, R.id.et_baby_mother_name));
        name.setText("林禾禾");
        ImmunityRun.click(info.findViewById(R.id.btn_submit));
        // The test goes on only once the details screen has finished after the submit.
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.isFinishing();
            }
        });

        // back on the list, the saved name comes from the server
        ImmunityRun.resume(babies);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(0) != null
                        && ImmunityRun.texts(list.findViewHolderForAdapterPosition(0).itemView).contains("林禾禾");
            }
        });
    }

    @Test
    public void savingAnEditedBabyKeepsItsHospital() throws Exception {
        // Registering on the same path replaces the backend set up in setUp. The wrapper records
        // the update's param and passes every request on to a new ImmunityBackend, so the screens
        // work as before.
        final ImmunityBackend backend = new ImmunityBackend();
        final AtomicReference<JsonObject> update = new AtomicReference<>();
        StubServer.register("/normandy-web/vaccination/unifyapi", new StubServer.Backend() {
            @Override
            public String handle(StubServer.Request request) throws Exception {
                JsonObject envelope = JsonParser.parseString(request.text()).getAsJsonObject();
                // Only the update service's param is kept. If it is sent more than once, the last
                // one sent is kept.
                if ("app.vaccination.register.updateRegister".equals(envelope.get("service").getAsString())) {
                    update.set(envelope.getAsJsonObject("param"));
                }
                return backend.handle(request);
            }
        });
        final AddBabyActivity info = openFirstBaby(openBabies());
        EditText name = info.findViewById(R.id.et_baby_name);
        name.setText("林禾禾");
        ImmunityRun.click(info.findViewById(R.id.btn_submit));
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return update.get() != null;
            }
        });
        // the hospital the baby has (seed: H001) goes with the edit
        JsonElement hospital = update.get().get("defaultHospitalId");
        // A missing field or a JSON null reads as null, so the assertion fails cleanly instead of
        // throwing.
        assertEquals("H001", hospital == null || hospital.isJsonNull() ? null : hospital.getAsString());
    }
}
