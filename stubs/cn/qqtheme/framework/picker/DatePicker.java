/*
 * Stand-in for AndroidPicker 1.x (cn.qqtheme, not served): DatePicker, year / month / day wheels.
 * Modes: 0 year-month-day, 1 year-month, 2 month-day. The listener of the mode gets zero-filled
 * texts.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.util.DateUtils;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicker extends WheelPicker {
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String month, String day);
    }

    private final int mode;
    private int startYear = 1900;
    private int endYear = 2100;
    private int year;
    private int month;
    private int day;
    private OnDatePickListener listener;

    public DatePicker(Activity activity) {
        this(activity, 0);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Year and month in mode 1, month and day in mode 2. */
    public void setSelectedItem(int first, int second) {
        if (mode == 2) {
            month = first;
            day = second;
        } else {
            year = first;
            month = second;
        }
    }

    @Override
    protected View makeCenterView() {
        // The wheels get no 年/月/日 labels here, unlike AndroidPicker, which adds them by default.
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        if (mode != 2) {
            WheelView years = new WheelView(activity);
            years.setOnWheelViewListener((u, i, item) -> year = Integer.parseInt(item));
            years.setItems(range(startYear, endYear, false), String.valueOf(year));
            layout.addView(years);
        }
        WheelView months = new WheelView(activity);
        months.setOnWheelViewListener((u, i, item) -> month = Integer.parseInt(item));
        months.setItems(range(1, 12, true), DateUtils.fillZero(month));
        layout.addView(months);
        if (mode != 1) {
            WheelView days = new WheelView(activity);
            days.setOnWheelViewListener((u, i, item) -> day = Integer.parseInt(item));
            // The day wheel always lists 01 to 31 whatever month is chosen, unlike AndroidPicker,
            // which fits it to the month and leap year. So here month 02 with day 31 can be
            // submitted.
            days.setItems(range(1, 31, true), DateUtils.fillZero(day));
            layout.addView(days);
        }
        return layout;
    }

    private static List<String> range(int from, int to, boolean zero) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(zero ? DateUtils.fillZero(i) : String.valueOf(i));
        return list;
    }

    @Override
    protected void onSubmit() {
        if (listener == null) return;
        if (mode == 0 && listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(year), DateUtils.fillZero(month), DateUtils.fillZero(day));
        } else if (mode == 1 && listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(String.valueOf(year), DateUtils.fillZero(month));
        } else if (mode == 2 && listener instanceof OnMonthDayPickListener) {
            ((OnMonthDayPickListener) listener).onDatePicked(DateUtils.fillZero(month), DateUtils.fillZero(day));
        }
    }
}
