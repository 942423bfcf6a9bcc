/*
 * Connects the title bar and the list view in MentalDiseaseInfoActivity's layout to its annotated
 * fields, and releases them in unbind.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class MentalDiseaseInfoActivity_ViewBinding implements Unbinder {
  private MentalDiseaseInfoActivity target;

  public MentalDiseaseInfoActivity_ViewBinding(MentalDiseaseInfoActivity target) {
    // This overload searches the views in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MentalDiseaseInfoActivity_ViewBinding(MentalDiseaseInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MentalDiseaseInfoActivity target = this.target;
    // Calling unbind twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvSuper = null;
  }
}
