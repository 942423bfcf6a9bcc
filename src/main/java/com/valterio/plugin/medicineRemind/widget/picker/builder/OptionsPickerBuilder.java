/*
 * Collects picker settings through chained setters and hands them all to the OptionsPickerView
 * constructor in build. Nothing is checked, and each build makes a new view from the current
 * values. The listener is fixed at construction.
 */
package com.valterio.plugin.medicineRemind.widget.picker.builder;

import android.content.Context;

import com.valterio.plugin.medicineRemind.widget.picker.listener.OnOptionsSelectListener;
import com.valterio.plugin.medicineRemind.widget.picker.view.OptionsPickerView;

/**
 * Builds an OptionsPickerView: its title and look (text size in sp, item spacing as a multiple of
 * the text size, divider thickness).
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;
    private float scale = 1f;
    /**
     * Default 20 sp; multiplied by scale, default 1, before it reaches each wheel, so 20 with a
     * scale of 0.8 gives 16 sp.
     */
    private int textSize = 20;
    /**
     * A wheel row is text size × (1 + spacing) tall, so 1.6 makes each row 2.6 times the text
     * size.
     */
    private float itemSpacing = 1.6f;
    /**
     * Passed on as the wheels' divider stroke width.
     */
    private float dividerHeight = 1f;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public OptionsPickerBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public OptionsPickerBuilder setItemSpacing(float itemSpacing) {
        this.itemSpacing = itemSpacing;
        return this;
    }

    public OptionsPickerBuilder setDividerHeight(float dividerHeight) {
        this.dividerHeight = dividerHeight;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, title, scale, textSize, itemSpacing, dividerHeight);
    }
}
