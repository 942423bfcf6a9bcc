/*
 * Binds the activity's grid and titlebar button to their views and routes titlebar clicks to its
 * onClick, using ButterKnife's required lookups, which throw if an id is missing from the layout.
 * unbind may be called only once; it clears the injected fields and detaches the click listener.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class FamilyAddBySystemActivity_ViewBinding implements Unbinder {
    private FamilyAddBySystemActivity target;
    private View viewTitlebarRight;

    public FamilyAddBySystemActivity_ViewBinding(FamilyAddBySystemActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public FamilyAddBySystemActivity_ViewBinding(final FamilyAddBySystemActivity target, View source) {
        this.target = target;

        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "field 'mCtvRight' and method 'onClick'");
        target.mCtvRight = Utils.castView(view, R.id.ctv_titlebar_right, "field 'mCtvRight'", AppCompatCheckedTextView.class);
        viewTitlebarRight = view;
        // The debouncing listener drops clicks that follow too closely, so a quick double tap does
        // not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FamilyAddBySystemActivity target = this.target;
        // A second unbind fails fast instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSuper = null;
        target.mCtvRight = null;

        viewTitlebarRight.setOnClickListener(null);
        viewTitlebarRight = null;
    }
}
