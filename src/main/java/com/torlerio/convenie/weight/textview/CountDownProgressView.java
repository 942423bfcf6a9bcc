/*
 * Counts down a duration with a CountDownTimer that ticks every 100 ms, and draws an arc whose
 * sweep is the remaining share of the time, starting at the top. start begins from the full
 * duration. pause cancels the timer but keeps remaining, and resume builds a new timer from
 * remaining. done makes onFinished or onSkipped fire once per start, whichever comes first.
 */
package com.torlerio.convenie.weight.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A round "skip" button with a ring that runs down over the countdown (3 s by default). The
 * listener hears each second, the end (onFinished) and a tap (onSkipped).
 */
public class CountDownProgressView extends AppCompatTextView {
    public interface ProgressListener {
        void onFinished();

        void onSkipped();

        void onProgress(int time);
    }

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long duration = 3000;
    /**
     * Milliseconds left; it sets the arc's sweep and is the point resume continues from.
     */
    private long remaining = duration;
    private CountDownTimer timer;
    private ProgressListener listener;
    /**
     * Set by the natural finish or by a tap and cleared only by start; while set, taps and resume
     * do nothing.
     */
    private boolean done;

    public CountDownProgressView(Context context) {
        this(context, null);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("跳过");
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        ring.setColor(Color.parseColor("#2349BF"));
        setOnClickListener(v -> {
            if (done) return;
            done = true;
            cancel();
            if (listener != null) listener.onSkipped();
        });
    }

    /**
     * Also resets remaining. A timer that is already running keeps its own length, but the arc is
     * scaled by the new duration.
     */
    public void setTimeMillis(long millis) {
        duration = millis;
        remaining = millis;
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void start() {
        done = false;
        remaining = duration;
        run();
    }

    public void pause() {
        cancel();
    }

    public void resume() {
        // resume works only after a tick has lowered remaining and while no timer runs. For
        // example, with duration 3000 and a pause at 1850, it starts a new 1850 ms timer.
        if (!done && timer == null && remaining > 0 && remaining < duration) run();
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void run() {
        // Cancelling first keeps at most one timer writing remaining.
        cancel();
        timer = new CountDownTimer(remaining, 100) {
            @Override
            public void onTick(long left) {
                remaining = left;
                // Ticks come about 100 ms apart, so left % 1000 < 100 picks about one tick a
                // second. For example, 1040 reports 1, while 1960 reports nothing.
                if (listener != null && left % 1000 < 100) listener.onProgress((int) (left / 1000));
                invalidate();
            }

            @Override
            public void onFinish() {
                // Zero empties the arc; clearing timer lets a later start or resume build a new
                // one.
                remaining = 0;
                timer = null;
                invalidate();
                if (!done) {
                    done = true;
                    if (listener != null) listener.onFinished();
                }
            }
        }.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Sweep is 360 * remaining / duration, so 1500 of 3000 draws 180 degrees clockwise from 12
        // o'clock. Math.max keeps the divisor at least 1, and the inset keeps the stroke inside
        // the view.
        canvas.drawArc(bounds, -90, 360f * remaining / Math.max(1, duration), false, ring);
        super.onDraw(canvas);
    }
}
