/*
 * Generic RecyclerView adapter: each item row is inflated from one layout supplied by the subclass
 * and filled by its convert, with an optional header view at adapter position 0. When a header is
 * set, the list index is the adapter position minus one and the item count is one higher. In a
 * grid, the header spans the full row. Row click and long-click listeners are attached once, when
 * the holder is created, and they read the listener fields at click time, so listeners can be set
 * before or after rows appear. setHeadView calls no notify method, so a header change shows only
 * after the next refresh.
 */
package com.torlerio.convenie.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Two view types keep header holders and item holders from being recycled into each other's
     * slots.
     */
    private static final int VIEW_TYPE_HEAD = 1, VIEW_TYPE_NORMAL = 2;
    private OnItemClickListener2 mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    protected Context mContext;
    protected List<T> mDatas;

    /**
     * Null means there is no header, and positions map one-to-one onto mDatas.
     */
    private View mHeadView;

    public CommonRecycleViewAdapter(Context context) {
        // Starting with an empty list keeps getItemCount and loadData valid before any data
        // arrives.
        this(context, new ArrayList<T>());
    }

    public CommonRecycleViewAdapter(Context context, List<T> data) {
        // Only the application context is kept, and item rows are inflated with it.
        this.mContext = context.getApplicationContext();
        this.mDatas = data;
    }

    public void setHeadView(View headView) {
        this.mHeadView = headView;
    }

    protected abstract int getLayoutId();

    protected abstract void convert(CommonViewHolder holder, T t, int position);

    public void loadData(List<T> datas) {
        // The old list is cleared in place before being replaced, so any other holder of that list
        // sees it emptied. The same list passed back in is kept as it is.
        if (mDatas != null && mDatas != datas) {
            mDatas.clear();
        }
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeadView(position)) {
            return VIEW_TYPE_HEAD;
        }
        return VIEW_TYPE_NORMAL;
    }

    private boolean isHeadView(int position) {
        return mHeadView != null && position == 0;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEAD && mHeadView != null) {
            // The header holder wraps the same view object each time and gets no click listeners.
            return CommonViewHolder.createFromView(mContext, mHeadView);
        }
        CommonViewHolder holder = CommonViewHolder.createFromLayout(mContext, parent, getLayoutId());
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        if (position == 0 && mHeadView != null) {
            // The header has no data item, so there is nothing to bind.
            return;
        }
        // Example: with a header, adapter position 3 binds mDatas.get(2), and convert receives 2
        // as its position.
        convert(holder, mDatas.get(getRealPosition(position)), getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        // Example: 5 items plus a header gives 6 rows.
        return mHeadView != null ? mDatas.size() + 1 : mDatas.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes every column of the grid, for example 3 of 3. Each item
                    // takes a single cell.
                    return isHeadView(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public T getItem(int position) {
        // Positions at or past the end of the list return null instead of throwing.
        if (getRealPosition(position) < mDatas.size()) {
            return mDatas.get(getRealPosition(position));
        }
        return null;
    }

    private T getItemIndexOf(int position) {
        return mDatas.get(getRealPosition(position));
    }

    private int getRealPosition(int position) {
        return mHeadView != null ? position - 1 : position;
    }

    /**
     * 分发点击事件
     */
    private void setListener(final CommonViewHolder holder) {
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is negative while the holder has no current position, for
                    // example during removal, and such clicks are dropped.
                    int position = holder.getAdapterPosition();
                    if (position >= 0) {
                        // The item is looked up through the header offset, but the listener
                        // receives the adapter position, which still counts the header.
                        mOnItemClickListener.onItemClick(getItemIndexOf(position), position);
                    }
                }
            }
        });
        holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(holder);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }


    public interface OnItemClickListener2<T> {
        void onItemClick(T data, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder);
    }
}
