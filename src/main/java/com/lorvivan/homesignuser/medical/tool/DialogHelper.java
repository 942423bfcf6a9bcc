/*
 * Builds two styled dialogs from layout resources. One is a loading dialog that shows a message
 * passed in by the caller. The other is a bottom selection sheet whose three rows all report to
 * one click listener. Neither dialog is shown here, so callers call show() and dismiss()
 * themselves.
 */
package com.lorvivan.homesignuser.medical.tool;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;

public class DialogHelper {

    public static Dialog createLoadingDialog(Context context, String text) {
        // Cancel behaviour is not set here, so it stays at the Dialog defaults under this theme.
        Dialog loadingDialog = new Dialog(context, R.style.hsu_select_image_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.hsu_sm_loading_dialog, null);
        TextView textView = (TextView) view.findViewById(R.id.txt);
        textView.setText(text);
        loadingDialog.setContentView(view);
        return loadingDialog;
    }

    /**
     * 创建选择医保类型的dialog
     *
     * @param context 上下文
     * @param l       点击事件
     * @return dialog
     */
    public static Dialog createSelectInsuranceDialog(Context context, View.OnClickListener l) {
        final Dialog dlg = new Dialog(context, R.style.hsu_select_image_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View parent = LayoutInflater.from(context).inflate(R.layout.hsu_sm_select_medica_insurance, null);

        dlg.setContentView(parent);

        TextView baseItem = (TextView) parent.findViewById(R.id.base_medical_insurance);
        TextView serveItem = (TextView) parent.findViewById(R.id.new_medical_insurance);
        TextView cancelItem = (TextView) parent.findViewById(R.id.cancel);
        // All three rows share listener l, so the caller must tell them apart by view id
        // (base_medical_insurance, new_medical_insurance, cancel). Tapping the cancel row does not
        // close the dialog unless the listener does it.
        baseItem.setOnClickListener(l);
        serveItem.setOnClickListener(l);
        cancelItem.setOnClickListener(l);
        Window window = dlg.getWindow();
        // The width is written into the window's current attributes, so the sheet spans the full
        // screen width. With the gravity below, it sits on the bottom edge.
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(parent);

        return dlg;
    }
}
