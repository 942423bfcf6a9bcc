/*
 * Switches one wrapped target between itself and the views of registered callbacks.
 * LoadSir.register builds the instance, and showCallback looks up a callback by class. Each
 * callback's view is inflated once, then reused, and all of them sit in loadLayout beside the
 * target. Exactly one of them, or the target, is visible after each call.
 */
package com.lorvivan.ehui.ui.loadSir;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvivan.ehui.ui.loadSir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The states over one target view: the layout that holds the target shows either the target
 * (success) or the view of one registered {@link Callback}.
 */
public class LoadService {
    private final FrameLayout loadLayout;
    private final View target;
    /**
     * The map LoadSir holds; since it is the same object, callbacks committed after register are
     * found too.
     */
    private final Map<Class<? extends Callback>, Callback> callbacks;
    private final Callback.OnReloadListener listener;
    /**
     * Insertion-ordered cache of inflated state views, filled lazily by showCallback and never
     * emptied.
     */
    private final Map<Class<? extends Callback>, View> views = new LinkedHashMap<>();

    LoadService(FrameLayout loadLayout, View target, Map<Class<? extends Callback>, Callback> callbacks,
                Callback.OnReloadListener listener) {
        this.loadLayout = loadLayout;
        this.target = target;
        this.callbacks = callbacks;
        this.listener = listener;
    }

    public void showSuccess() {
        for (View v : views.values()) v.setVisibility(View.GONE);
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> type) {
        showCallback(type, "");
    }

    public void showCallback(Class<? extends Callback> type, String msg) {
        Callback callback = callbacks.get(type);
        // Showing a class that was never added to a Builder and committed fails here, before any
        // view changes.
        if (callback == null) {
            throw new IllegalArgumentException(type.getSimpleName() + " is not registered with LoadSir");
        }
        Context context = loadLayout.getContext();
        View view = views.get(type);
        // First show of a state: inflate it with the reload listener and add it on top of the
        // target in the frame.
        if (view == null) {
            view = callback.createViewFor(context, loadLayout, listener);
            loadLayout.addView(view);
            views.put(type, view);
        }
        for (View v : views.values()) v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the target's size in the frame, while state views that are not shown are
        // GONE.
        target.setVisibility(View.INVISIBLE);
        // onAttach runs on every show, also for cached views, so the message is refreshed each
        // time; the one-argument overload passes "".
        callback.onAttach(context, view, msg);
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }
}
