/*
 * Binds DiabetesActivity's title bar and recycler view fields to views found under a root view,
 * and nulls them again on unbind.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class DiabetesActivity_ViewBinding implements Unbinder {
  private DiabetesActivity target;

  public DiabetesActivity_ViewBinding(DiabetesActivity target) {
    // The decor view serves as the root, so the activity's content must already be in place when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DiabetesActivity_ViewBinding(DiabetesActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    DiabetesActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvSuper = null;
  }
}
