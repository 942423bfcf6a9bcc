/*
 * Binds the home menu list. Each HomePageItem supplies an icon resource and a display name, which
 * are set as given into the row's image and text views with no null handling or fallback.
 */
package com.valterio.plugin.socialsecquery.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.HomePageItem;

import java.util.List;

/**
 * One row per home menu entry: its icon and its name.
 */
public class HomePageAdapter extends RecyclerAdapter<HomePageItem> {

    public HomePageAdapter(Context context, int layoutId, List<HomePageItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomePageItem item, int position) {
        holder.setImageResource(R.id.iv_sin_summary_icon, item.getIconRes());
        holder.setText(R.id.tv_sin_summary_name, item.getCardTypeName());
    }
}
