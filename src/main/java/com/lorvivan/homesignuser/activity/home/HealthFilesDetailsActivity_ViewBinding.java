/*
 * Binds HealthFilesDetailsActivity's reload row and content container by id. Clicks on the reload
 * row and the title-bar left view are forwarded to the activity's onClick through debouncing
 * listeners. unbind clears the two fields and both listeners, and it throws if it has already run.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class HealthFilesDetailsActivity_ViewBinding implements Unbinder {
    private HealthFilesDetailsActivity target;

    /**
     * Kept only so that unbind can clear their click listeners.
     */
    private View replayView;
    private View titlebarLeftView;

    public HealthFilesDetailsActivity_ViewBinding(HealthFilesDetailsActivity target) {
        // The decor view is the lookup root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HealthFilesDetailsActivity_ViewBinding(final HealthFilesDetailsActivity target,
                                                  View source) {
        this.target = target;

        View view;
        // The reload row is both a field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.ll_replay, "field 'mLlReplay' and method 'onClick'");
        target.mLlReplay = Utils.castView(view, R.id.ll_replay, "field 'mLlReplay'",
                LinearLayout.class);
        replayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'",
                FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
        titlebarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HealthFilesDetailsActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlReplay = null;
        target.mFlContainer = null;

        replayView.setOnClickListener(null);
        replayView = null;
        titlebarLeftView.setOnClickListener(null);
        titlebarLeftView = null;
    }
}
