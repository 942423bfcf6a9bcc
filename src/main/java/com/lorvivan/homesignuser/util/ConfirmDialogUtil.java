/*
 * Builds two styled, cancelable dialogs from layout resources and returns them unshown, so the
 * caller decides when to call show() and dismiss(). The confirm dialog fills in a title and an
 * affirmative label. The hint dialog fills four text rows and has one confirm button. All click
 * handling goes to the caller's listener. The callback interfaces at the end are declared for
 * callers, and nothing in this class invokes them.
 */
package com.lorvivan.homesignuser.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;

public class ConfirmDialogUtil {

    public static Dialog createConfirmDialog(Context context, String title, String yesText, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.hsu_select_image_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.hsu_delete_dialog, null);
        TextView titleView = dialogView.findViewById(R.id.title);
        titleView.setText(title);
        TextView yesTextView = dialogView.findViewById(R.id.yes);
        yesTextView.setText(yesText);
        TextView cancelTextView = dialogView.findViewById(R.id.cancel);
        // The affirmative and cancel views share one listener, so the listener must tell them
        // apart by view id and dismiss the dialog itself, because nothing here closes it on either
        // click.
        yesTextView.setOnClickListener(listener);
        cancelTextView.setOnClickListener(listener);
        dialog.setCancelable(true);
        // A back press or a touch outside the content cancels the dialog without reaching the
        // listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        return dialog;
    }

    public static Dialog createHintDialog(Context context, String hospital, String depart, String doctor, String time, final View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.hsu_select_image_dialog);
        LayoutInflater.from(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.hsu_hint_dialog, null);
        dialog.setContentView(dialogView);
        TextView hospitalTextView = dialogView.findViewById(R.id.hospital);
        TextView departTextView = dialogView.findViewById(R.id.depart);
        TextView doctorTextView = dialogView.findViewById(R.id.doctor);
        TextView timeTextView = dialogView.findViewById(R.id.time);
        TextView confTextView = dialogView.findViewById(R.id.comfig);
        hospitalTextView.setText(hospital);
        departTextView.setText(depart);
        doctorTextView.setText(doctor);
        timeTextView.setText(time);
        // Only the confirm view gets the listener; the four text rows only display text.
        confTextView.setOnClickListener(listener);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public interface SubmitCallback {
        void onSubmit(String tag, String hospitalName, String doctorName, String visitDate, String visitType);
        void onTap();
    }

    public interface ActionCallback {
        void onPositive();
        void onNegative();
    }

    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }

    public interface IndexCallback {
        void onSelect(int index);
        void onReset();
    }

    public interface SelectCallback {
        void onSelected(int type, TextView yesView, TextView cancelView, TextView nameView);
    }
}
