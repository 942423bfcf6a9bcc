/*
 * Finds the refreshable list view for the family appointment screen in a root view and stores it
 * on the activity, and unbind later clears it. The one-argument constructor uses the window's
 * decor view as that root. Unbinding nulls the target first, so a second unbind throws.
 */
package com.torlerio.convenie.appointment.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class AppoFamilyActivity_ViewBinding implements Unbinder {
  private AppoFamilyActivity target;

  public AppoFamilyActivity_ViewBinding(AppoFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppoFamilyActivity_ViewBinding(AppoFamilyActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under the root or it is not a RecyclerViewWithRefresh.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.appo_family_list, "field 'mRecyclerView'", RecyclerViewWithRefresh.class);
  }

  @Override
  public void unbind() {
    AppoFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
