/*
 * Looks up the SuperRecyclerView by id under the given root and stores it in HealthGuideActivity.
 * unbind clears that field and throws if it is called twice.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class HealthGuideActivity_ViewBinding implements Unbinder {
    private HealthGuideActivity target;

    public HealthGuideActivity_ViewBinding(HealthGuideActivity target) {
        // The root is the window's decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public HealthGuideActivity_ViewBinding(final HealthGuideActivity target,
                                           View source) {
        this.target = target;

        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'",
                SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        HealthGuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvSuper = null;
    }
}
