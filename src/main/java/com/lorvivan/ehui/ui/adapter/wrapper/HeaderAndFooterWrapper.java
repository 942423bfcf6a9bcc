/*
 * Wraps an inner RecyclerView adapter so that header views come before its items and footer views
 * come after them. Positions below the header count are headers, the next getItemCount() positions
 * of the inner adapter are its items shifted by the header count, and the rest are footers. Header
 * and footer view types are keys in two SparseArrayCompat maps, which onCreateViewHolder uses to
 * find the view to wrap. When the wrapper is attached, headers and footers get a full row in a
 * grid, and their holders are marked full-span through GridSpanHelper.
 */
package com.lorvivan.ehui.ui.adapter.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.adapter.utils.GridSpanHelper;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;

/**
 * 增加Header和fotter的adpater
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * A header's view type is this base plus its insertion index, and footers use the footer base
     * the same way. Inner view types that fall on one of these keys are built as that header or
     * footer.
     */
    private static final int headerKeyBase = 100000;
    private static final int footerKeyBase = 200000;

    //使用 viewtype 作为key
    private SparseArrayCompat<View> headers = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footers = new SparseArrayCompat<>();

    private RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter)
    {
        innerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        // Both maps are checked before the inner adapter, so a type found in either map never
        // reaches innerAdapter.
        if (headers.get(viewType) != null)
        {
            holder = ViewHolder.createViewHolder(parent.getContext(), headers.get(viewType));
        } else if (footers.get(viewType) != null)
        {
            holder = ViewHolder.createViewHolder(parent.getContext(), footers.get(viewType));
        }else {
            holder = innerAdapter.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position)
    {
        if (isHeaderPosition(position))
        {
            // Keys are put in index order from the base, so keyAt at the header position gives
            // that header's type. For example, position 1 gives 100001.
            return headers.keyAt(position);
        } else if (isFooterPosition(position))
        {
            // Example with 2 headers, 5 inner items and 1 footer: position 7 gives footer index
            // 7-2-5=0, which is type 200000.
            return footers.keyAt(position - getHeaderCount() - getInnerItemCount());
        }
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    private int getInnerItemCount()
    {
        return innerAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

        // Header and footer holders only wrap their fixed views, so there is nothing to bind for
        // them.
        if (isHeaderPosition(position))
        {
            return;
        }
        if (isFooterPosition(position))
        {
            return;
        }
        // Shift back past the headers. For example, position 3 with 2 headers binds inner item 1.
        int adjPosition = position - getHeaderCount();

        innerAdapter.onBindViewHolder(holder, adjPosition);

    }

    @Override
    public int getItemCount()
    {
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        GridSpanHelper.setSpanSizeProvider(innerAdapter, recyclerView, new GridSpanHelper.SpanSizeProvider() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup defaultSizeLookup, int position)
            {
                // Header and footer types take the grid's full span count, so each fills a row.
                // Other positions use the lookup the grid had before, or 1 when there was none.
                int viewType = getItemViewType(position);
                if (headers.get(viewType) != null)
                {
                    return layoutManager.getSpanCount();
                } else if (footers.get(viewType) != null)
                {
                    return layoutManager.getSpanCount();
                }
                if (defaultSizeLookup != null)
                    return defaultSizeLookup.getSpanSize(position);
                return 1;
            }
        });

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        innerAdapter.onViewAttachedToWindow(holder);
        // Layout position decides the full-span case, so the same holder class can be a header or
        // an item depending on where it sits.
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position))
        {
            GridSpanHelper.setFullSpan(holder);
        }
    }

    private boolean isHeaderPosition(int position)
    {
        return position < getHeaderCount();
    }

    private boolean isFooterPosition(int position)
    {
        // Any position from header count plus inner count upward counts as a footer, so callers
        // must stay below getItemCount().
        return position >= getHeaderCount() + getInnerItemCount();
    }


    public void addHeaderView(View view)
    {

        // The key is the base plus the current size, so headers keep the order in which they were
        // added.
        headers.put(headers.size() + headerKeyBase, view);
    }

    public void addFooterView(View view)
    {

        footers.put(footers.size() + footerKeyBase, view);
    }

    public int getHeaderCount(){
        return headers.size();
    }

    public int getFooterCount(){
        return footers.size();
    }

}
