/*
 * Picks a dotted number from two wheels, an integer first column and a second column of digits,
 * and returns it as one string such as "8.50". The constructor seeds the picks from the current
 * clock, and setSelectedItem and setRange adjust them. makeCenterView builds the wheels from
 * start, end, simple and the picked strings. The wheel listeners overwrite selectedHour and
 * selectedMinute, and onSubmit joins them with a dot for the OnTimePickListener.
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
import cn.qqtheme.framework.widget.WheelView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressWarnings({"FieldCanBeLocal", "unused", "SameParameterValue"})
public class FloatPicker extends WheelPicker {
    public static final int HOUR_OF_DAY = 0;//创建时属性
    public static final int HOUR = 1;//创建时属性
    private int mode;       //模式：具体值分别为HOUR_OF_DAY和HOUR

    // Text placed between the two wheels, so by default the columns read as a decimal.
    private String hourLabel = ".";
    private String minuteLabel = "";
    private OnTimePickListener onTimePickListener;
    private String selectedHour = "";
    private String selectedMinute = "";

    // Bounds for the first column, start inclusive and end exclusive; both default to 0, which
    // yields an empty first column.
    private int start;
    private int end;

    //为true时第二列为0-9，为false时为00-99
    public boolean simple = false;

    public FloatPicker(Activity activity) {
        this(activity,HOUR_OF_DAY);
    }

    public FloatPicker(Activity activity, @Mode int mode) {
        super(activity);
        this.mode = mode;
        // The hour comes from Calendar.HOUR_OF_DAY whatever the mode, e.g. "14". The minute goes
        // through the same DateUtils.fillZero as the non-simple second-column items, so it can
        // match one of them.
        selectedHour = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        selectedMinute = DateUtils.fillZero(Calendar.getInstance().get(Calendar.MINUTE));
    }

    /**
     * 设置label
     */
    public void setLabel(String hourLabel, String minuteLabel) {
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
    }

    /**
     * 字符补全：一位时末尾补0
     */
    public static String fillEndZero(String str){
        // "5" becomes "50" and "25" stays "25"; an empty string is returned unchanged and null
        // throws.
        if (str.length() == 1) {
            str = "" + str + "0";
        } else {
            str = "" + str;
        }
        return str;
    }
    // 5 gives "50" and 12 gives "12"; a negative value such as -3 is below 10 and gives "-30".
    public static String fillEndZero(int i){
        String str;
        if (i < 10) {
            str = "" + i + "0";
        } else {
            str = "" + i;
        }
        return str;
    }
    /**
     * 设置选中的item
     *
     * @param selectedItem HH.mm
     */
    public void setSelectedItem( String selectedItem) {
        try {
            // The dot is escaped because split takes a regex. "8.5" sets hour "8" and minute "50".
            // "8" alone sets the hour, then parts[1] throws and is caught, which keeps the old
            // minute. A null input throws before anything changes.
            String[] parts = selectedItem.split("\\.");
            this.selectedHour = parts[0];
            this.selectedMinute = fillEndZero(parts[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnTimePickListener(OnTimePickListener onTimePickListener) {
        this.onTimePickListener = onTimePickListener;
    }

    // setRange(0, 24) gives first-column items "0" to "23"; makeCenterView reads these values, so
    // call this before the view is built.
    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        WheelView hourWheelView = new WheelView(activity);
        hourWheelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hourWheelView.setTextSize(textSize);
        hourWheelView.setTextColor(textColorNormal, textColorFocus);
        layout.addView(hourWheelView);

        TextView hourLabelView = new TextView(activity);
        hourLabelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hourLabelView.setTextSize(textSize);
        hourLabelView.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(hourLabel)) {
            hourLabelView.setText(hourLabel);
        }
        layout.addView(hourLabelView);

        WheelView minuteWheelView = new WheelView(activity);
        minuteWheelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        minuteWheelView.setTextSize(textSize);
        minuteWheelView.setTextColor(textColorNormal, textColorFocus);
        minuteWheelView.setOffset(offset);
        layout.addView(minuteWheelView);

        TextView minuteLabelView = new TextView(activity);
        minuteLabelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        minuteLabelView.setTextSize(textSize);
        minuteLabelView.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(minuteLabel)) {
            minuteLabelView.setText(minuteLabel);
        }
        layout.addView(minuteLabelView);

        ArrayList<String> list = new ArrayList<>();

        // Items are plain integers without padding, e.g. "8", so a selectedHour of "08" would
        // match none of them.
        for (int i = start; i < end; i++) {
            list.add(i + "");
        }
        hourWheelView.setItems(list, selectedHour);
        list = new ArrayList<>();

        if (simple){
            // Simple mode keeps only the first character of the pick, so "50" becomes "5" to fit
            // the "0" to "9" items, and the stored value stays cut afterwards.
            if (selectedMinute.length() > 1) {
                selectedMinute = selectedMinute.substring(0, 1);
            }
            for (int i = 0; i < 10; i+=1) {
                list.add(i + "");
            }
        }else {
            // Non-simple mode lists 100 items for 0 to 99, each passed through DateUtils.fillZero.
            for (int i = 0; i < 100; i+=1) {
                list.add(DateUtils.fillZero(i));
            }
        }

        minuteWheelView.setItems(list, selectedMinute);

        // These listeners are the only path from the wheels back to the fields read by onSubmit
        // and the getters.
        hourWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedHour = item;
            }
        });

        minuteWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedMinute = item;
            }
        });
        return layout;
    }

    // Calls no super method and only reports: picks "8" and "50" are sent as "8.50", and with no
    // listener nothing happens.
    @Override
    public void onSubmit() {
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(selectedHour+"."+selectedMinute);
        }
    }


    public interface OnTimePickListener {
        void onTimePicked(String time);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    // Returns the latest first-column pick, set by the constructor, setSelectedItem or the wheel
    // listener.
    public String getSelectedHour() {
        return selectedHour;
    }

    public String getSelectedMinute() {
        return selectedMinute;
    }

    public void setSimple(boolean simple) {
        this.simple = simple;
    }

}
