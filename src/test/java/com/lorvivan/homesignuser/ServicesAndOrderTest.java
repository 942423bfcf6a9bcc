/*
 * Robolectric tests of service customisation, the convenience-service list, the sign order and its
 * payment, and the entries of the health-file page, run against the stub server. Setup binds this
 * class's own resident and drains the recorded starts. Each test then builds screens directly,
 * taps views or calls handlers, and follows the Intent a screen started. Server answers are
 * awaited with waitUntil. Server-side state is read or changed through HomeSignBackend.instance().
 * The HomeSignFacade login user is edited before a screen opens wherever its fields decide what
 * that screen shows.
 */
package com.lorvivan.homesignuser;

import static com.lorvivan.homesignuser.HomeSignEntryTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenbetor.library.entity.MenuRole;
import com.lorvivan.homesignuser.activity.home.DwellerRecordServiceActivity;
import com.lorvivan.homesignuser.activity.home.HealthFileActivity;
import com.lorvivan.homesignuser.activity.home.ServicesCustomActivity;
import com.lorvivan.homesignuser.activity.home.ServicesFacilitateActivity;
import com.lorvivan.homesignuser.activity.home.order.PaySuccessActivity;
import com.lorvivan.homesignuser.activity.home.order.UnPayOrderActivity;
import com.lorvivan.homesignuser.activity.signmanager.SignCheckContractActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.signmanager.DoctorInfo;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.menu.MenuHelper;
import com.lorvivan.homesignuser.util.MenuItemClickHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.HomeSignBackend;
import server.StubServer;

/** My services: an added service is saved and shows in the home menu; 便民服务 lists the seeded services; and the sign order stays unpaid until paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServicesAndOrderTest {
    /**
     * The ID number differs from the other test classes, so this class's menus, orders and labels
     * on the shared server stay its own.
     */
    static final String ID_NO = "350102198505051271";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HsuSdk.init(app, StubServer.start() + "/homesign/");
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // A device id and resident of its own. Setup fails here unless the toHomeSign callback
        // answered "success".
        assertEquals("success", HomeSignEntryTest.bind("device-6", ID_NO));
        // Drains the home page start left by bind, so each test reads only the starts it caused.
        HomeSignEntryTest.takeStarts();
    }

    @Test
    public void anAddedServiceIsSavedAndJoinsTheHomeMenu() {
        ServicesCustomActivity custom = Robolectric.buildActivity(ServicesCustomActivity.class).setup().get();
        // Home menu role "10" is the service this test adds. The next lines check it is not yet in
        // the home menu.
        MenuRole monitorChild = HealthSurveyOptions.lookupPatientHomeMenuRole("10");
        List<String> before = names(MenuHelper.getMenus());
        assertTrue(!before.contains(monitorChild.getMenuName()));

        // the drag tip and the list of my services show only while editing
        assertEquals(android.view.View.GONE, custom.findViewById(R.id.tv_drag_tip).getVisibility());
        // The edit tap switches the page into edit mode, where the list of all services offers the
        // add marks.
        custom.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tick the service's add mark in the list of all services (a header row, then the services in id order)
        androidx.recyclerview.widget.RecyclerView all = custom.findViewById(R.id.rv_recommend);
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = all.getAdapter();
        // One header row comes first, then the services in id order, so 1 + 9 is the tenth
        // service. The assert on the row's label checks it is the looked-up role.
        int position = 1 + 9;
        // The row is created and bound by hand through the adapter, so this works without laying
        // out the list.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(all, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        assertEquals(monitorChild.getMenuName(), ((TextView) row.itemView.findViewById(R.id.tv_indicator)).getText().toString());
        row.itemView.findViewById(R.id.iv_custom_service_check).performClick();
        // The title bar's right button saves the selection. The wait then polls until the home
        // menu holds the new name.
        custom.findViewById(R.id.ctv_titlebar_right).performClick();
        waitUntil(() -> names(MenuHelper.getMenus()).contains(monitorChild.getMenuName()));
        String saved = HomeSignBackend.instance().user(ID_NO).get("myMenuIds").getAsString();
        // The server keeps the chosen ids as one string with each id followed by ";".
        assertTrue(saved.contains(monitorChild.getMenuId() + ";"));
    }

    @Test
    public void theFacilitateScreenListsTheSeededServices() {
        ServicesFacilitateActivity facilitate = Robolectric.buildActivity(ServicesFacilitateActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = facilitate.findViewById(R.id.rv_recommend);
        // The stub server seeds four services; index 3 is the last row.
        assertEquals(4, list.getAdapter().getItemCount());
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(3));
        list.getAdapter().bindViewHolder(row, 3);
        assertEquals("智能导诊", ((TextView) row.itemView.findViewById(R.id.tv_indicator)).getText().toString());
    }

    @Test
    public void theSignOrderIsUnpaidUntilPaid() {
        DoctorInfo doctor = new DoctorInfo();
        doctor.setMemTeamid("T002");
        doctor.setMemDrId("D003");
        // The doctor's team and doctor ids, and service "S002", reach the sign page as intent
        // extras.
        Intent sign = new Intent(app, SignCheckContractActivity.class)
                .putExtra("INTENT_SIGN_MANAGER_DOCTOR", doctor).putExtra("INTENT_SIGN_MANAGER_SERVICE_LIST", "S002");
        SignCheckContractActivity check = Robolectric.buildActivity(SignCheckContractActivity.class, sign).setup().get();
        ((CheckBox) check.findViewById(R.id.cb_selected)).setChecked(true);
        // With the agreement box ticked the right title button submits the sign, and the page
        // finishes once the server accepts it.
        check.findViewById(R.id.ctv_titlebar_right).performClick();
        waitUntil(check::isFinishing);

        // Profile menu role "6" opens the unpaid order page. The team name then arrives from the
        // server.
        MenuItemClickHandler.navigate(check, HealthSurveyOptions.lookupPatientProfileMenuRole("6"));
        Intent open = shadowOf(check).getNextStartedActivity();
        UnPayOrderActivity unpaid = Robolectric.buildActivity(UnPayOrderActivity.class, open).setup().get();
        TextView team = unpaid.findViewById(R.id.tv_team);
        waitUntil(() -> "台江家庭医生一组".equals(team.getText().toString()));

        // The order number is "OD" followed by the login user's sign form id.
        String orderNo = "OD" + HomeSignFacade.getInstance().getLoginUser().getSignFormId();
        // 去支付 opens the cashier for the order, which is kept while it is paid
        unpaid.findViewById(R.id.btn_pay).performClick();
        // String.valueOf turns a missing entry into "null", so contains stays false until the pay
        // tap has stored the order under HEALTH_ORDER_PAY.
        waitUntil(() -> String.valueOf(com.lorvivan.homesignuser.util.SpHelper.getInstance().getString("HEALTH_ORDER_PAY", null)).contains(orderNo));
        // Once the server marks the order paid, a fresh unpaid page finds it paid, finishes and
        // starts the success page.
        HomeSignBackend.instance().setOrderPaid(orderNo, true);
        UnPayOrderActivity again = Robolectric.buildActivity(UnPayOrderActivity.class, open).setup().get();
        waitUntil(again::isFinishing);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Menu names in menu order, for the contains checks.
     */
    private static List<String> names(List<MenuRole> roles) {
        List<String> names = new ArrayList<>();
        for (MenuRole r : roles) names.add(r.getMenuName());
        return names;
    }

    @Test
    public void theHealthFileOpensWhenFewerLabColoursThanLabelsCome() {
        // two labels on file, a colour for the first only
        HomeSignFacade.getInstance().getLoginUser().setLabTitle("糖尿病,高血压");
        // Only one colour for two comma-separated labels; the page must still open and show the
        // hypertension icon.
        HomeSignFacade.getInstance().getLoginUser().setLabColor("green");
        HealthFileActivity file = Robolectric.buildActivity(HealthFileActivity.class).setup().get();
        assertEquals(android.view.View.VISIBLE, file.findViewById(R.id.iv_hypertension).getVisibility());
    }

    @Test
    public void theOwnFileBooksInSanmingWithTheUsersCard() {
        // self mode (no family member): 预约挂号 in 三明 hands the user's own name, ID and card on
        com.lorvivan.homesignuser.entity.LoginUser user = HomeSignFacade.getInstance().getLoginUser();
        user.setPatientCityName("三明市");
        user.setPatientTel("13800000000");
        user.setPatientCard("C123");
        HealthFileActivity file = Robolectric.buildActivity(HealthFileActivity.class).setup().get();
        // The last role of getMenuRoles(false) is the one clicked. It is passed with position 0
        // and no view.
        List<MenuRole> roles = com.lorvivan.homesignuser.map.CheckStatusMapper.getMenuRoles(false);
        file.onItemClick(null, 0, roles.get(roles.size() - 1));
        // The user's card number reaches the booking intent as the "pCardno" extra.
        assertEquals("C123", shadowOf(file).getNextStartedActivity().getStringExtra("pCardno"));
    }

    @Test
    public void theServiceRecordListsTheFollowUps() throws Exception {
        // a resident with hypertension on file: the doctors' follow-up shows under 服务记录 → 随访
        HomeSignBackend.instance().user(ID_NO).addProperty("labTitle", "高血压");
        // The label was set on the server's copy of the user before the page opened, so the page
        // gets it from the server.
        HealthFileActivity file = Robolectric.buildActivity(HealthFileActivity.class).setup().get();
        file.findViewById(R.id.ll_service_record).performClick();
        Intent open = shadowOf(file).getNextStartedActivity();
        assertEquals(DwellerRecordServiceActivity.class.getName(), open.getComponent().getClassName());
        DwellerRecordServiceActivity service = Robolectric.buildActivity(DwellerRecordServiceActivity.class, open).setup().get();
        // followUpFragment is private and is read by reflection once the service page has been
        // built.
        java.lang.reflect.Field f = DwellerRecordServiceActivity.class.getDeclaredField("followUpFragment");
        f.setAccessible(true);
        androidx.fragment.app.Fragment followUp = (androidx.fragment.app.Fragment) f.get(service);
        waitUntil(() -> followUp.getView() != null);
        // The records list is read once and then polled. The check passes only if the fragment
        // fills that same list object when the follow-ups arrive.
        java.lang.reflect.Field r = followUp.getClass().getDeclaredField("records");
        r.setAccessible(true);
        List<?> rows = (List<?>) r.get(followUp);
        waitUntil(() -> rows.size() == 1);
        assertEquals("王医生", ((com.lorvivan.homesignuser.entity.FollowupRecordPatient) rows.get(0)).getDrName());
    }
}
