/*
 * Connects HospitalIntroActivity's image field and five text fields to the views with matching
 * ids, and clears them all on unbind. The one-argument constructor searches the window's decor
 * view. Each findRequiredViewAsType call looks up one id in the source view and casts the view to
 * the field's type, so the ids must exist in the layout with those view types.
 */
package com.torlerio.convenie.guide.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class HospitalIntroActivity_ViewBinding implements Unbinder {
  private HospitalIntroActivity target;

  public HospitalIntroActivity_ViewBinding(HospitalIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalIntroActivity_ViewBinding(HospitalIntroActivity target, View source) {
    this.target = target;

    target.mIntroImg = Utils.findRequiredViewAsType(source, R.id.hospital_intro_img, "field 'mIntroImg'", ImageView.class);
    target.mIntroName = Utils.findRequiredViewAsType(source, R.id.hospital_intro_name, "field 'mIntroName'", TextView.class);
    target.mIntroGrade = Utils.findRequiredViewAsType(source, R.id.hospital_intro_grade, "field 'mIntroGrade'", TextView.class);
    target.mIntroTel = Utils.findRequiredViewAsType(source, R.id.hospital_intro_tel, "field 'mIntroTel'", TextView.class);
    target.mIntroAddress = Utils.findRequiredViewAsType(source, R.id.hospital_intro_address, "field 'mIntroAddress'", TextView.class);
    target.mIntroIntro = Utils.findRequiredViewAsType(source, R.id.hospital_intro_intro, "field 'mIntroIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalIntroActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroImg = null;
    target.mIntroName = null;
    target.mIntroGrade = null;
    target.mIntroTel = null;
    target.mIntroAddress = null;
    target.mIntroIntro = null;
  }
}
