/*
 * Lets the user pick a date range on a calendar and hands it back to the caller as an activity
 * result. doInitView builds the title bar and limits the calendar to the span from ten years ago
 * to one day ahead, in range mode with today preselected. It then wires two listeners that read
 * the picker's selectedCals list. The date listener keeps the start and end labels matched to that
 * list. The submit button returns the list's first and last entries once at least two are chosen.
 */
package com.torlerio.convenie.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.umeng.analytics.MobclickAgent;
import com.wz.caldroid.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DateSelectActivity extends BaseActivity {

    CalendarPickerView calendarPickerView;
    TextView mStartText;
    TextView mEndText;
    Button mSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_date_select);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        //设置标题
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView(
                        "",R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();

        calendarPickerView = (CalendarPickerView) findViewById(R.id.date_select_calendar_view);
        // Despite its name, this holds tomorrow: one day is added to now, so the calendar's upper
        // bound sits one day past the current moment.
        final Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.DATE, 1);

        final Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -10);

        calendarPickerView.setDecorators(Collections.emptyList());
        // Range mode lets selectedCals hold the picked span, which the code below reads as first
        // entry = start and last entry = end.
        calendarPickerView.init(lastYear.getTime(), nextYear.getTime()).inMode(CalendarPickerView.SelectionMode.RANGE);
        calendarPickerView.selectDate(new Date());

        mStartText = (TextView) findViewById(R.id.date_select_start);
        mEndText = (TextView) findViewById(R.id.date_select_end);

        mSubmit = (Button) findViewById(R.id.date_select_submit);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Calendar> calendars = calendarPickerView.selectedCals;
                // With fewer than two entries only one end of the range exists, so no result is
                // set and an error toast is shown instead.
                if(calendars.size() >= 2) {
                    Intent intent = new Intent();
                    // Calendar is Serializable, so each end travels as a serializable extra that
                    // the caller reads back under "start" and "end".
                    intent.putExtra("start", calendars.get(0));
                    intent.putExtra("end", calendars.get(calendars.size() - 1));
                    setResult(RESULT_OK, intent);
                    ActivityNavigator.finishActivity(DateSelectActivity.this);
                }else {
                    ToastUtils2.showError(DateSelectActivity.this, "");
                }
            }
        });

        calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                List<Calendar> calendars = calendarPickerView.selectedCals;
                // Three cases keep the labels in step with the selection: two or more dates fill
                // both labels, one date fills the start and prompts for the end, and none prompts
                // for both.
                if(calendars.size() >= 2) {
                    mStartText.setText("" + dateFormat.format(calendars.get(0).getTime()));
                    mEndText.setText("" + dateFormat.format(calendars.get(calendars.size() - 1).getTime()));
                }else {
                    if(calendars.size() == 1) {
                        mStartText.setText("" + dateFormat.format(calendars.get(0).getTime()));
                        mEndText.setText("结束日期：请选择");
                    }else {
                        mStartText.setText("开始日期：请选择");
                        mEndText.setText("结束日期：请选择");
                    }
                }
            }

            @Override
            public void onDateUnselected(Date date) {
                List<Calendar> calendars = calendarPickerView.selectedCals;
                // Unselecting runs the same three cases, so a label never keeps a date the picker
                // has dropped.
                if(calendars.size() >= 2) {
                    mStartText.setText("" + dateFormat.format(calendars.get(0).getTime()));
                    mEndText.setText("" + dateFormat.format(calendars.get(calendars.size() - 1).getTime()));
                }else {
                    if(calendars.size() == 1) {
                        mStartText.setText("" + dateFormat.format(calendars.get(0).getTime()));
                        mEndText.setText("结束日期：请选择");
                    }else {
                        mStartText.setText("开始日期：请选择");
                        mEndText.setText("结束日期：请选择");
                    }
                }
            }
        });
    }

    /**
     * As an instance field it is initialized at construction, before any listener can fire, even
     * though it is declared after doInitView; it prints a four-digit year and a two-digit month
     * and day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DateSelectActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DateSelectActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }

    /**
     * 获取两个日期之间间隔的所有日子
     */
    public static List getDatesBetweenTwoDate(Date beginDate, Date endDate) {
        List<Date> lDate = new ArrayList<Date>();

        //add the beginDate first
        lDate.add(beginDate);
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTime(beginDate);

        while (true) {
            // add one day per loop
            calBegin.add(Calendar.DAY_OF_MONTH, 1);
            // Stepping stops once the stepped date reaches or passes endDate, and endDate is
            // appended after the loop. For begin on day 1 and end on day 3 at the same time of
            // day, the result is day 1, then day 2 from the loop, then day 3. If end equals or
            // precedes begin, the result is just [begin, end].
            if (!endDate.after(calBegin.getTime())) {
                break;
            }
            lDate.add(calBegin.getTime());
        }
        //the list include start date and end date
        lDate.add(endDate);
        return lDate;
    }
}
