/*
 * Binds each HealthInfoDTO to an item_notice2 row with its title and creation time. The time is
 * reformatted by DateUtils2 from a compact timestamp to a year-month-day string.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.torlerio.convenie.utils.DateUtils2;

import java.util.List;

public class NoticeAdapter2 extends CommonRecycleViewAdapter<HealthInfoDTO> {
    public NoticeAdapter2(Context context, List<HealthInfoDTO> list) {
        super(context, list);
    }

    @Override
    protected void convert(CommonViewHolder holder, HealthInfoDTO bean, int position) {
        // The source pattern yyyyMMddHHmmss includes the time of day, but the target pattern
        // yyyy年MM月dd日 keeps only the date.
        holder.setText(R.id.item_health_info_title, bean.getTitle())
                .setText(R.id.item_health_info_time, DateUtils2.formatDate(bean.getCreateTime(),"yyyyMMddHHmmss","yyyy年MM月dd日"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_notice2;
    }
}
