/*
 * Sets left, right and bottom offsets for each cell of a grid so that every column loses the same
 * width and neighbouring cells are mSpace apart.
 */
package com.torlerio.convenie.weight.scrollview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps (8dp) between the cells of a grid of the given span count.
 */
public class SpanGridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mSpace;

    public SpanGridLayoutItemDecoration(Context context, int spanCount) {
        mSpanCount = spanCount;
        // Converts 8dp to pixels, for example 24 px at density 3.
        mSpace = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes straight from the adapter position, which assumes every item takes one
        // span.
        int column = position % mSpanCount;
        outRect.left = column * mSpace / mSpanCount;
        // With spanCount 3 and mSpace 24, column 0 gets left 0 and right 16, column 1 gets 8 and
        // 8, and column 2 gets 16 and 0. Each cell loses 16 px, and each gap is 24 px.
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;
        outRect.bottom = mSpace;
    }
}
