/*
 * Butter Knife binding that finds the recycler_view view in the given root and assigns it to the
 * fragment's mRvSuper, failing when it is absent or not a SuperRecyclerView.
 */
package com.lorvivan.homesignuser.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class ServiceHealthEducationFragment_ViewBinding implements Unbinder {
  private ServiceHealthEducationFragment target;

  public ServiceHealthEducationFragment_ViewBinding(ServiceHealthEducationFragment target,
      View source) {
    this.target = target;

    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceHealthEducationFragment target = this.target;
    // The target is cleared before the field, so a second unbind finds null here and throws
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSuper = null;
  }
}
