/* Stand-in for the times-square calendar under the package com.wz.caldroid (not served here): a
 * month list between two dates in which days are picked (one, several, or a range: the first and
 * last tap and the days between). */
package com.wz.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ScrollView {
    public enum SelectionMode { SINGLE, MULTIPLE, RANGE }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    /** The selected days, in order. */
    public final List<Calendar> selectedCals = new ArrayList<>();
    private final LinearLayout months;
    private Calendar min;
    private Calendar max;
    private SelectionMode mode = SelectionMode.SINGLE;
    private OnDateSelectedListener listener;
    private List<?> decorators = Collections.emptyList();

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final class FluentInitializer {
        public FluentInitializer inMode(SelectionMode selectionMode) {
            mode = selectionMode;
            selectedCals.clear();
            render();
            return this;
        }
    }

    /** Days from minDate (inclusive) to maxDate (exclusive). */
    public FluentInitializer init(Date minDate, Date maxDate) {
        min = day(minDate);
        max = day(maxDate);
        selectedCals.clear();
        render();
        return new FluentInitializer();
    }

    public boolean selectDate(Date date) {
        Calendar c = day(date);
        if (min == null || c.before(min) || !c.before(max)) return false;
        tap(c);
        return true;
    }

    public void setDecorators(List<?> decorators) {
        this.decorators = decorators;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private static Calendar day(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void tap(Calendar c) {
        int at = indexOf(c);
        if (mode == SelectionMode.SINGLE) {
            selectedCals.clear();
            selectedCals.add(c);
        } else if (mode == SelectionMode.MULTIPLE) {
            if (at >= 0) {
                selectedCals.remove(at);
                render();
                if (listener != null) listener.onDateUnselected(c.getTime());
                return;
            }
            selectedCals.add(c);
            Collections.sort(selectedCals);
        } else {
            if (selectedCals.size() == 1 && c.after(selectedCals.get(0))) {
                Calendar start = selectedCals.get(0);
                selectedCals.clear();
                for (Calendar d = (Calendar) start.clone(); !d.after(c); d.add(Calendar.DATE, 1)) selectedCals.add((Calendar) d.clone());
            } else {
                selectedCals.clear();
                selectedCals.add(c);
            }
        }
        render();
        if (listener != null) listener.onDateSelected(c.getTime());
    }

    private int indexOf(Calendar c) {
        for (int i = 0; i < selectedCals.size(); i++) if (selectedCals.get(i).getTimeInMillis() == c.getTimeInMillis()) return i;
        return -1;
    }

    private void render() {
        months.removeAllViews();
        if (min == null) return;
        SimpleDateFormat title = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        Calendar month = (Calendar) min.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.before(max)) {
            TextView head = new TextView(getContext());
            head.setText(title.format(month.getTime()));
            head.setGravity(Gravity.CENTER);
            months.addView(head);
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(7);
            int lead = month.get(Calendar.DAY_OF_WEEK) - 1;
            for (int k = 0; k < lead; k++) grid.addView(cell("", false, false, null));
            Calendar d = (Calendar) month.clone();
            int m = d.get(Calendar.MONTH);
            while (d.get(Calendar.MONTH) == m) {
                boolean enabled = !d.before(min) && d.before(max);
                final Calendar chosen = (Calendar) d.clone();
                grid.addView(cell(String.valueOf(d.get(Calendar.DAY_OF_MONTH)), enabled, indexOf(d) >= 0, enabled ? v -> tap(chosen) : null));
                d.add(Calendar.DATE, 1);
            }
            months.addView(grid);
            month.add(Calendar.MONTH, 1);
        }
    }

    private View cell(String text, boolean enabled, boolean selected, OnClickListener click) {
        TextView t = new TextView(getContext());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        t.setLayoutParams(new GridLayout.LayoutParams(new ViewGroup.LayoutParams(size, size)));
        t.setGravity(Gravity.CENTER);
        t.setText(text);
        t.setTextColor(!enabled ? Color.LTGRAY : selected ? Color.WHITE : Color.DKGRAY);
        if (selected) t.setBackgroundColor(Color.parseColor("#2349BF"));
        if (click != null) t.setOnClickListener(click);
        return t;
    }
}
