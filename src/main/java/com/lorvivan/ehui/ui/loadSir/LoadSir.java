/*
 * Keeps the app-wide set of state callbacks in one default instance. Builder collects callbacks
 * keyed by their class, and commit merges them into that instance. register wraps a target view,
 * or an activity's first content child, in a new FrameLayout placed where the view was. It returns
 * a LoadService that shares the callback map.
 */
package com.lorvivan.ehui.ui.loadSir;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvivan.ehui.ui.loadSir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The states (callbacks) the app registers once ({@link #beginBuilder()} ... commit), and
 * {@link #register} that puts a target view (or an activity's content) into a layout that can show
 * them.
 */
public class LoadSir {
    /**
     * The instance Builder.commit writes to; getDefault returns it.
     */
    private static final LoadSir DEFAULT = new LoadSir();
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * The target moves into the new frame. Its parent, index and layout params go to the frame, so
     * the surrounding layout is unchanged.
     */
    public LoadService register(Object target, Callback.OnReloadListener listener) {
        View view;
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            // For an Activity the target is the root of the layout set with setContentView, so
            // setContentView must have run first.
            view = content.getChildAt(0);
        } else if (target instanceof View) {
            view = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir target must be an Activity or a View");
        }
        FrameLayout layout = new FrameLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Example: a view at index 2 of a LinearLayout with weight params ends up as the sole
        // child of a frame. The frame sits at index 2 with those weight params, and the view fills
        // the frame (MATCH_PARENT).
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (params != null) {
                parent.addView(layout, index, params);
            } else {
                parent.addView(layout, index);
            }
        } else {
            // With no parent, the frame is attached nowhere; the caller must place getLoadLayout()
            // itself.
            layout.addView(view, params != null ? params : new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new LoadService(layout, view, callbacks, listener);
    }

    public static class Builder {
        /**
         * Keyed by class, so adding two callbacks of the same class keeps only the last.
         */
        private final Map<Class<? extends Callback>, Callback> added = new LinkedHashMap<>();

        public Builder addCallback(Callback callback) {
            added.put(callback.getClass(), callback);
            return this;
        }

        /** Makes the added callbacks the app's (they are added to those registered before). */
        public void commit() {
            // putAll merges into callbacks committed earlier; a class already present is replaced
            // by the new callback instance.
            DEFAULT.callbacks.putAll(added);
        }
    }
}
