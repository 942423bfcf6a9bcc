/*
 * Assigns AppoBookActivity's view fields from views found by id under a root view, and sets them
 * back to null on unbind.
 */
package com.torlerio.convenie.appointment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class AppoBookActivity_ViewBinding implements Unbinder {
  private AppoBookActivity target;

  public AppoBookActivity_ViewBinding(AppoBookActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AppoBookActivity_ViewBinding(AppoBookActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when a required view is
    // missing or has the wrong type.
    target.mDoctorIcon = Utils.findRequiredViewAsType(source, R.id.appo_book_doctor_icon, "field 'mDoctorIcon'", ImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.appo_book_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mHospital = Utils.findRequiredViewAsType(source, R.id.appo_book_hospital, "field 'mHospital'", TextView.class);
    target.mDepart = Utils.findRequiredViewAsType(source, R.id.appo_book_depart, "field 'mDepart'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.appo_book_time, "field 'mTime'", TextView.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.appo_book_person, "field 'mPerson'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.appo_book_phone, "field 'mPhone'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    AppoBookActivity target = this.target;
    // A second unbind call throws, because target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no references to its views after unbinding.
    target.mDoctorIcon = null;
    target.mDoctorName = null;
    target.mHospital = null;
    target.mDepart = null;
    target.mTime = null;
    target.mPerson = null;
    target.mPhone = null;
    target.mSubmit = null;
  }
}
