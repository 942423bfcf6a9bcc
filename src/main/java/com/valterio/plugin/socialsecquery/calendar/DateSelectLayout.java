/*
 * Draws a grid of month cells for each year from startYear to endYear and lets the user tap out a
 * start and end month. The grid is built from onLayout once the container has a measured width,
 * since the cell size comes from that width. Each year gets a label between two dividers, then
 * rows of square cells. Every cell is kept in dayViews in date order. Each tap updates startDate
 * and endDate, tells the range listener, and has updateSelection repaint all cells from that
 * state.
 */
package com.valterio.plugin.socialsecquery.calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.valterio.plugin.socialsecquery.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectLayout extends ScrollView {
    /**
     * A year and a 1-based month, 1 to 12. It tags each cell and holds the selection bounds and
     * the current month.
     */
    public static class CalendarMonth {
        private int year;
        private int month;

        public CalendarMonth() {

        }

        public CalendarMonth(int year, int month) {
            this.year = year;
            this.month = month;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        @Override
        public boolean equals(Object obj) {
            // Null, other types and differing months all fall through to Object identity, which is
            // false for them, so equality comes down to a matching year and month. The click
            // handler relies on equals(null) being false while no end is set.
            if(obj==null || !(obj instanceof CalendarMonth)){
                return super.equals(obj);
            }

            CalendarMonth that=(CalendarMonth) obj;
            if(that.getMonth()==this.month && that.getYear()==this.year){
                return true;
            }else{
                return super.equals(obj);
            }
        }
    }

    public interface OnRangeSelectListener {
        public void onRangeSelected(CalendarMonth start, CalendarMonth end);
    }

    LinearLayout container;
    int startYear;
    int endYear;

    /**
     * endDate is only set while startDate is set, and after each tap the pair is ordered so
     * startDate is not later than endDate.
     */
    private CalendarMonth startDate;
    private CalendarMonth endDate;
    private CalendarMonth currentMonth;

    int dayTextSize = 15;
    int dayTextColor = Color.parseColor("#333333");

    /**
     * Stays true until a buildCalendar call finds a measured width. After that, layout passes do
     * not rebuild the grid.
     */
    boolean needsLayout = true;

    /**
     * Month cells in the order they were added: by year from startYear, then months 1 to 12, so
     * index 13 is February of startYear + 1. In each cell, child 0 is the month number and child 1
     * is the tip text, and updateSelection reads both by position.
     */
    List<FrameLayout> dayViews = new ArrayList<>();

    public DateSelectLayout(Context context) {
        super(context);
        initView();
    }

    public DateSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DateSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(getResources().getColor(R.color.white));
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lp);
        addView(container);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to match the cells' 1-based months.
        currentMonth = new CalendarMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        endYear = currentMonth.getYear();
        startYear = 1950;
    }

    /**
     * Only a grid build reads these values. buildCalendar stops rebuilding after its first run
     * with a width, so a range set after that does not change the grid.
     */
    public void setRange(int start, int end) {
        this.startYear = start;
        this.endYear = end;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Called on every layout pass. The needsLayout guard turns every call after the grid is
        // built into a no-op.
        super.onLayout(changed, l, t, r, b);
        buildCalendar();
    }

    private void buildCalendar() {
        if (!needsLayout) {
            return;
        }

        // The flag is cleared first and restored only when the width is still 0. The build
        // therefore runs once, and later layout passes return at the top.
        needsLayout = false;
        container.removeAllViews();
        dayViews.clear();

        int width = container.getMeasuredWidth();
        if (width == 0) {
            needsLayout = true;
            return;
        }
        // Columns are how many dp2px(60) cells fit across the width, at least one. With a width of
        // 1080 and dp2px(60) of 180, colNum is 6, so each year has two rows of six months.
        int colNum = Math.max(1, width / DensityUtil.dp2px(60));
        // width / colNum is integer division, so leftover pixels are dropped: 1000 across 6
        // columns gives 166. Each cell is a square with this side.
        float colWidith = width / colNum;
        for (int i = startYear; i <= endYear; i++) {
            View divider = new View(getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1));
            divider.setBackgroundColor(Color.parseColor("#f5f5f5"));
            divider.setLayoutParams(lp);
            container.addView(divider);
            TextView textView=new TextView(getContext());
            ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(30));
            textView.setLayoutParams(lp2);
            textView.setGravity(Gravity.CENTER);
            textView.setText(i+"");
            textView.setTextSize(dayTextSize);
            textView.setTextColor(dayTextColor);
            container.addView(textView);

            View divider2 = new View(getContext());
            ViewGroup.LayoutParams lp3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  DensityUtil.dp2px(1));
            divider2.setBackgroundColor(Color.parseColor("#f5f5f5"));
            divider2.setLayoutParams(lp3);
            container.addView(divider2);

            addMonthViews(i,(int) colWidith,colNum);
        }

        // Invisible field that takes the focus
        EditText editText2=new EditText(getContext());
        editText2.setLayoutParams(new ViewGroup.LayoutParams(1,1));
        editText2.setFocusable(true);
        editText2.setFocusableInTouchMode(true);
        editText2.requestFocus();
        editText2.setCursorVisible(false);
        editText2.setInputType(InputType.TYPE_NULL);
        editText2.setBackgroundColor(Color.parseColor("#00000000"));
        container.addView(editText2);
    }

    /**
     * Adds one year's rows under its label and fills them with twelve tagged cells. rowCount is 12
     * over colNum, rounded up. With 5 columns that gives 3 rows, and i / colNum puts months 1 to
     * 5, 6 to 10 and 11 to 12 in rows 0, 1 and 2.
     */
    private void addMonthViews(int year, int colWidth,int colNum) {

        int monthCount=12;
        int rowCount=monthCount/colNum;
        if((monthCount%colNum)>0){
            rowCount++;
        }

        int currentRow=0;

        List<LinearLayout> rows=new ArrayList<>();
        for(int i=0;i<rowCount;i++){
            LinearLayout rowLayout=new LinearLayout(getContext());
            ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowLayout.setLayoutParams(lp);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            container.addView(rowLayout);
            rows.add(rowLayout);
        }

        for (int i = 0; i < monthCount; i++) {
            currentRow=i/colNum;

            FrameLayout frameLayout = new FrameLayout(getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(colWidth, colWidth);
            frameLayout.setLayoutParams(lp);
            CalendarMonth calendarMonth = new CalendarMonth(year, i + 1);
            frameLayout.setTag(calendarMonth);
            frameLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps cycle through the states: the first sets the start, the second the end,
                    // and a third starts over with the tapped month as start and no end. Tapping
                    // the start month as the end clears the end again.
                    CalendarMonth calendarMonth = (CalendarMonth) v.getTag();
                    if (startDate == null) {
                        startDate = calendarMonth;
                    } else if (endDate == null) {
                        endDate = calendarMonth;
                    } else {
                        endDate = null;
                        startDate = calendarMonth;
                    }

                    if(startDate.equals(endDate)){
                        endDate=null;
                    }

                    // Orders the pair by year, then month, so tapping March then January of one
                    // year gives January to March. updateSelection needs the earlier month in
                    // startDate.
                    if(startDate!=null && endDate!=null){
                        if(startDate.getYear()>endDate.getYear()){
                            CalendarMonth temp=startDate;
                            startDate=endDate;
                            endDate=temp;
                        }else if(startDate.getYear()==endDate.getYear() && startDate.getMonth()>endDate.getMonth()){
                            CalendarMonth temp=startDate;
                            startDate=endDate;
                            endDate=temp;
                        }
                    }

                    // The end passed on is null while only a start is chosen.
                    if (rangeListener != null) {
                        rangeListener.onRangeSelected(startDate, endDate);
                    }

                    updateSelection();
                }
            });

            TextView tv = new TextView(getContext());
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.gravity = Gravity.CENTER;
            tv.setLayoutParams(lp2);
            tv.setText("" + (i + 1));
            tv.setTextSize(dayTextSize);
            tv.setTextColor(dayTextColor);

            // Sits at the bottom center and shows 本月 for the current month; updateSelection later
            // rewrites it to 开始 or 结束.
            TextView tipView = new TextView(getContext());
            FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            lp3.bottomMargin = DensityUtil.dp2px(4);
            tipView.setLayoutParams(lp3);
            tipView.setTextColor(Color.parseColor("#ADADAD"));
            tipView.setTextSize(10);
            if (currentMonth.equals(calendarMonth)) {
                tipView.setText("本月");
            } else {
                tipView.setText("");
            }

            frameLayout.addView(tv);
            frameLayout.addView(tipView);
            dayViews.add(frameLayout);
            rows.get(currentRow).addView(frameLayout);
        }
        rows.clear();
    }

    /**
     * Repaints every cell from the selection. With no start, all highlights are cleared; with a
     * start alone, only that cell is marked; with both, the two ends are marked and the cells
     * between are tinted. The first loop resets the tip texts so labels from an earlier selection
     * go away.
     */
    public void updateSelection() {
        for (int i = 0; i < dayViews.size(); i++) {
            if (dayViews.get(i).getTag().equals(currentMonth)) {
                ((TextView) dayViews.get(i).getChildAt(1)).setText("本月");
                ((TextView) dayViews.get(i).getChildAt(1)).setTextColor(Color.parseColor("#ADADAD"));
            } else {
                ((TextView) dayViews.get(i).getChildAt(1)).setText("");
            }
        }

        if (startDate == null) {
            for (int i = 0; i < dayViews.size(); i++) {
                dayViews.get(i).setBackgroundColor(Color.parseColor("#00000000"));
                ((TextView) dayViews.get(i).getChildAt(0)).setTextColor(dayTextColor);
            }
        } else if (endDate == null) {
            for (int i = 0; i < dayViews.size(); i++) {
                if (dayViews.get(i).getTag().equals(startDate)) {
                    dayViews.get(i).setBackgroundResource(R.drawable.social_date_select_check);
                    ((TextView) dayViews.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                    ((TextView) dayViews.get(i).getChildAt(1)).setText("开始");
                    ((TextView) dayViews.get(i).getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
                } else {
                    dayViews.get(i).setBackgroundColor(Color.parseColor("#00000000"));
                    ((TextView) dayViews.get(i).getChildAt(0)).setTextColor(dayTextColor);
                }
            }
        } else {
            // Cells after the start and before the end are highlighted
            boolean inRange = false;
            for (int i = 0; i < dayViews.size(); i++) {
                // dayViews is in date order and startDate is the earlier month, so the first match
                // is the start cell, which gets 开始 and sets inRange. The end cell then fails this
                // test because inRange is true, so it takes the next branch, gets 结束 and clears
                // inRange. For March to May of one year, only April is tinted.
                if (dayViews.get(i).getTag().equals(startDate) || (dayViews.get(i).getTag().equals(endDate) && inRange == false)) {
                    dayViews.get(i).setBackgroundResource(R.drawable.social_date_select_check);
                    ((TextView) dayViews.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                    ((TextView) dayViews.get(i).getChildAt(1)).setText("开始");
                    ((TextView) dayViews.get(i).getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
                    inRange = true;
                } else if (dayViews.get(i).getTag().equals(startDate) || dayViews.get(i).getTag().equals(endDate)) {
                    dayViews.get(i).setBackgroundResource(R.drawable.social_date_select_check);
                    ((TextView) dayViews.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                    ((TextView) dayViews.get(i).getChildAt(1)).setText("结束");
                    ((TextView) dayViews.get(i).getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
                    inRange = false;
                } else if (inRange) {
                    // Tinted cells keep the tip text from the first loop, so the current month
                    // inside a range still shows 本月.
                    dayViews.get(i).setBackgroundColor(Color.parseColor("#F0F6FF"));
                    ((TextView) dayViews.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.theme));
                } else {
                    dayViews.get(i).setBackgroundColor(Color.parseColor("#00000000"));
                    ((TextView) dayViews.get(i).getChildAt(0)).setTextColor(dayTextColor);
                }
            }
        }
    }

    OnRangeSelectListener rangeListener;

    public void setOnSelectListener(OnRangeSelectListener listener) {
        this.rangeListener = listener;
    }
}
