/*
 * Looks up the two views PrenatalFirstActivity uses by id, stores them in its fields, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view, so
 * it can only be used after the content view is set. findRequiredViewAsType throws if an id is
 * missing or the view has another type. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class PrenatalFirstActivity_ViewBinding implements Unbinder {
  private PrenatalFirstActivity target;

  public PrenatalFirstActivity_ViewBinding(PrenatalFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrenatalFirstActivity_ViewBinding(PrenatalFirstActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    PrenatalFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvSuper = null;
  }
}
