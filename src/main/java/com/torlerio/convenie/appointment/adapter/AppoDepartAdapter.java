/*
 * Binds department items into a recycler list, where each row loads an icon from a URL and shows
 * the name as HTML text. When a search string has been set with setSelect, every occurrence of it
 * in the name is wrapped in a coloured font tag before the text goes to setHtmlText.
 */
package com.torlerio.convenie.appointment.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.bean.AppoDepart;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.net.utils.StringUtils2;

import java.util.List;

/**
 * 科室列表
 */

public class AppoDepartAdapter extends CommonRecycleViewAdapter<AppoDepart>{

    /**
     * Search text to highlight. Null or empty turns highlighting off. Setting it does not refresh
     * any rows, so the change only shows when a row is next bound.
     */
    private String select;

    public void setSelect(String select){
        this.select = select;
    }

    public AppoDepartAdapter(Context context, List<AppoDepart> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_appo_depart;
    }

    @Override
    protected void convert(CommonViewHolder holder, AppoDepart item, int position) {
        holder.loadImage(R.id.iv_icon, item.getIconUrl(), false);
        String title = item.getName();
        // The match is exact and case-sensitive. A null name, or an empty select, passes the title
        // through unchanged.
        if(title != null && !StringUtils2.isEmpty(select)){
            // highlight the searched text literally
            title = title.replace(select, "<font color=\"#196FFA\">"+select+"</font>");
        }
        holder.setHtmlText(R.id.item_appo_depart_title, title);
    }
}
