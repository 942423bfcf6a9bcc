/*
 * Wraps a horizontal scroll view so that one registered listener hears the horizontal scroll
 * offset whenever it changes, on each touch event, and again through a handler shortly after a
 * move, lift or cancel. The ruler view registers itself as that listener when it is measured and
 * turns each offset into a ruler value.
 */
package com.fenbetor.library.widget.ruler;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.fenbetor.library.util.CommonUtility;

public class RulerScrollLayout extends HorizontalScrollView{

    private RulerView mRulerView;

    private ScrollListener scrollListener = null;

    private int lastX = 0;

    private int touchUpCode = 2;

    public RulerScrollLayout(Context context){
        this(context, null);
    }

    public RulerScrollLayout(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RulerScrollLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // Returns early in the layout editor, so the software layer is only set at run time.
        if(isInEditMode()) return;
        if(Build.VERSION.SDK_INT > 11)
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener != null)
            scrollListener.onScrollChanged(l);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Reports the offset before the scroll view handles this event, so it is the position left
        // by earlier events.
        if(scrollListener != null)
            scrollListener.onScrollChanged(getScrollX());

        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:
                // A move reports right away, while lift and cancel report 100 ms later, after the
                // scroll view has moved on from the gesture; the handler treats all message codes
                // alike.
                handler.sendEmptyMessage(0);
                break;
            case MotionEvent.ACTION_UP:
                handler.sendMessageDelayed(handler.obtainMessage(2), 100);
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.sendMessageDelayed(handler.obtainMessage(1), 100);
                break;
        }
        return super.onTouchEvent(ev);
    }

    // 手指抬起或滑动结束后再次通知当前滚动位置
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(!CommonUtility.isNull(scrollListener)){
                scrollListener.onScrollChanged(getScrollX());
            }
        }
    };

    /**
     * 移除滚动监听
     */
    public void removeScrollLayoutListener(){
        scrollListener = null;
    }

    /**
     * 设置滚动监听
     */
    public void setScrollListener(ScrollListener listener, RulerView rulerView){
        // Keeps only one listener, so a later call replaces the earlier one.
        this.scrollListener = listener;
        this.mRulerView = rulerView;
    }

    public interface ScrollListener{
        void onScrollChanged(int l);
        void onScrollRebound(int scrollX);
    }
}
