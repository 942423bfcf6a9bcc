/*
 * Binds the navigation RecyclerView of the general-status fragment and clears it on unbind; a
 * missing or wrongly typed recycle_view view makes the constructor throw.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

/**
 * 一般状况
 */
public class GeneralStatusFragment_ViewBinding implements Unbinder {
  private GeneralStatusFragment target;

  public GeneralStatusFragment_ViewBinding(GeneralStatusFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GeneralStatusFragment target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
