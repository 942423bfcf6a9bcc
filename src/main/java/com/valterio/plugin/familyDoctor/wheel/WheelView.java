/*
 * Keeps all scroll state in one integer, totalScrollY, in pixels from item initPosition;
 * getCurrentItem and onDraw both divide it by itemHeight to find the rows at and around the
 * centre. Drags change it directly, fling tasks run on a background Timer, and invalidate, snap
 * and the selection callback go through a Handler on the main looper. snap rounds to whole rows,
 * clamping at the ends unless the wheel loops.
 */
package com.valterio.plugin.familyDoctor.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A vertical picker wheel: the items of its adapter scroll past a centre band; a drag moves them,
 * a fling keeps them going (InertiaTimerTask) and on release the nearest item snaps to the centre
 * and is reported to the OnItemSelectedListener.
 */
public class WheelView extends View {
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SNAP = 2000;
    static final int MSG_SELECTED = 3000;
    /**
     * Height of the view in rows; onDraw also draws one extra row above and below for partly
     * visible items.
     */
    private static final int ITEMS_VISIBLE = 5;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SNAP) {
                snap();
            } else if (msg.what == MSG_SELECTED) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }
        }
    };
    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * A daemon timer, so its thread does not keep the process alive; every schedule is preceded by
     * cancelFuture, so at most one task runs.
     */
    private final Timer timer = new Timer(true);
    private TimerTask future;
    private ArrayWheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    /**
     * Positive values move toward later items; in loop mode it can grow without limit because
     * indexes are wrapped, not this value.
     */
    private int totalScrollY;
    private int initPosition;
    private float itemHeight;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#a8a8a8"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#2a2a2a"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#d5d5d5"));
        // At 17 sp and density 2 the text is 34 px, so a row is 81.6 px and the view is 408 px
        // tall.
        itemHeight = textSize * 2.4f;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = new InertiaTimerTask(WheelView.this, velocityY);
                // Starts at once and repeats every 10 ms on the timer thread, given this view and
                // the vertical velocity.
                timer.schedule(future, 0, 10);
                return true;
            }
        });
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        initPosition = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Float division and rounding pick the nearest row: with itemHeight 100, totalScrollY 250
        // gives 3 and -120 gives -1.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // The double modulo wraps negatives: -1 with 5 items gives ((-1 % 5) + 5) % 5 = 4, the
            // last item.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (future != null) {
            future.cancel();
            future = null;
        }
    }

    /** Brings the nearest item to the centre and reports it. */
    private void snap() {
        cancelFuture();
        int count = getItemsCount();
        int steps = Math.round(totalScrollY / itemHeight);
        if (!isLoop && count > 0) {
            // Keeps initPosition + steps within 0..count-1; with 5 items and initPosition 0, steps
            // 7 becomes 4.
            steps = Math.max(-initPosition, Math.min(count - 1 - initPosition, steps));
        }
        totalScrollY = (int) (steps * itemHeight);
        invalidate();
        // Posted rather than called directly, so the listener runs on the main thread after snap
        // returns.
        handler.sendEmptyMessage(MSG_SELECTED);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (itemHeight * ITEMS_VISIBLE));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling on release is consumed here, so the default branch does not snap and the fling
        // task keeps moving the wheel; taps and slow releases fall through.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the delta steady if the view moves; dragging up
                // gives a positive dy.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                invalidate();
                break;
            default:
                snap();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        // floor, not round, keeps offset in [0, itemHeight): itemHeight 100 and totalScrollY 230
        // give steps 2 and offset 30.
        int steps = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - steps * itemHeight;
        // ascent is negative, so this moves the baseline down by half the text height and centres
        // each label on y.
        float baseline = -(textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = -ITEMS_VISIBLE / 2 - 1; i <= ITEMS_VISIBLE / 2 + 1; i++) {
            int index = initPosition + steps + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // In that example, i = 0 is drawn at centerY - 30, within half a row of the centre, so
            // it gets centerPaint.
            float y = centerY + i * itemHeight - offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : textPaint;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer task so it stops scrolling a view that is no longer shown.
        cancelFuture();
    }
}
