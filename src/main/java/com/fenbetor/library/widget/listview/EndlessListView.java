/*
 * Adds paging to a plain list: a scroll that reaches a fully shown last row while moving starts a
 * load, shows a rotating footer and notifies the load-more listener. An empty footer container
 * added in the constructor holds or drops the inflated footer view. mIsLoadingMore blocks
 * overlapping loads until loadMoreFinish or loadMoreFail resets it. isCanLoadMore, set through
 * setCanLoadMore, stops further loads and keeps a no-more message in the footer.
 */
package com.fenbetor.library.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbetor.library.R;

/**
 * 分页加载和上拉动画
 */
public class EndlessListView extends ListView implements AbsListView.OnScrollListener {

    private RelativeLayout mFooterView;
    private ImageView mIvLoading;
    private TextView mTvLoadState;
    private LayoutInflater mInflater;
    /**
     * Updated only in onScrollStateChanged; its initial 0 matches SCROLL_STATE_IDLE, so
     * layout-time onScroll calls do not start a load.
     */
    private int mCurrentScrollState;
    private RotateAnimation refreshingAnimation;

    private OnLoadMoreListener mOnLoadMoreListener;
    private OnScrollListener mOnScrollListener;

    private String mNoMoreText = "没有更多了";// 没有更多要显示的文字
    private String mLoadMoreText = "加载中...";// 加载更多时显示的文字

    /**
     * Guards against repeated onScroll calls starting several loads at once.
     */
    private boolean mIsLoadingMore = false;
    private Boolean isCanLoadMore = true;

    /**
     * Permanent footer; showing or hiding the footer is done by adding or removing mFooterView
     * inside it.
     */
    FrameLayout frameLayout;

    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    public EndlessListView(Context context) {
        super(context);
        init(context);
    }

    public EndlessListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public EndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Loads the rotation animation with a linear interpolator for an even spin, inflates the
     * footer without attaching it, and registers this view as its own scroll listener.
     */
    private void init(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.lib_rotating);
        LinearInterpolator lir = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lir);
        mFooterView = (RelativeLayout) mInflater.inflate(R.layout.lib_listview_loadmore_footer, this, false);
        mIvLoading = (ImageView) mFooterView.findViewById(R.id.iv_loading);
        mTvLoadState = (TextView) mFooterView.findViewById(R.id.tv_loadstate);
        frameLayout = new FrameLayout(context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(layoutParams);
        // Called from the constructor, so it always precedes setAdapter.
        addFooterView(frameLayout);
        super.setOnScrollListener(this);
    }

    public Boolean isCanLoadMore() {
        return isCanLoadMore;
    }

    /**
     * The argument must be non-null because it is unboxed. Calling it with false after a load also
     * works with loadMoreFinish in either order: the footer ends up showing the no-more text.
     */
    public void setCanLoadMore(Boolean isCanLoadMore) {
        if (!isCanLoadMore) {
            frameLayout.removeAllViews();
            frameLayout.addView(mFooterView);
            mIvLoading.clearAnimation();
            mIvLoading.setVisibility(View.GONE);
            mTvLoadState.setText(mNoMoreText);
        } else {
            frameLayout.removeAllViews();
            mTvLoadState.setText("");
        }

        this.isCanLoadMore = isCanLoadMore;

    }

    /**
     * 对外提供FooterView的背景
     *
     * @param color 颜色
     */
    public void setFooterBackgroundColor(int color) {
        // Applies to the inflated footer only, so it shows whenever that footer is inside the
        // container.
        mFooterView.setBackgroundColor(color);
    }

    /**
     * 对外提供加载完成时提示语
     */
    public void setNoMoreText(String mNoMoreText) {
        // Takes effect the next time setCanLoadMore(false) runs.
        this.mNoMoreText = mNoMoreText;
    }

    /**
     * 对外提供加载时文字提示语
     */
    public void setLoadStateText(String mLoadMoreText) {
        this.mLoadMoreText = mLoadMoreText;
        // Sets the label right away; loadMore sets it again from mLoadMoreText each time.
        mTvLoadState.setText(mLoadMoreText);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // 最后一项完整显示且列表未静止时加载更多
        if (mOnLoadMoreListener != null && view.getAdapter() != null && view.getAdapter().getCount() != 0) {
            // Example: 10 rows plus the footer give a count of 11; when position 10 is last
            // visible and the first visible is 4, child 6 must be non-null with its bottom within
            // the measured height, and the scroll state must be touch-scroll or fling.
            if ((view.getLastVisiblePosition() == view.getAdapter().getCount() - 1)
                    && view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition()) != null
                    && view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition()).getBottom() <= view.getMeasuredHeight()
                    && mCurrentScrollState != SCROLL_STATE_IDLE) {
                loadMore();
            }
        }
    }

    public void loadMore() {
        // Returns without effect while a load is running or paging is switched off.
        if (!mIsLoadingMore && isCanLoadMore()) {
            mIsLoadingMore = true;
            frameLayout.removeAllViews();
            mTvLoadState.setText(mLoadMoreText);
            // The label is set before the footer is added, so the old text never shows.
            frameLayout.addView(mFooterView);
            mIvLoading.setVisibility(View.VISIBLE);
            mIvLoading.startAnimation(refreshingAnimation);
            onLoadMore();
        }
    }

    public void loadMoreFinish() {
        // With paging off the no-more footer is left in place.
        if (isCanLoadMore) {
            mIvLoading.clearAnimation();
            frameLayout.removeAllViews();
        }
        mIsLoadingMore = false;
    }

    public void loadMoreFail() {
        // Reset is delayed by 1000 ms, so a failed request keeps the spinner briefly and cannot be
        // retried by scrolling during that time.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isCanLoadMore) {
                    mIvLoading.clearAnimation();
                    frameLayout.removeAllViews();
                }
                mIsLoadingMore = false;
            }
        }, 1000);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This condition matches every scroll state AbsListView defines.
        if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            view.requestFocusFromTouch();
        }
        this.mCurrentScrollState = scrollState;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void onLoadMore() {
        if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Replaces only the forwarded listener; the list still receives the events through the
        // registration made in init.
        this.mOnScrollListener = l;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.mOnLoadMoreListener = loadMoreListener;
    }
}
