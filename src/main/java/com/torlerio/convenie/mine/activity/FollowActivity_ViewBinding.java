/*
 * Fills the activity's indicator and view pager fields with views looked up by id in a root view,
 * and nulls them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. Unbind clears the stored target, so a second call throws.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.indicator.SimpleIndicator;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these views fails when the binding is built.
    target.mVpiGuide = Utils.findRequiredViewAsType(source, R.id.vpi_guide, "field 'mVpiGuide'", SimpleIndicator.class);
    target.mVpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpiGuide = null;
    target.mVpGuide = null;
  }
}
