/*
 * Stacks a SwipeToLoadLayout holding a RecyclerView, a centred ProgressBar and two full-size text
 * views in one FrameLayout, and show() makes one of the four visible. An adapter observer calls
 * update() on data changes; update ends any refresh or load-more and picks the empty view or the
 * list by item count. Load-more is raised by a scroll listener at the bottom and held back by the
 * loadingMore flag until update or setLoadingMore clears it. A tap on the empty or error view
 * shows progress and calls the refresh listener.
 */
package com.fenbetor.library.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fenbetor.library.R;

/**
 * A list with its states: the list itself (pull down to refresh, scroll to the end to load more),
 * a progress view while the first data loads, an empty view and an error view (a tap on either
 * refreshes). When the adapter's data changes, the list or the empty view shows.
 */
public class SuperRecyclerView extends FrameLayout {
    private final SwipeToLoadLayout swipeLayout;
    private final RecyclerView recyclerView;
    private final ProgressBar progressView;
    private final TextView emptyView;
    private final TextView errorView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Set when load-more fires and cleared by update() or setLoadingMore(false). While it is true,
     * no further load-more is raised.
     */
    private boolean loadingMore;

    /**
     * Only change, insert and remove events are handled, so an item-changed or moved event keeps
     * the current state view.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeLayout = new SwipeToLoadLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.super_recycler_view_list);
        swipeLayout.addView(recyclerView, new SwipeToLoadLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pull-to-refresh stays off until a refresh listener is set.
        swipeLayout.setRefreshEnabled(false);
        addView(swipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = stateView(context.getString(R.string.lib_empty_data));
        errorView = stateView(context.getString(R.string.lib_load_error));
        showRecycler();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires once per arrival at the bottom: only on a downward scroll that leaves no
                // room to scroll further down, and only while no load is in flight.
                if (loadMoreListener != null && !loadingMore && dy > 0 && !rv.canScrollVertically(1)) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    private TextView stateView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // Both state views act as a retry button. Without a refresh listener, a tap does nothing.
        tv.setOnClickListener(v -> {
            if (refreshListener != null) {
                showProgress();
                refreshListener.onRefresh();
            }
        });
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    /**
     * Compares by identity, so passing any other view hides all four.
     */
    private void show(View view) {
        swipeLayout.setVisibility(view == swipeLayout ? VISIBLE : GONE);
        progressView.setVisibility(view == progressView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(view == errorView ? VISIBLE : GONE);
    }

    private void update() {
        swipeLayout.setRefreshing(false);
        setLoadingMore(false);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A missing adapter counts as not empty and shows the list. After a refresh, an adapter
        // with 0 items shows the empty view and one with 3 items shows the list.
        if (adapter != null && adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public int getItemDecorationCount() {
        return recyclerView.getItemDecorationCount();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        // Moves the observer from the old adapter to the new one, so a replaced adapter's changes
        // no longer switch the views.
        if (old != null) old.unregisterAdapterDataObserver(observer);
        recyclerView.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        showRecycler();
    }

    /** Sets the adapter and shows the progress view until its data arrives. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        // A null adapter throws here, after setAdapter has run. If data is already present, the
        // list stays shown.
        if (adapter.getItemCount() == 0) showProgress();
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        // Enabling follows the listener, so clearing it also turns pull-to-refresh off.
        swipeLayout.setRefreshEnabled(listener != null);
        swipeLayout.setOnRefreshListener(listener);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        swipeLayout.setLoadingMore(loadingMore);
    }

    public void setRefreshing(boolean refreshing) {
        swipeLayout.setRefreshing(refreshing);
    }

    public void showRecycler() {
        show(swipeLayout);
    }

    public void showProgress() {
        show(progressView);
    }

    public void showEmpty() {
        swipeLayout.setRefreshing(false);
        show(emptyView);
    }

    public void showError() {
        swipeLayout.setRefreshing(false);
        show(errorView);
    }
}
