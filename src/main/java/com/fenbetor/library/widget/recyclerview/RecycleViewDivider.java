/*
 * Reserves a strip under every child of a RecyclerView and paints the given drawable across it,
 * between the list's left and right padding. The constructor fixes the strip height once,
 * getItemOffsets opens the space and onDraw fills it.
 */
package com.fenbetor.library.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A horizontal divider under each row of a vertical list, drawn with the given drawable. */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int height;

    public RecycleViewDivider(Context context, int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
        int h = divider == null ? 0 : divider.getIntrinsicHeight();
        // Falls back to 1 px when the drawable is missing or reports no intrinsic height; for
        // example, a colour drawable reports -1.
        height = h > 0 ? h : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last one included, gets the bottom gap, even when no drawable is painted
        // into it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, so the divider fills the offset added under
            // that margin.
            int top = child.getBottom() + lp.bottomMargin;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }
}
