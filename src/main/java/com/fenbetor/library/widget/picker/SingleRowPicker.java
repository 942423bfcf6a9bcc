/*
 * A one-column wheel picker dialog that can show a unit label to the right of the wheel. The
 * constructor styles the header and fills a default range of "0" to "19". The setters only store
 * the range, the preselected value and the unit label, and makeCenterView reads them when it
 * builds the wheel and label row. Scrolling the wheel updates the current value, and confirming
 * passes it to the registered listener.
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
import cn.qqtheme.framework.widget.WheelView;

import com.fenbetor.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单行选择器，可在选项右侧显示单位
 */
public class SingleRowPicker extends WheelPicker {
    /**
     * Holds the preselected item and, once the wheel reports a selection, the latest item;
     * onSubmit reports this value, which stays empty if nothing is set or selected.
     */
    private String mRowRight = "";
    private String mRowRightLabel = "";
    private List<String> mRangRights = new ArrayList<>();
    private OnPickListener onPickListener;

    public SingleRowPicker(Activity activity) {
        super(activity);
        init();
    }

    private void init() {
        super.setCancelTextColor(activity.getResources().getColor(R.color.lib_white));
        super.setSubmitTextColor(activity.getResources().getColor(R.color.lib_white));
        super.setTitleTextColor(activity.getResources().getColor(R.color.lib_white));
        super.setTopBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        super.setAnimationStyle(R.style.lib_AnimBottom);

        // Default range of 20 items, "0" through "19", used unless setRang replaces it.
        for (int i = 0; i < 20; i++) {
            mRangRights.add(String.valueOf(i));
        }
    }

    /**
     * 单位
     */
    public void setRowLabel(String label) {
        mRowRightLabel = label;
    }

    /**
     * 设置默认选择
     */
    public void setSelectedItem(String rowRight) {
        this.mRowRight = rowRight;
    }

    /**
     * 设置数据范围
     */
    public void setRang(List<String> rowRights) {
        // Stores the caller's list reference, so changes the caller makes before the wheel is
        // built show up in it.
        this.mRangRights = rowRights;
    }

    /**
     * 设置数据范围
     *
     * @param end 终结数字
     */
    public void setRang(int end) {
        mRangRights = convert(end);
    }

    /**
     * The end value is inclusive: end = 3 gives "0", "1", "2", "3", and a negative end gives an
     * empty list.
     */
    private List<String> convert(int end) {
        List<String> num = new ArrayList<>();
        for (int i = 0; i <= end; i++) {
            num.add(String.valueOf(i));
        }
        return num;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        WheelView wheelView = new WheelView(activity);
        layout.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(textColorNormal, textColorFocus);
        wheelView.setOffset(offset);

        TextView label = new TextView(activity);
        layout.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTextSize(textSize);
        label.setTextColor(textColorFocus);
        // The label view is always added but stays blank when no unit was set.
        if (!TextUtils.isEmpty(mRowRightLabel)) {
            label.setText(mRowRightLabel);
        }

        wheelView.setItems(mRangRights, mRowRight);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // Keeps mRowRight in step with the wheel, so onSubmit reports the last selected
                // item rather than only the preselected one.
                mRowRight = item;
            }
        });
        return layout;
    }

    @Override
    protected void onSubmit() {
        super.onSubmit();
        // With no listener registered, the confirmed value is dropped.
        if (onPickListener != null) {
            onPickListener.onPicked(mRowRight);
        }
    }

    /**
     * 设置选择监听
     */
    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    public interface OnPickListener {
        void onPicked(String content);
    }
}
