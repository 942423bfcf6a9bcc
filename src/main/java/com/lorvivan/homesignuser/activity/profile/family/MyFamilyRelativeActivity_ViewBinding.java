/*
 * Finds the grid and title bar in MyFamilyRelativeActivity's layout and assigns them to its
 * fields. unbind clears both fields and throws if called a second time.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class MyFamilyRelativeActivity_ViewBinding implements Unbinder {
  private MyFamilyRelativeActivity target;

  public MyFamilyRelativeActivity_ViewBinding(MyFamilyRelativeActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyFamilyRelativeActivity_ViewBinding(MyFamilyRelativeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // activity's fields are never left null after binding.
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", Titlebar.class);
  }

  @Override
  public void unbind() {
    MyFamilyRelativeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSuper = null;
    target.mTitlebar = null;
  }
}
