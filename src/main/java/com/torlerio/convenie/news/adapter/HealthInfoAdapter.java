/*
 * RecyclerView adapter that fills item_health_info rows from HealthInfoDTO items. Each row gets
 * the title, a category label derived from the type code, the creation time formatted by
 * DateUtils3 and a rounded image. getLayoutId supplies the row layout to CommonRecycleViewAdapter,
 * and convert does the per-item binding.
 */
package com.torlerio.convenie.news.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.DensityUtils;

import java.util.List;

/**
 * 名称：健康
 */

public class HealthInfoAdapter extends CommonRecycleViewAdapter<HealthInfoDTO> {

    public HealthInfoAdapter(Context context, List<HealthInfoDTO> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_health_info;
    }

    @Override
    protected void convert(CommonViewHolder holder, HealthInfoDTO item, int position) {
        holder.setText(R.id.item_health_info_title, item.getTitle());
        // A switch on a null String throws NullPointerException, so a null type becomes an empty
        // string; that matches no case and keeps the default label.
        String type = item.getType() != null ? item.getType() : "";
        String typeStr = "健康资讯";
        // Maps the two-digit type code to a label. For example, "09" selects 健康头条, and any
        // unlisted code keeps 健康资讯.
        switch(type){
            case "11": typeStr = "健康科普"; break;
            case "10": typeStr = "卫健新闻"; break;
            case "09": typeStr = "健康头条"; break;
            case "13": typeStr = "健康百科"; break;
            case "12": typeStr = "健康自测"; break;
            case "08": typeStr = "通知公告"; break;
        }
        holder.setText(R.id.item_health_info_subtitle, typeStr);
        holder.setText(R.id.item_health_info_time, DateUtils3.formatDate(item.getCreateTime()));
        // The corner radius is 6 dp converted to pixels, so corners look the same on every screen
        // density.
        holder.setRoundImage(R.id.iv_msg_pic, item.getImgUrl(), DensityUtils.dp2px(mContext,6), R.drawable.default_img_rect);
    }


}
