/*
 * Callback that receives the index of the item a WheelView settles on.
 */
package com.valterio.plugin.familyDoctor.wheel;

/**
 * Told the index of the item that stopped in the middle of a WheelView.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
