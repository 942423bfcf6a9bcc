/*
 * Binds the activity's page indicator text view and image pager from a root view into the
 * activity's fields, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content must already be set when it runs.
 */
package com.torlerio.convenie.base.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.viewpager.HackyViewPager;

public class ShowWebImageActivity_ViewBinding implements Unbinder {
    private ShowWebImageActivity target;

    public ShowWebImageActivity_ViewBinding(ShowWebImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowWebImageActivity_ViewBinding(ShowWebImageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the root view or the view is not
        // of the requested type, so binding fails at once and does not leave a null field.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.show_web_image_indicator, "field 'mIndicator'", TextView.class);
        target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.show_web_image_pager, "field 'hackyViewPager'", HackyViewPager.class);
    }

    @Override
    public void unbind() {
        ShowWebImageActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the target reference is dropped
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.hackyViewPager = null;
    }
}
