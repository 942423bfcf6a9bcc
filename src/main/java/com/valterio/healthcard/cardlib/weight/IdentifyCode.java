/*
 * A text view that acts as a verification code button. It counts down once per second while
 * disabled, then restores its label and becomes enabled at zero. startCountdown sets
 * remainingSeconds and posts a message that reposts itself. Each tick shows the seconds left and
 * subtracts one. The setEnabled override ignores enabling while any seconds remain.
 */
package com.valterio.healthcard.cardlib.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IdentifyCode extends AppCompatTextView {
    /**
     * 倒计时的次数(多少秒)
     */
    public int remainingSeconds;
    /**
     * 倒计时的循环消息标识
     */
    public static final int MSG_COUNTDOWN = 101;

    public IdentifyCode(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setText("获取验证码");
    }

    public IdentifyCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setText("获取验证码");
    }

    public IdentifyCode(Context context) {
        super(context);
        this.setText("获取验证码");
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so the view
     * must be created on a thread with a Looper, normally the main thread.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case IdentifyCode.MSG_COUNTDOWN:
                    // Trace for startCountdown(3): the label shows 3, 2 and 1 at 0, 1 and 2
                    // seconds. At 3 seconds remainingSeconds is 0, so the label and the enabled
                    // state are restored.
                    if (remainingSeconds > 0) {
                        IdentifyCode.this.setText(remainingSeconds + "秒后重发");
                        IdentifyCode.this.setEnabled(false);
                        remainingSeconds--;
                        countdownHandler.sendEmptyMessageDelayed(IdentifyCode.MSG_COUNTDOWN, 1000);
                    } else {
                        IdentifyCode.this.setText("获取验证码");
                        IdentifyCode.this.setEnabled(true);
                    }
                    break;
            }
        }
    };

    /**
     * 开始倒计时
     *
     * @param second 秒数
     */
    public void startCountdown(int second) {
        if (countdownHandler != null) {
            setEnabled(false);
            remainingSeconds = second;
            // Pending ticks are removed first. Otherwise a restart during a countdown would run
            // two chains and count down twice per second.
            countdownHandler.removeMessages(MSG_COUNTDOWN);
            countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
        }
    }


    /**
     * 开始60秒倒计时
     */
    public void startCountdown() {
        startCountdown(60);
    }


    public void resetCountdown() {
        if (countdownHandler != null) {
            // Set to zero before setEnabled(true), because the override ignores enabling while
            // seconds remain.
            remainingSeconds = 0;
            countdownHandler.removeMessages(MSG_COUNTDOWN);
            setText("获取验证码");
            setEnabled(true);
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        // Disabling always goes through. Enabling is ignored during a countdown, so other callers
        // cannot turn the button back on early.
        if(enabled && remainingSeconds>0){
            return;
        }
        super.setEnabled(enabled);
    }
}
