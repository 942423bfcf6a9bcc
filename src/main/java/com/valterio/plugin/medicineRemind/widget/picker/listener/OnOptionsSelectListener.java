/*
 * Callback with up to three column indexes; the single-column picker passes 0 for the unused two,
 * along with the confirm view.
 */
package com.valterio.plugin.medicineRemind.widget.picker.listener;

import android.view.View;

/**
 * Told the picked index of each column of an OptionsPickerView when it is confirmed.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
