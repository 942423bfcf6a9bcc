/*
 * Builds one wheel per shown field in the constructor and remembers each wheel's first value, so
 * an index maps back to a field value. returnData starts from the range's start or from now and
 * overwrites the shown fields. It then fits the day to the picked month's length and clamps the
 * result to start and end. Hidden fields keep the starting moment's values.
 */
package com.valterio.plugin.medicineRemind.widget.picker.view;

import android.content.Context;
import android.view.View;

import com.valterio.plugin.medicineRemind.widget.picker.listener.OnTimeSelectListener;
import com.valterio.plugin.medicineRemind.widget.wheelView.ListWheelAdapter;
import com.valterio.plugin.medicineRemind.widget.wheelView.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date/time picker: one wheel for each field that type shows (year, month, day, hour, minute,
 * second). It starts at the range's start (or now); 确定 reports the picked moment, kept inside
 * the range.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] wheels = new WheelView[6];
    /**
     * The value at each wheel's index 0; picked value = firstValues[i] + current index.
     */
    private final int[] firstValues = new int[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, boolean[] type,
                          Calendar start, Calendar end, float scale, float dimAmount,
                          float textSize, float lineSpacing, float dividerWidth) {
        super(context, title, scale, dimAmount, textSize, lineSpacing, dividerWidth);
        this.listener = listener;
        this.start = start;
        this.end = end;
        Calendar initial = start != null ? start : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            int first;
            int last;
            if (i == 0) {
                // With a start, the years begin at start's year and the wheel starts at index 0.
                // Without a range they run 50 on either side of the initial year: year Y gives
                // Y−50 to Y+50 and starts at index 50.
                first = start != null ? start.get(Calendar.YEAR) : initial.get(Calendar.YEAR) - 50;
                last = end != null ? end.get(Calendar.YEAR) : initial.get(Calendar.YEAR) + 50;
            } else if (i == 1) {
                first = 1;
                last = 12;
            } else if (i == 2) {
                first = 1;
                // Always 31 days, whatever the month; returnData trims a day the month lacks.
                last = 31;
            } else {
                first = 0;
                last = i == 3 ? 23 : 59;
            }
            List<String> items = new ArrayList<>();
            for (int value = first; value <= last; value++) {
                // A two-digit value plus its label, so month 5 becomes "05月".
                items.add(String.format("%02d%s", value, LABELS[i]));
            }
            wheels[i] = addWheel();
            // The adapter comes first because setAdapter resets the position that setCurrentItem
            // sets next.
            wheels[i].setAdapter(new ListWheelAdapter<>(items));
            // Calendar.MONTH counts from 0, so 1 is added to match the labels 1 to 12.
            int value = initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setCurrentItem(value - first);
            firstValues[i] = first;
        }
    }

    @Override
    protected void returnData(View v) {
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(start != null ? start.getTimeInMillis() : System.currentTimeMillis());
        // The day is set to 1 first so that a month shorter than the current day can't roll over:
        // a starting day of 31 followed by month April would give May 1.
        picked.set(Calendar.DAY_OF_MONTH, 1);
        int day = -1;
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int value = firstValues[i] + wheels[i].getCurrentItem();
            if (i == 1) {
                picked.set(Calendar.MONTH, value - 1);
            } else if (i == 2) {
                day = value;
            } else {
                picked.set(FIELDS[i], value);
            }
        }
        // The day wheel is hidden, so the starting moment's day is used, or today's.
        if (day < 0) {
            day = start != null ? start.get(Calendar.DAY_OF_MONTH) : Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }
        // Clamp to the picked month's length: day 31 in April becomes 30, and day 29 in February
        // of a non-leap year becomes 28.
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Outside the range the result becomes start or end exactly, hidden fields included.
        if (start != null && picked.before(start)) {
            picked.setTimeInMillis(start.getTimeInMillis());
        } else if (end != null && picked.after(end)) {
            picked.setTimeInMillis(end.getTimeInMillis());
        }
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), v);
        }
    }
}
