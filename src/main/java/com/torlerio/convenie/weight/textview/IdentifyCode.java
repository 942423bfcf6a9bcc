/*
 * A text button that disables itself during a countdown, showing the whole seconds left followed
 * by 秒, then restores its label and enabled state when the time runs out or cancel is called.
 * start and startCountdown both go through startCountDown.
 */
package com.torlerio.convenie.weight.textview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "获取验证码" button: once a code is sent it counts the seconds down ("59秒") and is disabled
 * until the time is up.
 */
public class IdentifyCode extends AppCompatTextView {
    private static final String LABEL = "获取验证码";
    private CountDownTimer mTimer;

    public IdentifyCode(Context context) {
        this(context, null);
    }

    public IdentifyCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text set in XML is kept; the default label is used only when none is given.
        if (getText() == null || getText().length() == 0) setText(LABEL);
    }

    /** Counts 60 seconds down. */
    public void start() {
        startCountDown(60);
    }

    public void startCountdown(int seconds) {
        startCountDown(seconds);
    }

    public void startCountDown(int seconds) {
        // Stopping any earlier timer first keeps two countdowns from writing the text.
        cancel();
        setEnabled(false);
        // The long multiplication keeps seconds * 1000 from overflowing int for large counts.
        mTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 59980 ms shows 59, and a 60 s count may first show
                // 59.
                setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                setText(LABEL);
                setEnabled(true);
            }
        }.start();
    }

    /** Stops a countdown and shows the label again. */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        setText(LABEL);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels without resetting the text or enabled state.
        if (mTimer != null) mTimer.cancel();
        super.onDetachedFromWindow();
    }
}
