/*
 * One load state is a subclass that names a layout and may fill it in onAttach. LoadService calls
 * createViewFor once per state and onAttach on every show. The whole inflated view is clickable
 * and forwards taps to the screen's reload listener.
 */
package com.lorvivan.ehui.ui.loadSir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One state a load service can show over its target (empty data, error ...): a layout, filled in
 * {@link #onAttach} with the message of the moment; a tap on it asks the screen to reload.
 */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state. */
    protected abstract int onCreateView();

    /** Called each time the state is shown, with its message (may be empty). */
    public void onAttach(Context context, View view, String errMsg) {
    }

    public View createViewFor(Context context, ViewGroup parent, final OnReloadListener listener) {
        // The parent supplies layout params, but attachToRoot is false; LoadService adds the view
        // itself.
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a tap does nothing.
                if (listener != null) listener.onReload(v);
            }
        });
        return view;
    }
}
