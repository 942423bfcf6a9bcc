/*
 * Stand-in for AndroidPicker 1.x (cn.qqtheme, not served): DatePicker (ProGuard name d_2), year /
 * month / day wheels. Modes: 0 year-month-day, 1 year-month, 2 month-day. a(int, int) = setRange
 * (years), a(b_2) = setOnDatePickListener, a(y, m, d) and b(y, m) / b(m, d) = setSelectedItem.
 * The listener kinds c_2 (y, m, d), d_3 (y, m) and e_2 (m, d) get zero-filled texts.
 */
package cn.qqtheme.framework.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.util.DateUtils;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class d_2 extends j {
    /** OnDatePickListener */
    public interface b_2 {
    }

    /** OnYearMonthDayPickListener */
    public interface c_2 extends b_2 {
        void a(String year, String month, String day);
    }

    /** OnYearMonthPickListener */
    public interface d_3 extends b_2 {
        void a(String year, String month);
    }

    /** OnMonthDayPickListener */
    public interface e_2 extends b_2 {
        void a(String month, String day);
    }

    private final int mode;
    private int startYear = 1900;
    private int endYear = 2100;
    private int year;
    private int month;
    private int day;
    private b_2 listener;

    public d_2(Activity activity) {
        this(activity, 0);
    }

    public d_2(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public void a(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Year and month in mode 1, month and day in mode 2. */
    public void b(int first, int second) {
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
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        if (mode != 2) {
            WheelView years = new WheelView(activity);
            years.setOnWheelViewListener((u, i, item) -> year = Integer.parseInt(item));
            years.a(range(startYear, endYear, false), String.valueOf(year));
            layout.addView(years);
        }
        WheelView months = new WheelView(activity);
        months.setOnWheelViewListener((u, i, item) -> month = Integer.parseInt(item));
        months.a(range(1, 12, true), DateUtils.b(month));
        layout.addView(months);
        if (mode != 1) {
            WheelView days = new WheelView(activity);
            days.setOnWheelViewListener((u, i, item) -> day = Integer.parseInt(item));
            days.a(range(1, 31, true), DateUtils.b(day));
            layout.addView(days);
        }
        return layout;
    }

    private static List<String> range(int from, int to, boolean zero) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(zero ? DateUtils.b(i) : String.valueOf(i));
        return list;
    }

    @Override
    protected void onSubmit() {
        if (listener == null) return;
        if (mode == 0 && listener instanceof c_2) {
            ((c_2) listener).a(String.valueOf(year), DateUtils.b(month), DateUtils.b(day));
        } else if (mode == 1 && listener instanceof d_3) {
            ((d_3) listener).a(String.valueOf(year), DateUtils.b(month));
        } else if (mode == 2 && listener instanceof e_2) {
            ((e_2) listener).a(DateUtils.b(month), DateUtils.b(day));
        }
    }
}
