/*
 * Feeds a RecyclerView with one MonthSelectLayout per year in the list and keeps one selected
 * start and end that all rows share. Each bind passes that range to the row and hooks the row's
 * month taps into the same selection rules DateSelectLayout uses. After a tap, the listener is
 * told and every row is rebound, so all years redraw the new range.
 */
package com.valterio.plugin.socialsecquery.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.socialsecquery.R;

import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
    /**
     * Each Integer is the year for one row; DateSelect passes 1950 through the current year.
     */
    private List<Integer> months;
    Context context;

    public MonthAdapter(Context context, List<Integer> months) {
        this.context = context;
        this.months = months;
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are created in code, and the holder takes the new layout as its item view.
        MonthSelectLayout layout = new MonthSelectLayout(context);
        return new MonthViewHolder(context, layout);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        ((MonthSelectLayout) holder.getConvertView()).setYear(months.get(position))
                .setRange(selectedStart, selectedEnd)
                .setOnDateSelectListener(new MonthSelectLayout.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(YearMonth yearMonth) {
                        // The first tap sets the start, the second the end, and a third starts
                        // over. A tap that equals the start clears the end, and a reversed pair is
                        // swapped, so March then January of one year gives January to March.
                        if (selectedStart == null) {
                            selectedStart = yearMonth;
                        } else if (selectedEnd == null) {
                            selectedEnd = yearMonth;
                        } else {
                            selectedEnd = null;
                            selectedStart = yearMonth;
                        }

                        if (selectedStart.equals(selectedEnd)) {
                            selectedEnd = null;
                        }

                        if (selectedStart != null && selectedEnd != null) {
                            if (selectedStart.getYear() > selectedEnd.getYear()) {
                                YearMonth temp = selectedStart;
                                selectedStart = selectedEnd;
                                selectedEnd = temp;

                            } else if (selectedStart.getYear() == selectedEnd.getYear() && selectedStart.getMonth() > selectedEnd.getMonth()) {
                                YearMonth temp = selectedStart;
                                selectedStart = selectedEnd;
                                selectedEnd = temp;
                            }
                        }

                        if (listener != null) {
                            listener.onSelect(selectedStart, selectedEnd);
                        }
                        // Every row is rebound because a range can span several years, each drawn
                        // by a different row.
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Shared by all rows; selectedEnd is only set while selectedStart is set.
     */
    YearMonth selectedStart;
    YearMonth selectedEnd;

    @Override
    public int getItemCount() {
        return months.size();
    }

    class MonthViewHolder extends ViewHolder {
        private LinearLayout layout;
        private TextView label;
        private TextView tipView;

        public MonthViewHolder(Context context, View itemView) {
            super(context, itemView);
            layout = itemView.findViewById(R.id.month_item_layout);
            label = itemView.findViewById(R.id.month_item_text);
            tipView = itemView.findViewById(R.id.month_item_tip);
        }
    }

    public interface OnMonthSelectListener {
        public void onSelect(YearMonth start, YearMonth end);
    }

    OnMonthSelectListener listener;

    public void setOnSelectListener(OnMonthSelectListener listener) {
        this.listener = listener;
    }
}
