/*
 * Connects FollowDoctorListFragment's mListView to the medical_doctor_list view in the given root,
 * and clears it again on unbind.
 */
package com.torlerio.convenie.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class FollowDoctorListFragment_ViewBinding implements Unbinder {
  private FollowDoctorListFragment target;

  public FollowDoctorListFragment_ViewBinding(FollowDoctorListFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, naming the field in the message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.medical_doctor_list, "field 'mListView'", RecyclerViewWithRefresh.class);
  }

  @Override
  public void unbind() {
    FollowDoctorListFragment target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
