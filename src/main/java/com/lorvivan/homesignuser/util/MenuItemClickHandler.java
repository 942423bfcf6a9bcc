/*
 * Dispatches a MenuRole to a screen by the string in its menuLab, reading the current login user
 * from HomeSignFacade once per tap for the cases that need it. Most entries start an Activity with
 * no extras through open. Web entries go through openH5 with the menu's own name as title, and a
 * few pass extras built from the user. HEALTH_RECORD first runs HsuUtils.isProfileIncomplete,
 * which may redirect instead. A menuLab with no case here only shows a short toast, so a new menu
 * entry needs a new case.
 */
package com.lorvivan.homesignuser.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fenbetor.library.entity.MenuRole;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.activity.home.DwellerRecordServiceActivity;
import com.lorvivan.homesignuser.activity.home.HealthConsultActivity;
import com.lorvivan.homesignuser.activity.home.HealthEducationActivity;
import com.lorvivan.homesignuser.activity.home.HealthFilePreCheckActivity;
import com.lorvivan.homesignuser.activity.home.HealthGuideActivity;
import com.lorvivan.homesignuser.activity.home.HealthMonitorActivity;
import com.lorvivan.homesignuser.activity.home.ReservationActivity;
import com.lorvivan.homesignuser.activity.home.ServicesCustomActivity;
import com.lorvivan.homesignuser.activity.home.ServicesFacilitateActivity;
import com.lorvivan.homesignuser.activity.home.appointment.AppointmentRecordActivity;
import com.lorvivan.homesignuser.activity.home.order.UnPayOrderActivity;
import com.lorvivan.homesignuser.activity.login.CompleteDataActivity;
import com.lorvivan.homesignuser.activity.profile.family.MyFamilyActivity;
import com.lorvivan.homesignuser.activity.signmanager.SignManagerActivity;
import com.lorvivan.homesignuser.activity.signmanager.SignedActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.map.MenuRolePatientHomeLab;
import com.lorvivan.homesignuser.medical.activity.MyMedicalnsuranceActivity;

/**
 * Opens the screen behind a menu entry (its menuLab): the home menu (MenuRolePatientHomeLab) and
 * the personal entries of the profile menu. Entries with no screen here are reported.
 */
public class MenuItemClickHandler {

    /** A tap on the home pager. */
    public static void handleMenuClick(Activity activity, MenuRole menuRole) {
        // Delegates to navigate unchanged.
        navigate(activity, menuRole);
    }

    public static void navigate(Activity activity, MenuRole menuRole) {
        // A null role or an empty menuLab does nothing at all, not even a toast.
        String lab = menuRole == null ? null : menuRole.getMenuLab();
        if (TextUtils.isEmpty(lab)) return;
        // May be null when nobody is logged in; the cases below guard each use.
        LoginUser user = HomeSignFacade.getInstance().getLoginUser();
        switch (lab) {
            case "SIGN_MANAGER":
                // 已签约 (sign type "0" or "2") shows the current signing, otherwise the signing guide
                boolean signed = user != null && ("0".equals(user.getSignType()) || "2".equals(user.getSignType()));
                open(activity, signed ? SignedActivity.class : SignManagerActivity.class);
                break;
            case "BUILD_FILE":
                open(activity, DwellerRecordServiceActivity.class);
                break;
            case "HEALTH_CONSULT":
                open(activity, HealthConsultActivity.class);
                break;
            case "APPOINTMENT_REGISTER": {
                Intent intent = new Intent(activity, ReservationActivity.class);
                // This key carries an int here but the String "personal_info" for
                // CompleteDataActivity, so each receiver must read it with its own type.
                intent.putExtra("INTENT_MST_TYPE", 1);
                activity.startActivity(intent);
                break;
            }
            case "HEALTH_GUIDE":
                open(activity, HealthGuideActivity.class);
                break;
            case "HEALTH_MONITOR": {
                Intent intent = new Intent(activity, HealthMonitorActivity.class);
                // The monitor screen gets the menu's display name as its title, so renaming the
                // menu entry changes that title.
                intent.putExtra("intent_title_h5", menuRole.getMenuName());
                activity.startActivity(intent);
                break;
            }
            case "HEALTH_CARE_SEARCH":
                open(activity, MyMedicalnsuranceActivity.class);
                break;
            case "VACCINE":
            // Both vaccine labs open the same planned-immunisation page.
            case "NEW_VACCINE":
                openH5(activity, menuRole.getMenuName(), WebUrls.planImmuneUrl());
                break;
            case "CHILD_HEALTH_CARE":
                openH5(activity, menuRole.getMenuName(), WebUrls.childPhysicalUrl());
                break;
            case "PREGNANT_HEALTH_CARE":
                openH5(activity, menuRole.getMenuName(), WebUrls.dueDateUrl());
                break;
            case "HEALTH_EDUCATION":
                open(activity, HealthEducationActivity.class);
                break;
            case "INTELLIGENT_GUIDE":
                openH5(activity, menuRole.getMenuName(), WebUrls.bodyMapUrl);
                break;
            case "HEALTH_RECORD":
                // When the profile is incomplete, the helper has already shown a toast and started
                // CompleteDataActivity, so nothing more is opened here.
                if (!HsuUtils.isProfileIncomplete(activity)) open(activity, HealthFilePreCheckActivity.class);
                break;
            case "FACILITATE":
            // Both labs lead to the same screen.
            case "FACILITATE2":
                open(activity, ServicesFacilitateActivity.class);
                break;
            case "MORE":
                open(activity, ServicesCustomActivity.class);
                break;
            case "PERSONINFO":
            case "MODIFY_INFO":
            // Three labs share the profile editing screen in personal_info mode; unlike
            // isProfileIncomplete, no ID-missing extra is added.
            case "PERSONAL_DATA": {
                Intent intent = new Intent(activity, CompleteDataActivity.class);
                intent.putExtra("INTENT_MST_TYPE", "personal_info");
                activity.startActivity(intent);
                break;
            }
            case "MY_FAMILY": {
                Intent intent = new Intent(activity, MyFamilyActivity.class);
                // The extra under intent_family_from_where marks the profile menu as the caller.
                intent.putExtra("intent_family_from_where", MyFamilyActivity.FROM_PROFILE);
                activity.startActivity(intent);
                break;
            }
            case "MY_APPOINTMENT": {
                // the resident's own bookings, asked for as the booking screens ask (name, ID, phone, card)
                Intent intent = new Intent(activity, AppointmentRecordActivity.class);
                intent.putExtra("pName", user == null ? null : user.getPatientName());
                intent.putExtra("pIdno", user == null ? null : user.getPatientIdno());
                intent.putExtra("pMobilePhone", user == null ? null : user.getPatientTel());
                intent.putExtra("pCardno", user == null ? null : user.getPatientCard());
                activity.startActivity(intent);
                break;
            }
            case "PAY_RECORD": {
                Intent intent = new Intent(activity, UnPayOrderActivity.class);
                // With no user the extra is present but null, rather than absent.
                intent.putExtra("signId", user == null ? null : user.getSignFormId());
                activity.startActivity(intent);
                break;
            }
            default:
                // menuRole can't be null here because lab was non-empty; a null name prints as
                // "null".
                ToastHelper.show(activity, menuRole.getMenuName() + "暂未开通");
                break;
        }
    }

    private static void open(Activity activity, Class<? extends Activity> target) {
        // Starts the target with no extras, and the current Activity stays on the back stack.
        activity.startActivity(new Intent(activity, target));
    }

    private static void openH5(Activity activity, String title, String url) {
        // Every web entry reuses the one H5 screen, passing the title and address under the
        // intent_title_h5 and intent_url_h5 keys.
        Intent intent = new Intent(activity, CommonH5Activity.class);
        intent.putExtra("intent_title_h5", title);
        intent.putExtra("intent_url_h5", url);
        activity.startActivity(intent);
    }

    private static class ToastHelper {
        static void show(Activity activity, String text) {
            android.widget.Toast.makeText(activity, text, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
