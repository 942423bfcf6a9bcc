/*
 * AppDataManager is exercised directly, and its results arrive as DataEvent on EventBus, each
 * tagged with an event code. Events keeps the latest event for each code. take waits for that
 * code, removes it and asserts success, so a second fetch with the same code waits for a new
 * event. The test runs in a fixed order. It fetches the drugs first, because their ids are needed
 * to add, modify and delete a reminder. It lists the reminders after each change to check the
 * server's state, and finally fetches the devices.
 */
package com.lorvivan.homesignuser;

import static com.lorvivan.homesignuser.HomeSignEntryTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenbetor.library.entity.DataEvent;
import com.lorvivan.homesignuser.entity.Drug;
import com.lorvivan.homesignuser.entity.DrugRemind;
import com.lorvivan.homesignuser.entity.Equipment;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.lorvivan.homesignuser.repository.AppDataManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.StubServer;

/** Medicine reminders and devices, which have no screen and are reached through AppDataManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrugReminderTest {
    static final String ID_NO = "350102198505051271";

    /** The last event of each code (posted on the network thread). */
    public static class Events {
        /**
         * A concurrent map because events are posted from the network thread while the test thread
         * polls and removes.
         */
        final Map<String, DataEvent> last = new ConcurrentHashMap<>();

        @Subscribe
        public void on(DataEvent event) {
            last.put(event.getEventCode(), event);
        }

        DataEvent take(String code) {
            waitUntil(() -> last.containsKey(code));
            DataEvent e = last.remove(code);
            // A failed event fails the test with its own error message, so server-side refusals
            // are visible in the assertion text.
            assertTrue(code + ": " + e.getErrMessage(), e.isSuccess());
            return e;
        }
    }

    private final Events events = new Events();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        HsuSdk.init(app, StubServer.start() + "/homesign/");
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        assertEquals("success", HomeSignEntryTest.bind("device-11", ID_NO));
        HomeSignEntryTest.takeStarts();
        // Registered per test and unregistered in tearDown, so each test gets a fresh map.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void remindersAreAddedChangedAndDeleted() {
        AppDataManager data = AppDataManager.getInstance();
        String patientId = data.getLoginUser().getId();
        data.fetchDrugs(patientId);
        // The result is cast unchecked; it holds a List of Drug only for this event code.
        List<Drug> drugs = (List<Drug>) events.take("SET_FIND_DRUG_LIST").getResult();
        assertEquals(2, drugs.size());
        assertEquals("苯磺酸氨氯地平片", drugs.get(0).getDrugName());

        // Eight flag strings; the same list is sent again on modify so only the time changes.
        ArrayList<String> week = new ArrayList<>(Arrays.asList("1", "0", "1", "0", "1", "0", "0", "0"));
        data.addDrugReminder("1", "08:00", drugs.get(0).getId(), week);
        events.take("SET_ADD_DRUG_REMINDER");
        data.fetchDrugReminders();
        List<DrugRemind> reminders = (List<DrugRemind>) events.take("SET_FIND_DRUG_REMINDER_LIST").getResult();
        assertEquals(1, reminders.size());
        assertEquals("08:00", reminders.get(0).getTime());
        assertEquals("苯磺酸氨氯地平片", reminders.get(0).getDrugName());
        assertEquals("1", reminders.get(0).getWednesday());

        // Only the time is changed, from morning to evening; the reminder id comes from the list
        // just fetched.
        data.modifyDrugReminder(reminders.get(0).getId(), "1", "20:30", drugs.get(0).getId(), week);
        events.take("SET_MODIFY_DRUG_REMINDER");
        data.fetchDrugReminders();
        reminders = (List<DrugRemind>) events.take("SET_FIND_DRUG_REMINDER_LIST").getResult();
        assertEquals("20:30", reminders.get(0).getTime());

        data.deleteDrugReminder(reminders.get(0).getId());
        events.take("SET_DEL_DRUG_REMINDER");
        data.fetchDrugReminders();
        // After the delete, the list must come back empty rather than still holding the reminder.
        assertTrue(((List<DrugRemind>) events.take("SET_FIND_DRUG_REMINDER_LIST").getResult()).isEmpty());

        data.fetchEquipment(patientId);
        List<Equipment> devices = (List<Equipment>) events.take("get_my_equipment").getResult();
        assertEquals(2, devices.size());
        assertEquals("电子血压计", devices.get(0).getDevName());
    }
}
