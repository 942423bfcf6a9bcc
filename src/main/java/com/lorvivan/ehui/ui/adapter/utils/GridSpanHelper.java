/*
 * Lets a wrapping adapter install its own span lookup on a grid while keeping the grid's previous
 * lookup available to it, and marks rows full width on staggered grids.
 */
package com.lorvivan.ehui.ui.adapter.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Lets a wrapping adapter decide the span of its rows on a grid. */
public class GridSpanHelper {

    public interface SpanSizeProvider {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup defaultSizeLookup, int position);
    }

    public static void setSpanSizeProvider(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView,
                                           final SpanSizeProvider provider) {
        // The inner adapter is attached first, so any lookup it installs becomes the default
        // captured below.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            // Captured once and handed to the provider to fall back on. Example: returning
            // grid.getSpanCount() for position 0 and defaultLookup.getSpanSize(position) otherwise
            // makes the first row span the grid.
            final GridLayoutManager.SpanSizeLookup defaultLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return provider.getSpanSize(grid, defaultLookup, position);
                }
            });
            grid.setSpanCount(grid.getSpanCount());
        }
    }

    /** On a staggered grid, the holder's row takes the full width. */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Any other layout params, or none, leave the row unchanged.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
