/*
 * Connects HealthExaminationActivity to its layout. The constructor fills mRvSuper and mLlHead
 * from the window's views, and unbind nulls them again. unbind throws if the bindings were already
 * cleared.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class HealthExaminationActivity_ViewBinding implements Unbinder {
  private HealthExaminationActivity target;

  public HealthExaminationActivity_ViewBinding(HealthExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthExaminationActivity_ViewBinding(HealthExaminationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSuper = null;
    target.mLlHead = null;
  }
}
