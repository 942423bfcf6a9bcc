/*
 * Binds payment channels into item_channel rows, showing an icon, a name and an optional
 * highlighted remark. A channel with id "OBANK" shows a "more" indicator instead of a check mark.
 * Every other channel shows a check mark: the chosen icon on the row whose position equals
 * cPosition, and the empty circle elsewhere.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.home.bean.Channel;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.kaozhibao.mylibrary.http.ApiConfig;

import java.util.List;

/**
 * 充值渠道列表
 */
public class ChannelAdapter extends CommonRecycleViewAdapter<Channel> {
    /**
     * Index of the selected row. It starts at 0, so the first row appears chosen until setPosition
     * is called.
     */
    int cPosition;

    public ChannelAdapter(Context context, List<Channel> list) {
        super(context, list);
    }

    @Override
    protected void convert(CommonViewHolder holder, Channel bean, int position) {
        // Only a non-empty import remark is shown. Both inner branches hide the view, so the plain
        // remark never affects this row.
        if (!StringUtils2.isEmpty(bean.getImportRemark())) {
            holder.setText(R.id.item_channel_improt_remark, bean.getImportRemark());
            holder.setVisible(R.id.item_channel_improt_remark, true);

        } else {
            if (!StringUtils2.isEmpty(bean.getRemark())) {
                holder.setGone(R.id.item_channel_improt_remark);
            } else {
                holder.setGone(R.id.item_channel_improt_remark);
            }
        }
        holder.loadImage(R.id.item_channel_icon, ApiConfig.getImageUrl(bean.getChannelIcon()), false, R.drawable.default_img_square)
                .setText(R.id.item_channel_title, bean.getChannelName());
        // An "OBANK" row never shows a selection state, even when its position equals cPosition.
        if ("OBANK".equals(bean.getChannelId())) {
            holder.setVisible(R.id.item_channel_more, true);
            holder.setVisible(R.id.item_channel_check, false);
        } else {
            holder.setVisible(R.id.item_channel_more, false);
            holder.setVisible(R.id.item_channel_check, true);
            // For example, with cPosition 2, row 2 loads recharge_icon_choose and rows 0, 1 and 3
            // load recharge_icon_circle.
            if (position == cPosition) {
                holder.loadImageRes(R.id.item_channel_check, R.drawable.recharge_icon_choose, false);
            } else {
                holder.loadImageRes(R.id.item_channel_check, R.drawable.recharge_icon_circle,false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_channel;
    }

    /**
     * This only stores the index. Rows already on screen keep their old icon until the adapter is
     * notified and rebinds them.
     */
    public void setPosition(int position) {
        cPosition = position;
    }
}
