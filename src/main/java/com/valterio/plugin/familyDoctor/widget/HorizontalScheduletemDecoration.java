/*
 * Item decoration that gives every RecyclerView child 10dp, converted to pixels, on its left and
 * right, whatever the layout orientation. Two helpers check whether a child is the adapter's first
 * or last item.
 */
package com.valterio.plugin.familyDoctor.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.utils.DensityUtils;

/**
 * 供RecyclerView 横行或者纵向使用
 */
public class HorizontalScheduletemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        // The dp value is converted on every call, so the spacing follows the current screen
        // density.
        outRect.left = DensityUtils.dipToPx(10.0F);
        outRect.right = DensityUtils.dipToPx(10.0F);
    }

    /**
     * 判断当前控件是否是最后一个
     */
    private boolean isLastItem(View itemView, RecyclerView parent) {
        int childAdapterPosition = parent.getChildAdapterPosition(itemView);// 获取子控件在adapter中的位置
        int itemCount = parent.getAdapter().getItemCount();
        return childAdapterPosition == itemCount - 1;
    }

    /**
     * 判断当前控件是否是第一个；
     */
    private boolean isFirstItem(View itemView, RecyclerView parent) {
        int childAdapterPosition = parent.getChildAdapterPosition(itemView);// 获取子控件在adapter中的位置
        // A view with no adapter position reports -1, so it is never taken as the first item.
        return childAdapterPosition == 0;
    }
}
