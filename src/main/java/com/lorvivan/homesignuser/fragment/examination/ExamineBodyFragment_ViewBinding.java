/*
 * Binds the body-examination fragment's view fields to views in its inflated layout and clears
 * them again. The constructor looks up each view under its resource id in source and stores it on
 * target. unbind nulls the same fields and releases target. The constructor must run after the
 * layout exists, and unbind may run only once per binding.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

/**
 * One instance serves one inflated view; a new view needs a new binding, since unbind leaves this
 * one cleared for good.
 */
public class ExamineBodyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null value is what makes a second unbind
   * throw.
   */
  private ExamineBodyFragment target;

  public ExamineBodyFragment_ViewBinding(ExamineBodyFragment target, View source) {
    this.target = target;

    // Each lookup searches source's hierarchy for the id and casts the view to the given class.
    // ButterKnife throws IllegalStateException, quoting the field string, when the id is absent or
    // the view has another type, so a layout missing any of these views fails here rather than
    // later.
    target.mTvEdema = Utils.findRequiredViewAsType(source, R.id.tv_edema, "field 'mTvEdema'", TextView.class);
    target.mTvSkin = Utils.findRequiredViewAsType(source, R.id.tv_skin, "field 'mTvSkin'", TextView.class);
    target.mTvSclera = Utils.findRequiredViewAsType(source, R.id.tv_sclera, "field 'mTvSclera'", TextView.class);
    target.mTvLymphNode = Utils.findRequiredViewAsType(source, R.id.tv_lymph_node, "field 'mTvLymphNode'", TextView.class);
    target.mTvBarrelSound = Utils.findRequiredViewAsType(source, R.id.tv_barrel_sound, "field 'mTvBarrelSound'", TextView.class);
    target.mTvBreathSound = Utils.findRequiredViewAsType(source, R.id.tv_breath_sound, "field 'mTvBreathSound'", TextView.class);
    target.mTvThenTheSound = Utils.findRequiredViewAsType(source, R.id.tv_then_the_sound, "field 'mTvThenTheSound'", TextView.class);
    // The edit_heart_rate and edit_other views are read only as TextView, so any TextView subclass
    // in the layout passes the cast.
    target.mEditHeartRate = Utils.findRequiredViewAsType(source, R.id.edit_heart_rate, "field 'mEditHeartRate'", TextView.class);
    target.mTvHeartRhythm = Utils.findRequiredViewAsType(source, R.id.tv_heart_rhythm, "field 'mTvHeartRhythm'", TextView.class);
    target.mTvNoise = Utils.findRequiredViewAsType(source, R.id.tv_noise, "field 'mTvNoise'", TextView.class);
    target.mTvTenderness = Utils.findRequiredViewAsType(source, R.id.tv_tenderness, "field 'mTvTenderness'", TextView.class);
    target.mTvBagPiece = Utils.findRequiredViewAsType(source, R.id.tv_bag_piece, "field 'mTvBagPiece'", TextView.class);
    target.mTvHepatomegalye = Utils.findRequiredViewAsType(source, R.id.tv_hepatomegalye, "field 'mTvHepatomegalye'", TextView.class);
    target.mTvSplenomegaly = Utils.findRequiredViewAsType(source, R.id.tv_splenomegaly, "field 'mTvSplenomegaly'", TextView.class);
    target.mTvShiftingDullness = Utils.findRequiredViewAsType(source, R.id.tv_shifting_dullness, "field 'mTvShiftingDullness'", TextView.class);
    target.mTvFootBack = Utils.findRequiredViewAsType(source, R.id.tv_foot_back, "field 'mTvFootBack'", TextView.class);
    target.mTvPorta = Utils.findRequiredViewAsType(source, R.id.tv_porta, "field 'mTvPorta'", TextView.class);
    // These five entries are typed AppCompatCheckedTextView, so the layout must use that class or
    // a subclass at each of these ids to pass the cast.
    target.mCtvNoAbnormal = Utils.findRequiredViewAsType(source, R.id.ctv_no_abnormal, "field 'mCtvNoAbnormal'", AppCompatCheckedTextView.class);
    target.mCtvMastectomy = Utils.findRequiredViewAsType(source, R.id.ctv_mastectomy, "field 'mCtvMastectomy'", AppCompatCheckedTextView.class);
    target.mCtvAbnormalLactation = Utils.findRequiredViewAsType(source, R.id.ctv_abnormal_lactation, "field 'mCtvAbnormalLactation'", AppCompatCheckedTextView.class);
    target.mCtvBreastMass = Utils.findRequiredViewAsType(source, R.id.ctv_breast_mass, "field 'mCtvBreastMass'", AppCompatCheckedTextView.class);
    target.mCtvOther = Utils.findRequiredViewAsType(source, R.id.ctv_other, "field 'mCtvOther'", AppCompatCheckedTextView.class);
    target.mTvVulva = Utils.findRequiredViewAsType(source, R.id.tv_vulva, "field 'mTvVulva'", TextView.class);
    target.mTvVagina = Utils.findRequiredViewAsType(source, R.id.tv_vagina, "field 'mTvVagina'", TextView.class);
    target.mTvCervical = Utils.findRequiredViewAsType(source, R.id.tv_cervical, "field 'mTvCervical'", TextView.class);
    target.mTvCorpus = Utils.findRequiredViewAsType(source, R.id.tv_corpus, "field 'mTvCorpus'", TextView.class);
    target.mTvAccessory = Utils.findRequiredViewAsType(source, R.id.tv_accessory, "field 'mTvAccessory'", TextView.class);
    target.mEditOther = Utils.findRequiredViewAsType(source, R.id.edit_other, "field 'mEditOther'", TextView.class);
    target.mTvFundus = Utils.findRequiredViewAsType(source, R.id.tv_fundus, "field 'mTvFundus'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be reached after the binding drops the fragment.
    ExamineBodyFragment target = this.target;
    // Calling unbind twice is an error: the first call leaves target null, and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the destroyed view tree, so
    // fragment code that touches these fields after unbind sees null.
    target.mTvEdema = null;
    target.mTvSkin = null;
    target.mTvSclera = null;
    target.mTvLymphNode = null;
    target.mTvBarrelSound = null;
    target.mTvBreathSound = null;
    target.mTvThenTheSound = null;
    target.mEditHeartRate = null;
    target.mTvHeartRhythm = null;
    target.mTvNoise = null;
    target.mTvTenderness = null;
    target.mTvBagPiece = null;
    target.mTvHepatomegalye = null;
    target.mTvSplenomegaly = null;
    target.mTvShiftingDullness = null;
    target.mTvFootBack = null;
    target.mTvPorta = null;
    target.mCtvNoAbnormal = null;
    target.mCtvMastectomy = null;
    target.mCtvAbnormalLactation = null;
    target.mCtvBreastMass = null;
    target.mCtvOther = null;
    target.mTvVulva = null;
    target.mTvVagina = null;
    target.mTvCervical = null;
    target.mTvCorpus = null;
    target.mTvAccessory = null;
    target.mEditOther = null;
    target.mTvFundus = null;
  }
}
