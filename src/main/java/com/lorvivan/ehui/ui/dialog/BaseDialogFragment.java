/*
 * Turns a subclass's DialogBuilder into a styled dialog window across the fragment callbacks.
 * onCreateDialog sets the title and cancel behaviour, onCreateView inflates the layout and calls
 * onInitialization, and onStart sizes the window. A showing flag covers the gap between a show
 * request and the fragment being added, so repeated show and dismiss calls neither stack dialogs
 * nor leave one behind.
 */
package com.lorvivan.ehui.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs: a subclass describes its window in {@link #build} (layout, gravity,
 * size as a share of the screen, dim, cancelable) and fills its views in {@link #onInitialization}.
 * {@link #show(FragmentActivity)} / {@link #dismiss(FragmentActivity)} may be called repeatedly.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Built lazily by build() and kept, so build runs once per fragment instance; a fragment
     * recreated by the system builds it again.
     */
    private DialogBuilder builder;
    /**
     * True from a show request until dismiss or onDismiss. It is needed because isAdded stays
     * false until the show transaction runs.
     */
    private boolean showing;

    public static class DialogBuilder {
        /**
         * Left at 0 unless build sets it, and inflating 0 throws, so build must always set a
         * layout.
         */
        int layoutRes;
        int gravity = Gravity.CENTER;
        float widthScale;
        float heightScale;
        float dimAmount = 0.5f;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;

        public DialogBuilder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public DialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Width as a share of the screen's width (0 = as the layout wants). */
        public DialogBuilder setWidthScale(float scale) {
            this.widthScale = scale;
            return this;
        }

        public DialogBuilder setWidthRatio(float ratio) {
            return setWidthScale(ratio);
        }

        /** Height as a share of the screen's height (0 = as the layout wants). */
        public DialogBuilder setHeightScale(float scale) {
            this.heightScale = scale;
            return this;
        }

        /** Width and height as the same share of the screen. */
        public DialogBuilder setScale(float scale) {
            this.widthScale = scale;
            this.heightScale = scale;
            return this;
        }

        public DialogBuilder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }
    }

    protected abstract DialogBuilder build(DialogBuilder builder);

    protected abstract void onInitialization(View view, Bundle savedInstanceState);

    private DialogBuilder builder() {
        if (builder == null) builder = build(new DialogBuilder());
        return builder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must come before the content is set, which the dialog fragment does later, or the window
        // feature request throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder().cancelable);
        dialog.setCanceledOnTouchOutside(builder().canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(builder().layoutRes, container, false);
        onInitialization(view, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        // Transparent so the layout's own background and corners show instead of the theme's
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = builder().gravity;
        lp.dimAmount = builder().dimAmount;
        // Example: widthScale 0.8 on a screen 1080 pixels wide gives 864; a scale of 0 or below
        // leaves the size to the layout.
        lp.width = builder().widthScale > 0 ? (int) (dm.widthPixels * builder().widthScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = builder().heightScale > 0 ? (int) (dm.heightPixels * builder().heightScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Without this flag the dim amount set above has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also reached when the user cancels, so show works again afterwards.
        showing = false;
    }

    /** Shows the dialog over the activity, unless it is already shown. */
    public void show(FragmentActivity activity) {
        // Ignored while already added or pending, so a double tap does not queue two dialogs.
        if (activity == null || activity.isFinishing() || isAdded() || showing) return;
        FragmentManager fm = activity.getSupportFragmentManager();
        // Committing after the activity saved its state would throw, so the request is dropped
        // instead.
        if (fm.isStateSaved()) return;
        showing = true;
        show(fm, getClass().getName());
    }

    /** Takes the dialog away, also when its showing is still pending. */
    public void dismiss(FragmentActivity activity) {
        // A show is still pending here: flushing it adds the fragment, so the dismiss below can
        // remove it.
        if (showing && !isAdded() && activity != null) {
            try {
                activity.getSupportFragmentManager().executePendingTransactions();
            } catch (IllegalStateException e) {
                // a transaction is running: queue the removal behind the pending show
                activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
        showing = false;
        // After state was saved, the dialog is left showing.
        if (isAdded() && !isStateSaved()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Made on the first showDialog and reused, so repeated calls use one waiting dialog.
     */
    private WaitDialog waitDialog;

    /** A short toast over the dialog. */
    public void showToast(String msg) {
        // Nothing happens when the fragment is detached or the message is null or empty.
        if (getContext() != null && msg != null && !msg.isEmpty()) {
            android.widget.Toast.makeText(getContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the waiting dialog over this one while a request runs. */
    public void showDialog() {
        if (getActivity() == null) return;
        if (waitDialog == null) waitDialog = new WaitDialog();
        waitDialog.show(getActivity());
    }

    public void dismissDialog() {
        if (waitDialog != null) waitDialog.dismiss(getActivity());
    }
}
