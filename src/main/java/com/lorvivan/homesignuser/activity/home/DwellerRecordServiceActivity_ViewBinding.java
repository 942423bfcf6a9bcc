/*
 * Looks up the tab strip and the pager of the resident service screen by id, stores them in the
 * activity's fields, and clears those fields again when unbind is called.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvivan.homesignuser.R;

public class DwellerRecordServiceActivity_ViewBinding implements Unbinder {
  private DwellerRecordServiceActivity target;

  public DwellerRecordServiceActivity_ViewBinding(
      DwellerRecordServiceActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DwellerRecordServiceActivity_ViewBinding(DwellerRecordServiceActivity target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DwellerRecordServiceActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
