/*
 * Extends ListView with a pull-down refresh header and a pull-up load-more footer, both driven by
 * its own touch handling. onTouchEvent grows the header height or the footer bottom margin as the
 * finger moves, damped by PULL_RESISTANCE. On release it decides whether to start a refresh or a
 * load and notifies RefreshListener. A Scroller then animates the header or footer back, and
 * computeScroll applies each frame. Callers end each operation with stopRefresh or stopLoadMore.
 */
package com.lorvivan.homesignuser.medical.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;

/**
 * 重载的List View，增加了下拉刷新和收缩弹性效果
 *
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 滚动的时候Header弹回，Footer弹回
     */
    private static final int SCROLL_HEADER = 0;
    /**
     * scrollTarget holds one of these two values, so computeScroll knows whether Scroller values
     * are a header height or a footer margin.
     */
    private static final int SCROLL_FOOTER = 1;

    /**
     * 弹出的时间
     */
    private static final int SCROLL_DURATION = 400;

    /**
     * 上拉加载更多的时候阕值
     */
    private static final int PULL_LOAD_THRESHOLD = 50;

    /**
     * 阻尼系数，越大手感越重
     */
    private static final float PULL_RESISTANCE = 1.8f;

    /**
     * 记录当前的Y轴
     */
    private float lastY = -1;

    /**
     * 滚动，用于弹性滚动
     */
    private Scroller mScroller;

    /**
     * 外部设置的滚动监听，滚动事件转发给它
     */
    private OnScrollListener scrollListener;

    /**
     * 刷新监听，在触发刷新或加载更多时进行回调
     */
    private RefreshListener listener;

    /**
     * 是否开启下拉刷新功能，默认开启
     */
    private boolean pullRefreshEnabled = true;

    /**
     * 是否开启上拉加载更多，默认不开启
     */
    private boolean pullLoadEnabled;

    /**
     * 是否正在刷新
     */
    private boolean refreshing = false;

    /**
     * 是否正在加载
     */
    private boolean loadingMore;

    /**
     * 下拉刷新的控件
     */
    private XListViewHeader header;

    /**
     * 下拉刷新的布局内容
     */
    private RelativeLayout headerContent;

    /**
     * 下拉刷新时间的文本
     */
    private TextView headerTime;

    /**
     * 下拉刷新的高度，以此为标准进行页面的控制
     */
    private int headerHeight;

    /**
     * 是否加载了Footer View
     */
    private boolean footerAdded = false;

    /**
     * 加载更多的控件
     */
    private XListViewFooter footer;

    /**
     * 目前Total Item的个数
     */
    private int totalItemCount;

    /**
     * 滚动的目标的Header还是Footer
     */
    private int scrollTarget;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public XListView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param attrs    属性
     * @param defStyle 样式
     */
    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 初始化界面
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // Calls the super method because this class's override only stores the outer listener.
        // This view therefore always receives onScroll and keeps totalItemCount current.
        super.setOnScrollListener(this);

        // init header view
        header = new XListViewHeader(context);
        headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        // The header is the first row, so getFirstVisiblePosition() == 0 means the header row is
        // on screen.
        addHeaderView(header);

        // 初始化加载Footer
        footer = new XListViewFooter(context);

        // init header height
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // headerHeight is read after the first layout and serves as the refresh threshold.
                // Until then it is 0, so any pull counts as past it. The listener removes itself,
                // so later layouts do not change the value.
                headerHeight = headerContent.getHeight();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    public TextView getFootView() {
        // Gives access to the footer's hint text view through getFoodView.
        return this.footer.getFoodView();
    }

    /**
     * 设置Adapter用于加载Footer
     *
     * @param adapter 适配器
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // 确保Footer View在初始化的时候呗添加成功
        if (!footerAdded) {
            // The footer is added only once, even if setAdapter is called again, and it is added
            // before super.setAdapter wraps the adapter.
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    /**
     * 设置是否开启下拉刷新
     *
     * @param enable true:开启
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            // INVISIBLE keeps the header's space. Pulling still changes its height, but no READY
            // state or refresh happens, because pullRefreshEnabled is checked first.
            headerContent.setVisibility(INVISIBLE);
        } else {
            headerContent.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置是否开启上拉加载更多
     *
     * @param enable true:开启
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;

        if (!pullLoadEnabled) {
            // Collapses the footer content to height 0 and removes the tap handler, so the footer
            // no longer reacts to taps.
            footer.hideContent();
            footer.setOnClickListener(null);
            setFooterDividersEnabled(false);
        } else {
            // Clears loadingMore so an unfinished earlier load does not block the next tap or
            // pull.
            loadingMore = false;
            footer.showContent();
            footer.setState(XListViewFooter.STATE_NORMAL);
            setFooterDividersEnabled(true);

            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps do not call onLoadMore again until stopLoadMore clears the
                    // flag.
                    if (!loadingMore) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            // refreshing is now false, so resetHeaderHeight animates the header all the way to 0.
            resetHeaderHeight();
        }
    }

    /**
     * 停止加载更多
     */
    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footer.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * 设置刷新时间
     *
     * @param time 刷新的时间
     */
    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    /**
     * 设置滚动监听器
     *
     * @param l 滚动监听器
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stores the listener; the list's real listener stays this view (see initView), which
        // forwards both callbacks.
        this.scrollListener = l;
    }

    /**
     * 通知滚动回调进行更新
     */
    private void invokeScrollCallback() {
        // Only a ScrollCallback gets onScrollUpdate. It fires while the header is being pulled and
        // on every animation frame.
        if (scrollListener instanceof ScrollCallback) {
            ((ScrollCallback) scrollListener).onScrollUpdate(this);
        }
    }

    /**
     * 更新下拉刷新的高度
     *
     * @param delta 刷新的数据
     */
    private void updateHeaderHeight(float delta) {
        // delta is already damped; for example, a 36 px finger move adds 20 px (36 / 1.8). Once
        // the visible height exceeds headerHeight the header shows READY, and releasing starts a
        // refresh.
        header.setVisiableHeight((int) delta + header.getVisiableHeight());
        if (pullRefreshEnabled && !refreshing) {
            if (header.getVisiableHeight() > headerHeight) {
                header.setState(XListViewHeader.STATE_READY);
            } else {
                header.setState(XListViewHeader.STATE_NORMAL);
            }
        }
        // Keeps the list pinned to the top while the header grows.
        setSelection(0);
    }

    /**
     * 重置下拉刷新的高度
     */
    private void resetHeaderHeight() {
        int headerHeight = header.getVisiableHeight();
        // There is nothing to animate when the header is already collapsed.
        if (headerHeight == 0) {
            return;
        }

        // 正在刷新，但是header资源没有完全显示
        if (refreshing && headerHeight <= this.headerHeight) {
            return;
        }

        int finalHeight = 0;
        // 正在刷新，且header资源完全显示
        if (refreshing && headerHeight > this.headerHeight) {
            finalHeight = this.headerHeight;
        }
        scrollTarget = SCROLL_HEADER;
        mScroller.startScroll(0, headerHeight, 0, finalHeight - headerHeight, SCROLL_DURATION);
        invalidate();
    }

    /**
     * 更新加载更多的状态
     *
     * @param delta 状态值
     */
    private void updateFooterMargin(float delta) {
        // The caller passes -deltaY, so upward finger movement grows the margin. For example, 40 +
        // 18 = 58, which is past the threshold of 50 and shows READY. A negative sum is ignored by
        // setBottomMargin.
        int bottomMargin = (int) delta + footer.getBottomMargin();
        if (pullLoadEnabled && !loadingMore) {
            if (bottomMargin > PULL_LOAD_THRESHOLD) {
                footer.setState(XListViewFooter.STATE_READY);
            } else {
                footer.setState(XListViewFooter.STATE_NORMAL);
            }
        }
        footer.setBottomMargin(bottomMargin);
    }

    /**
     * 将加载更多的底部边距弹回0
     */
    private void resetFooterMargin() {
        int bottomMargin = footer.getBottomMargin();
        if (bottomMargin > 0) {
            scrollTarget = SCROLL_FOOTER;
            // Animates the margin from its current value to 0 over 400 ms; computeScroll applies
            // each step.
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    /**
     * 开始加载更多
     */
    private void startLoadMore() {
        // The flag is set before the callback, so a stopLoadMore called synchronously inside
        // onLoadMore still takes effect.
        loadingMore = true;
        footer.setState(XListViewFooter.STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /**
     * 触摸事件
     *
     * @param ev 事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // -1 means there is no reference point, for example when this view never saw the down
        // event. Seeding it here makes the first delta 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses screen coordinates, which do not shift when the list content moves as the
                // header resizes.
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();

                // When both ends are visible, as in a short list, the header branch takes
                // priority.
                if (getFirstVisiblePosition() == 0 && (header.getVisiableHeight() > 0 || deltaY > 0)) {
                    // 已经划到了顶部，并且header可见，或者手指往下滑动
                    updateHeaderHeight(deltaY / PULL_RESISTANCE);
                    invokeScrollCallback();
                } else if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    // 已经划到了底部，并且footer可见，或者手指往上滑动
                    updateFooterMargin(-deltaY / PULL_RESISTANCE);
                }
                break;
            default:
                // Every action other than down or move counts as a release, including UP and
                // CANCEL.
                lastY = -1; // 重置
                if (getFirstVisiblePosition() == 0) {
                    // A refresh starts only when the header is pulled past the measured
                    // headerHeight. resetHeaderHeight then settles it at headerHeight while
                    // refreshing, or collapses it to 0 otherwise.
                    if (pullRefreshEnabled && header.getVisiableHeight() > headerHeight) {
                        refreshing = true;
                        header.setState(XListViewHeader.STATE_REFRESHING);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // 如果手指松开以后，footer正在显示，并且超过一定的阈值，则加载更多
                    if (pullLoadEnabled && footer.getBottomMargin() > PULL_LOAD_THRESHOLD && !loadingMore) {
                        startLoadMore();
                    }
                    resetFooterMargin();
                }
                break;
        }

        // The event is always passed on, so normal scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }

    /**
     * 执行动画
     */
    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs. Each frame sets the value, and
        // postInvalidate schedules the next frame.
        if (mScroller.computeScrollOffset()) {
            if (scrollTarget == SCROLL_HEADER) {
                header.setVisiableHeight(mScroller.getCurrY());
            } else {
                footer.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
            invokeScrollCallback();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Cached for the last-item checks in onTouchEvent. The count includes the header and
        // footer rows, so the footer is the item at totalItemCount - 1.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * 设置刷新的回调监听
     *
     * @param l 刷新的监听，在触发刷新或加载更多的时候进行回调
     */
    public void setXListViewListener(RefreshListener l) {
        this.listener = l;
    }

    /**
     * 刷新的监听，触发刷新或者是加载更多的时候进行回调
     */
    public interface RefreshListener {

        /**
         * 回调刷新
         */
        void onRefresh();

        /**
         * 回调加载更多
         */
        void onLoadMore();
    }

    /**
     * 更新滚动的监听
     */
    public interface ScrollCallback extends OnScrollListener {

        /**
         * 回调更新
         */
        void onScrollUpdate(View view);
    }
}
