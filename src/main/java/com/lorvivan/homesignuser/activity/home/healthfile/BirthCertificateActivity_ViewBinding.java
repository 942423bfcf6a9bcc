/*
 * Binds the title bar and recycler view fields of BirthCertificateActivity to views found under a
 * root view, and clears them again on unbind.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class BirthCertificateActivity_ViewBinding implements Unbinder {
  private BirthCertificateActivity target;

  public BirthCertificateActivity_ViewBinding(BirthCertificateActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BirthCertificateActivity_ViewBinding(BirthCertificateActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    BirthCertificateActivity target = this.target;
    // A second unbind throws because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvSuper = null;
  }
}
