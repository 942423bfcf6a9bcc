/*
 * Binds the detail screen's title and content text views into the activity's fields and clears
 * both on unbind.
 */
package com.torlerio.convenie.news.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class HealthInfoDetailActivity_ViewBinding implements Unbinder {
    private HealthInfoDetailActivity target;

    public HealthInfoDetailActivity_ViewBinding(HealthInfoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HealthInfoDetailActivity_ViewBinding(HealthInfoDetailActivity target, View source) {
        this.target = target;
        // Each lookup is required, so a layout lacking either id fails here rather than leaving a
        // null field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.health_info_detail_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.health_info_detail_content, "field 'mContent'", TextView.class);
    }

    @Override
    public void unbind() {
        HealthInfoDetailActivity target = this.target;
        // Unbinding twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mContent = null;
    }
}
