/*
 * Builds a white vertical panel for picking one month of a single year: a year caption between two
 * divider lines, then twelve square cells laid out in as many rows as the width needs. Building
 * waits for onLayout, because the cell size comes from the measured width. After each build
 * attempt, onLayout re-applies the stored range through setRange so highlights survive. A tap on a
 * cell reports a YearMonth, built from the year field and that cell's month, to the registered
 * listener. The caller decides what range to send back through setRange.
 */
package com.valterio.plugin.socialsecquery.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.valterio.plugin.socialsecquery.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthSelectLayout extends LinearLayout {

    int textSize = 15;
    int textColor = Color.parseColor("#333333");
    OnDateSelectListener listener;
    TextView yearLabel;
    List<FrameLayout> cells = new ArrayList<>();
    /**
     * Last range given to setRange, kept so onLayout can repaint it after the cells exist; either
     * bound may be null.
     */
    YearMonth startDate, endDate;
    /**
     * Present year and month, read once when the view is created and used to mark the
     * current-month cell.
     */
    private YearMonth today;
    /**
     * Year whose months are shown. Click handlers and setRange read it when they run, so setYear
     * changes later taps and highlights without rebuilding any cell.
     */
    private int year = 2018;
    /**
     * Stays true until buildLayout has made cells from a non-zero width; once false, later layout
     * passes never rebuild.
     */
    boolean pending = true;

    public MonthSelectLayout(Context context) {
        super(context);
        initView();
    }

    public MonthSelectLayout(Context context, int pickYear) {
        super(context);
        year = pickYear;
        initView();
    }


    public MonthSelectLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView();
    }

    public MonthSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView();
    }

    /**
     * Updates the caption at once if it exists; the cells' current-month label follows the new
     * year only at the next setRange, which also runs on every layout pass.
     */
    public MonthSelectLayout setYear(int year){
        this.year = year;
        if(yearLabel!=null) yearLabel.setText(year+"");
        return this;
    }

    private void initView(){
        setBackgroundColor(getResources().getColor(R.color.white));
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        Calendar rightNow = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so add 1 to match the 1 to 12 months used by the cells.
        today = new YearMonth(rightNow.get(Calendar.YEAR),rightNow.get(Calendar.MONTH)+1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each layout pass tries to build (a no-op after the first success) and then repaints the
        // saved range, so a range set before the view had a width is applied here.
        buildLayout();
        setRange(startDate,endDate);
    }

    private void buildLayout() {
        if(!pending) return;
        pending = false;
        removeAllViews();
        cells.clear();
        int width = getMeasuredWidth();
        // Before measurement the width is 0; pending is restored so the next onLayout tries again,
        // and the view stays empty meanwhile.
        if (width == 0) {
            pending = true;
            return;
        }
        // Columns are as many 60dp slots as fit, at least one, and itemSize splits the width
        // evenly. Example: width 1000 px with 60dp equal to 180 px gives span 5 and itemSize 200,
        // with integer division done before the float.
        int span = Math.max(1, width / DensityUtil.dp2px(60));
        float itemSize = width / span;
        View divider = new View(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1));
        divider.setBackgroundColor(Color.parseColor("#f5f5f5"));
        divider.setLayoutParams(lp);
        addView(divider);

        yearLabel = new TextView(getContext());
        ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(30));
        yearLabel.setLayoutParams(lp1);
        yearLabel.setGravity(Gravity.CENTER);
        yearLabel.setText(year+"");
        yearLabel.setTextSize(textSize);
        yearLabel.setTextColor(textColor);
        addView(yearLabel);

        View divider1 = new View(getContext());
        ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1));
        divider1.setBackgroundColor(Color.parseColor("#f5f5f5"));
        divider1.setLayoutParams(lp2);
        addView(divider1);
        // Rows are added after the caption and second divider, so they come below them in the
        // vertical order.
        populateCells((int) itemSize,span);
    }

    private void populateCells(int itemSize, int span) {
        // Ceiling of 12 / span. Example: span 5 gives 2 rows plus 1 for the remainder 2, so three
        // rows holding 5, 5 and 2 cells.
        int rows = 12 / span;
        if(12 % span > 0) rows = rows + 1;
        List<LinearLayout> rl = new ArrayList<>();
        for(int i=0;i<rows;i++){
            LinearLayout row = new LinearLayout(getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(HORIZONTAL);
            addView(row);
            rl.add(row);
        }

        for(int i=0;i< 12;i++){
            // Cell i goes into row i / span; with span 5, month index 7 lands in row 1.
            int ri = i / span;
            int mo = i % span;
            final FrameLayout cell = new FrameLayout(getContext());
            cell.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
            // The tag holds the 0-based month index, which the click handler turns back into a
            // month from 1 to 12.
            cell.setTag(i);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        int month = (int) v.getTag() + 1;
                        // Uses the year field at tap time, not the year the cells were built with.
                        YearMonth ym  = new YearMonth(year,month);
                        listener.onDateSelected(ym);
                    }
                }
            });
            // numText must be child 0 and labelText child 1 of each cell, because setRange reads
            // them by those indexes.
            TextView numText = new TextView(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            numText.setLayoutParams(lp);
            numText.setText(""+(i + 1));
            numText.setTextSize(textSize);
            numText.setTextColor(textColor);
            TextView labelText = new TextView(getContext());
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            lp1.bottomMargin = DensityUtil.dp2px(4);
            labelText.setLayoutParams(lp1);
            labelText.setTextColor(Color.parseColor("#ADADAD"));
            labelText.setTextSize(10);
            YearMonth ym  = new YearMonth(year,(i+1));
            // YearMonth.equals compares year and month, so only the cell for the present month of
            // the present year gets the label.
            if(today.equals(ym)){
                labelText.setText("本月");
            } else {
                labelText.setText("");
            }
            cell.addView(numText);
            cell.addView(labelText);
            cells.add(cell);
            rl.get(ri).addView(cell);
        }
        rl.clear();
    }


    /**
     * Stores the range and repaints every cell: first each small label is reset to the
     * current-month marker or blank, then styling depends on which bounds are given. Before the
     * cells exist the loops do nothing, so only the stored values change until the next layout.
     */
    public MonthSelectLayout setRange(YearMonth start, YearMonth end) {
        this.startDate = start;
        this.endDate = end;
        for (int i = 0; i < cells.size(); i++){
            YearMonth ym  = new YearMonth(year,(i+1));
            if(ym.equals(today)) {
                ((TextView)cells.get(i).getChildAt(1)).setText("本月");
                ((TextView)cells.get(i).getChildAt(1)).setTextColor(Color.parseColor("#ADADAD"));
            } else {
                ((TextView)cells.get(i).getChildAt(1)).setText("");
            }
        }
        // No start: every cell loses its highlight and gets the normal text colour.
        if(start==null){
            for(int i=0;i<cells.size();i++){
                cells.get(i).setBackgroundColor(Color.parseColor("#00000000"));
                ((TextView)cells.get(i).getChildAt(0)).setTextColor(textColor);
            }
        } else if(end == null){
            // Only a start: the matching month, if it falls in this year, gets the filled drawable
            // and start label; all other cells are plain.
            for(int i=0;i<cells.size();i++) {
                YearMonth ym  = new YearMonth(year,(i+1));
                if(ym.equals(start)) {
                    cells.get(i).setBackgroundResource(R.drawable.social_date_select_check);
                    ((TextView)cells.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                    ((TextView)cells.get(i).getChildAt(1)).setText("开始");
                    ((TextView)cells.get(i).getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
                } else {
                    cells.get(i).setBackgroundColor(Color.parseColor("#00000000"));
                    ((TextView)cells.get(i).getChildAt(0)).setTextColor(textColor);
                }
            }
        } else {
            // Both bounds: start and end cells get the filled drawable and labels, and months
            // strictly between get the tint. Comparison is by year then month, so bounds in other
            // years still tint this year's months inside the span. Example: start 2018-11 and end
            // 2019-02 with year 2019 tint January and mark February as the end.
            for(int i=0;i<cells.size();i++){
                YearMonth ym  = new YearMonth(year,(i+1));
                // Start is tested first, so when start and end are equal that cell shows the start
                // label.
                if(ym.equals(start)){
                    cells.get(i).setBackgroundResource(R.drawable.social_date_select_check);
                    ((TextView)cells.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                    ((TextView)cells.get(i).getChildAt(1)).setText("开始");
                    ((TextView)cells.get(i).getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
                } else if(ym.equals(end)){
                    cells.get(i).setBackgroundResource(R.drawable.social_date_select_check);
                    ((TextView)cells.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                    ((TextView)cells.get(i).getChildAt(1)).setText("结束");
                    ((TextView)cells.get(i).getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
                } else if(ym.compareTo(start)>0&&ym.compareTo(end)<0){
                    cells.get(i).setBackgroundColor(Color.parseColor("#F0F6FF"));
                    ((TextView)cells.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.theme));
                } else {
                    cells.get(i).setBackgroundColor(Color.parseColor("#00000000"));
                    ((TextView)cells.get(i).getChildAt(0)).setTextColor(textColor);
                }
            }
        }
        // Returns this so setter calls can be chained.
        return this;
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public MonthSelectLayout setOnDateSelectListener(OnDateSelectListener l){
        listener = l;
        return this;
    }

    public interface OnDateSelectListener {
        void onDateSelected(YearMonth ym);
    }
}
