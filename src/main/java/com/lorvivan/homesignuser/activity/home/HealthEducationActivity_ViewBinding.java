/*
 * Binds the super_recycler_view view into HealthEducationActivity.mRvSuper and clears it again in
 * unbind, which may run only once.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

/**
 * 健康教育
 */

public class HealthEducationActivity_ViewBinding implements Unbinder {
    private HealthEducationActivity target;

    public HealthEducationActivity_ViewBinding(HealthEducationActivity target) {
        // With no explicit source view, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public HealthEducationActivity_ViewBinding(HealthEducationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source or the view is not a
        // SuperRecyclerView.
        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        HealthEducationActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSuper = null;
    }
}
