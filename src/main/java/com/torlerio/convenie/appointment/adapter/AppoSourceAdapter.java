/*
 * Lists bookable time slots with single selection. Each row shows the start time cut to five
 * characters and a sequence number. The selection lives on the items themselves, and convert
 * styles each row from its isSelected flag. changeSelected clears every flagged item, flags the
 * new one and notifies only the rows that changed. The position passed in must therefore match the
 * item for the right row to redraw.
 */
package com.torlerio.convenie.appointment.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.bean.AppoSource;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;

import java.util.List;

/**
 * 预约时间列表
 */

public class AppoSourceAdapter extends CommonRecycleViewAdapter<AppoSource>{

    public AppoSourceAdapter(Context context, List<AppoSource> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_appo_sources;
    }

    @Override
    protected void convert(CommonViewHolder holder, AppoSource item, int position) {
        // Times longer than five characters are cut to the first five, so "08:30:00" shows as
        // "08:30". A null time leaves the text the row already had.
        String time = item.getTime();
        if(time != null){
            if(time.length() > 5){
                holder.setText(R.id.item_appo_source_time, time.substring(0,5));
            }else{
                holder.setText(R.id.item_appo_source_time, time);
            }
        }
        holder.setText(R.id.item_appo_source_list, "第" + item.getSequence() +"号");
        // Colours, background and tip are set in both branches, so a recycled row never keeps a
        // highlight from an earlier item.
        if(item.isSelected()){//被选中
            holder.setTextColor2(R.id.item_appo_source_time, R.color.theme);
            holder.setTextColor2(R.id.item_appo_source_list, R.color.theme);
            holder.setBackgroundRes(R.id.item_appo_source_layout, R.drawable.shape_gray_radius_5_stroke_blue);
            holder.setVisible(R.id.item_appo_source_tip, true);
        }else{
            holder.setTextColor2(R.id.item_appo_source_time, R.color.color_FF666666);
            holder.setTextColor2(R.id.item_appo_source_list, R.color.color_FF666666);
            holder.setBackgroundRes(R.id.item_appo_source_layout, R.drawable.shape_white_radius_5_stroke);
            holder.setVisible(R.id.item_appo_source_tip, false);
        }
    }

    /**
     * 切换选中的状态
     */
    public void changeSelected(AppoSource item, int position) {
        // This stays -1 when nothing was selected. If several items were flagged, all are cleared,
        // but only the last index found is refreshed on its own.
        int oldPosition = -1;
        for(int i=0; i<getItemCount(); i++){
            if(getItem(i).isSelected()){
                getItem(i).setSelected(false);
                oldPosition = i;
            }
        }
        // A null item only clears the selection and redraws the whole list, which also covers
        // every previously selected row.
        if(item != null){
            item.setSelected(true);
            notifyItemChanged(position);
        }else{
            notifyDataSetChanged();
        }
        // The old row is notified after the new one. When it is the same position, that row is
        // simply notified twice.
        if(oldPosition >= 0){
            notifyItemChanged(oldPosition);
        }
    }
}
