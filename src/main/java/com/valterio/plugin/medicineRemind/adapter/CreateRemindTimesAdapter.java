/*
 * Shows reminder time strings in a RecyclerView, one row per string. convert passes each item to
 * bindTimeText, which writes it unchanged into the row's time text view. A subclass can override
 * bindTimeText to change how a row is filled.
 */
package com.valterio.plugin.medicineRemind.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.medicineRemind.R;

import java.util.List;

public class CreateRemindTimesAdapter extends RecyclerAdapter<String> {

    public CreateRemindTimesAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String medicineRemindTime, int position) {
        bindTimeText(holder, medicineRemindTime, position);
    }

    protected void bindTimeText(ViewHolder holder, String medicineRemindTime, int position) {
        holder.setText(R.id.tv_create_remind_times, medicineRemindTime);
    }
}
