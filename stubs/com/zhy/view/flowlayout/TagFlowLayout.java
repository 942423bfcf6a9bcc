/*
 * Stand-in for FlowLayout (com.zhy.view.flowlayout, not served): a FlowLayout filled from a
 * TagAdapter; tapping a tag checks it (one at a time) and reports it to the OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener listener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::fill);
        fill();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> {
                // Only the tapped tag stays checked and a second tap never unchecks it, while the
                // library by default toggles tags and allows any number selected.
                for (int k = 0; k < getChildCount(); k++) {
                    View other = getChildAt(k);
                    if (other instanceof Checkable) ((Checkable) other).setChecked(other == v);
                }
                if (listener != null) listener.onTagClick(v, position, TagFlowLayout.this);
            });
            addView(tag);
        }
    }
}
