/*
 * Gives the adapter's items a drag-only reorder through ItemTouchHelper. getMovementFlags allows a
 * holder to move in all four directions only when the adapter reports its position as draggable.
 * onMove asks the adapter again about the target position and passes both positions to onItemMove.
 * Swiping is switched off.
 */
package com.fenbetor.library.util.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Lets the entries of a {@link CustomServiceAdapter} be dragged (in its edit mode) into a new order. */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final CustomServiceAdapter adapter;

    public SimpleItemTouchHelperCallback(CustomServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // No drag starts on a long press, so a drag begins only when ItemTouchHelper.startDrag is
        // called for a holder.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 flags leaves the holder fixed, so the helper never picks it up.
        if (!adapter.isDraggable(viewHolder.getAdapterPosition())) return 0;
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Refusing a target the adapter marks as not draggable stops a dragged item from trading
        // places with it. Returning false tells the helper that no move happened.
        if (!adapter.isDraggable(to.getAdapterPosition())) return false;
        adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
