/*
 * Binds HealthInfoDTO items to item_health_info rows the same way HealthInfoAdapter does: title, a
 * category label from the type code and the formatted creation time. Rows without an image URL
 * have their ImageView cleared through Glide instead of loaded. That keeps a reused row from
 * showing a picture it does not own.
 */
package com.torlerio.convenie.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.DensityUtils;

import java.util.List;

/**
 * 名称：加载分页
 */

public class HealthInfoLoadMoreAdapter extends CommonRecycleViewAdapter<HealthInfoDTO> {

    public HealthInfoLoadMoreAdapter(Context context, List<HealthInfoDTO> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_health_info;
    }

    @Override
    protected void convert(CommonViewHolder holder, HealthInfoDTO item, int position) {
        holder.setText(R.id.item_health_info_title, item.getTitle());
        // A null type is turned into an empty string before the switch, because switching on a
        // null String throws; the empty string falls through to the default label.
        String type = item.getType() != null ? item.getType() : "";
        String typeStr = "健康资讯";
        // Type code to label. For example, "08" gives 通知公告, and an unknown code such as "07" keeps
        // 健康资讯.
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
        // Rows are reused, so a row with an empty or null URL could still show the previous item's
        // picture. Glide's clear cancels any pending load into that ImageView and releases what it
        // showed.
        if(!StringUtils2.isEmpty(item.getImgUrl()))
            holder.setRoundImage(R.id.iv_msg_pic, item.getImgUrl(), DensityUtils.dp2px(mContext,6));
        else
            Glide.with(mContext).clear((ImageView) holder.findView(R.id.iv_msg_pic));
    }
}
