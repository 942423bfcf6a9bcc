/*
 * Wraps a RecyclerView built in code inside a SmartRefreshLayout and forwards adapter, layout
 * manager and decoration calls to it. The refresh and load-more switches map to the layout's own
 * enable flags, while setNoMoreData keeps its own flag and turns load-more off while that flag is
 * set. Callers end a pull with finishRefreshOrLoad or finishLoading.
 */
package com.torlerio.convenie.weight.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A vertical list inside a pull-to-refresh layout: pull down to refresh, pull up for the next page.
 */
public class RecyclerViewWithRefresh extends SmartRefreshLayout {
    private final RecyclerView recyclerView;
    private boolean noMoreData;

    public RecyclerViewWithRefresh(Context context) {
        this(context, null);
    }

    public RecyclerViewWithRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // A vertical LinearLayoutManager is the default, so rows show without the caller setting
        // one; setLayoutManager replaces it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Inserting at index 0 makes the list the first child, ahead of children declared in
        // layout XML, which the inflater adds after the constructor runs.
        addView(recyclerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnableRefresh(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    /** With no more data the list stops asking for pages. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // setNoMoreData(false) turns load-more back on even if setLoadMoreEnabled(false) was
        // called earlier, so the last of these calls wins.
        setEnableLoadMore(!noMoreData);
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void finishLoading() {
        finishLoadMore();
    }

    /**
     * Ends both states, so one call covers whichever pull is in progress.
     */
    public void finishRefreshOrLoad() {
        finishRefresh();
        finishLoadMore();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Any scrollTo on this layout, whatever x and y are, jumps the inner list to its first
        // position instead of moving the layout.
        recyclerView.scrollToPosition(0);
    }
}
