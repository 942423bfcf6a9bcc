/*
 * Stand-in for AndroidPicker 1.x (cn.qqtheme, not served): one wheel of items, built on Android's
 * NumberPicker; the chosen item goes to the OnWheelViewListener.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }

    private final NumberPicker picker;
    private final List<String> items = new ArrayList<>();
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        super(context);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (listener != null && newVal < items.size()) listener.onSelected(true, newVal, items.get(newVal));
        });
        addView(picker);
    }

    public void setItems(List<String> list, String selected) {
        setItems(list, Math.max(0, list.indexOf(selected)));
    }

    public void setItems(List<String> list, int index) {
        items.clear();
        items.addAll(list);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) picker.setDisplayedValues(items.toArray(new String[0]));
        picker.setValue(Math.min(index, Math.max(0, items.size() - 1)));
        if (listener != null && !items.isEmpty()) listener.onSelected(false, picker.getValue(), items.get(picker.getValue()));
    }

    /** The platform wheel draws its own colours. */
    public void setTextColor(int normalColor, int focusColor) {
    }

    /**
     * Ignored in this stub, unlike the library's WheelView, which draws its items at this size.
     */
    public void setTextSize(float size) {
    }

    /**
     * Ignored here, unlike the library, where the offset sets how many items show above and below
     * the selected one.
     */
    public void setOffset(int offset) {
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
        if (listener != null && !items.isEmpty()) listener.onSelected(false, picker.getValue(), items.get(picker.getValue()));
    }
}
