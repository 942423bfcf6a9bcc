/*
 * Binds and releases the nineteen view fields of the general-condition fragment. The constructor
 * looks up each id in source and stores the view on target. unbind nulls those same fields and
 * drops target, so a binding can be cleared only once.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

/**
 * 一般状况
 */
public class GeneralSituationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private GeneralSituationFragment target;

  public GeneralSituationFragment_ViewBinding(GeneralSituationFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view is of another class, so the layout must provide every one of
    // these ids.
    target.mTvBloodPressureLeft = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_left, "field 'mTvBloodPressureLeft'", TextView.class);
    target.mTvBloodPressureRight = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_right, "field 'mTvBloodPressureRight'", TextView.class);
    // The edit_ ids are bound as plain TextView, so without a cast the fragment can call only
    // TextView methods on them.
    target.mEditBodyTemperature = Utils.findRequiredViewAsType(source, R.id.edit_body_temperature, "field 'mEditBodyTemperature'", TextView.class);
    target.mEditPulseFrequency = Utils.findRequiredViewAsType(source, R.id.edit_pulse_frequency, "field 'mEditPulseFrequency'", TextView.class);
    target.mEditBreathFrequency = Utils.findRequiredViewAsType(source, R.id.edit_breath_frequency, "field 'mEditBreathFrequency'", TextView.class);
    target.mEditHeight = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'mEditHeight'", TextView.class);
    target.mEditWeight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'mEditWeight'", TextView.class);
    target.mEditWaistCircumference = Utils.findRequiredViewAsType(source, R.id.edit_waist_circumference, "field 'mEditWaistCircumference'", TextView.class);
    target.mEditHipCircumference = Utils.findRequiredViewAsType(source, R.id.edit_hip_circumference, "field 'mEditHipCircumference'", TextView.class);
    target.mTvConstitutionalIndex = Utils.findRequiredViewAsType(source, R.id.tv_constitutional_index, "field 'mTvConstitutionalIndex'", TextView.class);
    target.mTvWaistHipRatio = Utils.findRequiredViewAsType(source, R.id.tv_waist_hip_ratio, "field 'mTvWaistHipRatio'", TextView.class);
    target.mTvHealthStatus = Utils.findRequiredViewAsType(source, R.id.tv_health_status, "field 'mTvHealthStatus'", TextView.class);
    target.mTvSelfCareAbility = Utils.findRequiredViewAsType(source, R.id.tv_self_care_ability, "field 'mTvSelfCareAbility'", TextView.class);
    target.mTvKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'mTvKnowledge'", TextView.class);
    target.mTvFellingStatus = Utils.findRequiredViewAsType(source, R.id.tv_felling_status, "field 'mTvFellingStatus'", TextView.class);
    // The four LinearLayout rows are looked up here so fillData can change their visibility for
    // older patients; their text children are bound separately above.
    target.mLlHealthStatus = Utils.findRequiredViewAsType(source, R.id.ll_health_status, "field 'mLlHealthStatus'", LinearLayout.class);
    target.mLlSelfCareAbility = Utils.findRequiredViewAsType(source, R.id.ll_self_care_ability, "field 'mLlSelfCareAbility'", LinearLayout.class);
    target.mLlKnowledge = Utils.findRequiredViewAsType(source, R.id.ll_knowledge, "field 'mLlKnowledge'", LinearLayout.class);
    target.mLlFellingStatus = Utils.findRequiredViewAsType(source, R.id.ll_felling_status, "field 'mLlFellingStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is kept in a local so its fields can be nulled after this.target is cleared.
    GeneralSituationFragment target = this.target;
    // A second unbind throws, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer reaches the destroyed views, and its bound
    // fields read as null.
    target.mTvBloodPressureLeft = null;
    target.mTvBloodPressureRight = null;
    target.mEditBodyTemperature = null;
    target.mEditPulseFrequency = null;
    target.mEditBreathFrequency = null;
    target.mEditHeight = null;
    target.mEditWeight = null;
    target.mEditWaistCircumference = null;
    target.mEditHipCircumference = null;
    target.mTvConstitutionalIndex = null;
    target.mTvWaistHipRatio = null;
    target.mTvHealthStatus = null;
    target.mTvSelfCareAbility = null;
    target.mTvKnowledge = null;
    target.mTvFellingStatus = null;
    target.mLlHealthStatus = null;
    target.mLlSelfCareAbility = null;
    target.mLlKnowledge = null;
    target.mLlFellingStatus = null;
  }
}
