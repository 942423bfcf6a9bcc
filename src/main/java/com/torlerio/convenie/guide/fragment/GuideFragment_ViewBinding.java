/*
 * Connects GuideFragment's list and area label fields to views found by id in the given root, and
 * nulls them on unbind, which may run only once.
 */
package com.torlerio.convenie.guide.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // Binding fails at once if either id is absent or its view is not of the requested type.
    target.mHospList = Utils.findRequiredViewAsType(source, R.id.guide_list, "field 'mHospList'", RecyclerViewWithRefresh.class);
    target.mGuideArea = Utils.findRequiredViewAsType(source, R.id.guide_area, "field 'mGuideArea'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospList = null;
    target.mGuideArea = null;
  }
}
