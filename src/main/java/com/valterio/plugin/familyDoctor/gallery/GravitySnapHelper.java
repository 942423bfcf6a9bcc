/*
 * Makes horizontal lists settle with an item's start or end edge against the padding edge instead
 * of centring it. findSnapView chooses the child whose edge is nearest,
 * calculateDistanceToFinalSnap turns that child into a horizontal scroll distance, and the scroll
 * listener added in attachToRecyclerView calls findSnapView again once scrolling stops to report
 * the new position.
 */
package com.valterio.plugin.familyDoctor.gallery;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the item nearest to the start (or end) edge of a horizontal list onto that edge, and when
 * the list comes to rest tells the SnapListener the adapter position now at the edge.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public interface SnapListener {
        void onSnap(int position);
    }

    /**
     * Gravity.END aligns end edges; any other value is treated as start alignment.
     */
    private final int gravity;
    /**
     * When false, findSnapView returns null once the far-end item is completely visible, so there
     * is no snap scroll and no onSnap report there.
     */
    private final boolean snapLastItem;
    private final SnapListener listener;
    private OrientationHelper horizontalHelper;
    /**
     * Last position reported, so settling again on the same item does not call onSnap twice.
     */
    private int lastSnapped = RecyclerView.NO_POSITION;

    public GravitySnapHelper(int gravity, boolean snapLastItem, SnapListener listener) {
        this.gravity = gravity;
        this.snapLastItem = snapLastItem;
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        // The listener is only registered when both a list and a SnapListener exist; attaching
        // null adds nothing.
        if (recyclerView != null && listener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return;
                    }
                    View snapView = findSnapView(rv.getLayoutManager());
                    // findSnapView may return null when there are no children or in the far-end
                    // case, and then nothing is reported.
                    int position = snapView == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(snapView);
                    if (position != RecyclerView.NO_POSITION && position != lastSnapped) {
                        lastSnapped = position;
                        listener.onSnap(position);
                    }
                }
            });
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = helper(layoutManager);
            // With start gravity, padding 16 px and a target whose decorated start is at 56 px
            // give 40, so the list scrolls 40 px and the start lands at 16. The vertical entry
            // stays 0.
            out[0] = gravity == Gravity.END
                    ? helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding()
                    : helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = helper(layoutManager);
        // With start gravity the far end is reached when the last item is fully visible; with end
        // gravity, when the first one is.
        boolean atEnd = gravity == Gravity.END
                ? manager.findFirstCompletelyVisibleItemPosition() == 0
                : manager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        if (atEnd && !snapLastItem) {
            // the list can't scroll further: leave it where it is
            return null;
        }
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        // Only attached children are scanned; the strict < keeps the earlier child when two
        // distances tie.
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            int distance = gravity == Gravity.END
                    ? Math.abs(helper.getDecoratedEnd(child) - helper.getEndAfterPadding())
                    : Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        // Cached per layout manager and rebuilt when a different one is passed.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
