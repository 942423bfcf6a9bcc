/* Stand-in for com.pl.wheelview (a copied wheel-picker module, not served here): a wheel of text
 * items built on Android's NumberPicker, with the members the project calls. */
package com.pl.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class WheelView extends NumberPicker {
    private boolean cyclic = true;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows these items, the first one selected. */
    public void setData(ArrayList<String> data) {
        refreshData(data);
        setValue(0);
    }

    /** Shows these items and keeps the selection where it still exists. */
    public void refreshData(ArrayList<String> data) {
        int selected = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        if (data == null || data.isEmpty()) {
            setMaxValue(0);
            setDisplayedValues(new String[]{""});
            setEnabled(false);
        } else {
            setMaxValue(data.size() - 1);
            setDisplayedValues(data.toArray(new String[0]));
            setEnabled(true);
            setValue(Math.min(selected, data.size() - 1));
        }
        setWrapSelectorWheel(cyclic);
    }

    /** Selects the item at this index (ignored when out of range). */
    public void setDefault(int index) {
        if (index >= getMinValue() && index <= getMaxValue()) {
            setValue(index);
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /** The index of the selected item, -1 when the wheel is empty. */
    public int getSelected() {
        return isEnabled() ? getValue() : -1;
    }
}
