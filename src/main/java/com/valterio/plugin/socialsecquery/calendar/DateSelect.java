/*
 * Builds a scrollable picker of months by year. A RecyclerView fills this FrameLayout, and a
 * MonthAdapter gets one row per year from 1950 through the current year. The adapter keeps the
 * chosen start and end, and this view passes each change it reports to the listener set with
 * setOnSelectListener.
 */
package com.valterio.plugin.socialsecquery.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelect extends FrameLayout {
    RecyclerView recyclerView;

    public interface OnDateSelectListener {
        public void onSelect(YearMonth start, YearMonth end);
    }

    OnDateSelectListener listener;

    public DateSelect(Context context) {
        super(context);
        initView();
    }

    public DateSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DateSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(lp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end fills the list from the bottom, so the latest year sits at the
        // bottom edge rather than the top.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView);

        List<Integer> list = new ArrayList<>();
        // The years run from 1950 to the current year inclusive.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1950; i <= currentYear; i++) {
            list.add(i);
        }
        MonthAdapter adapter = new MonthAdapter(getContext(), list);
        // The listener field is read when a selection happens, not when this view is built. A
        // listener set after construction therefore still gets every call, and with none set the
        // selection is dropped here.
        adapter.setOnSelectListener(new MonthAdapter.OnMonthSelectListener() {
            @Override
            public void onSelect(YearMonth start, YearMonth end) {
                if (listener != null) {
                    listener.onSelect(start, end);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // This scrolls to the last index, the row for the current year.
        recyclerView.smoothScrollToPosition(list.size() - 1);
    }

    public void setOnSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }
}
