/*
 * A LinearLayout subclass that ignores its orientation and flows children left to right, wrapping
 * them into new rows. onMeasure measures each child at its natural size and records a rectangle
 * for it in childRects. onLayout then places each child at the rectangle recorded by the most
 * recent measure. The view's measured height is the lowest child bottom, and its measured width is
 * the incoming spec size.
 */
package com.valterio.plugin.socialsecquery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class MyLinearLayout extends LinearLayout {

    /**
     * Maps each child view to the ChildRect computed in onMeasure. Entries are overwritten on
     * every measure pass.
     */
    Hashtable childRects = new Hashtable();

    int curBottom, curLeft, curRight, rowTop;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, int horizontalSpacing, int verticalSpacing) {
        super(context);

    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top margin of the first row and the gap between rows.
        int uniformMargin = 5;

        int curWidth = MeasureSpec.getSize(widthMeasureSpec);

        int numChildren = getChildCount();

        curLeft = 0;
        curRight = 0;
        rowTop = uniformMargin;
        curBottom = 0;
        int startChild = 0, rowWidth = 0;
        int lastTop = 0;
        int rowHeight = 0, maxBottom = 0;
        for (int i = 0; i < numChildren; i++) {
            View child = getChildAt(i);
            child.measure(0, 0);
            int childHeight = child.getMeasuredHeight();
            // rowWidth adds up child widths only, leaving out the 5px spacing and the padding,
            // when it checks for wrapping.
            rowWidth += child.getMeasuredWidth();
            ChildRect childRect = new ChildRect();

            curLeft = computeChildLeft(i - startChild, i);
            curRight = curLeft + child.getMeasuredWidth();
            // 当前行放不下时换行
            if (rowWidth >= curWidth) {
                curLeft = 0;
                curRight = curLeft + child.getMeasuredWidth();
                // The new row's top uses the tallest child of the previous row. Example: lastTop 5
                // and tallest height 30 give a top of 40.
                rowTop = lastTop + rowHeight + uniformMargin;
                rowHeight = 0;
                startChild = i;
                rowWidth = child.getMeasuredWidth();
            }
            rowHeight = Math.max(rowHeight, childHeight);
            curBottom = rowTop + child.getMeasuredHeight();
            maxBottom = Math.max(maxBottom, curBottom);
            lastTop = rowTop;
            childRect.left = curLeft;
            childRect.top = rowTop;
            childRect.right = curRight;
            childRect.bottom = curBottom;
            childRects.put(child, childRect);


        }
        // set view's measured size to receive layout
        setMeasuredDimension(curWidth, maxBottom);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params default to a width and height of 0. onMeasure measures
        // them with an unspecified spec anyway.
        return new LayoutParams(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            ChildRect rect = (ChildRect) childRects.get(child);

            if (rect != null) {
                child.layout(rect.left, rect.top, rect.right, rect.bottom);
            }

        }
    }

    /**
     * @param row 子View在当前行中的序号
     * @param col 子View的索引
     * @return 子View的左边位置
     */
    public int computeChildLeft(int row, int col) {

        if (row <= 0) {
            return getPaddingLeft();
        } else {
            int spacing = 5;
            return computeChildLeft(row - 1, col - 1) + getChildAt(col - 1).getMeasuredWidth() + spacing;
        }

    }

    private class ChildRect {
        int top;
        int bottom;
        int left;
        int right;
    }
}
