/*
 * Assigns the activity's tab layout and view pager fields from views found by ID, under the
 * window's decor view by default or under a given root, and sets both back to null on unbind.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvivan.homesignuser.R;

public class PersonalInfoTableActivity_ViewBinding implements Unbinder {
  private PersonalInfoTableActivity target;

  public PersonalInfoTableActivity_ViewBinding(PersonalInfoTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoTableActivity_ViewBinding(PersonalInfoTableActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has another type, so the layout must hold both IDs.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalInfoTableActivity target = this.target;
    // Unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
