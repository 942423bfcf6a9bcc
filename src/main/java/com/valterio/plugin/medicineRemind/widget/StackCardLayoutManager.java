/*
 * Layout manager that stacks every adapter item at the centre of the RecyclerView, with the last
 * item drawn on top. Each pass scraps all views, then adds, measures and centres them in order. It
 * sets alpha, translation and scale from each item's depth.
 */
package com.valterio.plugin.medicineRemind.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.utils.DensityUtils;

public class StackCardLayoutManager extends RecyclerView.LayoutManager {

    private int offsetStep = DensityUtils.dp2px(20.0f);
    private float scaleStep = 0.05f;
    /**
     * With a value of 1, the offset-and-scale branch for lower cards never runs, so those cards
     * only get 0.4 alpha.
     */
    private int maxVisibleCount = 1;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // 将所有子View从RecyclerView中detach掉, 放入scrap缓存中
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Alpha is reset because views taken back from the scrap keep values from an earlier
            // pass.
            child.setAlpha(1f);
            measureChildWithMargins(child, 0, 0);
            int left = (getWidth() - getDecoratedMeasuredWidth(child)) / 2;
            int top = (getHeight() - getDecoratedMeasuredHeight(child)) / 2;
            int right = left + getDecoratedMeasuredWidth(child);
            int bottom = top + getDecoratedMeasuredHeight(child);
            layoutDecorated(child, left, top, right, bottom);

            // Depth is counted from the top: with 3 items, positions 0, 1 and 2 get levels 2, 1
            // and 0.
            int level = itemCount - i - 1;
            if(level > 0) {
                if (level < maxVisibleCount) {
                    // 计算偏移和缩放
                    child.setTranslationY(offsetStep * (level));
                    child.setScaleX(1 - scaleStep * level);
                    child.setScaleY(1 - scaleStep * level);
                }
                child.setAlpha(0.4f);
            } else {
                // 顶部图片也需要有缩放和偏移操作
                child.setTranslationY(offsetStep * (level - 1));
                child.setScaleX(1 - scaleStep * (level - 1));
                child.setScaleY(1 - scaleStep * (level - 1));
            }
        }
    }
}
