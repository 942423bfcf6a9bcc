/*
 * Binds the title bar and recycler view of TransferHospitalRecordActivity to its fields by id and
 * clears them again on unbind. The one-argument constructor looks the views up under the activity
 * window's decor view.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class TransferHospitalRecordActivity_ViewBinding implements Unbinder {
  private TransferHospitalRecordActivity target;

  public TransferHospitalRecordActivity_ViewBinding(TransferHospitalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferHospitalRecordActivity_ViewBinding(
      TransferHospitalRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and names the field
    // in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    TransferHospitalRecordActivity target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvSuper = null;
  }
}
