/*
 * Fills InfectionReportActivity's title bar and recycler view fields with views looked up by id,
 * starting from the window's decor view when no source view is given. Each lookup fails if the
 * view is absent or has the wrong type. unbind clears both fields and the target reference, so
 * calling it a second time throws IllegalStateException.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class InfectionReportActivity_ViewBinding implements Unbinder {
    private InfectionReportActivity target;

    public InfectionReportActivity_ViewBinding(InfectionReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InfectionReportActivity_ViewBinding(InfectionReportActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        InfectionReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRvSuper = null;
    }
}
