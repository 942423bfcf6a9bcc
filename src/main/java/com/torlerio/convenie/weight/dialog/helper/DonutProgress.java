/*
 * Draws a grey full ring, then a coloured arc for progress / max that starts at the top and runs
 * clockwise, with the whole-number percentage centred inside. setMax and setProgress clamp their
 * inputs and redraw.
 */
package com.torlerio.convenie.weight.dialog.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills with the progress, the percentage written in its middle.
 */
public class DonutProgress extends View {
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint front = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        back.setStyle(Paint.Style.STROKE);
        back.setStrokeWidth(stroke);
        back.setColor(Color.parseColor("#DDDDDD"));
        front.setStyle(Paint.Style.STROKE);
        front.setStrokeWidth(stroke);
        front.setColor(Color.parseColor("#2349BF"));
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        // Max is at least 1, so onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Clamped to [0, max], using the max in force at the time of the call.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the thick ring edge inside the view.
        float inset = back.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, back);
        // -90° is the 12 o'clock position; progress 30 of 120 sweeps 90°.
        canvas.drawArc(bounds, -90, 360f * progress / max, false, front);
        // Integer division truncates: 30 of 120 shows 25% and 1 of 3 shows 33%. Subtracting half
        // of ascent plus descent centres the text vertically.
        canvas.drawText(progress * 100 / max + "%", getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
