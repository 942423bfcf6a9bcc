/*
 * Drives a resend-code TextView: on each tick it disables the view and shows the whole seconds
 * left, and on finish it re-enables it with the get-code prompt.
 */
package com.lorvivan.homesignuser.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时发送定时器.
 */

public class SmsCountDownTimer extends CountDownTimer {

    private TextView textView;
    /**
     * 参数说明：
     * <p>
     * 毫秒millisInFuture：从开始调用start到倒计时完成并onFinish()方法被调用的毫秒数
     * 步长countDownInterval：每隔countDownInterval执行一次onTick()方法
     *
     * @param millisInFuture
     * @param countDownInterval
     */
    public SmsCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division drops the fraction, so 59999 ms remaining is shown as 59 seconds.
        String strTime = millisUntilFinished / 1000 + "秒后重新获取";
        textView.setText(strTime);
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("获取验证码");
    }
}
