/*
 * Connects AppoDoctorListActivity's list and page state fields to the views with the matching ids,
 * and clears them in unbind. The one-argument constructor searches the window's decor view. Any
 * given root works with the other constructor, which throws if an id is missing or has the wrong
 * type. A second unbind call throws IllegalStateException.
 */
package com.torlerio.convenie.appointment.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class AppoDoctorListActivity_ViewBinding implements Unbinder {
  private AppoDoctorListActivity target;

  public AppoDoctorListActivity_ViewBinding(AppoDoctorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppoDoctorListActivity_ViewBinding(AppoDoctorListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.appo_doctor_list, "field 'mRecyclerView'", RecyclerViewWithRefresh.class);
    target.mPageState = Utils.findRequiredViewAsType(source, R.id.page_state, "field 'mPageState'", PageStateView.class);
  }

  @Override
  public void unbind() {
    AppoDoctorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPageState = null;
  }
}
