/*
 * Generic BaseAdapter for list rows that all share one layout, each filled by the subclass's
 * convert. getView obtains a ListViewHolder, either reused from the recycled row or newly
 * inflated, and skips convert for null items, so such rows keep whatever they last showed. The
 * count is 0 whenever there is no context or no list, so an adapter built without data shows
 * nothing until setItems supplies a list.
 */
package com.torlerio.convenie.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListAdapter2<T> extends BaseAdapter {
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected Context mContext;
    private int mLayoutId;

    protected abstract void convert(ListViewHolder holder, T t, int position);

    public ListAdapter2(Context context, int layoutId) {
        this.mContext = context;
        // With a null context the inflater stays null, and getCount returns 0, so no rows are
        // requested.
        if (context != null) {
            mInflater = LayoutInflater.from(context);
        }
        this.mLayoutId = layoutId;
    }

    public ListAdapter2(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        if (context != null) {
            mInflater = LayoutInflater.from(context);
        }
        this.mLayoutId = layoutId;
    }

    public void setItems(List<T> items) {
        // The list is kept by reference, so later changes to it show only after another notify.
        this.mDatas = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mContext == null) {
            return 0;
        }
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        if (mDatas != null) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder ovh = ListViewHolder.getOrCreate(mContext, convertView,
                parent, mLayoutId, position);
        if (mDatas.get(position) != null) {
            convert(ovh, mDatas.get(position), position);
        }
        return ovh.getRootView();
    }

}
