/*
 * Looks up the error container, tab strip and pager of the consultation screen by id, stores them
 * in the activity's fields, and clears them on unbind. The error text view is not bound here,
 * because the activity finds it inside the layout it inflates itself.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvivan.homesignuser.R;

public class HealthConsultActivity_ViewBinding implements Unbinder {
  private HealthConsultActivity target;

  public HealthConsultActivity_ViewBinding(HealthConsultActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HealthConsultActivity_ViewBinding(HealthConsultActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another type.
    target.errorItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_error_item, "field 'errorItemContainer'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HealthConsultActivity target = this.target;
    // The first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorItemContainer = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
