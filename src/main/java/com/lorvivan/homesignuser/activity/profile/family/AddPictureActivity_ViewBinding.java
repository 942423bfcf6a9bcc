/*
 * Binds AddPictureActivity's grid view and sends clicks on the title-bar right view to its
 * onClick, in ButterKnife style; unbind removes the listener and clears the field, and may run
 * only once.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class AddPictureActivity_ViewBinding implements Unbinder {
  private AddPictureActivity target;

  private View titlebarRightView;

  public AddPictureActivity_ViewBinding(AddPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPictureActivity_ViewBinding(final AddPictureActivity target, View source) {
    this.target = target;

    View view;
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
    // Only a click listener is attached here; this view is not stored in a field on the activity.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    titlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddPictureActivity target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSuper = null;

    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
  }
}
