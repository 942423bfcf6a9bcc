/*
 * Shows a bank-card guide message with a confirm button that stays disabled during a countdown,
 * plus three more tap targets for phone, function and network. The nested Creater collects the
 * settings and hands them over in create(). onInitialization copies them into the views and starts
 * a CountDownTicker that rewrites the button label on each tick. Clicks go to a ButtonListener
 * with one method per target. onDestroyView cancels the timer and drops the listener, so no tick
 * or click reaches it after the view is gone.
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
 * 功能：银行卡指引
 *
 */
public class CountDownBankIntroDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView msgView;
    private Button positiveButton;
    private TextView titleView;
    private CountDownBankIntroDialog.CountDownTicker timer;
    private ButtonListener listener;
    private Creater creater;

    @Override
    protected void onInitialization(View view, Bundle savedInstanceState) {
        // A dialog the system recreated has no creater (its listener can't be saved), so it closes.
        if (creater == null) {
            dismissAllowingStateLoss();
            return;
        }
        String title = creater.mTitle;
        String positiveMsg = creater.mPositiveMsg;
        SpannableString mMsg = creater.mMsg;
        listener = creater.mPositiveListener;
        int mResColor = creater.mResColor;
        msgView = view.findViewById(R.id.bank_intro_msg);
        titleView = view.findViewById(R.id.tv_confirm_dialog_title);
        positiveButton = view.findViewById(R.id.btn_confirm_dialog_positive);
        positiveButton.setOnClickListener(this);
        view.findViewById(R.id.bank_intro_phone).setOnClickListener(this);
        view.findViewById(R.id.bank_intro_function).setOnClickListener(this);
        view.findViewById(R.id.bank_intro_net).setOnClickListener(this);

        if (!StringUtils2.isEmpty((CharSequence) title)) {
            titleView.setText(title);
        }
        // The colour is treated as a resource id; 0, the default, keeps the layout's colour.
        if (mResColor > 0) {
            titleView.setTextColor(getContext().getResources().getColor(mResColor));
        }
        if (!StringUtils2.isEmpty(mMsg)) {
            msgView.setText(mMsg);
            // Lets clickable spans inside the SpannableString message respond to taps.
            msgView.setMovementMethod(LinkMovementMethod.getInstance());
            msgView.postInvalidate();
        }
        if (!StringUtils2.isEmpty((CharSequence) positiveMsg)) {
            positiveButton.setText(positiveMsg);
        }

        // A duration of zero or less skips the countdown and enables the button at once.
        if (creater.millisInFuture > 0) {
            positiveButton.setEnabled(false);
            creater.millisInFuture += 1000;// 知道了按钮多延迟一秒执行，秒数上即时显示0s效果
            // With the default 5000 ms the duration becomes 6000 and the label starts at "6s"; the
            // added second is also written back into the Creater.
            positiveButton.setText(creater.millisInFuture / 1000 + "s");
            // Kept in a field so onDestroyView can cancel it.
            timer = new CountDownTicker(creater.millisInFuture, creater.countDownInterval);
            timer.start();
        } else {
            positiveButton.setEnabled(true);
        }
    }

    @Override
    protected BaseDialogFragment.DialogBuilder build(BaseDialogFragment.DialogBuilder builder) {
        // The dialog takes 80% of the screen width with a 0.6 dim; no gravity is set here.
        return builder.setLayoutRes(R.layout.dialog_count_down_bank_intro)
                .setWidthRatio(0.8f)
                .setDimAmount(0.6f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            listener = null;
        }
        // Cancelling stops onTick and onFinish from writing to positiveButton after the view is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener set, none of the targets reacts, and the confirm button does not close
        // the dialog either.
        if (listener != null) {
            if (id == R.id.btn_confirm_dialog_positive) {
                // Only the confirm button closes the dialog, while the other three call the
                // listener and leave it open; because the button is disabled during the countdown,
                // this runs only after the countdown ends.
                dismiss();
                listener.onSubmitClick();
            }else if(id == R.id.bank_intro_phone){
                listener.onPhoneClick();
            }else if(id == R.id.bank_intro_function){
                listener.onFunctionClick();
            }else if(id == R.id.bank_intro_net){
                listener.onNetClick();
            }
        }
    }

    private void setCreater(Creater creater) {
        this.creater = creater;
    }

    private class CountDownTicker extends CountDownTimer {
        public CountDownTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 5999 ms left shows "5s".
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
        private ButtonListener mPositiveListener;
        private int mResColor;
        /**
         * The default countdown is five seconds, with one tick per second.
         */
        private long millisInFuture = 5 * 1000;
        private long countDownInterval = 1000;
        private String tickFinishText;

        public Creater setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Creater setMessage(SpannableString msg) {
            this.mMsg = msg;
            return this;
        }

        public Creater setTitleColor(int color) {
            this.mResColor = color;
            return this;
        }

        public Creater setTickFinishText(String tickFinishText) {
            this.tickFinishText = tickFinishText;
            return this;
        }

        public Creater setMillisInFuture(long millisInFuture) {
            this.millisInFuture = millisInFuture;
            return this;
        }

        public Creater setCountDownInterval(long countDownInterval) {
            this.countDownInterval = countDownInterval;
            return this;
        }

        public Creater setPositiveButton(String text, ButtonListener listener) {
            this.mPositiveMsg = text;
            this.mPositiveListener = listener;
            return this;
        }

        public CountDownBankIntroDialog create() {
            CountDownBankIntroDialog dialog = new CountDownBankIntroDialog();
            dialog.setCreater(this);
            return dialog;
        }

    }

    /**
     * One callback per tap target, in order: confirm, phone, function and network.
     */
    public interface ButtonListener {
        public void onSubmitClick();

        public void onPhoneClick();

        public void onFunctionClick();

        public void onNetClick();
    }
}
