/*
 * Wraps an XListView and gives it a BaseAdapter built over the StickyHeaderAdapter. rebuild()
 * turns the source adapter into mRows, one entry per shown line, and the wrapper answers every
 * call by decoding those entries. A DataSetObserver on the source reruns rebuild before notifying
 * the wrapper. The click listener maps shown positions back to source positions.
 */
package com.torlerio.convenie.weight.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A list (an XListView inside) whose rows are grouped under header rows from a StickyHeaderAdapter:
 * a header comes before the first row of each group. Item clicks report the adapter's own
 * positions.
 */
public class StickyListHeadersListView extends FrameLayout {

    private final XListView mList;
    private StickyHeaderAdapter mAdapter;
    /** For each shown row: the adapter position, or -1 - position for a header row. */
    private final List<Integer> mRows = new ArrayList<>();
    private boolean mSticky = true;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new XListView(context);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getWrappedList() {
        return mList;
    }

    public void setAreHeadersSticky(boolean sticky) {
        mSticky = sticky;
    }

    public void setDrawingListUnderStickyHeader(boolean under) {
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        mList.setVerticalScrollBarEnabled(enabled);
    }

    public void setAdapter(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
        // Headers and rows are separate view types, so convertView is only reused between views of
        // the same kind.
        final BaseAdapter wrapper = new BaseAdapter() {
            @Override
            public int getCount() {
                return mRows.size();
            }

            @Override
            public Object getItem(int position) {
                int row = mRows.get(position);
                return row >= 0 ? mAdapter.getItem(row) : null;
            }

            @Override
            public long getItemId(int position) {
                // Ids are shown positions, not the source adapter's ids.
                return position;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return mRows.get(position) >= 0 ? 0 : 1;
            }

            @Override
            public boolean isEnabled(int position) {
                // Header lines are disabled, so the list does not treat them as clickable.
                return mRows.get(position) >= 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int row = mRows.get(position);
                // -1 - row decodes a header entry back to the position of the first row in its
                // group.
                return row >= 0 ? mAdapter.getView(row, convertView, parent) : mAdapter.getHeaderView(-1 - row, convertView, parent);
            }
        };
        // mRows must be filled before the list sees the wrapper, or its count would be out of
        // date.
        rebuild();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Rebuild first: the notify makes the list re-read getCount and getView, which
                // must see the new mRows.
                rebuild();
                wrapper.notifyDataSetChanged();
            }
        });
        mList.setAdapter(wrapper);
    }

    private void rebuild() {
        mRows.clear();
        long last = Long.MIN_VALUE;
        // Header ids [A, A, B] give mRows [-1, 0, 1, -3, 2], with headers before positions 0 and
        // 2. Only neighbours are compared, so an id that comes back later gets a new header.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            long header = mAdapter.getHeaderId(i);
            // i == 0 forces the first header even when its id equals Long.MIN_VALUE.
            if (i == 0 || header != last) mRows.add(-1 - i);
            last = header;
            mRows.add(i);
        }
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header lines and positions past the end of mRows are ignored; the listener gets
                // the source position and the list's id unchanged.
                if (position < mRows.size() && mRows.get(position) >= 0) {
                    listener.onItemClick(parent, view, mRows.get(position), id);
                }
            }
        });
    }
}
