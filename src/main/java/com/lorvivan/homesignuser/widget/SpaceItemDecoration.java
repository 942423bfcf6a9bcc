/*
 * Gives each RecyclerView item a bottom gap and a left gap of space pixels, dropping the left gap
 * for the view at layout position 0 when its adapter position differs.
 */
package com.lorvivan.homesignuser.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    //间隔
    private int space;

    /**
     *
     * @param space 间隔大小
     */
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation zeroes outRect, so top and right stay 0 and only bottom and left
        // are set below.
        super.getItemOffsets(outRect, view, parent, state);
        //设置底部间隔
        outRect.bottom = space;
        //设置左边间隔
        outRect.left = space;
        //布局位置为0但适配器位置不为0时，去掉左边间距
        if (parent.getChildLayoutPosition(view) == 0 && parent.getChildAdapterPosition(view) !=0) {
            // getChildAdapterPosition returns NO_POSITION (-1) when a view's adapter position is
            // unknown, so such a view at layout position 0 also loses its left gap.
            outRect.left = 0;
        }
    }
}
