/*
 * Injects both tag flow layouts into SignSelectCommunity and routes the cancel and confirm buttons
 * to its onClick through debounced listeners. The two button views are stored so unbind can detach
 * their listeners. unbind nulls the activity's fields and throws if the bindings were already
 * cleared. The one-argument constructor binds against the activity window's decor view, so the
 * content view must already be set.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SignSelectCommunity_ViewBinding implements Unbinder {
    private SignSelectCommunity target;

    private View cancelView;

    private View confirmView;

    public SignSelectCommunity_ViewBinding(SignSelectCommunity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignSelectCommunity_ViewBinding(final SignSelectCommunity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the id is missing or the view has the wrong type.
        target.mTflArea = Utils.findRequiredViewAsType(source, R.id.tfl_area, "field 'mTflArea'", TagFlowLayout.class);
        target.mTflCommunity = Utils.findRequiredViewAsType(source, R.id.tfl_community, "field 'mTflCommunity'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignSelectCommunity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTflArea = null;
        target.mTflCommunity = null;

        // Once their listeners are detached, the buttons no longer call back into the activity
        // after unbind.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
