/*
 * Collects the permissions the app's manifest requests and checks each one against the activity.
 * It asks the system for all ungranted ones in a single request. The action passed in is kept as
 * the one pending action until the activity forwards the system's answer to
 * notifyPermissionsChange, which calls onGranted or onDenied once and then drops it. Everything
 * goes through the one shared instance, so a second request made before the first is answered
 * replaces the pending action.
 */
package com.fenbetor.library.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks for every permission the manifest declares that isn't granted yet. */
public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private static final int REQUEST_CODE = 0x7f2;
    private PermissionsResultAction pending;

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * If the package lookup fails, declared stays null and nothing counts as missing, so the
     * action gets onGranted straight away without any request being made.
     */
    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        String[] declared = null;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        List<String> missing = new ArrayList<>();
        if (declared != null) {
            for (String p : declared) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
        }
        // When every declared permission is already granted, the action is answered at once and
        // pending is left untouched.
        if (missing.isEmpty()) {
            if (action != null) action.onGranted();
            return;
        }
        // Pending is set only when a system request is really made, and it must be set before
        // requestPermissions so the answer finds it.
        pending = action;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Takes no request code, so the caller decides which results belong here. It reports the first
     * result that isn't granted: for example, results {GRANTED, DENIED} give
     * onDenied(permissions[1]). An empty result array gives onDenied(null).
     */
    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        PermissionsResultAction action = pending;
        if (action == null) return;
        // Clearing pending before calling the action means a second forwarded answer finds nothing
        // and returns.
        pending = null;
        if (grantResults.length == 0) {
            action.onDenied(null);
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                action.onDenied(permissions[i]);
                return;
            }
        }
        action.onGranted();
    }
}
