/*
 * Wraps a list for WheelView; a null list counts as empty, and an index outside the list yields an
 * empty string instead of throwing.
 */
package com.valterio.plugin.medicineRemind.widget.wheelView;

import java.util.List;

/**
 * The items of a WheelView, shown by their toString().
 */
public class ListWheelAdapter<T> {
    private final List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return "";
    }
}
