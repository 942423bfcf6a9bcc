/*
 * Builds a scrollable grid of year cells from startYear to endYear and lets the user pick a start
 * and an end year by tapping. As in the month panel, cells are made on the first layout pass with
 * a non-zero width and sized from that width. Each tap updates selectedStart and selectedEnd,
 * where 0 means unset, reports both to the listener, and then refreshSelection repaints every cell
 * from those two values. A 1x1 EditText is added below the grid.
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

public class YearSelectLayout extends ScrollView {

    /**
     * Sole child of the ScrollView; holds the first divider, the rows of cells, the second divider
     * and the focus EditText, in that order.
     */
    LinearLayout mainLayout;
    int textSize = 15;
    int textColor = Color.parseColor("#333333");
    OnYearSelectListener listener;
    List<FrameLayout> cells = new ArrayList<>();
    /**
     * Inclusive bounds of the grid, by default 1950 through the present year.
     */
    int startYear,endYear;
    /**
     * Chosen years, with 0 meaning none; after any tap that leaves both set, selectedStart is the
     * smaller one.
     */
    private int selectedStart = 0, selectedEnd = 0;
    private int currentYear;
    /**
     * Stays true until the grid has been built from a non-zero width; after that, layout passes
     * never rebuild.
     */
    boolean pending = true;

    public YearSelectLayout(Context context) {
        super(context);
        initView();
    }

    public YearSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public YearSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setBackgroundColor(getResources().getColor(R.color.white));
        mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayout.setLayoutParams(lp);
        addView(mainLayout);
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        endYear = currentYear;
        startYear = 1950;
    }

    /**
     * Read only when the cells are built, so it must be called before the first layout pass with a
     * non-zero width; later calls leave the grid as it is.
     */
    public void setYearRange(int start, int end){
        this.startYear = start;
        this.endYear = end;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        buildLayout();
    }

    private void buildLayout() {
        if (!pending) return;
        pending = false;
        mainLayout.removeAllViews();
        cells.clear();
        // Width of the inner layout, measured by the time super.onLayout has run; 0 means not yet
        // measured, so pending is set again and a later pass retries.
        int width = mainLayout.getMeasuredWidth();
        if (width == 0) {
            pending = true;
            return;
        }
        // Same sizing as the month panel: with width 1000 px and 60dp equal to 180 px, span is 5
        // and each cell is 200 px square.
        int span = Math.max(1, width / DensityUtil.dp2px(60));

        float itemSize = width / span;


        View divider = new View(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1));
        divider.setBackgroundColor(Color.parseColor("#f5f5f5"));
        divider.setLayoutParams(lp);
        mainLayout.addView(divider);
        // Rows of cells go between the two dividers.
        populateCells((int) itemSize, span);
        View divider1 = new View(getContext());
        ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1));
        divider1.setBackgroundColor(Color.parseColor("#f5f5f5"));
        divider1.setLayoutParams(lp1);
        mainLayout.addView(divider1);

        // 1x1 transparent EditText that takes the focus
        EditText fakeEdit = new EditText(getContext());
        ViewGroup.LayoutParams flp1 = new ViewGroup.LayoutParams(1,1);
        fakeEdit.setLayoutParams(flp1);
        fakeEdit.setFocusable(true);
        fakeEdit.setFocusableInTouchMode(true);
        fakeEdit.requestFocus();
        fakeEdit.setCursorVisible(false);
        // With no input type, no cursor and a transparent background, the 1x1 field shows nothing
        // while it holds focus.
        fakeEdit.setInputType(InputType.TYPE_NULL);
        fakeEdit.setBackgroundColor(Color.parseColor("#00000000"));
        mainLayout.addView(fakeEdit);
    }

    private void populateCells(int itemSize, int span) {
        // Inclusive count: 1950 through 1961 gives 12 years, which with span 5 needs 3 rows.
        int yearSpan = endYear - startYear + 1;
        int rows = yearSpan / span;
        if (yearSpan % span > 0) rows++;
        List<LinearLayout> rl = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);

            mainLayout.addView(row);
            rl.add(row);
        }
        for (int i = 0; i < yearSpan; i++) {
            int ri = i / span;
            int mo = i % span;

            final FrameLayout cell = new FrameLayout(getContext());
            cell.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
            // The tag holds the year itself as an Integer; the click handler and refreshSelection
            // both compare against it.
            cell.setTag(startYear+i);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // First tap sets the start, second sets the end, and a third starts over with
                    // a new start and no end. Example: tap 2010 gives (2010, 0); tap 2005 sets end
                    // 2005, swapped below to (2005, 2010); tap 2012 gives (2012, 0).
                    if(selectedStart == 0) {
                        selectedStart = (Integer) v.getTag();
                    } else if(selectedEnd == 0){
                        selectedEnd = (Integer) v.getTag();
                    } else {
                        selectedEnd = 0;
                        selectedStart = (Integer) v.getTag();
                    }
                    // Tapping the start year again as the end leaves only a start.
                    if(selectedStart == selectedEnd){
                        selectedEnd = 0;
                    }

                    if(selectedStart!=0&&selectedEnd!=0){
                        // Keeps start below end, so refreshSelection, walking the cells in
                        // ascending order, meets the start first.
                        if(selectedStart>selectedEnd){
                            int ts = selectedStart;
                            selectedStart = selectedEnd;
                            selectedEnd = ts;
                        }
                    }

                    // The listener gets 0 for any bound not yet chosen.
                    if(listener != null)
                        listener.onYearSelected(selectedStart, selectedEnd);
                    refreshSelection();
                }
            });
            TextView numText = new TextView(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            numText.setLayoutParams(lp);
            numText.setText(startYear+i+"");
            numText.setTextSize(textSize);
            numText.setTextColor(textColor);
            TextView labelText = new TextView(getContext());
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            lp1.bottomMargin = DensityUtil.dp2px(4);
            labelText.setLayoutParams(lp1);
            labelText.setTextColor(Color.parseColor("#ADADAD"));
            labelText.setTextSize(10);
            // Only the cell for the present year gets the label.
            if(currentYear == (startYear+i)) {

                labelText.setText("今年");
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
     * Repaints every cell from selectedStart and selectedEnd: first each small label is reset to
     * the current-year marker or blank, then styling depends on how many bounds are set. It relies
     * on cells being in ascending year order, with numText at child 0 and labelText at child 1.
     */
    public void refreshSelection(){

        for(int i=0;i<cells.size();i++){
            // Tags are Integer and currentYear is boxed for equals, so years are compared by
            // value.
            if(cells.get(i).getTag().equals(currentYear)){
                ((TextView)cells.get(i).getChildAt(1)).setText("今年");
                ((TextView)cells.get(i).getChildAt(1)).setTextColor(Color.parseColor("#ADADAD"));
            } else {
                ((TextView)cells.get(i).getChildAt(1)).setText("");
            }
        }

        if(selectedStart==0){
            for(int i=0;i<cells.size();i++){
                cells.get(i).setBackgroundColor(Color.parseColor("#00000000"));
                ((TextView)cells.get(i).getChildAt(0)).setTextColor(textColor);
            }
        } else if(selectedEnd == 0){
            for(int i=0;i<cells.size();i++){
                if(cells.get(i).getTag().equals(selectedStart)){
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
            boolean between = false;
            for(int i=0;i<cells.size();i++){
                // Walks in ascending order with a between flag: the first bound met is styled as
                // start and opens the span. Because the click handler keeps start below end, that
                // bound is selectedStart, and the not-between guard stops the end year from
                // matching here once the span is open.
                if(cells.get(i).getTag().equals(selectedStart) || (cells.get(i).getTag().equals(selectedEnd) && !between)) {
                    between = true;
                    cells.get(i).setBackgroundResource(R.drawable.social_date_select_check);
                    ((TextView)cells.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                    ((TextView)cells.get(i).getChildAt(1)).setText("开始");
                    ((TextView)cells.get(i).getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
                } else if(cells.get(i).getTag().equals(selectedStart) || cells.get(i).getTag().equals(selectedEnd)) {
                    // The second bound closes the span and gets the end label. Example: start 2005
                    // and end 2010 mark 2005 as start, tint 2006 to 2009, and mark 2010 as end.
                    between = false;
                    cells.get(i).setBackgroundResource(R.drawable.social_date_select_check);
                    ((TextView)cells.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                    ((TextView)cells.get(i).getChildAt(1)).setText("结束");
                    ((TextView)cells.get(i).getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
                } else if(between) {
                    // Years strictly inside the open span get the light tint and the theme text
                    // colour.
                    cells.get(i).setBackgroundColor(Color.parseColor("#F0F6FF"));
                    ((TextView)cells.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.theme));
                } else {
                    cells.get(i).setBackgroundColor(Color.parseColor("#00000000"));
                    ((TextView)cells.get(i).getChildAt(0)).setTextColor(textColor);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; taps still update and repaint the selection when it is null.
     */
    public void setOnSelectListener(OnYearSelectListener l){
        listener = l;
    }

    public interface OnYearSelectListener {
        void onYearSelected(int start,int end);
    }
}
