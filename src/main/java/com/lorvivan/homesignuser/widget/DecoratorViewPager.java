/*
 * Claims the gesture from its parent on touch down, then hands it back once a move has gone
 * further vertically than horizontally since that down point, so the parent can scroll vertically.
 */
package com.lorvivan.homesignuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that keeps horizontal drags to itself when it sits inside a scrolling parent. */
public class DecoratorViewPager extends ViewPager {

    private float mDownX;
    private float mDownY;

    public DecoratorViewPager(Context context) {
        super(context);
    }

    public DecoratorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            // Without this, a scrolling parent may intercept the first sideways drag before the
            // pager sees it.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
            // Example: 10 px sideways and 30 px down since the down point lets the parent
            // intercept again.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
