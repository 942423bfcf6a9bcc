/*
 * Single-wheel picker: the constructor adds one wheel with a fixed 0.5 dim, setPicker fills it,
 * and on confirm the index of the wheel's centred item goes to the listener.
 */
package com.valterio.plugin.medicineRemind.widget.picker.view;

import android.content.Context;
import android.view.View;

import com.valterio.plugin.medicineRemind.widget.picker.listener.OnOptionsSelectListener;
import com.valterio.plugin.medicineRemind.widget.wheelView.ListWheelAdapter;
import com.valterio.plugin.medicineRemind.widget.wheelView.WheelView;

import java.util.List;

/**
 * A one-column options picker: setPicker gives its items; 确定 reports the picked index as
 * options1 (the other columns are 0).
 */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, float scale,
                             float textSize, float lineSpacing, float dividerWidth) {
        super(context, title, scale, 0.5f, textSize, lineSpacing, dividerWidth);
        this.listener = listener;
        wheel = addWheel();
    }

    /**
     * setAdapter resets the wheel to the first item, so calling setPicker again loses the current
     * choice.
     */
    public <T> void setPicker(List<T> options) {
        wheel.setAdapter(new ListWheelAdapter<>(options));
    }

    @Override
    protected void returnData(View v) {
        if (listener != null) {
            // With no items getCurrentItem gives 0, so an empty picker still reports index 0.
            listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
        }
    }
}
