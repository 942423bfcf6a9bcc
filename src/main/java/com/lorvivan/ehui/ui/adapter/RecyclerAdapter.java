/*
 * Fixes one row layout through mLayoutId and makes the position-taking convert abstract, so every
 * subclass fills its rows there and the base inflation never throws for lack of a layout.
 */
package com.lorvivan.ehui.ui.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.base.ViewHolder;

import java.util.List;

/** A list adapter with one row layout: each row is filled in convert(holder, item, position). */
public abstract class RecyclerAdapter<T> extends MultiItemTypeAdapter<T> {

    public RecyclerAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.mLayoutId = layoutId;
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);
}
