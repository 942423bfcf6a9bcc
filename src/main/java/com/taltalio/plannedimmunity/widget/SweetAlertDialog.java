/*
 * Builder collects the texts, typeface, cancel switch and confirm listener, and build hands itself
 * to the private constructor. The dialog reads those values from the builder in onCreate, the
 * first time it is shown. Only the title can be changed on the dialog itself. setTitleText stores
 * it and applies it at once when the views exist; otherwise onCreate applies the stored value.
 */
package com.taltalio.plannedimmunity.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltalio.plannedimmunity.R;

/**
 * A tip dialog: title, content and a confirm button, with a cancel button when a cancel text is
 * set. Both buttons close the dialog; confirm then calls its listener.
 */
public class SweetAlertDialog extends Dialog {
    /**
     * All settings except the title stay in the builder and are read only in onCreate, so builder
     * changes made after build still take effect if the dialog has not been shown yet.
     */
    private final Builder builder;
    /**
     * Kept so a title set before onCreate can be applied once the views exist.
     */
    private CharSequence titleText;
    private TextView tvTitle;

    private SweetAlertDialog(Builder builder) {
        super(builder.context, R.style.immunity_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.immunity_dialog_sweet_alert);
        tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        Button btnCancel = findViewById(R.id.btn_cancel);
        Button btnConfirm = findViewById(R.id.btn_confirm);

        // Replays a title given before creation; a null title hides the title view.
        setTitleText(titleText);
        tvContent.setText(builder.contentText);
        if (builder.contentTypeface != null) {
            tvContent.setTypeface(builder.contentTypeface);
        }
        // Both conditions are needed. showCancel defaults to true, but cancelText defaults to
        // null, so without setCancelText the cancel button stays hidden.
        if (builder.showCancel && builder.cancelText != null) {
            btnCancel.setText(builder.cancelText);
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }
        // With no confirm text, the button keeps whatever text the layout gives it.
        if (builder.confirmText != null) {
            btnConfirm.setText(builder.confirmText);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it closed
                // and may open another dialog.
                dismiss();
                if (builder.confirmClickListener != null) {
                    builder.confirmClickListener.onClick(SweetAlertDialog.this);
                }
            }
        });
    }

    /**
     * Safe to call before or after onCreate. Before, only the field changes; after, the view is
     * updated and hidden for null, shown otherwise.
     */
    public SweetAlertDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (tvTitle != null) {
            tvTitle.setText(titleText);
            tvTitle.setVisibility(titleText == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public static class Builder {
        private final Context context;
        private CharSequence contentText;
        private Typeface contentTypeface;
        private CharSequence cancelText;
        private CharSequence confirmText;
        /**
         * True by default, yet it only matters once a cancel text is set.
         */
        private boolean showCancel = true;
        private OnSweetClickListener confirmClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentTextTypeface(Typeface typeface) {
            this.contentTypeface = typeface;
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder showCancelButton(boolean show) {
            this.showCancel = show;
            return this;
        }

        public Builder setConfirmClickListener(OnSweetClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        public SweetAlertDialog build() {
            return new SweetAlertDialog(this);
        }
    }
}
