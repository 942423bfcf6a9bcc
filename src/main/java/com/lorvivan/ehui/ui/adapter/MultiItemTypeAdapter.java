/*
 * Binds a list to rows. onCreateViewHolder inflates a holder and wires its click, onBindViewHolder
 * passes item and position to convert, and taps read the holder's current position to find the
 * item. The list is held by reference, not copied, so changes to it need the usual notify calls.
 */
package com.lorvivan.ehui.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.adapter.base.ViewHolder;

import java.util.List;

/**
 * A list adapter over mDatas. Rows are made from mLayoutId (a subclass with several row types
 * makes its own holders in onCreateViewHolder) and filled in convert; a tap on a row goes to the
 * item click listener with its item and position.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    protected ItemClickListener<T> mItemClickListener;

    public interface ItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mLayoutId is 0 unless a subclass sets it, so a subclass that neither sets it nor
        // overrides this method fails here on the first row.
        if (mLayoutId == 0) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no layout for view type " + viewType);
        }
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        setListener(holder, viewType);
        return holder;
    }

    /** Sends taps on the row to the item click listener. */
    protected void setListener(final ViewHolder holder, int viewType) {
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a row that moved since binding reports its current index;
                // NO_POSITION and a list shrunk without a notify are ignored.
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION && position < mDatas.size()) {
                    mItemClickListener.onItemClick(v, mDatas.get(position), position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), holder.getAdapterPosition());
    }

    /**
     * The three-argument form forwards to the two-argument one, so a subclass may override either;
     * with neither, the row stays as inflated.
     */
    protected void convert(ViewHolder holder, T t, int position) {
        convert(holder, t);
    }

    public void convert(ViewHolder holder, T t) {
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }
}
