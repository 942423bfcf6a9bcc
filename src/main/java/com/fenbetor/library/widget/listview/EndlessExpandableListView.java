/*
 * Adds automatic paging to an expandable list: while the user scrolls, reaching a fully shown last
 * row starts a load, shows a spinning footer and calls the registered load-more listener. An empty
 * container added once as the list footer is filled or emptied to show or hide the footer view.
 * The scroll callback and the public methods share the mIsLoadingMore and isCanLoadMore flags.
 * After each load the caller must call loadMoreFinish or loadMoreFail, and setCanLoadMore(false)
 * switches the footer to a fixed no-more message.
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
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbetor.library.R;

/**
 * 可扩展的EndlessExpandableListView,增加滚动监听
 */
public class EndlessExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private LayoutInflater mInflater;//视图容器对象，用于将一个xml布局文件实例化为一个view对象
    private RelativeLayout mFooterView;//页脚视图
    private ImageView mIvLoading;//加载时动画
    private TextView mTvLoadState;//加载状态
    /**
     * Starts as 0, which equals SCROLL_STATE_IDLE, so no load is triggered before the first
     * scroll-state change.
     */
    private int mCurrentScrollState;//滚动状态
    private RotateAnimation refreshingAnimation;

    private OnLoadMoreListener mOnLoadMoreListener;//加载更多回调接口
    private OnScrollListener mOnScrollListener;//滚动监听对象

    /**
     * Set by loadMore and cleared only by loadMoreFinish or loadMoreFail, so onScroll firing many
     * times in a row starts just one load.
     */
    private boolean mIsLoadingMore = false;//标识：是否正在加载更多
    private Boolean isCanLoadMore = true;//标识：是否可以加载

    /**
     * Stays in the list as the footer for the view's whole life; its children are swapped, so
     * footer visibility never needs addFooterView or removeFooterView again.
     */
    FrameLayout frameLayout;//页脚容器
    private String mNoMoreText = "没有更多了";// 没有更多要显示的文字
    private String mLoadMoreText = "加载中...";// 加载更多要显示的文字

    /**
     * 加载更多回调接口
     */
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    public EndlessExpandableListView(Context context) {
        super(context);
        init(context);
    }

    public EndlessExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EndlessExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.lib_rotating);
        LinearInterpolator lir = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lir);
        // Inflating with this view as parent but without attaching gives the footer layout params
        // that fit the list, and it is then added to frameLayout on demand.
        mFooterView = (RelativeLayout) mInflater.inflate(R.layout.lib_listview_loadmore_footer, this, false);
        mIvLoading = (ImageView) mFooterView.findViewById(R.id.iv_loading);
        mTvLoadState = (TextView) mFooterView.findViewById(R.id.tv_loadstate);
        frameLayout = new FrameLayout(context);
        // With WRAP_CONTENT height the container collapses to nothing when it has no children,
        // which is how the footer is hidden.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(layoutParams);
        // Runs in the constructor, so the footer is always in place before any adapter is set.
        addFooterView(frameLayout);
        // Registers through super because the overridden setOnScrollListener only stores an
        // outside listener; this view stays the real listener and forwards every event.
        super.setOnScrollListener(this);
    }

    public Boolean isCanLoadMore() {
        return isCanLoadMore;
    }

    /**
     * Must not be passed null, since the argument is unboxed in the first test. False pins the
     * footer with mNoMoreText and no spinner; true empties the footer and its text.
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
     * Only stored; it is shown at the next setCanLoadMore(false).
     */
    public void setNoMoreText(String mNoMoreText) {
        this.mNoMoreText = mNoMoreText;
    }

    /**
     * Also written to the label at once, even while the footer is detached.
     */
    public void setLoadStateText(String mLoadMoreText) {
        this.mLoadMoreText = mLoadMoreText;
        mTvLoadState.setText(mLoadMoreText);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //设置了滚动监听
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // 最后一项完整显示且列表未静止时加载更多
        if (mOnLoadMoreListener != null && view.getAdapter() != null && view.getAdapter().getCount() != 0) {
            // The adapter counts the footer container too, so this position is the footer.
            // Example: 20 rows make a count of 21; with positions 14 to 20 visible, child 6 is
            // checked and must end within the measured height, and the list must not be idle.
            if ((view.getLastVisiblePosition() == view.getAdapter().getCount() - 1)
                    && view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition()) != null
                    && view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition()).getBottom() <= view.getMeasuredHeight()
                    && mCurrentScrollState != SCROLL_STATE_IDLE) {
                loadMore();
            }
        }
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Both guards are checked here too, so calling loadMore directly while a load runs or
        // after paging is switched off does nothing.
        if (!mIsLoadingMore && isCanLoadMore()) {
            mIsLoadingMore = true;
            frameLayout.removeAllViews();
            mTvLoadState.setText(mLoadMoreText);
            frameLayout.addView(mFooterView);
            mIvLoading.setVisibility(View.VISIBLE);
            mIvLoading.startAnimation(refreshingAnimation);
            onLoadMore();
        }
    }

    /**
     * 加载完毕时更改状态
     */
    public void loadMoreFinish() {
        // When paging is off, the footer keeps the no-more message and only the flag is reset.
        if (isCanLoadMore) {
            mIvLoading.clearAnimation();
            frameLayout.removeAllViews();
        }
        mIsLoadingMore = false;
    }

    public void loadMoreFail() {
        // The spinner keeps turning for 1000 ms and no new load can start until the flag is
        // cleared.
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
        // The test covers all three states AbsListView defines, so focus is requested on every
        // state change.
        if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            view.requestFocusFromTouch();
        }
        this.mCurrentScrollState = scrollState;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * 通知加载更多回调
     */
    private void onLoadMore() {
        if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    //****************************************************************************
    //                          对外提供各类接口
    //****************************************************************************


    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Kept apart from the internal listener so setting or clearing it never stops the
        // load-more check.
        this.mOnScrollListener = l;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.mOnLoadMoreListener = loadMoreListener;
    }
}
