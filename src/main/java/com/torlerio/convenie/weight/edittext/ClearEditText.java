/*
 * An AppCompatEditText that registers itself as its own TextWatcher. It draws an × near its right
 * edge whenever showClear() holds, and empties itself when a touch lifts inside that corner. Every
 * text change reaches the optional TextChangedListener, and afterTextChanged redraws, so the ×
 * appears and disappears as text comes and goes.
 */
package com.torlerio.convenie.weight.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit box with a clear mark (×) at its right end while it has text and focus; a tap on the mark
 * empties it. A TextChangedListener hears every change.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    public interface TextChangedListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextChangedListener mListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(3);
        addTextChangedListener(this);
    }

    public void setTextChangedListener(TextChangedListener listener) {
        mListener = listener;
    }

    private boolean showClear() {
        return isFocused() && getText() != null && getText().length() > 0;
    }

    private float clearSize() {
        // The × is sized from the view height: a box 90 px tall gets a 30 px mark.
        return getHeight() / 3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showClear()) {
            float s = clearSize() / 2;
            // getScrollX() is added because the canvas scrolls with the text; without it the mark
            // would slide away on long input. At height 90, s is 15 and the centre sits 30 px left
            // of the padding edge.
            float cx = getScrollX() + getWidth() - getPaddingRight() - s * 2;
            float cy = getHeight() / 2f;
            canvas.drawLine(cx - s, cy - s, cx + s, cy + s, mPaint);
            canvas.drawLine(cx - s, cy + s, cx + s, cy - s, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is twice the mark's size (60 px at height 90), wider than the drawn ×. Only
        // the lift of the finger clears the text, not the press.
        if (event.getAction() == MotionEvent.ACTION_UP && showClear()
                && event.getX() > getWidth() - getPaddingRight() - clearSize() * 2) {
            setText("");
            // The event is consumed here, and the superclass never sees this lift.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mListener != null) mListener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The super call keeps TextView's own handling, because this method also overrides
        // TextView.onTextChanged.
        super.onTextChanged(s, start, before, count);
        if (mListener != null) mListener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mListener != null) mListener.afterTextChanged(s);
        invalidate();
    }
}
