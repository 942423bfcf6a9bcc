/*
 * Assigns the activity's title bar and recycler view fields from views found by ID, under the
 * window's decor view by default or under a given root, and sets them back to null on unbind.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class Postnatal42Activity_ViewBinding implements Unbinder {
  private Postnatal42Activity target;

  public Postnatal42Activity_ViewBinding(Postnatal42Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Postnatal42Activity_ViewBinding(Postnatal42Activity target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type, so the layout must contain both IDs.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    Postnatal42Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvSuper = null;
  }
}
