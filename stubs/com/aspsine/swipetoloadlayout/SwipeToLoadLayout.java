/*
 * Stand-in for SwipeToLoadLayout (com.aspsine, not served): a vertical layout whose refresh
 * header sits above its content; pulling the content down from its top (or setRefreshing(true))
 * shows the header and calls the refresh listener; setRefreshing(false) hides it again.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class SwipeToLoadLayout extends LinearLayout {
    private View header;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setRefreshHeaderView(View view) {
        if (header != null) removeView(header);
        header = view;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, 0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (header != null) header.setVisibility(refreshing ? VISIBLE : GONE);
        if (start && refreshListener != null) refreshListener.onRefresh();
    }

    /** No load-more footer here: nothing to show or hide. */
    public void setLoadingMore(boolean loadingMore) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && refreshEnabled && !refreshing) {
            View content = getChildAt(getChildCount() - 1);
            boolean atTop = content == null || !content.canScrollVertically(-1);
            return atTop && ev.getY() - downY > pullDistance();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The header appears only on release; in the library it follows the finger while pulling.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && refreshEnabled && ev.getY() - downY > pullDistance()) {
            setRefreshing(true);
        }
        return true;
    }

    private float pullDistance() {
        return 48 * getResources().getDisplayMetrics().density;
    }
}
