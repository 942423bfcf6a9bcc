/*
 * Looks up the appointment list view and the page state view in a root view and assigns them to
 * the activity's fields, and unbind sets both back to null. The one-argument constructor uses the
 * window's decor view as the root. After one unbind the target is null, so any further call throws
 * IllegalStateException.
 */
package com.torlerio.convenie.appointment.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.layout.PageStateView;

public class AppoListActivity_ViewBinding implements Unbinder {
  private AppoListActivity target;

  public AppoListActivity_ViewBinding(AppoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppoListActivity_ViewBinding(AppoListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so both fields are
    // non-null once construction succeeds.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.appo_list, "field 'mListView'", ListView.class);
    target.pageStateView = Utils.findRequiredViewAsType(source, R.id.page_state, "field 'pageStateView'", PageStateView.class);
  }

  @Override
  public void unbind() {
    AppoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.pageStateView = null;
  }
}
