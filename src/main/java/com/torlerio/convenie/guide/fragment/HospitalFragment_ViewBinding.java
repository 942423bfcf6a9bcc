/*
 * Attaches the rv_hospital list view to HospitalFragment's field when constructed and sets it back
 * to null on unbind; a second unbind throws IllegalStateException.
 */
package com.torlerio.convenie.guide.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class HospitalFragment_ViewBinding implements Unbinder {
  private HospitalFragment target;

  public HospitalFragment_ViewBinding(HospitalFragment target, View source) {
    this.target = target;

    target.mRvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'mRvHospital'", RecyclerViewWithRefresh.class);
  }

  @Override
  public void unbind() {
    HospitalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHospital = null;
  }
}
