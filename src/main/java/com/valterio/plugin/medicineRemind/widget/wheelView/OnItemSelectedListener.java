/*
 * Callback that WheelView calls from snap after every drag or fling.
 */
package com.valterio.plugin.medicineRemind.widget.wheelView;

/**
 * Told the index of the item that stopped in the middle of a WheelView.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
