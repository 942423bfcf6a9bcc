/*
 * Stand-in for material-dialogs 0.9.6 (its served build sits on the Support Library): a Dialog
 * with a title, content or custom view, an optional input field and progress spinner, and up to
 * three buttons that call back with their DialogAction.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    private final Builder builder;
    private EditText inputView;
    private TextView contentView;

    MaterialDialog(Builder b) {
        super(b.context);
        this.builder = b;
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        int pad = (int) (16 * b.context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        if (b.title != null) {
            TextView title = new TextView(b.context);
            title.setText(b.title);
            title.setTextSize(18);
            if (b.titleColor != 0) title.setTextColor(b.titleColor);
            root.addView(title);
        }
        if (b.progress) {
            ProgressBar bar = new ProgressBar(b.context);
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (b.content != null) {
            contentView = new TextView(b.context);
            contentView.setText(b.content);
            contentView.setGravity(b.contentGravity.gravity());
            contentView.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(contentView);
        }
        if (b.customView != null) {
            if (b.customView.getParent() instanceof ViewGroup) ((ViewGroup) b.customView.getParent()).removeView(b.customView);
            root.addView(b.customView);
        }
        if (b.inputCallback != null) {
            inputView = new EditText(b.context);
            inputView.setHint(b.inputHint);
            if (b.inputPrefill != null) inputView.setText(b.inputPrefill);
            if (b.inputType != -1) inputView.setInputType(b.inputType);
            root.addView(inputView);
        }
        LinearLayout buttons = new LinearLayout(b.context);
        buttons.setGravity(Gravity.END);
        addButton(buttons, b.neutralText, b.neutralColor, DialogAction.NEUTRAL);
        addButton(buttons, b.negativeText, b.negativeColor, DialogAction.NEGATIVE);
        addButton(buttons, b.positiveText, b.positiveColor, DialogAction.POSITIVE);
        if (buttons.getChildCount() > 0) root.addView(buttons);
        setContentView(root);
    }

    private void addButton(LinearLayout buttons, CharSequence text, int color, final DialogAction action) {
        if (text == null) return;
        Button button = new Button(getContext());
        button.setText(text);
        button.setTag(action);
        if (color != 0) button.setTextColor(color);
        button.setOnClickListener(v -> onButton(action));
        buttons.addView(button);
    }

    void onButton(DialogAction action) {
        SingleButtonCallback cb = action == DialogAction.POSITIVE ? builder.onPositive
                : action == DialogAction.NEGATIVE ? builder.onNegative : null;
        if (cb != null) cb.onClick(this, action);
        if (builder.onAny != null) builder.onAny.onClick(this, action);
        if (action == DialogAction.POSITIVE && builder.inputCallback != null && inputView != null) {
            builder.inputCallback.onInput(this, inputView.getText());
        }
        if (builder.autoDismiss) dismiss();
    }

    public EditText getInputEditText() {
        return inputView;
    }

    public void setContent(CharSequence content) {
        if (contentView != null) contentView.setText(content);
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText, negativeText, neutralText, inputHint, inputPrefill;
        int titleColor, positiveColor, negativeColor, neutralColor, inputType = -1;
        GravityEnum contentGravity = GravityEnum.START;
        SingleButtonCallback onPositive, onNegative, onAny;
        InputCallback inputCallback;
        View customView;
        boolean cancelable = true, canceledOnTouchOutside = true, autoDismiss = true, progress;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder onPositive(SingleButtonCallback cb) {
            this.onPositive = cb;
            return this;
        }

        /**
         * Both arguments are ignored here, and the dialog always shows a spinner; the library
         * shows a horizontal bar counting up to max when indeterminate is false.
         */
        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder onNegative(SingleButtonCallback cb) {
            this.onNegative = cb;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        /** The spinner is the same either way here. */
        public Builder progressIndeterminateStyle(boolean horizontal) {
            return this;
        }

        public Builder onAny(SingleButtonCallback cb) {
            this.onAny = cb;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(int res) {
            return positiveText(context.getText(res));
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder neutralText(int res) {
            this.neutralText = context.getText(res);
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder negativeText(int res) {
            return negativeText(context.getText(res));
        }

        public Builder neutralColor(int color) {
            this.neutralColor = color;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        /**
         * wrapInScrollView is ignored in this stub; the library puts the view inside a ScrollView
         * when it is true.
         */
        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputCallback = callback;
            if (inputType == -1) inputType = InputType.TYPE_CLASS_TEXT;
            return this;
        }

        /**
         * Does nothing in this stub, unlike the library, which limits the input length to this
         * range and disables the positive button outside it.
         */
        public Builder inputRange(int min, int max) {
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
