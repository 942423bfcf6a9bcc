/*
 * Draws a horizontal ruler of ticks with number labels and maps the scroll offset of its enclosing
 * scroll layout to a value that starts at the minimum. When first measured, it finds that layout
 * two levels up, registers its scroll listener there and sizes itself from the layout's width and
 * height. Scroll callbacks turn the offset into a value rounded to the set precision and pass it
 * to the smooth listener. smooth() runs the other way, from a value to a scroll offset.
 */
package com.fenbetor.library.widget.ruler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.fenbetor.library.R;
import com.fenbetor.library.util.CommonUtility;

import java.util.Locale;

/**
 * 标尺控件
 */
public class RulerView extends View {

    /** 刻度线长度 */
    private float SCALE_LENGTH_LONG   = getResources().getDimension(R.dimen.lib_rule_scale_length_long);
    private float SCALE_LENGTH_MIDDLE = getResources().getDimension(R.dimen.lib_rule_scale_length_middle);
    private float SCALE_LENGTH_SHORT  = getResources().getDimension(R.dimen.lib_rule_scale_length_short);
    private float SCALE_WIDTH 	   = getResources().getDimension(R.dimen.lib_rule_scale_width);	// 刻度线宽度

    private float mScaleTick      = getResources().getDimension(R.dimen.lib_rule_scale_tick);	// 相邻刻度之间的距离
    private float TEXT_PADDING 	   = getResources().getDimension(R.dimen.lib_rule_text_padding);	// 文字与刻度之间的距离

    private float TEXT_SIZE 	   = getResources().getDimension(R.dimen.lib_rule_textSize);	// 文字大小

    private final int SCALE_COLOR = 0xFFAFAFAF;	// 刻度颜色
    private final int TEXT_COLOR  = 0xFFAFAFAF;	// 文字颜色

    private float mMaxNum 	= 50;	// 最大值
    private float mMinNum	= 0;		// 最小值
    private float mWidth;							// 刻度区域宽度
    private int mScaleRate   = 10;		// 每个长刻度区间代表的数值
    private int mPrecision 	= 0;			// 数值的小数位数

    private float mStartX = 0;
    private float mParentWidth, mParentHeight, mParentPaddingLeft = 0;

    private Paint mScalePaint = new Paint();
    private Paint mTextPaint  = new Paint();

    private Rect mTextRect = new Rect();

    private SmoothListener smoothListener;

    private RulerScrollLayout.ScrollListener listener = new RulerScrollLayout.ScrollListener() {
        @Override
        public void onScrollChanged(int scrollX) {
            // One tick spans mScaleRate / 10 units: with a 20 px tick, rate 10 and minimum 0,
            // scrollX 400 gives 400 / 20 / 10 * 10 = 20.
            float fValue = mMinNum + scrollX / mScaleTick / 10 * mScaleRate;
            if(fValue < 0) fValue = 0;
            // Rounds to mPrecision decimals by formatting, so with precision 0 a raw 20.6 becomes
            // 21 before it is passed on.
            String value = String.format(Locale.US, "%." + mPrecision + "f", fValue);
            if(!CommonUtility.isNull(smoothListener))
                smoothListener.notifyValue(Float.parseFloat(value));
        }

        @Override
        public void onScrollRebound(int scrollX) {
            float fValue = mMinNum + scrollX / mScaleTick / 10 * mScaleRate;
            if(fValue < 0) fValue = 0;
            String value = String.format(Locale.US, "%." + mPrecision + "f", fValue);

            // Turns the rounded value back into pixels, so scrolling there snaps the ruler onto
            // the nearest step: with the numbers above, 21 gives 21 * 10 * 20 / 10 = 420.
            float offset = (Float.parseFloat(value) - mMinNum) * 10 * mScaleTick / mScaleRate;
            if(!CommonUtility.isNull(smoothListener))
                smoothListener.notifyValue(Float.parseFloat(value));
            if(scrollLayout != null)
                scrollLayout.smoothScrollTo((int)offset, 0);
        }
    };

    private RulerScrollLayout scrollLayout;

    public RulerView(Context context) {
        super(context);
        if(Build.VERSION.SDK_INT > 11)
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init(context, null);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        if(isInEditMode()) return;
        setWillNotDraw(false);
        mScalePaint.setStrokeWidth(SCALE_WIDTH);
        mScalePaint.setAntiAlias(true);

        mTextPaint.setTextSize(TEXT_SIZE);
        mTextPaint.setColor(TEXT_COLOR);
        mTextPaint.setAntiAlias(true);

        if(!CommonUtility.isNull(attrs)){
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Ruler);
            mMaxNum = array.getFloat(R.styleable.Ruler_ruler_maxNum, mMaxNum);
            mMinNum = array.getFloat(R.styleable.Ruler_ruler_minNum, mMinNum);
            mScaleTick = array.getDimension(R.styleable.Ruler_ruler_scaleTick, mScaleTick);
            mScaleRate = array.getInteger(R.styleable.Ruler_ruler_scaleRate, mScaleRate);
            mPrecision = array.getInteger(R.styleable.Ruler_ruler_precision, mPrecision);
            array.recycle();
        }
        // Scale width comes from the tick count (max - min) * 10 / rate, less a fixed number of
        // ticks; the defaults give 50 ticks.
        mWidth = (float) (mScaleTick * ((mMaxNum - mMinNum) * 10 / mScaleRate - 3.7));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Tick 0 sits at the centre of the scroll layout, less its left padding, so at scroll
        // offset 0 the minimum lines up with the middle.
        float pointX = (mParentWidth - SCALE_WIDTH) / 2;

        mScalePaint.setColor(SCALE_COLOR);

        // One tick per tenth of mScaleRate; with the defaults, i runs from 0 to 49.
        for(int i = 0; i < (mMaxNum - mMinNum) * 10 / mScaleRate; i++) {

            float xline = pointX + mScaleTick * i + 2 - mParentPaddingLeft;
            float length = SCALE_LENGTH_SHORT;
            // Every tenth tick is long and labelled with its value, each other fifth tick is
            // middle length, and the rest are short.
            if (i % 10 == 0) {
                length = SCALE_LENGTH_LONG;
                // Labels are float text such as 10.0; with a rate above 1, the .0 is removed.
                String text = "" + (mMinNum + mScaleRate * i / 10);
                if(mScaleRate > 1)
                    text = text.replace(".0", "");
                // 测量文字宽度，使文字居中于刻度线
                mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
                // The baseline sits above the long tick by half the text padding.
                canvas.drawText(text, xline - mTextRect.width() / 2, mParentHeight - (length + TEXT_PADDING / 2), mTextPaint);
            } else if (i % 5 == 0) {
                length = SCALE_LENGTH_MIDDLE;
            }

            canvas.drawLine(xline, mParentHeight, xline, mParentHeight - length, mScalePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(isInEditMode()) return;
        if(CommonUtility.isNull(scrollLayout)){
            // Requires the view to sit exactly two levels below a RulerScrollLayout, or the cast
            // throws.
            scrollLayout = (RulerScrollLayout)getParent().getParent();
            scrollLayout.setScrollListener(listener, this);
        }
        // Read on every measure, since the layout's size decides the centring and this view's
        // width.
        mParentWidth = scrollLayout.getWidth();
        mParentHeight = scrollLayout.getHeight();
        mStartX = mParentWidth / 2;
        mParentPaddingLeft = scrollLayout.getPaddingLeft();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Width is the scale plus one full layout width and one tick, which leaves room of half
        // the layout width on each side of the scale.
        setMeasuredDimension((int)(mWidth + mStartX * 2 + mScaleTick), height);
    }

    /**
     * 设置数值变化监听
     */
    public void setSmoothListener(SmoothListener listener){
        this.smoothListener = listener;
    }

    public interface SmoothListener{
        void notifyValue(float value);
    }

    /**
     * @param value 要滚动到的数值
     */
    public void smooth(final float value){
        // Inverse of the scroll mapping: with a 20 px tick, rate 10 and minimum 0, value 5 gives 5
        // * 10 * 20 / 10 = 100 px.
        final float offset = (value - mMinNum) * 10 * mScaleTick / mScaleRate;

        if(!CommonUtility.isNull(smoothListener))
            smoothListener.notifyValue(value);

        if(scrollLayout != null)
            scrollLayout.smoothScrollTo((int)offset, 0);
        else{
            // Before the first measure there is no layout yet, so the scroll is retried once after
            // 300 ms and dropped if the layout is still missing.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(scrollLayout != null)
                        scrollLayout.smoothScrollTo((int) offset, 0);
                }
            }, 300);
        }
    }
}
