/*
 * Maps adapter positions onto the menu list, with an optional header at position 0 and an optional
 * last view at the end. offset() is 1 when there is a header, and getItemCount also adds one for
 * the last view. Binding, touch and drag positions all pass through the same offset, and
 * onItemMove swaps entries of the shared list. Callbacks go out through three listener interfaces
 * set after construction. switchMode rebinds every row, so the marks and the tap behaviour follow
 * the current mode.
 */
package com.fenbetor.library.util.drag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetor.library.R;
import com.fenbetor.library.entity.MenuRole;

import java.util.Collections;
import java.util.List;

/**
 * The grid of services on the "custom services" screen. Type 1 lists all services (under an
 * optional header), type 2 the user's own (before an optional last view). In edit mode (1) each
 * entry shows an add (type 1, not yet added) or remove (type 2) mark that reports the entry, and
 * type 2 entries can be dragged into a new order; in normal mode (0) a tap opens the service.
 */
public class CustomServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_HEADER = 1;
    private static final int VIEW_ITEM = 2;
    private static final int VIEW_LAST = 3;

    private final Context context;
    /**
     * The caller's list itself is kept, so moves made here change the caller's order, and edits
     * made elsewhere need a notify call.
     */
    private final List<MenuRole> data;
    /**
     * Either 1 or 2; it picks the mark icon, whether the mark shows on added entries, and whether
     * dragging is allowed.
     */
    private final int type;
    private int mode;
    private View header;
    private View laster;
    private OnCheckServiceListener onCheckListener;
    private OnServiceClickListener onClickListener;
    private OnStartDragListener dragListener;

    public interface OnCheckServiceListener {
        /** @param type 1 = add to my services, 2 = remove from them */
        void onCheckService(MenuRole menuRole, int type);
    }

    public interface OnServiceClickListener {
        void onServiceClick(MenuRole menuRole);
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public CustomServiceAdapter(Context context, List<MenuRole> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public void setLaster(View laster) {
        this.laster = laster;
    }

    public void setOnCheckListener(OnCheckServiceListener listener) {
        this.onCheckListener = listener;
    }

    public void setOnClickListener(OnServiceClickListener listener) {
        this.onClickListener = listener;
    }

    public void setDragListener(OnStartDragListener listener) {
        this.dragListener = listener;
    }

    /** 0 = normal, 1 = edit. */
    public void switchMode(int mode) {
        this.mode = mode;
        // Every row is rebound, so the marks appear or disappear and the drag check sees the new
        // mode.
        notifyDataSetChanged();
    }

    public boolean isHeader(int position) {
        return header != null && position == 0;
    }

    private int offset() {
        return header != null ? 1 : 0;
    }

    /** Moves an entry of the list (drag), positions as the adapter counts them. */
    public void onItemMove(int from, int to) {
        int f = from - offset();
        int t = to - offset();
        // Positions of the header or the last view fall outside the list and are ignored. With a
        // header, a move from 1 to 3 swaps list entries 0 and 2; only the two ends trade places.
        if (f < 0 || t < 0 || f >= data.size() || t >= data.size()) return;
        Collections.swap(data, f, t);
        // Notifies with adapter positions, not list indexes, so the header stays counted.
        notifyItemMoved(from, to);
    }

    /** Whether the entry at the position may be dragged. */
    public boolean isDraggable(int position) {
        int p = position - offset();
        // The header and the last view fall outside 0 to size-1, so they are never draggable.
        return type == 2 && mode == 1 && p >= 0 && p < data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) return VIEW_HEADER;
        // With a header, a last view and 5 entries there are 7 positions: 0 is the header, 1 to 5
        // the entries, and 6 the last view.
        if (laster != null && position == getItemCount() - 1) return VIEW_LAST;
        return VIEW_ITEM;
    }

    @Override
    public int getItemCount() {
        return data.size() + offset() + (laster != null ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_HEADER) {
            view = header;
        } else if (viewType == VIEW_LAST) {
            view = laster;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.lib_item_grid_custom_service, parent, false);
        }
        // The header and last view are single instances. A view can have only one parent, so when
        // a holder is created for one again, the view is first detached from its old parent.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The header and last view are built by the caller and need no binding.
        if (getItemViewType(position) != VIEW_ITEM) return;
        // Position minus the offset gives the list index: with a header, position 1 shows entry 0.
        final MenuRole item = data.get(position - offset());
        ((ImageView) holder.itemView.findViewById(R.id.iv_indicator)).setImageResource(item.getMenuImgRes());
        ((TextView) holder.itemView.findViewById(R.id.tv_indicator)).setText(item.getMenuName());
        ImageView check = holder.itemView.findViewById(R.id.iv_custom_service_check);
        // Type 1 shows the add mark only on entries not yet added, while type 2 shows the remove
        // mark on every entry.
        boolean showCheck = mode == 1 && (type == 2 || !item.isAdded());
        check.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        check.setImageResource(type == 2 ? R.drawable.lib_icon_service_remove : R.drawable.lib_icon_service_add);
        check.setOnClickListener(v -> {
            // The listener gets the adapter's type so it knows whether to add or remove. The list
            // itself is not changed here.
            if (onCheckListener != null) onCheckListener.onCheckService(item, type);
        });
        holder.itemView.setOnClickListener(v -> {
            // Mode is read at tap time, so taps open a service only in normal mode.
            if (mode == 0 && onClickListener != null) onClickListener.onServiceClick(item);
        });
        holder.itemView.setOnTouchListener((v, event) -> {
            // The position is read at touch time because the holder may have moved since it was
            // bound. A holder that has been removed gives NO_POSITION and is not draggable.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isDraggable(holder.getAdapterPosition())
                    && dragListener != null) {
                dragListener.onStartDrag(holder);
            }
            // Returning false leaves the event to the view, so taps still reach the click
            // listener.
            return false;
        });
    }
}
