/*
 * Binds the RecyclerViewWithRefresh from the activity's layout into its field on creation and
 * clears that field on unbind.
 */
package com.torlerio.convenie.news.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class HealthInfoActivity_ViewBinding implements Unbinder {
    private HealthInfoActivity target;

    public HealthInfoActivity_ViewBinding(HealthInfoActivity target) {
        // When no view is given, looks the view up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HealthInfoActivity_ViewBinding(HealthInfoActivity target, View source) {
        this.target = target;
        target.mRecyclerViewWithRefresh = Utils.findRequiredViewAsType(source, R.id.rc_with_refresh, "field 'mRecyclerViewWithRefresh'", RecyclerViewWithRefresh.class);
    }

    @Override
    public void unbind() {
        HealthInfoActivity target = this.target;
        // A second unbind throws, because the first one has already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerViewWithRefresh = null;
    }
}
