/*
 * Gives BaseDialogFragment only a layout and window settings: a lighter dim than ConfirmDialog's,
 * and no closing on an outside tap. BaseActivity creates one by default and shows it through
 * showDialog.
 */
package com.lorvivan.ehui.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.lorvivan.ehui.base_ui.R;

/** The "please wait" dialog shown while a request runs. */
public class WaitDialog extends BaseDialogFragment {
    @Override
    protected DialogBuilder build(DialogBuilder builder) {
        return builder.setLayoutRes(R.layout.ehui_dialog_wait)
                .setDimAmount(0.2f)
                .setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onInitialization(View view, Bundle savedInstanceState) {
    }
}
