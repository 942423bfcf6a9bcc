/*
 * Gathers time-picker settings through chained setters and passes them to the TimePickerView
 * constructor in build, together with a fixed 20 sp text size. Start and end stay null unless
 * setDate is called. The view then starts at the current moment and offers 50 years on either
 * side.
 */
package com.valterio.plugin.medicineRemind.widget.picker.builder;

import android.content.Context;

import com.valterio.plugin.medicineRemind.widget.picker.listener.OnTimeSelectListener;
import com.valterio.plugin.medicineRemind.widget.picker.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a TimePickerView: which fields it shows (year, month, day by default), its range, title
 * and look.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * One flag per field in the order year, month, day, hour, minute, second; the view reads all
     * six entries, so an array passed to setType needs at least six.
     */
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar start;
    private Calendar end;
    private String title;
    private float scale = 1f;
    /**
     * How much the screen behind the dialog is darkened, from 0 for none to 1 for fully black.
     */
    private float dimAmount = 0.5f;
    private float lineSpacing = 1.6f;
    /**
     * Becomes each wheel's divider stroke width.
     */
    private float dividerWidth = 1f;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** The range the picked moment is kept in; it starts at start. */
    public TimePickerBuilder setDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerBuilder setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public TimePickerBuilder setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public TimePickerBuilder setDividerWidth(float dividerWidth) {
        this.dividerWidth = dividerWidth;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, title, type, start, end, scale, dimAmount, 20, lineSpacing, dividerWidth);
    }
}
