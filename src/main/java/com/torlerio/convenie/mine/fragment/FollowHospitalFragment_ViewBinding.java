/*
 * Connects FollowHospitalFragment's mListView to the rv_hospital view in the given root, and
 * releases it on unbind.
 */
package com.torlerio.convenie.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class FollowHospitalFragment_ViewBinding implements Unbinder {
  private FollowHospitalFragment target;

  public FollowHospitalFragment_ViewBinding(FollowHospitalFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view is absent or is not a
    // RecyclerViewWithRefresh.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'mListView'", RecyclerViewWithRefresh.class);
  }

  @Override
  public void unbind() {
    FollowHospitalFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
