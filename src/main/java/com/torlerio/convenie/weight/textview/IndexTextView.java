/*
 * A centred tab label with two looks set by setIndex: selected is #333333 and bold with a bar
 * under the middle quarter of its width, and unselected is #999999 and normal weight. onDraw adds
 * the bar after the text is drawn.
 */
package com.torlerio.convenie.weight.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab title: the selected one (setIndex(true)) is bold, dark and underlined by a bar; the others
 * are grey.
 */
public class IndexTextView extends AppCompatTextView {
    private static final int SELECTED = Color.parseColor("#333333");
    private static final int NORMAL = Color.parseColor("#999999");
    private static final int BAR = Color.parseColor("#2349BF");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean index;

    public IndexTextView(Context context) {
        this(context, null);
    }

    public IndexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        paint.setColor(BAR);
        // Applies the unselected colours and weight at once, before any caller sets a state.
        setIndex(false);
    }

    public void setIndex(boolean index) {
        this.index = index;
        setTextColor(index ? SELECTED : NORMAL);
        setTypeface(null, index ? Typeface.BOLD : Typeface.NORMAL);
        // Redraws so that onDraw adds or drops the bar.
        invalidate();
    }

    public boolean isIndex() {
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (index) {
            // The bar is 3dp high and a quarter of the width, centred at the bottom edge. For a
            // width of 200 it runs from x 75 to 125.
            float h = 3 * getResources().getDisplayMetrics().density;
            float w = getWidth() / 4f;
            canvas.drawRect((getWidth() - w) / 2, getHeight() - h, (getWidth() + w) / 2, getHeight(), paint);
        }
    }
}
