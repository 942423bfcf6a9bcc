/*
 * Puts an hour wheel and a minute wheel, each followed by a label, in the centre of a WheelPicker
 * and reports the chosen pair on submit. The constructor seeds both selections with the current
 * time. makeCenterView preselects the wheels from those fields, and each wheel's listener
 * overwrites its field as it turns. onSubmit then hands the two fields to the listener. setLabel
 * only affects views that makeCenterView builds after the call.
 */
package com.fenbetor.library.widget.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Hour and minute wheels (00-23, 00-59), starting at the current time; submit reports both. */
public class TimePicker extends WheelPicker {
    /**
     * Labels are drawn after each wheel. A null or empty value from setLabel leaves that label
     * without text, though it still takes its place in the row.
     */
    private String hourLabel = "时";
    private String minuteLabel = "分";
    private String selectedHour;
    private String selectedMinute;
    private OnTimePickListener onTimePickListener;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    public TimePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        // Uses the same fillZero as range(), so the string equals one of the wheel's items and can
        // be preselected.
        selectedHour = DateUtils.fillZero(now.get(Calendar.HOUR_OF_DAY));
        selectedMinute = DateUtils.fillZero(now.get(Calendar.MINUTE));
    }

    public void setLabel(String hourLabel, String minuteLabel) {
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    /**
     * Returns count strings for 0 to count-1, each passed through fillZero; range(24) covers hours
     * 0 to 23.
     */
    private static List<String> range(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(DateUtils.fillZero(i));
        return list;
    }

    private TextView label(String text) {
        TextView tv = new TextView(activity);
        tv.setTextSize(textSize);
        tv.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(text)) tv.setText(text);
        return tv;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        cn.qqtheme.framework.widget.WheelView hourView = new cn.qqtheme.framework.widget.WheelView(activity);
        hourView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hourView.setTextSize(textSize);
        hourView.setTextColor(textColorNormal, textColorFocus);
        hourView.setOffset(offset);
        layout.addView(hourView);
        layout.addView(label(hourLabel));

        cn.qqtheme.framework.widget.WheelView minuteView = new cn.qqtheme.framework.widget.WheelView(activity);
        minuteView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        minuteView.setTextSize(textSize);
        minuteView.setTextColor(textColorNormal, textColorFocus);
        minuteView.setOffset(offset);
        layout.addView(minuteView);
        layout.addView(label(minuteLabel));

        // The second argument is the item to start on. It is read from the fields, so a rebuilt
        // view starts on the last chosen value.
        hourView.setItems(range(24), selectedHour);
        hourView.setOnWheelViewListener(new cn.qqtheme.framework.widget.WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // Stores every selection, including ones not caused by user scrolling, so the
                // field follows the wheel.
                selectedHour = item;
            }
        });
        minuteView.setItems(range(60), selectedMinute);
        minuteView.setOnWheelViewListener(new cn.qqtheme.framework.widget.WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedMinute = item;
            }
        });
        return layout;
    }

    @Override
    protected void onSubmit() {
        // super.onSubmit runs first. The listener then receives the strings last stored by the
        // wheel listeners, or the opening time if neither wheel moved.
        super.onSubmit();
        if (onTimePickListener != null) onTimePickListener.onTimePicked(selectedHour, selectedMinute);
    }
}
