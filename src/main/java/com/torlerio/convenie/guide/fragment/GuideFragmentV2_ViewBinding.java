/*
 * Connects GuideFragmentV2's three view fields to views found by id in the given root, and clears
 * them again on unbind.
 */
package com.torlerio.convenie.guide.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.indicator.SimpleIndicator;

public class GuideFragmentV2_ViewBinding implements Unbinder {
  private GuideFragmentV2 target;

  public GuideFragmentV2_ViewBinding(GuideFragmentV2 target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has another type.
    target.mEtSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'mEtSeach'", EditText.class);
    target.mVpiGuide = Utils.findRequiredViewAsType(source, R.id.vpi_guide, "field 'mVpiGuide'", SimpleIndicator.class);
    target.mVpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuideFragmentV2 target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSeach = null;
    target.mVpiGuide = null;
    target.mVpGuide = null;
  }
}
