/*
 * Callback that receives the confirmed moment as a Date, together with the confirm view that was
 * tapped.
 */
package com.valterio.plugin.medicineRemind.widget.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the date and time picked in a TimePickerView when it is confirmed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
