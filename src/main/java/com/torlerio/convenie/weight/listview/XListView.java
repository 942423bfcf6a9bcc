/*
 * Adds pull-to-refresh and load-more to a ListView by watching its own touches and scroll state. A
 * downward drag of more than 120 px that ends while the first row is visible calls onRefresh.
 * Stopping the scroll with the footer in view, or tapping the footer, goes through loadMore to
 * onLoadMore. mRefreshing and mLoading block a second request until the caller runs stopRefresh or
 * stopLoadMore, and setNoMoreData(true) blocks load-more entirely.
 */
package com.torlerio.convenie.weight.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with pull-to-refresh and load-more: a pull down at the top asks onRefresh, reaching the
 * end (or a tap on the footer) asks onLoadMore, until setNoMoreData(true).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();

        void onLeftSlip();

        void onRightSlip();
    }

    private XListViewListener mListener;
    private boolean mPullRefresh = true;
    private boolean mPullLoad = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    /**
     * -1 means no ACTION_DOWN has been seen since the last ACTION_UP, so a lone up event can't
     * start a refresh.
     */
    private float mDownY = -1;
    private final TextView mFooter;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, 24, 0, 24);
        mFooter.setText("点击加载更多");
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // The footer is added with null data and as not selectable, so it counts in getCount as
        // the last position without acting as an item. onScrollStateChanged relies on it being
        // last.
        addFooterView(mFooter, null, false);
        setOnScrollListener(this);
    }

    public void setXListViewListener(XListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoad = enable;
        // Hiding the footer stops taps on it. loadMore also checks mPullLoad, so scrolling to the
        // end starts nothing either.
        mFooter.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setText(noMoreData ? "没有更多了" : "点击加载更多");
    }

    public void stopRefresh() {
        mRefreshing = false;
    }

    public void stopLoadMore() {
        mLoading = false;
    }

    private void loadMore() {
        // A request goes out only when load-more is on, none is running, more data is expected and
        // a listener exists. mLoading stays true until stopLoadMore.
        if (mPullLoad && !mLoading && !mNoMoreData && mListener != null) {
            mLoading = true;
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only the down and up positions are compared. For example, down at y=200 and up
                // at y=350 gives 150 > 120, which refreshes if row 0 is showing, while a 100 px
                // pull does nothing.
                if (mDownY >= 0 && ev.getY() - mDownY > 120 && getFirstVisiblePosition() == 0
                        && mPullRefresh && !mRefreshing && mListener != null) {
                    mRefreshing = true;
                    mListener.onRefresh();
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        // The event always reaches ListView, so normal scrolling and item clicks keep working
        // alongside the pull check.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer, so the last visible position equals getCount() - 1 only
        // once the footer has scrolled into view.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
