/*
 * Connects HypertensionActivity's title bar and recycler view fields to the views in its layout,
 * and clears them again. The one-argument constructor searches the window's decor view. Each
 * lookup by id fails if the view is missing or has another type. unbind nulls both fields and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class HypertensionActivity_ViewBinding implements Unbinder {
    private HypertensionActivity target;

    public HypertensionActivity_ViewBinding(HypertensionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HypertensionActivity_ViewBinding(HypertensionActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        HypertensionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRvSuper = null;
    }
}
