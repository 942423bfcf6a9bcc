/*
 * Measures like a normal LinearLayout, then replaces the measured width with 80% of the default
 * display's width while keeping the measured height.
 */
package com.valterio.plugin.socialsecquery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class RateLinearLayout extends LinearLayout {

    public RateLinearLayout(Context context) {
        super(context);
    }

    public RateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取默认显示对象的屏幕宽度
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        //占据屏幕宽度的80%
        int width = (int) (windowManager.getDefaultDisplay().getWidth()*0.8);
        // Children have already been measured against the original width spec, so only this view's
        // own width changes.
        setMeasuredDimension(width, getMeasuredHeight());
    }
}
