/*
 * Shows a list of date strings with one row highlighted as selected. Tapping a date moves the
 * highlight, redraws the list and passes the tapped string to an optional listener.
 * selectedPosition is the only state shared by getView, the click handlers and
 * setSelectedPosition. It starts at 0, so the first date is highlighted until another one is
 * chosen.
 */
package com.lorvivan.homesignuser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;

import java.util.List;

public class DateAdapter extends BaseAdapter {
    private Context context;
    private List<String> dates;
    /**
     * Index of the highlighted date. The default of 0 selects the first entry, and an index
     * outside the list highlights nothing.
     */
    private int selectedPosition;
    private OnDateSelectedListener listener;

    public DateAdapter(Context context,List<String> dates){
        this.context = context;
        this.dates = dates;
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int i) {
        return dates.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        DateViewHolder holder;
        if (convertView == null){
            holder = new DateViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hsu_date, null);
            holder.dateView = convertView.findViewById(R.id.date);
            convertView.setTag(holder);
        }else {
            holder = (DateViewHolder) convertView.getTag();
        }
        // Recycled rows keep their old text colour, so both branches set it on every bind. The
        // selected row gets the first colour and every other row the second.
        holder.dateView.setText(dates.get(position));
        if (selectedPosition == position){
            holder.dateView.setTextColor(Color.parseColor("#54c7fc"));
        }else {
            holder.dateView.setTextColor(Color.parseColor("#454e52"));
        }

        // The click handler is attached on each bind so a recycled row reports the position it
        // shows now, not the one it was first created for.
        holder.dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                notifyDataSetChanged();
                if (null != listener) {
                    listener.onDateSelected(dates.get(position));
                }
            }
        });
        return convertView;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener){
        this.listener = listener;
    }

    /**
     * Sets the highlight from code. Unlike a tap, this does not call the OnDateSelectedListener.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface OnDateSelectedListener{
        void onDateSelected(String date);
    }

    class DateViewHolder {
        private TextView dateView;
    }
}
