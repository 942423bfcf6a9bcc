/*
 * Builds a two-button question dialog from a Creater. The caller fills the Creater, and create()
 * gives it to a new ConfirmDialog by reference. When the dialog's view exists, onInitialization
 * copies the texts, the custom view and the button visibility onto the layout. Both buttons go to
 * the single onClick, which tells them apart by view id and picks that button's listener from the
 * same Creater. The Creater is kept only in a field, so the dialog must come from create().
 */
package com.lorvivan.ehui.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvivan.ehui.base_ui.R;

/**
 * A question with two buttons: title, message (or a custom view), negative and positive button.
 * A button closes the dialog, then calls its listener. Made with {@link Creater}.
 */
public class ConfirmDialog extends BaseDialogFragment implements View.OnClickListener {
    private Creater creater;

    @Override
    protected DialogBuilder build(DialogBuilder builder) {
        return builder.setLayoutRes(R.layout.ehui_dialog_confirm)
                .setWidthScale(0.8f)
                .setDimAmount(0.6f);
    }

    @Override
    protected void onInitialization(View view, Bundle savedInstanceState) {
        TextView title = view.findViewById(R.id.tv_confirm_dialog_title);
        TextView message = view.findViewById(R.id.tv_confirm_dialog_message);
        TextView negative = view.findViewById(R.id.btn_confirm_dialog_negative);
        TextView positive = view.findViewById(R.id.btn_confirm_dialog_positive);
        FrameLayout custom = view.findViewById(R.id.fl_confirm_dialog_custom);
        if (creater == null) {
            // Recreated by the framework: the caller's content and listeners are gone.
            dismissAllowingStateLoss();
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so a missing title removes the title row
        // entirely (GONE) instead of leaving an empty line.
        title.setVisibility(TextUtils.isEmpty(creater.title) ? View.GONE : View.VISIBLE);
        title.setText(creater.title);
        if (creater.customView != null) {
            message.setVisibility(View.GONE);
            // A View can have only one parent, and addView throws IllegalStateException if it
            // still has one, so the same custom view can be reused across showings only because it
            // is detached first.
            if (creater.customView.getParent() != null) {
                ((android.view.ViewGroup) creater.customView.getParent()).removeView(creater.customView);
            }
            custom.addView(creater.customView);
        } else {
            // Only one of message and custom view is shown; with a custom view the message text is
            // never set.
            message.setText(creater.message);
        }
        // Null or empty button texts keep the labels defined in the layout.
        if (!TextUtils.isEmpty(creater.negativeText)) negative.setText(creater.negativeText);
        if (!TextUtils.isEmpty(creater.positiveText)) positive.setText(creater.positiveText);
        // Hiding only changes visibility; the listener is still attached but cannot be reached.
        negative.setVisibility(creater.hideNegative ? View.GONE : View.VISIBLE);
        negative.setOnClickListener(this);
        positive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so it is already closing whatever the
        // listener does, even if the listener throws.
        dismissAllowingStateLoss();
        // Any id other than the negative button's counts as positive.
        View.OnClickListener listener = v.getId() == R.id.btn_confirm_dialog_negative
                ? creater.negativeListener : creater.positiveListener;
        if (listener != null) listener.onClick(v);
    }

    /**
     * Plain holder with chained setters; every field may stay null, and a button with no listener
     * just closes the dialog.
     */
    public static class Creater {
        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        private View.OnClickListener negativeListener;
        private View.OnClickListener positiveListener;
        private boolean hideNegative;
        private View customView;

        public Creater setTitle(String title) {
            this.title = title;
            return this;
        }

        public Creater setMessage(String message) {
            this.message = message;
            return this;
        }

        public Creater setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Creater setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Creater hidenNegativeButton(boolean hide) {
            this.hideNegative = hide;
            return this;
        }

        public Creater setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public ConfirmDialog create() {
            ConfirmDialog dialog = new ConfirmDialog();
            // The Creater is shared, not copied, so changes made to it after create() still appear
            // if they happen before onInitialization reads them.
            dialog.creater = this;
            return dialog;
        }
    }
}
