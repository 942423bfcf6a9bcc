/*
 * Shows each search history entry as plain text in the row's key view, one string per row in list
 * order.
 */
package com.valterio.plugin.socialsecquery.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.socialsecquery.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerAdapter<String> {

    public SearchHistoryAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        // The string is shown unchanged, with no trimming or formatting.
        holder.setText(R.id.tv_search_key, item);
    }
}
