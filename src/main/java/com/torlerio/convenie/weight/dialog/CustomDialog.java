/*
 * Dialog with the given theme whose content is set from a layout resource in the constructor.
 */
package com.torlerio.convenie.weight.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog showing a given layout with a given style.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int style, int layoutId) {
        super(context, style);
        setContentView(layoutId);
    }
}
