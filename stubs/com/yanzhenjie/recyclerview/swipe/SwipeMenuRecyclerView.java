/* Stand-in for recyclerview-swipe (com.yanzhenjie; its served build is on the Support Library):
 * a RecyclerView whose items get the swipe menus of its SwipeMenuCreator. Each item view is put in
 * a horizontally scrolling row [item | right menu buttons]; swiping it left shows the buttons, a
 * tap on one reports a SwipeMenuBridge to the SwipeMenuItemClickListener. The adapter set is
 * wrapped; its changes reach the list. */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener swipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    /** One item row: the item view followed by the menu buttons, scrolled sideways to show them. */
    static final class SwipeItemLayout extends HorizontalScrollView {
        final LinearLayout row;

        SwipeItemLayout(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                int menuWidth = row.getWidth() - getWidth();
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
            }
            return handled;
        }

        void close() {
            smoothScrollTo(0, 0);
        }
    }

    static final class SwipeHolder extends ViewHolder {
        final ViewHolder inner;

        SwipeHolder(SwipeItemLayout layout, ViewHolder inner) {
            super(layout);
            this.inner = inner;
        }
    }

    private final class Wrapper extends Adapter<SwipeHolder> {
        private final Adapter inner;

        Wrapper(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public SwipeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            SwipeItemLayout layout = new SwipeItemLayout(parent.getContext());
            layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            layout.row.addView(holder.itemView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            SwipeHolder swipeHolder = new SwipeHolder(layout, holder);
            if (swipeMenuCreator != null) {
                SwipeMenu left = new SwipeMenu();
                SwipeMenu right = new SwipeMenu();
                swipeMenuCreator.onCreateMenu(left, right, viewType);
                // Only the right-hand menu is built into the row in this stub, so items put in the
                // left menu are dropped, while the library also shows a left menu that a swipe to
                // the right reveals.
                List<SwipeMenuItem> items = right.getMenuItems();
                for (int i = 0; i < items.size(); i++) {
                    layout.row.addView(menuButton(items.get(i), layout, swipeHolder));
                }
            }
            return swipeHolder;
        }

        private View menuButton(SwipeMenuItem item, SwipeItemLayout layout, SwipeHolder holder) {
            ImageView button = new ImageView(item.context);
            button.setScaleType(ImageView.ScaleType.CENTER);
            if (item.image != 0) button.setImageResource(item.image);
            if (item.background != 0) button.setBackgroundResource(item.background);
            button.setLayoutParams(new LinearLayout.LayoutParams(item.width, item.height));
            button.setOnClickListener(v -> {
                if (swipeMenuItemClickListener != null) {
                    swipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(layout, holder.getAdapterPosition()));
                }
            });
            return button;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull SwipeHolder holder, int position) {
            ((SwipeItemLayout) holder.itemView).scrollTo(0, 0);
            inner.onBindViewHolder(holder.inner, position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }
    }
}
