/*
 * Binds HealthInfoDTO items to item_notice_info rows showing only the title and the creation time
 * formatted by DateUtils3. No image or category label is drawn.
 */
package com.torlerio.convenie.news.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.torlerio.convenie.utils.DateUtils3;

import java.util.List;

public class NewsNoticeAdapter extends CommonRecycleViewAdapter<HealthInfoDTO> {
    public NewsNoticeAdapter(Context context, List<HealthInfoDTO> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_notice_info;
    }

    @Override
    protected void convert(CommonViewHolder holder, HealthInfoDTO item, int position) {
        // setText returns the holder, so both text fields are filled in one chained call.
        holder
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_date, DateUtils3.formatDate(item.getCreateTime()));
    }
}
