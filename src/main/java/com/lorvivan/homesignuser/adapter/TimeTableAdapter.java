/*
 * Feeds a list widget with appointment time slots, one row per SourceListRsp.Entity, showing the
 * slot time, its sequence number and a booking button. getView inflates a row once and keeps its
 * three TextViews in a ViewHolder2 stored as the view tag. On reuse it reads them back from the
 * tag and binds the current entity. A tap on the button goes to the OnSlotClickListener set most
 * recently, along with the row position and its entity.
 */
package com.lorvivan.homesignuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.contract.entity.SourceListRsp;
import com.lorvivan.homesignuser.util.DateUtil2;

import java.util.ArrayList;
import java.util.List;

public class TimeTableAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list. getCount, getItem and the
     * click handler all read that same list object.
     */
    private List<SourceListRsp.Entity> entities = new ArrayList<>();
    private Context context;
    private OnSlotClickListener clickListener;

    public TimeTableAdapter(Context context, List<SourceListRsp.Entity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused: a fresh row is inflated and tagged with its holder, and a recycled row
        // only has its holder read back from the tag.
        ViewHolder2 holder = null;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.hsu_time_table_item, null);
            holder.timeView = convertView.findViewById(R.id.time);
            holder.numberView = convertView.findViewById(R.id.number);
            holder.appointView = convertView.findViewById(R.id.yuyue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        String time= entities.get(position).getTime();
        // A null or empty time clears the text, so a reused row does not keep the previous slot's
        // time.
        if(!TextUtils.isEmpty(time)){
            // The source pattern HHmmss and target pattern HH:mm are both passed to
            // DateUtil2.reformatDate.
            holder.timeView.setText(DateUtil2.reformatDate(time,"HHmmss","HH:mm"));
        }else{
            holder.timeView.setText("");
        }
        holder.numberView.setText(entities.get(position).getSequence() + "\n候诊号");
        // The listener is set again on every bind, so a reused row reports its current position
        // rather than the one it was first inflated for.
        holder.appointView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener set, taps on the button do nothing.
                if (null != clickListener) {
                    clickListener.onSlotClick(position, entities.get(position));
                }
            }
        });
        return convertView;
    }

    class ViewHolder2 {
        TextView timeView;
        TextView numberView;
        TextView appointView;
    }

    public void setClickListener(OnSlotClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnSlotClickListener {
        void onSlotClick(int position, SourceListRsp.Entity slot);
    }
}
