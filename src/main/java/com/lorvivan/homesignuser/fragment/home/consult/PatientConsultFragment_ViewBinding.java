/*
 * Butter Knife binding that finds recycler_view in the given root and assigns it to
 * PatientConsultFragment's mRvSuper, failing when it is absent or not a SuperRecyclerView.
 */
package com.lorvivan.homesignuser.fragment.home.consult;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class PatientConsultFragment_ViewBinding implements Unbinder {
  private PatientConsultFragment target;

  public PatientConsultFragment_ViewBinding(PatientConsultFragment target, View source) {
    this.target = target;

    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    PatientConsultFragment target = this.target;
    // Nulling the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSuper = null;
  }
}
