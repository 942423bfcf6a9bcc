/*
 * Binds a row of schedule dates, showing each date's weekday and day of month, enabling the day
 * only when it is marked bookable and showing the checked one as selected. It remembers the last
 * checked date it bound so that clearSelection can uncheck it and redraw the list.
 */
package com.taltalio.plannedimmunity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.lorvivan.ehui.utils.DateUtil2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.entity.ScheduleDateEntity;

import java.util.List;

public class ScheduleAdapter extends RecyclerAdapter<ScheduleDateEntity.ScheduleDate> {

    public ScheduleAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(ViewHolder holder, ScheduleDateEntity.ScheduleDate item, int position) {
        bindSchedule(holder, item,position);
    }

    /**
     * Updated only when a checked item is bound, so it holds the most recently bound checked date,
     * not necessarily the only one.
     */
    private ScheduleDateEntity.ScheduleDate selectedSchedule;

    public void bindSchedule(ViewHolder holder, final ScheduleDateEntity.ScheduleDate item, final int position){
        holder.setText(R.id.tv_schedule_week, DateUtil2.getWeekOfDate(item.getScheduleDate()));
        holder.setText(R.id.tv_schedule_day, String.valueOf(DateUtil2.getDayOfMonth(item.getScheduleDate())));


        // Any isSchedule value other than "Y", including null, disables the day cell.
        if (!TextUtils.equals("Y", item.getIsSchedule())) {
            holder.getView(R.id.tv_schedule_day).setEnabled(false);
        }else {
            holder.getView(R.id.tv_schedule_day).setEnabled(true);
        }


        holder.getView(R.id.tv_schedule_day).setSelected(item.isChecked());

        if (item.isChecked()){
            selectedSchedule = item;
        }
    }

    /**
     * Clears only the remembered date, then rebinds every row so the selection highlight
     * disappears.
     */
    public void clearSelection(){
        if (selectedSchedule != null){
            selectedSchedule.setChecked(false);
        }

        notifyDataSetChanged();
    }


}
