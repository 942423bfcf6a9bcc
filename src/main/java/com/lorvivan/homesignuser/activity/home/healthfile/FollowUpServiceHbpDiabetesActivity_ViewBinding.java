/*
 * Connects FollowUpServiceHbpDiabetesActivity to its layout. The constructor looks up the recycler
 * view and the title bar and writes them into the activity's fields, and unbind clears those
 * fields again.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class FollowUpServiceHbpDiabetesActivity_ViewBinding implements Unbinder {
  private FollowUpServiceHbpDiabetesActivity target;

  public FollowUpServiceHbpDiabetesActivity_ViewBinding(
      FollowUpServiceHbpDiabetesActivity target) {
    // This form searches from the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpServiceHbpDiabetesActivity_ViewBinding(FollowUpServiceHbpDiabetesActivity target,
      View source) {
    this.target = target;

    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
  }

  @Override
  public void unbind() {
    FollowUpServiceHbpDiabetesActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSuper = null;
    target.mTitleBar = null;
  }
}
