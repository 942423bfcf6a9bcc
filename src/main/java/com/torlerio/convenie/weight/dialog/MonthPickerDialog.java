/*
 * Year-and-month picker dialog built on two WheelViews. populateWheels fills the year wheel with
 * the current year and the four before it and the month wheel with twelve labels ending in 月,
 * preselecting the current year and month. On submit the selected labels are parsed back into a
 * Date that keeps the current time of day and moves to day 1 of the chosen month. The Date is
 * passed to the listener and the dialog closes.
 */
package com.torlerio.convenie.weight.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.exception.BaseException;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.pl.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MonthPickerDialog extends BaseDialog {
    private TextView submitView;
    private WheelView yearWheel, monthWheel;
    
    /**
     * Hold the exact labels shown by the wheels, so a wheel index maps straight back to its label.
     */
    ArrayList<String> years = new ArrayList<>(), months = new ArrayList<>();

    public MonthPickerDialog(Context context, int theme) {
        super(context, theme);
    }

    public MonthPickerDialog(Context context){
        this(context, 0);
    }

    @Override
    public View createView() {
        return View.inflate(context, R.layout.dialog_change_month, null);
    }

    @Override
    public void initViews() {
        submitView = (TextView) findViewById(R.id.change_month_submit);
        yearWheel = (WheelView) findViewById(R.id.change_month_wheel_year);
        monthWheel = (WheelView) findViewById(R.id.change_month_wheel_month);

        populateWheels();

        submitView.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(listener != null){
                    int m_selected = monthWheel.getSelected();
                    int y_selected = yearWheel.getSelected();
                    // A negative index means nothing is selected; the click then returns without
                    // dismissing.
                    if(m_selected < 0) return;
                    if(y_selected < 0) return;
                    Date date = new Date();
                    // first day before changing month, so a short month does not roll over
                    date.setDate(1);
                    // Date.setYear takes the year minus 1900, so the label for year Y becomes Y -
                    // 1900.
                    date.setYear(Integer.parseInt(years.get(y_selected)) - 1900);
                    String month = months.get(m_selected);
                    // Drops the trailing 月: "10月" becomes "10", then setMonth(9) because Date
                    // months start at 0.
                    month = month.substring(0, month.length() - 1);
                    date.setMonth(Integer.parseInt(month) - 1);

                    listener.onSelece(date);
                }
                // Also reached when no listener is set, so the click still closes the dialog.
                dismiss();
            }
        });

        setCanceledOnTouchOutside(false);

        GradientDrawable drawableView = new GradientDrawable();
        // Fully transparent window background so only the inflated layout shows, over a backdrop
        // dimmed to 0.7.
        drawableView.setColor(Color.parseColor("#00000000"));
        getWindow().setBackgroundDrawable(drawableView);
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) getWindow().setDimAmount(0.7f);
    }

    public void dismissSafely(){
        // Posts to the main looper so it can be called from any thread; a BaseException from
        // dismiss is swallowed.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    MonthPickerDialog.this.dismiss();
                }catch (BaseException exception){

                }
            }
        });
    }

    /**
     * Needs the wheels found by initViews; called earlier, setData is invoked on a null wheel.
     */
    public void populateWheels(){
        if(years == null) years = new ArrayList<>();
        years.clear();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) ;
        // Oldest first: index 0 is four years back and index 4 is the current year, matching
        // setDefault(4).
        years.add(""+(year - 4));
        years.add(""+(year - 3));
        years.add(""+(year -2));
        years.add(""+(year -1));
        years.add(""+year);

        yearWheel.setData(years);
        yearWheel.setDefault(4);

        if(months == null) months = new ArrayList<>();
        months.clear();
        months.add("1月");
        months.add("2月");
        months.add("3月");
        months.add("4月");
        months.add("5月");
        months.add("6月");
        months.add("7月");
        months.add("8月");
        months.add("9月");
        months.add("10月");
        months.add("11月");
        months.add("12月");

        monthWheel.setData(months);
        // Calendar.MONTH is zero-based and "1月" sits at index 0, so the current month's label is
        // selected directly; a value of 9 selects "10月".
        monthWheel.setDefault(calendar.get(Calendar.MONTH));
    }

    /**
     * Read at click time, so it can be set at any point before the user submits.
     */
    OnMonthSelectListener listener;

    public interface OnMonthSelectListener{
        void onSelece(Date date);
    }

    public void setListener(OnMonthSelectListener listener){
        this.listener = listener;
    }
}
