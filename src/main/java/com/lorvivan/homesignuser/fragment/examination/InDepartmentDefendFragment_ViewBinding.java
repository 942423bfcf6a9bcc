/*
 * Connects InDepartmentDefendFragment's navigation RecyclerView to the id recycle_view, throwing
 * at construction if the id is missing. unbind nulls that field and refuses a second call.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class InDepartmentDefendFragment_ViewBinding implements Unbinder {
  private InDepartmentDefendFragment target;

  public InDepartmentDefendFragment_ViewBinding(InDepartmentDefendFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InDepartmentDefendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
