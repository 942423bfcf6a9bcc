/*
 * Adds a tappable footer and auto-loading to a ListView. startLoadMore is the single entry point
 * for both a footer tap and reaching the bottom. Its loading flag blocks a second onLoadMore until
 * the caller answers with stopLoadMore. refresh calls onRefresh directly when refresh is enabled.
 */
package com.lorvivan.homesignuser.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with paging: when pull-load is on and the last row comes into view, the listener's
 * onLoadMore runs once until stopLoadMore; stopRefresh ends a refresh. The footer says what it does.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The same two callbacks, as some screens name them. */
    public interface RefreshListener extends XListViewListener {
    }

    private XListViewListener listener;
    private final TextView footer;
    private boolean pullLoadEnable;
    private boolean pullRefreshEnable = true;
    private boolean loading;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        // 查看更多 (see more) is the idle label. startLoadMore switches it to 正在加载... (loading) and
        // stopLoadMore restores it.
        footer.setText("查看更多");
        footer.setOnClickListener(v -> startLoadMore());
        footer.setVisibility(View.GONE);
        // Added as an unselectable footer, so it is counted in the totalItemCount passed to
        // onScroll even while GONE.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void stopRefresh() {
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    /** Pull-down refresh, for a screen that offers it. */
    public void refresh() {
        if (pullRefreshEnable && listener != null) listener.onRefresh();
    }

    private void startLoadMore() {
        // Does nothing while pull-load is off, a load is pending or no listener is set, and this
        // also covers footer taps.
        if (!pullLoadEnable || loading || listener == null) return;
        loading = true;
        footer.setText("正在加载...");
        listener.onLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Because the footer is counted, a total above 1 means at least one data row. Reaching the
        // total means the footer is on screen: ten rows plus the footer, with first 6 and 5
        // visible, gives 11 >= 11.
        if (totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount && scrollYTouched) startLoadMore();
    }

    private boolean scrollYTouched;

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        // Only ever set to true, so onScroll calls from the first layout cannot start a load
        // before the user has touched the list.
        scrollYTouched = true;
        return super.onTouchEvent(ev);
    }
}
