/*
 * Butter Knife binding that finds recycler_view_sick_info in the given root and assigns it to
 * SickInfoFragment's mRvSuper, failing when it is absent or of the wrong type.
 */
package com.lorvivan.homesignuser.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class SickInfoFragment_ViewBinding implements Unbinder {
  private SickInfoFragment target;

  public SickInfoFragment_ViewBinding(SickInfoFragment target, View source) {
    this.target = target;

    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycler_view_sick_info, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    SickInfoFragment target = this.target;
    // Because the target is nulled first, a second unbind throws here rather than clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSuper = null;
  }
}
