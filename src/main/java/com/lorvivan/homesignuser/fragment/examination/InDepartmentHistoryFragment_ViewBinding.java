/*
 * Connects InDepartmentHistoryFragment's list and empty-state image to the ids
 * recycle_view_in_department and iv_empty_text in its layout, and nulls them on unbind. Either id
 * being absent makes the constructor throw.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class InDepartmentHistoryFragment_ViewBinding implements Unbinder {
  private InDepartmentHistoryFragment target;

  public InDepartmentHistoryFragment_ViewBinding(InDepartmentHistoryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_in_department, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_text, "field 'mIvEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    InDepartmentHistoryFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvEmpty = null;
  }
}
