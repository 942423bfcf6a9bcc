/*
 * Binds every view field of LifeWayFragment to its view in an inflated layout, and later releases
 * them. The constructor looks up each resource ID inside the given source view and stores the
 * result straight into the fragment's package-visible fields. unbind sets the same fields back to
 * null. Between the two calls the binder holds the fragment reference, and that reference also
 * records whether unbinding has already happened.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

/**
 * Creating an instance performs the binding at once, so source must already contain every ID
 * listed below.
 */
public class LifeWayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the bindings are gone.
   */
  private LifeWayFragment target;

  public LifeWayFragment_ViewBinding(LifeWayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class. The
    // quoted field name is what its error message reports. Each class here must match the field's
    // declared type in the fragment.
    target.mCtvEatMeatVeg = Utils.findRequiredViewAsType(source, R.id.ctv_eat_meat_veg, "field 'mCtvEatMeatVeg'", AppCompatCheckedTextView.class);
    target.mCtvEatMeat = Utils.findRequiredViewAsType(source, R.id.ctv_eat_meat, "field 'mCtvEatMeat'", AppCompatCheckedTextView.class);
    target.mCtvEatVeg = Utils.findRequiredViewAsType(source, R.id.ctv_eat_veg, "field 'mCtvEatVeg'", AppCompatCheckedTextView.class);
    target.mCtvSalt = Utils.findRequiredViewAsType(source, R.id.ctv_salt, "field 'mCtvSalt'", AppCompatCheckedTextView.class);
    target.mCtvOil = Utils.findRequiredViewAsType(source, R.id.ctv_oil, "field 'mCtvOil'", AppCompatCheckedTextView.class);
    target.mCtvSurge = Utils.findRequiredViewAsType(source, R.id.ctv_surge, "field 'mCtvSurge'", AppCompatCheckedTextView.class);
    target.mTvExerciseFrequency = Utils.findRequiredViewAsType(source, R.id.tv_exercise_frequency, "field 'mTvExerciseFrequency'", TextView.class);
    target.mEditEveryTime = Utils.findRequiredViewAsType(source, R.id.edit_every_time, "field 'mEditEveryTime'", TextView.class);
    target.mEditContinualTime = Utils.findRequiredViewAsType(source, R.id.edit_continual_time, "field 'mEditContinualTime'", TextView.class);
    target.mTvExerciseWay = Utils.findRequiredViewAsType(source, R.id.tv_exercise_way, "field 'mTvExerciseWay'", TextView.class);
    target.mTvSmokeStatus = Utils.findRequiredViewAsType(source, R.id.tv_smoke_status, "field 'mTvSmokeStatus'", TextView.class);
    target.mEditDaySmoke = Utils.findRequiredViewAsType(source, R.id.edit_day_smoke, "field 'mEditDaySmoke'", TextView.class);
    target.mEditStartSmokeOld = Utils.findRequiredViewAsType(source, R.id.edit_start_smoke_old, "field 'mEditStartSmokeOld'", TextView.class);
    target.mEditAbandonSmokeOld = Utils.findRequiredViewAsType(source, R.id.edit_abandon_smoke_old, "field 'mEditAbandonSmokeOld'", TextView.class);
    target.mTvDrinkStatus = Utils.findRequiredViewAsType(source, R.id.tv_drink_status, "field 'mTvDrinkStatus'", TextView.class);
    target.mEditDayDrink = Utils.findRequiredViewAsType(source, R.id.edit_day_drink, "field 'mEditDayDrink'", TextView.class);
    target.mTvAbandonDrink = Utils.findRequiredViewAsType(source, R.id.tv_abandon_drink, "field 'mTvAbandonDrink'", TextView.class);
    target.mEditStartDrinkOld = Utils.findRequiredViewAsType(source, R.id.edit_start_drink_old, "field 'mEditStartDrinkOld'", TextView.class);
    target.mTvDrunkenness = Utils.findRequiredViewAsType(source, R.id.tv_drunkenness, "field 'mTvDrunkenness'", TextView.class);
    // The job-exposure container is bound as a LinearLayout, because the fragment switches its
    // visibility between GONE and VISIBLE.
    target.mLlJobExpose = Utils.findRequiredViewAsType(source, R.id.ll_job_expose, "field 'mLlJobExpose'", LinearLayout.class);
    target.mTvJobExposeStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_expose_status, "field 'mTvJobExposeStatus'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvJobJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'mTvJobJoinTime'", TextView.class);
    target.mEditChemical = Utils.findRequiredViewAsType(source, R.id.edit_chemical, "field 'mEditChemical'", TextView.class);
    target.mTvChemicalDefence = Utils.findRequiredViewAsType(source, R.id.tv_chemical_defence, "field 'mTvChemicalDefence'", TextView.class);
    target.mEditDrug = Utils.findRequiredViewAsType(source, R.id.edit_drug, "field 'mEditDrug'", TextView.class);
    target.mTvDrugDefence = Utils.findRequiredViewAsType(source, R.id.tv_drug_defence, "field 'mTvDrugDefence'", TextView.class);
    target.mEditRay = Utils.findRequiredViewAsType(source, R.id.edit_ray, "field 'mEditRay'", TextView.class);
    target.mTvRayDefence = Utils.findRequiredViewAsType(source, R.id.tv_ray_defence, "field 'mTvRayDefence'", TextView.class);
    target.mEditDust = Utils.findRequiredViewAsType(source, R.id.edit_dust, "field 'mEditDust'", TextView.class);
    target.mTvDustDefence = Utils.findRequiredViewAsType(source, R.id.tv_dust_defence, "field 'mTvDustDefence'", TextView.class);
    target.mEditOtherJobExpose = Utils.findRequiredViewAsType(source, R.id.edit_other_job_expose, "field 'mEditOtherJobExpose'", TextView.class);
    target.mTvOtherJobExposeDefence = Utils.findRequiredViewAsType(source, R.id.tv_other_job_expose_defence, "field 'mTvOtherJobExposeDefence'", TextView.class);
    target.mTvKinds = Utils.findRequiredViewAsType(source, R.id.tv_kinds, "field 'mTvKinds'", TextView.class);
  }

  /**
   * A second call to unbind throws IllegalStateException, because the first call leaves target
   * null.
   */
  @Override
  public void unbind() {
    LifeWayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer keeps the
    // fragment reachable.
    this.target = null;

    // Every field bound in the constructor is nulled, so the fragment holds no views after
    // unbinding. Any fragment code that writes to them later, such as fillViews, would meet null
    // fields.
    target.mCtvEatMeatVeg = null;
    target.mCtvEatMeat = null;
    target.mCtvEatVeg = null;
    target.mCtvSalt = null;
    target.mCtvOil = null;
    target.mCtvSurge = null;
    target.mTvExerciseFrequency = null;
    target.mEditEveryTime = null;
    target.mEditContinualTime = null;
    target.mTvExerciseWay = null;
    target.mTvSmokeStatus = null;
    target.mEditDaySmoke = null;
    target.mEditStartSmokeOld = null;
    target.mEditAbandonSmokeOld = null;
    target.mTvDrinkStatus = null;
    target.mEditDayDrink = null;
    target.mTvAbandonDrink = null;
    target.mEditStartDrinkOld = null;
    target.mTvDrunkenness = null;
    target.mLlJobExpose = null;
    target.mTvJobExposeStatus = null;
    target.mTvJob = null;
    target.mTvJobJoinTime = null;
    target.mEditChemical = null;
    target.mTvChemicalDefence = null;
    target.mEditDrug = null;
    target.mTvDrugDefence = null;
    target.mEditRay = null;
    target.mTvRayDefence = null;
    target.mEditDust = null;
    target.mTvDustDefence = null;
    target.mEditOtherJobExpose = null;
    target.mTvOtherJobExposeDefence = null;
    target.mTvKinds = null;
  }
}
