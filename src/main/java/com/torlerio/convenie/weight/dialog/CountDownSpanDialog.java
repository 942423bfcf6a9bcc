/*
 * Shows a confirm dialog whose message is a SpannableString with tappable spans and whose single
 * button stays disabled during a countdown. The nested Creater collects the title, message, button
 * text, listener and timing. create() hands it to a new dialog, and onInitialization applies it to
 * the views and starts a CountDownTicker. When the countdown finishes the button is enabled and
 * relabelled; tapping it closes the dialog and calls the View.OnClickListener given to
 * setPositiveButton. onDestroyView cancels the timer and drops that listener.
 */
package com.torlerio.convenie.weight.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.lorvivan.ehui.utils.StringUtils2;

import java.io.Serializable;

/**
 * 功能：提示文字为富文本（SpannableString）的倒计时dialog
 *
 */
public class CountDownSpanDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView msgView;
    private Button positiveButton;
    private TextView titleView;
    private CountDownSpanDialog.CountDownTicker timer;
    private View.OnClickListener positiveListener;
    private Creater creater;

    @Override
    protected void onInitialization(View view, Bundle savedInstanceState) {
        // A dialog the system recreated has no creater (its listener can't be saved), so it closes.
        if (creater == null) {
            dismissAllowingStateLoss();
            return;
        }
        String title = creater.mTitle;
        SpannableString mMsg = creater.mMsg;
        String positiveMsg = creater.mPositiveMsg;
        positiveListener = creater.mPositiveListener;
        int mResColor = creater.mResColor;
        titleView = view.findViewById(R.id.tv_confirm_dialog_title);
        msgView = view.findViewById(R.id.tv_confirm_dialog_msg);
        positiveButton = view.findViewById(R.id.btn_confirm_dialog_positive);
        positiveButton.setOnClickListener(this);

        if (!StringUtils2.isEmpty((CharSequence) title)) {
            titleView.setText(title);
        }
        // Treated as a resource id; the default 0 keeps the layout's title colour.
        if (mResColor > 0) {
            titleView.setTextColor(getContext().getResources().getColor(mResColor));
        }
        if (!StringUtils2.isEmpty(mMsg)) {
            msgView.setText(mMsg);
            // Needed for ClickableSpan parts of the message to react to taps.
            msgView.setMovementMethod(LinkMovementMethod.getInstance());
            msgView.postInvalidate();
        }
        if (!StringUtils2.isEmpty((CharSequence) positiveMsg)) {
            positiveButton.setText(positiveMsg);
        }

        // A duration of zero or less starts no timer and makes the button usable at once.
        if (creater.millisInFuture > 0) {
            positiveButton.setEnabled(false);
            creater.millisInFuture += 1000;// 知道了按钮多延迟一秒执行，秒数上即时显示0s效果
            // For example, setMillisInFuture(3000) becomes 4000, so the label starts at "4s"; the
            // added second stays in the Creater.
            positiveButton.setText(creater.millisInFuture / 1000 + "s");
            timer = new CountDownSpanDialog.CountDownTicker(creater.millisInFuture, creater.countDownInterval);
            timer.start();
        } else {
            positiveButton.setEnabled(true);
        }
    }

    @Override
    protected BaseDialogFragment.DialogBuilder build(BaseDialogFragment.DialogBuilder builder) {
        // Unlike the bank guide dialog, no dim amount is set here.
        return builder.setLayoutRes(R.layout.dialog_count_down_web)
                .setWidthRatio(0.8f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (positiveListener != null) {
            positiveListener = null;
        }
        // Cancelling stops ticks that would otherwise write to positiveButton after the view is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismisses for any clicked view before the id is checked, so closing does not depend on a
        // listener being set.
        dismiss();
        if (id == R.id.btn_confirm_dialog_positive) {
            if (positiveListener != null) {
                // The clicked button view is passed straight to the caller's listener.
                positiveListener.onClick(v);
            }
        }
    }

    private void setCreater(CountDownSpanDialog.Creater creater) {
        this.creater = creater;
    }

    private class CountDownTicker extends CountDownTimer {
        public CountDownTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncating division means 2999 ms left shows "2s".
            String second = millisUntilFinished / 1000 + "s";
            positiveButton.setText(second);
        }

        @Override
        public void onFinish() {
            positiveButton.setEnabled(true);
            // A null or empty finish text falls back to the default label.
            positiveButton.setText(StringUtils2.isEmpty((CharSequence) creater.tickFinishText) ? "我知道了" : creater.tickFinishText);
        }
    }

    public static class Creater implements Serializable {
        private String mTitle;
        private SpannableString mMsg;
        private String mPositiveMsg;
        /**
         * Called from onClick after the dialog has been dismissed.
         */
        private View.OnClickListener mPositiveListener;
        private int mResColor;
        /**
         * Five seconds by default, ticking once per second.
         */
        private long millisInFuture = 5 * 1000;
        private long countDownInterval = 1000;
        private String tickFinishText;

        public CountDownSpanDialog.Creater setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public CountDownSpanDialog.Creater setTitleColor(int color) {
            this.mResColor = color;
            return this;
        }

        public CountDownSpanDialog.Creater setMessage(SpannableString msg) {
            this.mMsg = msg;
            return this;
        }

        public CountDownSpanDialog.Creater setTickFinishText(String tickFinishText) {
            this.tickFinishText = tickFinishText;
            return this;
        }

        public CountDownSpanDialog.Creater setMillisInFuture(long millisInFuture) {
            this.millisInFuture = millisInFuture;
            return this;
        }

        public CountDownSpanDialog.Creater setCountDownInterval(long countDownInterval) {
            this.countDownInterval = countDownInterval;
            return this;
        }

        public CountDownSpanDialog.Creater setPositiveButton(String text, View.OnClickListener listener) {
            this.mPositiveMsg = text;
            this.mPositiveListener = listener;
            return this;
        }

        public CountDownSpanDialog create() {
            CountDownSpanDialog dialog = new CountDownSpanDialog();
            dialog.setCreater(this);
            return dialog;
        }

    }
}
