/*
 * Fills AppointmentDoctorListActivity's title bar, tab layout and view pager fields from a root
 * view, and nulls them on unbind. The one-argument constructor uses the window's decor view as
 * that root. Each view is looked up by id with a required class, so a missing view, or one of
 * another type, throws while the binding is built.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.widget.DecoratorViewPager;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class AppointmentDoctorListActivity_ViewBinding implements Unbinder {
  private AppointmentDoctorListActivity target;

  public AppointmentDoctorListActivity_ViewBinding(AppointmentDoctorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentDoctorListActivity_ViewBinding(AppointmentDoctorListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.table_layout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'table_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", DecoratorViewPager.class);
  }

  @Override
  public void unbind() {
    AppointmentDoctorListActivity target = this.target;
    // unbind works only once, because the target reference is dropped right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.table_layout = null;
    target.view_pager = null;
  }
}
