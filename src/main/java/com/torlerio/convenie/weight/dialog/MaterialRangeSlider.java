/*
 * Keeps two values, low ≤ high, inside [min, max], drawn as two thumbs on a track. valueAt turns a
 * touch x into a value and xOf turns a value into an x; both keep half the view height as a margin
 * at each side. Every change, from code or from touch, goes through setValues, which clamps,
 * orders, notifies both ends and redraws.
 */
package com.torlerio.convenie.weight.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with two thumbs picking a range of whole numbers between a minimum and a maximum; the
 * listener hears each change of either end.
 */
public class MaterialRangeSlider extends View {
    public interface OnRangeChangeListener {
        void onMaxChanged(int max);

        void onMinChanged(int min);
    }

    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min = 0;
    private int max = 100;
    private int low = 0;
    private int high = 100;
    private boolean draggingLow;
    private OnRangeChangeListener listener;

    public MaterialRangeSlider(Context context) {
        this(context, null);
    }

    public MaterialRangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.parseColor("#CCCCCC"));
        line.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        thumb.setColor(Color.parseColor("#2349BF"));
    }

    public void setRangeSliderListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    /** The whole range; both ends move to its limits. */
    public void setRange(int min, int max) {
        this.min = min;
        // A max below min is raised to min, which gives a range with a single value.
        this.max = Math.max(min, max);
        setValues(this.min, this.max);
    }

    /** Moves both ends (kept in order and in range); the listener hears both. */
    public void setValues(int low, int high) {
        // Ends given in either order are swapped: setValues(80, 20) stores low 20 and high 80.
        this.low = clamp(Math.min(low, high));
        this.high = clamp(Math.max(low, high));
        if (listener != null) {
            listener.onMinChanged(this.low);
            listener.onMaxChanged(this.high);
        }
        invalidate();
    }

    public int getMinValue() {
        return low;
    }

    public int getMaxValue() {
        return high;
    }

    private int clamp(int v) {
        return Math.max(min, Math.min(max, v));
    }

    private float xOf(int v) {
        float pad = getHeight() / 2f;
        // With height 40, width 300 and range 0..100, pad is 20, so 50 maps to 20 + 260 * 50 / 100
        // = 150. Math.max(1f, …) avoids dividing by zero when min equals max.
        return pad + (getWidth() - 2 * pad) * (v - min) / Math.max(1f, max - min);
    }

    private int valueAt(float x) {
        float pad = getHeight() / 2f;
        float f = (x - pad) / Math.max(1f, getWidth() - 2 * pad);
        // Inverse of xOf: with those sizes, x = 150 gives f = 0.5 and the value 50. Touches beyond
        // either end clamp to min or max.
        return clamp(Math.round(min + f * (max - min)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int v = valueAt(event.getX());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN chooses a thumb: the one nearer by value, with ties going to low
            // (low 20, high 80 and a touch at 50 picks low). Later moves keep dragging that thumb.
            draggingLow = Math.abs(v - low) <= Math.abs(v - high);
        }
        // Clamping against the other end keeps the thumbs from crossing; both listener methods
        // fire on every touch event.
        if (draggingLow) setValues(Math.min(v, high), high);
        else setValues(low, Math.max(v, low));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float r = getHeight() / 4f;
        canvas.drawLine(xOf(min), y, xOf(max), y, line);
        canvas.drawCircle(xOf(low), y, r, thumb);
        canvas.drawCircle(xOf(high), y, r, thumb);
    }
}
