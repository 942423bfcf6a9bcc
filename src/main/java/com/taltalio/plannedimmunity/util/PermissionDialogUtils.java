/*
 * Shows AlertDialogs on whichever activity ActivityUtils reports as the top one. showRationale
 * hands the user's answer back to PermissionUtils through ShouldRequest, and showSettings offers a
 * way to the app details screen. Both return silently when no activity is on top.
 */
package com.taltalio.plannedimmunity.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.taltalio.plannedimmunity.R;

/**
 * The dialogs of a permission request: why it is needed, and the way to the app's settings after
 * a permanent denial.
 */
public class PermissionDialogUtils {

    public static void showRationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        Activity topActivity = ActivityUtils.getTopActivity();
        // With no activity to attach to, the dialog is skipped and shouldRequest.again is never
        // called.
        if (topActivity == null) {
            return;
        }
        // The dialog can't be cancelled, so the back key or a tap outside can't close it; every
        // way out goes through a button that answers shouldRequest.
        new AlertDialog.Builder(topActivity)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.immunity_permission_rationale_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // true asks PermissionUtils to request the permission again; false lets
                        // the request end as denied.
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public static void showSettings() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // Also can't be cancelled. Cancel just closes it, while OK opens the system app details
        // page, where the user can grant the permission by hand.
        new AlertDialog.Builder(topActivity)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.immunity_permission_denied_forever_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.launchAppDetailsSettings();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(false)
                .create()
                .show();
    }
}
