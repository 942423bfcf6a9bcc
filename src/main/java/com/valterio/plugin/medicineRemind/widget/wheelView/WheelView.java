/*
 * Keeps the selection as initPosition plus a pixel offset, totalScrollY. Touch moves change only
 * the offset. snap rounds the offset to whole rows, bounds them on a non-cyclic wheel, and reports
 * getCurrentItem. onDraw derives its rows from the same two values, so what is drawn and what is
 * selected agree. setAdapter and setCurrentItem both zero the offset.
 */
package com.valterio.plugin.medicineRemind.widget.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical picker wheel: the items of its adapter scroll past a centre band between two divider
 * lines; a drag or fling moves them, and on release the nearest item snaps to the centre and is
 * reported to the OnItemSelectedListener.
 */
public class WheelView extends View {
    private static final int ITEMS_VISIBLE = 5;

    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private ListWheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Cyclic by default: indexes wrap modulo the item count instead of stopping at the ends.
     */
    private boolean isLoop = true;
    private int totalScrollY;
    private int initPosition;
    private float lineSpacingMultiplier = 1.6f;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#a8a8a8"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.parseColor("#2a2a2a"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#d5d5d5"));
        setTextSize(17);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling adds velocityY / 8 pixels with the sign flipped, so flinging up, which
                // has negative velocity, moves to later items just as dragging up does. The wheel
                // jumps and snaps at once, with no animation.
                totalScrollY -= (int) (velocityY / 8);
                snap();
                return true;
            }
        });
    }

    public void setTextSize(float sp) {
        // Converts sp to pixels for this screen, so the row height and the measured height both
        // follow it.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        textPaint.setTextSize(size);
        centerPaint.setTextSize(size);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setDividerWidth(float width) {
        dividerPaint.setStrokeWidth(width);
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setAdapter(ListWheelAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        initPosition = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int index) {
        // Sets the base index and zeroes the offset; getCurrentItem clamps or wraps the index when
        // it is read, and this call must come after setAdapter, which resets it.
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row: with rows 52 px tall, an offset of 130 px is 2.5 rows and
        // rounds to 3.
        int index = initPosition + Math.round(totalScrollY / itemHeight());
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        return textPaint.getTextSize() * (1 + lineSpacingMultiplier);
    }

    private void snap() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int steps = Math.round(totalScrollY / itemHeight());
        if (!isLoop && count > 0) {
            // On a non-cyclic wheel the steps are bounded so the index stays between 0 and
            // count−1: with initPosition 2, 5 items and 7 steps, the wheel stops at step 2, which
            // is index 4.
            steps = Math.max(-initPosition, Math.min(count - 1 - initPosition, steps));
        }
        // The offset becomes an exact row multiple, cast to int; getCurrentItem rounds, so the
        // truncation cannot change the index.
        totalScrollY = (int) (steps * itemHeight());
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (itemHeight() * ITEMS_VISIBLE));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling consumed by the detector has already snapped, so that release skips the snap
        // below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                invalidate();
                break;
            default:
                // Release, cancel or any other action ends the drag by snapping to a row.
                snap();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // floor splits the offset into whole rows and a remainder between 0 and itemHeight, and
        // every row is shifted up by that remainder.
        int steps = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - steps * itemHeight;
        // Shifts the baseline so that the text's vertical middle, not its baseline, sits on y.
        float baseline = -(textPaint.descent() + textPaint.ascent()) / 2;
        // Seven rows, one beyond each edge of the five shown, so a row that is only partly
        // scrolled in is still drawn.
        for (int i = -ITEMS_VISIBLE / 2 - 1; i <= ITEMS_VISIBLE / 2 + 1; i++) {
            int index = initPosition + steps + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // The row within half a row of the centre, which is the band between the dividers,
            // uses the dark paint. When the offset is past half a row, that is row i = 1, the same
            // item getCurrentItem rounds to.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : textPaint;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y + baseline, paint);
        }
    }
}
