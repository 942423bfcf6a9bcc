/*
 * Shows schedule days as rows, each with a month-day date and a weekday parsed from the treatment
 * time, and highlights one selected day. The selection is tracked both by a flag on each Schedule
 * and by the adapter's selectedPosition, which convert updates whenever it binds a flagged item.
 * changeSelected clears all flags, resets the position, flags the new item and redraws every row,
 * so the position is rebuilt during binding.
 */
package com.torlerio.convenie.appointment.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.bean.Schedule;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.utils.DateUtils3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 排班列表
 */

public class ScheduleAdapter extends CommonRecycleViewAdapter<Schedule>{

    /**
     * -1 means no selected row has been bound yet. It is written only inside convert, so it holds
     * the position of the last flagged row that was bound.
     */
    private int selectedPosition = -1;

    public ScheduleAdapter(Context context, List<Schedule> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_schedule_list;
    }

    @Override
    protected void convert(CommonViewHolder holder, Schedule item, int position) {
        if(item == null){
            return;
        }
        // A null or unparseable time leaves the date and weekday text unchanged on the row.
        if(item.getTreatTime() != null){
            Date date = DateUtils3.parseDate(item.getTreatTime());
            if(date != null){
                // The date is shown as two-digit month and two-digit day joined by a hyphen, for
                // example "03-05".
                holder.setText(R.id.item_schedule_list_date, DateUtils3.format(date, new SimpleDateFormat("MM-dd")));
                holder.setText(R.id.item_schedule_list_week, DateUtils3.getWeekDay(date));
            }
        }
        if(item.isSelected()){
            selectedPosition = position;
        }
        // A flagged row always matches here, because its position was just stored above. An
        // unflagged row is also highlighted if its position equals one stored by an earlier bind.
        if(position == selectedPosition){
            //被选中
            holder.setTextColor2(R.id.item_schedule_list_week, R.color.white);
            holder.setTextColor2(R.id.item_schedule_list_date, R.color.white);
            holder.setBackgroundRes(R.id.item_schedule_list_parent, R.drawable.shape_theme_radius_4);
        }else{
            //未被选中
            holder.setTextColor2(R.id.item_schedule_list_week, R.color.color_FF999999);
            holder.setTextColor2(R.id.item_schedule_list_date, R.color.color_FF666666);
            holder.setBackgroundColor2(R.id.item_schedule_list_parent, R.color.transparent);
        }
    }

    /**
     * 切换选中的状态
     */
    public void changeSelected(Schedule item) {
        for (Schedule data : mDatas) {
            if(data.isSelected()){
                data.setSelected(false);
            }
        }
        selectedPosition = -1;
        // item must not be null. It is flagged after the loop, so it ends as the only flagged
        // entry, though only if it belongs to mDatas. Otherwise no listed row stays flagged.
        item.setSelected(true);
        notifyDataSetChanged();
    }
}
