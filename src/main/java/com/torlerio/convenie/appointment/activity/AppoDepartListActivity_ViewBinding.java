/*
 * Connects AppoDepartListActivity's list, page state and search fields to the views with the
 * matching ids, and clears them again. The one-argument constructor searches the window's decor
 * view; the two-argument constructor searches any given root and throws if an id is missing or the
 * view has the wrong type.
 */
package com.torlerio.convenie.appointment.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class AppoDepartListActivity_ViewBinding implements Unbinder {
  private AppoDepartListActivity target;

  public AppoDepartListActivity_ViewBinding(AppoDepartListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppoDepartListActivity_ViewBinding(AppoDepartListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.appo_depart_list, "field 'mRecyclerView'", RecyclerViewWithRefresh.class);
    target.mPageState = Utils.findRequiredViewAsType(source, R.id.page_state, "field 'mPageState'", PageStateView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    AppoDepartListActivity target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPageState = null;
    target.mEtSearch = null;
  }
}
