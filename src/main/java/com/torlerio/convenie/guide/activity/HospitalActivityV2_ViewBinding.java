/*
 * Connects HospitalActivityV2's list, area container and area label fields to the views with
 * matching ids, and clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, and findRequiredViewAsType looks up each id and casts the view to the
 * field's type.
 */
package com.torlerio.convenie.guide.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class HospitalActivityV2_ViewBinding implements Unbinder {
  private HospitalActivityV2 target;

  public HospitalActivityV2_ViewBinding(HospitalActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalActivityV2_ViewBinding(HospitalActivityV2 target, View source) {
    this.target = target;

    target.mHospList = Utils.findRequiredViewAsType(source, R.id.guide_list, "field 'mHospList'", RecyclerViewWithRefresh.class);
    target.mGuideArea = Utils.findRequiredViewAsType(source, R.id.guide_area, "field 'mGuideArea'", FrameLayout.class);
    target.mGuideAreaText = Utils.findRequiredViewAsType(source, R.id.guide_area_text, "field 'mGuideAreaText'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalActivityV2 target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospList = null;
    target.mGuideArea = null;
    target.mGuideAreaText = null;
  }
}
