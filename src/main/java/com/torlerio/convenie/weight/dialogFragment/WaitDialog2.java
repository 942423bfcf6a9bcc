/*
 * DialogFragment showing a spinner beside a fixed text in a padded horizontal row. Neither the
 * back key nor an outside tap closes it, and its dismiss() does nothing when the fragment has no
 * manager.
 */
package com.torlerio.convenie.weight.dialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A waiting dialog: a spinner and "请稍候...", not cancelable.
 */
public class WaitDialog2 extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // setCanceledOnTouchOutside stops outside taps from closing it; setCancelable on the
        // fragment also blocks the back key.
        setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(getContext());
        // 16 dp converted to pixels.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText("请稍候...");
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);
        return box;
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets the dialog close even after the host has saved its state,
        // without throwing.
        if (getFragmentManager() != null) dismissAllowingStateLoss();
    }
}
