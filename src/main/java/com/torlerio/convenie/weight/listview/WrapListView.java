/*
 * Measures a ListView to the full height of all its rows and, once setListWidth gives a positive
 * width, to exactly that width; otherwise it keeps the parent's width spec.
 */
package com.torlerio.convenie.weight.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list as tall as its rows and as wide as set (setListWidth), for drop-down popups.
 */
public class WrapListView extends ListView {
    private int listWidth;

    public WrapListView(Context context) {
        super(context);
    }

    public WrapListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListWidth(int width) {
        listWidth = width;
        // Asks for a new layout so that onMeasure applies the stored width.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = listWidth > 0 ? MeasureSpec.makeMeasureSpec(listWidth, MeasureSpec.EXACTLY) : widthMeasureSpec;
        // Integer.MAX_VALUE >> 2 is a size that fits the size bits of a MeasureSpec, so AT_MOST
        // lets the list take the height of every row.
        super.onMeasure(w, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
