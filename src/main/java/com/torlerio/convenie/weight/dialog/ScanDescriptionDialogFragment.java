/*
 * DialogFragment whose whole view is one padded TextView with a fixed instruction; tapping the
 * text closes the dialog.
 */
package com.torlerio.convenie.weight.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Tells where the code to scan is found (on the vaccine's box or its certificate).
 */
public class ScanDescriptionDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        // Padding is in raw pixels, not scaled by density.
        text.setPadding(48, 48, 48, 48);
        // The message is fixed in code, not taken from resources or arguments.
        text.setText("请扫描疫苗包装盒或接种凭证上的追溯码");
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return text;
    }
}
