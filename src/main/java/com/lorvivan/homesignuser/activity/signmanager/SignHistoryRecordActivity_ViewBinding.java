/*
 * Injects the super recycler view into the activity's field and clears it on unbind, which throws
 * if run a second time. The single-argument form binds against the window's decor view.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class SignHistoryRecordActivity_ViewBinding implements Unbinder {
    private SignHistoryRecordActivity target;

    public SignHistoryRecordActivity_ViewBinding(SignHistoryRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignHistoryRecordActivity_ViewBinding(SignHistoryRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the layout lacks this id or the view has
        // another type.
        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        SignHistoryRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSuper = null;
    }
}
