/*
 * Holds one pending action between requestPermission and the screen's permission callback.
 * requestPermission checks which of the requested permissions are missing. If none are, it runs
 * onGranted at once and stores nothing; otherwise it stores the action and asks only for the
 * missing ones. notifyPermissionsChange then takes the stored action, clears it, and calls
 * onDenied or onGranted exactly once.
 */
package com.fenbetor.library.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: {@link #requestPermission} runs the action at once when all are granted,
 * else asks; the screen passes the answer on with {@link #notifyPermissionsChange}.
 */
public class PermissionUtil {
    private static final int REQUEST_CODE = 0x7f1;
    /**
     * Only one request can wait at a time. A second request made before the answer replaces the
     * first action, which then never runs.
     */
    private static PermissionAction pending;

    public abstract static class PermissionAction {
        public abstract void onGranted();

        /**
         * Does nothing by default, so callers override it only when they react to a refusal.
         */
        public void onDenied() {
        }
    }

    private static String[] missing(android.content.Context context, String[] permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            // Granted permissions are left out, so the system dialog lists only what is still
            // needed.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) out.add(p);
        }
        return out.toArray(new String[0]);
    }

    public static void requestPermission(Activity activity, String[] permissions, PermissionAction action) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0) {
            action.onGranted();
            return;
        }
        // Stored before asking, so that the answer, which arrives later through the screen, can
        // find it.
        pending = action;
        ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE);
    }

    public static void requestPermission(Fragment fragment, String[] permissions, PermissionAction action) {
        // requireContext throws when the fragment is not attached.
        String[] missing = missing(fragment.requireContext(), permissions);
        if (missing.length == 0) {
            action.onGranted();
            return;
        }
        pending = action;
        fragment.requestPermissions(missing, REQUEST_CODE);
    }

    public static void notifyPermissionsChange(Object screen, String[] permissions, int[] grantResults) {
        PermissionAction action = pending;
        // With no stored action, such as a second call for one answer, nothing runs.
        if (action == null) return;
        // Cleared before the callbacks run, so an action that starts a new request from inside
        // them keeps its new pending action.
        pending = null;
        // An empty result, which the system gives when the request was interrupted, counts as
        // denied.
        if (grantResults.length == 0) {
            action.onDenied();
            return;
        }
        for (int r : grantResults) {
            // One refusal is enough: onDenied runs once and the loop stops.
            if (r != PackageManager.PERMISSION_GRANTED) {
                action.onDenied();
                return;
            }
        }
        action.onGranted();
    }
}
