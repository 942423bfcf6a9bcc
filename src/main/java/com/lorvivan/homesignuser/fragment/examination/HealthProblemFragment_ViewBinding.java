/*
 * Connects the view fields of HealthProblemFragment to widgets in an inflated layout, and later
 * releases them. The constructor looks up each id under the given root view with ButterKnife's
 * Utils.findRequiredViewAsType. That call throws if a view is missing or has the wrong type, so
 * the layout must contain every id listed here. It writes each result straight into the fragment's
 * package-visible fields. unbind clears the stored target first and then nulls the same fields in
 * the same order, so binding and unbinding always cover an identical set.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

/**
 * Holds one fragment between construction and unbind. A new instance is needed each time the
 * fragment's view is inflated again.
 */
public class HealthProblemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here to detect a second call.
   */
  private HealthProblemFragment target;

  /**
   * source is the root of the fragment's inflated layout, and every lookup below searches beneath
   * it.
   */
  public HealthProblemFragment_ViewBinding(HealthProblemFragment target, View source) {
    this.target = target;

    // These two plain TextViews come first; the grouped checked items follow.
    target.mTvOtherSystem = Utils.findRequiredViewAsType(source, R.id.tv_other_system, "field 'mTvOtherSystem'", TextView.class);
    target.mTvNerveSystem = Utils.findRequiredViewAsType(source, R.id.tv_nerve_system, "field 'mTvNerveSystem'", TextView.class);
    // The ids from here on fall into five runs (cbs, kidney, heart, vessel, eye). Each run has a
    // "no/none found" checked item, then named conditions, then an "other" checked item, then a
    // TextView for its free text.
    target.mCtvNoFoundCbs = Utils.findRequiredViewAsType(source, R.id.ctv_no_found_cbs, "field 'mCtvNoFoundCbs'", AppCompatCheckedTextView.class);
    target.mCtvApoplexy = Utils.findRequiredViewAsType(source, R.id.ctv_apoplexy, "field 'mCtvApoplexy'", AppCompatCheckedTextView.class);
    target.mCtvHematencephalon = Utils.findRequiredViewAsType(source, R.id.ctv_hematencephalon, "field 'mCtvHematencephalon'", AppCompatCheckedTextView.class);
    target.mCtvArachnoid = Utils.findRequiredViewAsType(source, R.id.ctv_arachnoid, "field 'mCtvArachnoid'", AppCompatCheckedTextView.class);
    target.mCtvCerebralIschemia = Utils.findRequiredViewAsType(source, R.id.ctv_cerebral_ischemia, "field 'mCtvCerebralIschemia'", AppCompatCheckedTextView.class);
    target.mCtvOtherCbs = Utils.findRequiredViewAsType(source, R.id.ctv_other_cbs, "field 'mCtvOtherCbs'", AppCompatCheckedTextView.class);
    // The free-text fields are typed as TextView, so an EditText in the layout passes the type
    // check because it is a TextView subclass.
    target.mEditOtherCbs = Utils.findRequiredViewAsType(source, R.id.edit_other_cbs, "field 'mEditOtherCbs'", TextView.class);
    target.mCtvNoFoundKidney = Utils.findRequiredViewAsType(source, R.id.ctv_no_found_kidney, "field 'mCtvNoFoundKidney'", AppCompatCheckedTextView.class);
    target.mCtvNephrosis = Utils.findRequiredViewAsType(source, R.id.ctv_nephrosis, "field 'mCtvNephrosis'", AppCompatCheckedTextView.class);
    target.mCtvKidneyFailure = Utils.findRequiredViewAsType(source, R.id.ctv_kidney_failure, "field 'mCtvKidneyFailure'", AppCompatCheckedTextView.class);
    target.mCtvAcuteNephritis = Utils.findRequiredViewAsType(source, R.id.ctv_acute_nephritis, "field 'mCtvAcuteNephritis'", AppCompatCheckedTextView.class);
    target.mCtvChronicNephritis = Utils.findRequiredViewAsType(source, R.id.ctv_chronic_nephritis, "field 'mCtvChronicNephritis'", AppCompatCheckedTextView.class);
    target.mCtvOtherKidney = Utils.findRequiredViewAsType(source, R.id.ctv_other_kidney, "field 'mCtvOtherKidney'", AppCompatCheckedTextView.class);
    target.mEditOtherKidney = Utils.findRequiredViewAsType(source, R.id.edit_other_kidney, "field 'mEditOtherKidney'", TextView.class);
    target.mCtvNoHeartDisease = Utils.findRequiredViewAsType(source, R.id.ctv_no_heart_disease, "field 'mCtvNoHeartDisease'", AppCompatCheckedTextView.class);
    target.mCtvInfarction = Utils.findRequiredViewAsType(source, R.id.ctv_infarction, "field 'mCtvInfarction'", AppCompatCheckedTextView.class);
    target.mCtvAngina = Utils.findRequiredViewAsType(source, R.id.ctv_angina, "field 'mCtvAngina'", AppCompatCheckedTextView.class);
    target.mCtvArtery = Utils.findRequiredViewAsType(source, R.id.ctv_artery, "field 'mCtvArtery'", AppCompatCheckedTextView.class);
    target.mCtvHeartFailure = Utils.findRequiredViewAsType(source, R.id.ctv_heart_failure, "field 'mCtvHeartFailure'", AppCompatCheckedTextView.class);
    target.mCtvPrecordium = Utils.findRequiredViewAsType(source, R.id.ctv_precordium, "field 'mCtvPrecordium'", AppCompatCheckedTextView.class);
    target.mCtvOtherHeartDisease = Utils.findRequiredViewAsType(source, R.id.ctv_other_heart_disease, "field 'mCtvOtherHeartDisease'", AppCompatCheckedTextView.class);
    target.mEditOtherHeartDisease = Utils.findRequiredViewAsType(source, R.id.edit_other_heart_disease, "field 'mEditOtherHeartDisease'", TextView.class);
    // The vessel run has only two named conditions, while the other runs have three to five.
    target.mCtvNoFoundVessel = Utils.findRequiredViewAsType(source, R.id.ctv_no_found_vessel, "field 'mCtvNoFoundVessel'", AppCompatCheckedTextView.class);
    target.mCtvAneurysm = Utils.findRequiredViewAsType(source, R.id.ctv_aneurysm, "field 'mCtvAneurysm'", AppCompatCheckedTextView.class);
    target.mCtvOcclusion = Utils.findRequiredViewAsType(source, R.id.ctv_occlusion, "field 'mCtvOcclusion'", AppCompatCheckedTextView.class);
    target.mCtvOtherVessel = Utils.findRequiredViewAsType(source, R.id.ctv_other_vessel, "field 'mCtvOtherVessel'", AppCompatCheckedTextView.class);
    target.mEditOtherVessel = Utils.findRequiredViewAsType(source, R.id.edit_other_vessel, "field 'mEditOtherVessel'", TextView.class);
    target.mCtvNoEyeDisease = Utils.findRequiredViewAsType(source, R.id.ctv_no_eye_disease, "field 'mCtvNoEyeDisease'", AppCompatCheckedTextView.class);
    target.mCtvRetina = Utils.findRequiredViewAsType(source, R.id.ctv_retina, "field 'mCtvRetina'", AppCompatCheckedTextView.class);
    target.mCtvOpticNerve = Utils.findRequiredViewAsType(source, R.id.ctv_optic_nerve, "field 'mCtvOpticNerve'", AppCompatCheckedTextView.class);
    target.mCtvCataract = Utils.findRequiredViewAsType(source, R.id.ctv_cataract, "field 'mCtvCataract'", AppCompatCheckedTextView.class);
    target.mCtvOtherEyeDisease = Utils.findRequiredViewAsType(source, R.id.ctv_other_eye_disease, "field 'mCtvOtherEyeDisease'", AppCompatCheckedTextView.class);
    target.mEditOtherEyeDisease = Utils.findRequiredViewAsType(source, R.id.edit_other_eye_disease, "field 'mEditOtherEyeDisease'", TextView.class);
  }

  /**
   * Must be called at most once per binding instance.
   */
  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the fragment.
    HealthProblemFragment target = this.target;
    // A second unbind lands here because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference lets the old view tree be collected while the fragment object
    // itself stays alive.
    target.mTvOtherSystem = null;
    target.mTvNerveSystem = null;
    target.mCtvNoFoundCbs = null;
    target.mCtvApoplexy = null;
    target.mCtvHematencephalon = null;
    target.mCtvArachnoid = null;
    target.mCtvCerebralIschemia = null;
    target.mCtvOtherCbs = null;
    target.mEditOtherCbs = null;
    target.mCtvNoFoundKidney = null;
    target.mCtvNephrosis = null;
    target.mCtvKidneyFailure = null;
    target.mCtvAcuteNephritis = null;
    target.mCtvChronicNephritis = null;
    target.mCtvOtherKidney = null;
    target.mEditOtherKidney = null;
    target.mCtvNoHeartDisease = null;
    target.mCtvInfarction = null;
    target.mCtvAngina = null;
    target.mCtvArtery = null;
    target.mCtvHeartFailure = null;
    target.mCtvPrecordium = null;
    target.mCtvOtherHeartDisease = null;
    target.mEditOtherHeartDisease = null;
    target.mCtvNoFoundVessel = null;
    target.mCtvAneurysm = null;
    target.mCtvOcclusion = null;
    target.mCtvOtherVessel = null;
    target.mEditOtherVessel = null;
    target.mCtvNoEyeDisease = null;
    target.mCtvRetina = null;
    target.mCtvOpticNerve = null;
    target.mCtvCataract = null;
    target.mCtvOtherEyeDisease = null;
    target.mEditOtherEyeDisease = null;
  }
}
