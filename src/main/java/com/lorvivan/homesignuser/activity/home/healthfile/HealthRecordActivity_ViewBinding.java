/*
 * Binds HealthRecordActivity's menu list and empty-state view by resource id when constructed, and
 * sets both fields back to null in unbind, which may run only once.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.ItemRecyclerView;

public class HealthRecordActivity_ViewBinding implements Unbinder {
  private HealthRecordActivity activity;

  public HealthRecordActivity_ViewBinding(HealthRecordActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public HealthRecordActivity_ViewBinding(HealthRecordActivity activityView, View view) {
    this.activity = activityView;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain both views.
    activityView.mItemRecyclerView = Utils.findRequiredViewAsType(view, R.id.item_recycler_view, "field 'mItemRecyclerView'", ItemRecyclerView.class);
    activityView.mLlEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthRecordActivity activityView = this.activity;
    if (activityView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored activity before the fields makes a second unbind throw.
    this.activity = null;

    activityView.mItemRecyclerView = null;
    activityView.mLlEmpty = null;
  }
}
