/*
 * Builds and drives a general alert dialog with an optional title, icon, plain text or clickable
 * rich message, a cancel and a confirm button, and a circular progress view. CommonDialogBuilder
 * gathers the settings, and applyBuilder copies them into the dialog when it is constructed. They
 * stay in fields until onCreate inflates the layout and replays them through the public setters.
 * The setters store their value first and touch views only once those exist, so most of them can
 * be called before or after the dialog is shown. Button taps reach the caller through
 * ButtonClickListener.
 */
package com.torlerio.convenie.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.dialog.helper.DonutProgress;

public class CommonDialog extends Dialog implements View.OnClickListener {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ICON_ONLY = 1;//只有icon一体
    public static final int MODE_PROGRESS = 2;//显示进度条

    /**
     * Starts as MODE_DEFAULT; the private setMode overwrites it only once the layout exists.
     */
    private int mode = 0;

    // 是否显示标题
    private boolean showTitle;
    /**
     * Passed to TextView.setTextSize, so it is in sp; 0 or less keeps the size from the layout.
     */
    private int titleTextSize;
    // 是否显示取消按钮
    private boolean showCancelButton;
    /**
     * Drawable resource that MODE_ICON_ONLY shows through setIconRes.
     */
    private int iconRes;
    // 是否显示确认按钮
    private boolean showConfirmButton;

    private ImageView iconView;
    private TextView titleText;
    private TextView contentText;

    private Button cancelButton;
    private Button confirmButton;

    private String title;
    private String content;
    /**
     * Rich text for the same view as content; onCreate applies it after content, so a non-null
     * message replaces the plain text.
     */
    private Spanned message;
    private int contentTextSize;
    private String confirmText;
    private String cancelText;

    private ButtonClickListener cancelListener;
    /**
     * Used only when no cancelListener is set, and then it runs after the dialog has been
     * dismissed.
     */
    private ButtonClickListener secondaryListener;
    private ButtonClickListener confirmListener;

    private View separatorView;
    /**
     * Non-null only after onCreate, so setMode uses it to tell whether the layout exists yet.
     */
    private View contentView;
    private RelativeLayout titleLayout;
    private LinearLayout buttonLayout;

    // 进度
    private DonutProgress donutProgress;

    /**
     * Private, so instances come from CommonDialogBuilder.create, which supplies the context; the
     * alert_dialog style is fixed here.
     */
    private CommonDialog(CommonDialogBuilder builder) {
        super(builder.context, R.style.alert_dialog);
        applyBuilder(builder);
    }

    private void applyBuilder(CommonDialogBuilder builder) {
        mode = builder.mode;
        // Cancelable is applied first because Dialog.setCanceledOnTouchOutside(true) also makes
        // the dialog cancelable. With cancelable false and outside-touch true, the dialog
        // therefore ends up cancelable.
        applyCancelable(builder.cancelable);
        applyCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        this.secondaryListener = builder.secondaryListener;
        this.cancelListener = builder.cancelListener;
        this.confirmListener = builder.confirmListener;
        showCancelButton = builder.showCancelButton;
        showConfirmButton = builder.showConfirmButton;
        showTitle = builder.showTitle;
        iconRes = builder.iconRes;
        title = builder.titleText;
        content = builder.contentText;
        cancelText = builder.cancelText;
        confirmText = builder.confirmText;
        message = builder.message;
        titleTextSize = builder.titleTextSize;
        contentTextSize = builder.contentTextSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        // Makes the window match its parent in both directions instead of wrapping the dialog
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        contentView = getWindow().getDecorView().findViewById(android.R.id.content);

        titleText = (TextView) findViewById(R.id.title_text);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        contentText = (TextView) findViewById(R.id.content_text);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        separatorView = findViewById(R.id.view_separator);
        iconView = (ImageView) findViewById(R.id.custom_image);
        donutProgress = findViewById(R.id.donutProgress);
        buttonLayout = findViewById(R.id.ll_button);

        // Both buttons go to onClick, which tells them apart by view id.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Values stored by the builder or by earlier setter calls are applied now that the views
        // exist. The order matters: setMessage runs after setContentText, so a message wins over
        // plain content.
        setTitleText(title);
        setContentText(content);
        setMessage(message);
        setCancelText(cancelText);
        setConfirmText(confirmText);
        // force is true, so the first layout keeps the confirm button as inflated instead of
        // resetting it.
        setMode(mode, true);
    }


    /**
     * Undoes the confirm-side effects of MODE_PROGRESS: it hides the ring and shows the confirm
     * button with the blue background again.
     */
    private void resetConfirmButton() {
        donutProgress.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setBackgroundResource(R.drawable.blue_button_background);
    }

    /**
     * If called before onCreate it returns without storing the mode, so only the builder's mode
     * takes effect at creation. MODE_PROGRESS hides the title and button rows and shows the ring.
     * MODE_ICON_ONLY hides the title and shows the icon. MODE_DEFAULT and unknown values change
     * nothing beyond the reset.
     */
    private void setMode(int mode, boolean force) {
        if (contentView == null) {
            return;
        }
        this.mode = mode;
        if (!force) {
            resetConfirmButton();
        }
        switch (this.mode) {
            case MODE_PROGRESS:
                donutProgress.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                break;
            case MODE_ICON_ONLY:
                titleLayout.setVisibility(View.GONE);
                setIconRes(iconRes);
                break;
            case MODE_DEFAULT:
                break;
        }
    }

    /**
     * The public form always resets the confirm button first; for example, going from
     * MODE_PROGRESS to MODE_DEFAULT hides the ring again.
     */
    public void setMode(int mode) {
        setMode(mode, false);
    }

    /**
     * Title row visibility follows showTitle, not whether title is null; a null title keeps the
     * current text.
     */
    public CommonDialog setTitleText(String title) {
        this.title = title;
        if (titleLayout != null) {
            titleLayout.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        }
        if (title != null && titleText != null) {
            titleText.setText(title);
        }
        if (titleTextSize > 0 && titleText != null) {
            titleText.setTextSize(titleTextSize);
        }
        return this;
    }

    /**
     * A null drawable leaves the icon and the content layout unchanged.
     */
    private CommonDialog setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(drawable);
            //使content没有icon时有图片的位置一致
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            contentText.setLayoutParams(params);
        }
        return this;
    }

    public CommonDialog setIconRes(int res) {
        return setIconDrawable(getContext().getResources().getDrawable(res));
    }

    /**
     * A null text leaves the view alone. A non-null one also makes the view visible and applies
     * contentTextSize when it is above 0.
     */
    public CommonDialog setContentText(String text) {
        content = text;
        if (contentText != null && text != null) {
            if (contentText.getVisibility() != View.VISIBLE) {
                contentText.setVisibility(View.VISIBLE);
            }
            if (contentTextSize > 0) {
                contentText.setTextSize(contentTextSize);
            }
            contentText.setText(text);
        }
        return this;
    }

    /**
     * Writes into the same view as setContentText and replaces whatever that method put there.
     */
    public CommonDialog setMessage(Spanned message) {
        this.message = message;
        if (message != null && contentText != null) {
            if (contentText.getVisibility() != View.VISIBLE) {
                contentText.setVisibility(View.VISIBLE);
            }
            contentText.setText(message);
            contentText.setMovementMethod(LinkMovementMethod.getInstance());//使文本中的链接可点击
        }
        return this;
    }

    /**
     * Whether the dialog is canceled when touched outside or not.
     */
    public CommonDialog applyCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * Whether the dialog is cancelable or not.
     */
    public CommonDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * This method can only turn the cancel button and separator on, never off. It shows them when
     * showCancelButton is set or the text is non-empty. For example, with showCancelButton false,
     * a null text leaves them as inflated, while a non-empty text shows them.
     */
    public CommonDialog setCancelText(String text) {
        this.cancelText = text;
        if (cancelButton == null) {
            return this;
        }
        if (showCancelButton || !TextUtils.isEmpty(text)) {
            cancelButton.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
        }
        if (text != null) {
            cancelButton.setText(text);
        }
        return this;
    }

    public CommonDialog setConfirmText(String text) {
        this.confirmText = text;
        if (confirmButton == null) {
            return this;
        }
        // Unlike the cancel button, visibility here follows the flag alone, whatever the text is.
        confirmButton.setVisibility(showConfirmButton ? View.VISIBLE : View.GONE);
        if (text != null) {
            confirmButton.setText(text);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // With a cancelListener the dialog stays open and the listener decides what happens. With
        // only a secondaryListener the dialog is dismissed before that listener runs. With
        // neither, it is just dismissed.
        if (v.getId() == R.id.cancel_button) {
            if (cancelListener != null) {
                cancelListener.onClick(CommonDialog.this);
            } else if (secondaryListener != null) {
                dismiss();
                secondaryListener.onClick(CommonDialog.this);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.confirm_button) {
            // Confirm always dismisses first, then calls the listener if one is set.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(CommonDialog.this);
            }
        }
    }

    /**
     * Reaches the progress view without a null check, so it needs the layout from onCreate; the
     * max is set before the current value.
     */
    public CommonDialog setProgress(int progress, int totalProgess) {
        donutProgress.setMax(totalProgess);
        donutProgress.setProgress(progress);
        return this;
    }

    /**
     * Also has no null check, so call it after onCreate. Unlike setCancelText, it can hide the
     * button and separator.
     */
    public CommonDialog setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
        cancelButton.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
        separatorView.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
        return this;
    }

    public interface ButtonClickListener {
        /**
         * Receives the dialog, so the callback can dismiss or update it itself.
         */
        void onClick(CommonDialog dialog);
    }

    /**
     * Builder
     */
    public static class CommonDialogBuilder {
        /**
         * Defaults: MODE_DEFAULT, title and confirm button shown, cancel button hidden, not
         * cancelable, not canceled on outside touch, and text sizes 0, which keeps the layout
         * sizes.
         */
        private Context context;
        private int mode = 0;
        private int iconRes;
        private String titleText;
        private boolean showTitle = true;
        private String contentText;
        private Spanned message;

        private boolean showCancelButton;
        private boolean showConfirmButton = true;

        private String cancelText;
        private String confirmText;

        private ButtonClickListener cancelListener;
        private ButtonClickListener secondaryListener;
        private ButtonClickListener confirmListener;

        private boolean canceledOnTouchOutside;
        private boolean cancelable;
        private int titleTextSize;
        private int contentTextSize;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * 弹窗的样式
         * {@link CommonDialog#MODE_DEFAULT, CommonDialog#MODE_ICON_ONLY}
         */
        public CommonDialogBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Whether the dialog is cancelable or not.
         */
        public CommonDialogBuilder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Sets whether the dialog is canceled when touched outside the window's
         * bounds. If setting to true, the dialog is set to be cancelable if not
         * already set.
         *
         * @param canceledOnTouchOutside Whether the dialog should be canceled when touched outside the
         *                               window.
         */
        public CommonDialogBuilder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public CommonDialogBuilder setSecondaryListener(ButtonClickListener listener) {
            this.secondaryListener = listener;
            return this;
        }

        /**
         * 取消监听
         */
        public CommonDialogBuilder setCancelListener(ButtonClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public CommonDialogBuilder setConfirmListener(ButtonClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public CommonDialogBuilder setShowCancelButton(boolean showCancelButton) {
            this.showCancelButton = showCancelButton;
            return this;
        }

        public CommonDialogBuilder setShowConfirmButton(boolean showConfirmButton) {
            this.showConfirmButton = showConfirmButton;
            return this;
        }

        public CommonDialogBuilder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public CommonDialogBuilder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public CommonDialogBuilder setMessage(Spanned message) {
            this.message = message;
            return this;
        }

        public CommonDialogBuilder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public CommonDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public CommonDialogBuilder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public CommonDialogBuilder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        public CommonDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public CommonDialogBuilder setIconRes(int res) {
            this.iconRes = res;
            return this;
        }

        /**
         * create alone leaves showing to the caller; Android builds the layout through onCreate on
         * the first show.
         */
        public CommonDialog createAndShow() {
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(this);
            return dialog;
        }
    }


}
