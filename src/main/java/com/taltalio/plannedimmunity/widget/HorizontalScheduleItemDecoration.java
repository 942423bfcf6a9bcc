/*
 * RecyclerView asks getItemOffsets for each child during layout, and the offsets are worked out
 * again from the child's adapter position every time.
 */
package com.taltalio.plannedimmunity.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing between the day cells of the horizontal schedule list: a gap before each cell and
 * after the last one.
 */
public class HorizontalScheduleItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = SizeUtils.dp2px(8);
        // This is -1 for a child the adapter no longer holds. With 5 items the last index is 4, so
        // only position 4 also gets the right gap.
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space;
        // The adapter null check keeps a list with no adapter yet to the left gap only.
        if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
