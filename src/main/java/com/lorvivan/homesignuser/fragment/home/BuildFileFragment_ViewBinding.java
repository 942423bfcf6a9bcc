/*
 * Binds BuildFileFragment's mRvSuper field to the recycler_view_build_info view found in source;
 * unbind nulls that field again.
 */
package com.lorvivan.homesignuser.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class BuildFileFragment_ViewBinding implements Unbinder {
  private BuildFileFragment target;

  public BuildFileFragment_ViewBinding(BuildFileFragment target, View source) {
    this.target = target;

    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycler_view_build_info, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    BuildFileFragment target = this.target;
    // target is set to null below, so a second call to unbind fails at this check instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSuper = null;
  }
}
