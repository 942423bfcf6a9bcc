package com.torlerio.convenie.weight.dialog.listener;

import android.widget.AdapterView;

/**
 * A row of a list dialog was chosen.
 */
public interface OnItemClickListener2 extends AdapterView.OnItemClickListener {
}
