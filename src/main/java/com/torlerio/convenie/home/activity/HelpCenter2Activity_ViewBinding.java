/*
 * Binds the tab layout and the refreshable list of a HelpCenter2Activity to its fields by view id,
 * and clears them again in unbind.
 */
package com.torlerio.convenie.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.google.android.material.tabs.TabLayout;

public class HelpCenter2Activity_ViewBinding implements Unbinder {
  private HelpCenter2Activity target;

  public HelpCenter2Activity_ViewBinding(HelpCenter2Activity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenter2Activity_ViewBinding(HelpCenter2Activity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // Throws if the id is missing from the layout or the view has another type.
    target.mRecyclerViewWithRefresh = Utils.findRequiredViewAsType(source, R.id.rv_help_center, "field 'mRecyclerViewWithRefresh'", RecyclerViewWithRefresh.class);
  }

  @Override
  public void unbind() {
    HelpCenter2Activity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRecyclerViewWithRefresh = null;
  }
}
