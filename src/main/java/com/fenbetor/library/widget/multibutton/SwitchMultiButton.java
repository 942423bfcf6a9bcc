/*
 * Builds equal-width TextView tabs in a horizontal row from a list of strings and keeps one of
 * them selected. The selected tab is painted with white text on the SELECTED colour, and the
 * others the other way round. setText rebuilds the tabs and carries over the last selected index.
 * A tab tap calls select with notify on, which also reports that tab's position and text to the
 * listener.
 */
package com.fenbetor.library.widget.multibutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A row of tabs, one selected; a tap selects a tab and tells the listener its position and text. */
public class SwitchMultiButton extends LinearLayout {
    private static final int SELECTED = 0xFF00B779;
    private OnSwitchListener onSwitchListener;
    private int selected;

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public SwitchMultiButton setText(List<String> texts) {
        removeAllViews();
        // Converts 8dp to pixels with the screen density, e.g. 16 px at density 2.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(texts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(v -> select(position, true));
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Clamps the old selection into the new range without notifying. With 5 tabs and selected
        // 7 it picks 4; with no tabs it picks 0 and paints nothing.
        select(Math.min(selected, Math.max(0, texts.size() - 1)), false);
        return this;
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener listener) {
        this.onSwitchListener = listener;
        return this;
    }

    private void select(int position, boolean notify) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == position ? SELECTED : Color.WHITE);
            tab.setTextColor(i == position ? Color.WHITE : SELECTED);
        }
        // The bounds check keeps the listener from reading a tab that does not exist.
        if (notify && onSwitchListener != null && position < getChildCount()) {
            onSwitchListener.onSwitch(position, ((TextView) getChildAt(position)).getText().toString());
        }
    }
}
