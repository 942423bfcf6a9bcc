/*
 * Binds and unbinds the view fields of HealthCommentFragment. The constructor looks up each view
 * by id in source and stores it in the matching field of the target, and unbind drops the target
 * and sets every one of those fields back to null. It must be constructed before the fragment
 * reads any bound field, and unbind may succeed only once per instance.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class HealthCommentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private HealthCommentFragment target;

  public HealthCommentFragment_ViewBinding(HealthCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message. The twenty-one lookups
    // run in order, so the first missing view stops the rest from being bound.
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mCtvFollowup = Utils.findRequiredViewAsType(source, R.id.ctv_followup, "field 'mCtvFollowup'", AppCompatCheckedTextView.class);
    target.mCtvChronicDisease = Utils.findRequiredViewAsType(source, R.id.ctv_chronic_disease, "field 'mCtvChronicDisease'", AppCompatCheckedTextView.class);
    target.mCtvReexamination = Utils.findRequiredViewAsType(source, R.id.ctv_reexamination, "field 'mCtvReexamination'", AppCompatCheckedTextView.class);
    target.mCtvTransferTreatment = Utils.findRequiredViewAsType(source, R.id.ctv_transfer_treatment, "field 'mCtvTransferTreatment'", AppCompatCheckedTextView.class);
    target.mCtvAbandonSmoke = Utils.findRequiredViewAsType(source, R.id.ctv_abandon_smoke, "field 'mCtvAbandonSmoke'", AppCompatCheckedTextView.class);
    target.mCtvHealthDrinking = Utils.findRequiredViewAsType(source, R.id.ctv_health_drinking, "field 'mCtvHealthDrinking'", AppCompatCheckedTextView.class);
    target.mCtvEat = Utils.findRequiredViewAsType(source, R.id.ctv_eat, "field 'mCtvEat'", AppCompatCheckedTextView.class);
    target.mCtvExercise = Utils.findRequiredViewAsType(source, R.id.ctv_exercise, "field 'mCtvExercise'", AppCompatCheckedTextView.class);
    target.mCtvLoseWeight = Utils.findRequiredViewAsType(source, R.id.ctv_lose_weight, "field 'mCtvLoseWeight'", AppCompatCheckedTextView.class);
    target.mEditTarget = Utils.findRequiredViewAsType(source, R.id.edit_target, "field 'mEditTarget'", TextView.class);
    target.mCtvVaccine = Utils.findRequiredViewAsType(source, R.id.ctv_vaccine, "field 'mCtvVaccine'", AppCompatCheckedTextView.class);
    target.mTvVaccine = Utils.findRequiredViewAsType(source, R.id.tv_vaccine, "field 'mTvVaccine'", TextView.class);
    target.mCtvOtherElement = Utils.findRequiredViewAsType(source, R.id.ctv_other_element, "field 'mCtvOtherElement'", AppCompatCheckedTextView.class);
    target.mEditOtherElement = Utils.findRequiredViewAsType(source, R.id.edit_other_element, "field 'mEditOtherElement'", TextView.class);
    target.mLlTarget = Utils.findRequiredViewAsType(source, R.id.ll_target, "field 'mLlTarget'", LinearLayout.class);
    target.mLlAbnormal = Utils.findRequiredViewAsType(source, R.id.ll_abnormal, "field 'mLlAbnormal'", LinearLayout.class);
    target.mEditAbnormalOne = Utils.findRequiredViewAsType(source, R.id.edit_abnormal_one, "field 'mEditAbnormalOne'", TextView.class);
    target.mEditAbnormalTwo = Utils.findRequiredViewAsType(source, R.id.edit_abnormal_two, "field 'mEditAbnormalTwo'", TextView.class);
    target.mEditAbnormalThree = Utils.findRequiredViewAsType(source, R.id.edit_abnormal_three, "field 'mEditAbnormalThree'", TextView.class);
    target.mEditAbnormalFour = Utils.findRequiredViewAsType(source, R.id.edit_abnormal_four, "field 'mEditAbnormalFour'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthCommentFragment target = this.target;
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared while the local copy still reaches the fragment, so the fields below
    // can be nulled through it.
    this.target = null;

    // Nulling each field drops the fragment's references to its views; any use of them after this
    // point would hit null.
    target.mTvComment = null;
    target.mCtvFollowup = null;
    target.mCtvChronicDisease = null;
    target.mCtvReexamination = null;
    target.mCtvTransferTreatment = null;
    target.mCtvAbandonSmoke = null;
    target.mCtvHealthDrinking = null;
    target.mCtvEat = null;
    target.mCtvExercise = null;
    target.mCtvLoseWeight = null;
    target.mEditTarget = null;
    target.mCtvVaccine = null;
    target.mTvVaccine = null;
    target.mCtvOtherElement = null;
    target.mEditOtherElement = null;
    target.mLlTarget = null;
    target.mLlAbnormal = null;
    target.mEditAbnormalOne = null;
    target.mEditAbnormalTwo = null;
    target.mEditAbnormalThree = null;
    target.mEditAbnormalFour = null;
  }
}
