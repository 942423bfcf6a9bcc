/*
 * Binds a list of items of type D into rows of a swipe-menu RecyclerView, all built from one
 * layout. The base class asks for a content view, which is inflated from layoutId, then wraps it
 * in a ViewHolderHelper. On bind, each row's item is handed to the subclass's convert together
 * with that helper, whose setters find child views by id. Row taps go through the helper's own
 * click handler to the adapter-wide OnItemClickListener, which is read at tap time and so can be
 * set or replaced at any point.
 */
package com.fenbetor.library.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public abstract class BaseSwipeMenuAdapter<D> extends SwipeMenuAdapter<BaseSwipeMenuAdapter.ViewHolderHelper> {
    private int layoutId;
    /**
     * The list is held by reference, not copied, and getData returns the same object, so callers
     * that change it must notify the adapter themselves.
     */
    private List<D> data;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseSwipeMenuAdapter(int layoutId, List<D> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout root's layout params are resolved against it.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public ViewHolderHelper onCompatCreateViewHolder(View itemView, int viewType) {
        return new ViewHolderHelper(itemView);
    }


    @Override
    public void onBindViewHolder(BaseSwipeMenuAdapter.ViewHolderHelper holder, int position) {
        // position must be within data's bounds; with a null list getItemCount reports 0, so no
        // row is bound.
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public abstract void convert(ViewHolderHelper helper, D item);

    /**
     * The holder is an inner, non-static class so that onClick can reach the adapter's mListener.
     */
    public class ViewHolderHelper extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View itemView;

        public ViewHolderHelper(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Each row root registers its holder as click handler once, at creation, so a recycled
            // row keeps a single handler and the listener is looked up on every tap.
            this.itemView.setOnClickListener(this);
        }

        /**
         * The cast is unchecked, so the caller's target type decides T: a view of another type
         * fails with ClassCastException at the assignment, and an id that is not found gives null,
         * which the setters below then dereference.
         */
        public <T extends View> T getView(int viewId) {
            return (T) itemView.findViewById(viewId);
        }

        /**
         * 为TextView设置字符串
         */
        public void setText(int viewId, String text) {
            TextView view = getView(viewId);
            view.setText(text);
        }

        /**
         * 为ImageView设置图片
         */
        public void setImageView(int viewId, int resId) {
            ImageView view = getView(viewId);
            view.setImageResource(resId);
        }

        /**
         * 设置背景图
         */
        public void setBackground(int viewId, int resId) {
            View view = getView(viewId);
            view.setBackgroundResource(resId);
        }

        /**
         * 设置背景图
         */
        public void setBackground(int viewId, Drawable drawable) {
            View view = getView(viewId);
            view.setBackground(drawable);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                int position = getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, reported while a row is being removed or before
                // layout, so such taps are dropped.
                if (position != -1) {
                    mListener.onItemClick(v, getAdapterPosition());
                }
            }
        }

        /**
         * 设置视图是否显示 VISIBLE:可见，true
         */
        public void setVisible(int viewId, boolean visible) {
            View view = getView(viewId);
            // false uses GONE, so the view also gives up its layout space, unlike INVISIBLE.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * 设置视图图片
         */
        public void setImageResource(int viewId, int resId) {
            View view = getView(viewId);
            // Unlike setImageView, an id that is not an ImageView is ignored instead of failing
            // the cast.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(resId);
            }
        }

        /**
         * 设置视图监听器
         */
        public void setOnClickListener(int viewId, View.OnClickListener listener) {
            // A null listener is ignored, so this cannot clear a listener already set.
            if (listener != null) {
                View view = getView(viewId);
                view.setOnClickListener(listener);
            }
        }
    }

    public List<D> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
