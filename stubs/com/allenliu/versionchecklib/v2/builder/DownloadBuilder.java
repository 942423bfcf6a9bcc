/* Stand-in for AllenVersionChecker 2.x (com.allenliu.versionchecklib, not served here): executeMission
 * shows the app's update dialog; its button with id versionchecklib_version_dialog_commit downloads the
 * package (HTTP GET into the cache dir) and hands it to the package installer, showing a plain
 * "downloading" dialog meanwhile and a "download failed" one when it fails, each when asked; the button
 * versionchecklib_version_dialog_cancel, or dismissing, refuses (a forced update then calls its
 * ForceUpdateListener). */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private final UIData data;
    private ForceUpdateListener forceUpdateListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private Dialog dialog;
    private boolean showDownloadingDialog;
    private boolean showDownloadFailDialog;

    public DownloadBuilder(UIData data) {
        this.data = data;
    }

    /** This and the one below change nothing here: every download is fresh, and without a notification. */
    public DownloadBuilder setForceRedownload(boolean force) {
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        showDownloadFailDialog = show;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        if (customVersionDialogListener != null) {
            dialog = customVersionDialogListener.getCustomVersionDialog(context, data);
        }
        // With no custom dialog, the library shows its own update dialog first; this stub goes
        // straight to the download.
        if (dialog == null) {
            download(context);
            return;
        }
        dialog.setOnCancelListener(d -> refuse());
        dialog.show();
        View commit = find(context, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download(context);
            });
        }
    }

    private View find(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void refuse() {
        if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
    }

    private void download(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        Dialog downloading = showDownloadingDialog
                ? new AlertDialog.Builder(context).setMessage("正在下载新版本…").setCancelable(false).show() : null;
        new Thread(() -> {
            File file = new File(context.getCacheDir(), "update.apk");
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(data.getDownloadUrl()).openConnection();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                main.post(() -> {
                    if (downloading != null) downloading.dismiss();
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(install);
                    } catch (Exception e) {
                        Log.w("AllenVersionChecker", "no installer", e);
                    }
                });
            } catch (Exception e) {
                Log.w("AllenVersionChecker", "download failed: " + data.getDownloadUrl(), e);
                main.post(() -> {
                    if (downloading != null) downloading.dismiss();
                    if (showDownloadFailDialog) {
                        new AlertDialog.Builder(context).setMessage("下载失败，请稍后重试").setPositiveButton("确定", null).show();
                    }
                });
            }
        }).start();
    }
}
