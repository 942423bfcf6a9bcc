/* Stand-in for Android-PickerView's wheel (com.contrarywind, not served here): a wheel of the adapter's items, built on Android's NumberPicker. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends NumberPicker {
    private WheelAdapter adapter;
    private int shown;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        showAdapter();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Like the real wheel, which reads its adapter as it draws: items the adapter gets later show too. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter != null && adapter.getItemsCount() != shown) showAdapter();
        super.onDraw(canvas);
    }

    private void showAdapter() {
        int n = adapter == null ? 0 : adapter.getItemsCount();
        String[] labels = new String[Math.max(1, n)];
        for (int i = 0; i < n; i++) labels[i] = String.valueOf(adapter.getItem(i));
        if (n == 0) labels[0] = "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
        shown = n;
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }
}
