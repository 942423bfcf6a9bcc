/*
 * Connects HospitalActivity's search box, page indicator and view pager fields to their layout
 * views, and nulls those fields on unbind. When no source view is given, the window's decor view
 * is searched.
 */
package com.torlerio.convenie.guide.activity;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.indicator.SimpleIndicator;

public class HospitalActivity_ViewBinding implements Unbinder {
  private HospitalActivity target;

  public HospitalActivity_ViewBinding(HospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalActivity_ViewBinding(HospitalActivity target, View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts the view to the field's declared type.
    target.mEtSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'mEtSeach'", EditText.class);
    target.mVpiGuide = Utils.findRequiredViewAsType(source, R.id.vpi_guide, "field 'mVpiGuide'", SimpleIndicator.class);
    target.mVpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HospitalActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSeach = null;
    target.mVpiGuide = null;
    target.mVpGuide = null;
  }
}
