/*
 * Connects AssistExamineFragment to its inflated layout using ButterKnife. The constructor finds
 * each of the 33 views by resource id inside source and writes it into the matching fragment
 * field. unbind later sets all those fields back to null, so the fragment must not touch the views
 * after unbind. Binding happens once per view creation, and each binding object can be unbound
 * only once.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class AssistExamineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks an instance that has already
   * been unbound.
   */
  private AssistExamineFragment target;

  /**
   * source is the root view of the fragment's layout, and all 33 ids must exist inside it.
   */
  public AssistExamineFragment_ViewBinding(AssistExamineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not a TextView, and it puts the quoted field description into that message so the failing
    // field can be found. The ids here must match the @BindView ids on the fragment fields one for
    // one.
    target.mEditGlucose = Utils.findRequiredViewAsType(source, R.id.edit_glucose, "field 'mEditGlucose'", TextView.class);
    target.mEditHemoglobin = Utils.findRequiredViewAsType(source, R.id.edit_hemoglobin, "field 'mEditHemoglobin'", TextView.class);
    target.mEditWhiteCells = Utils.findRequiredViewAsType(source, R.id.edit_white_cells, "field 'mEditWhiteCells'", TextView.class);
    target.mEditPlatelet = Utils.findRequiredViewAsType(source, R.id.edit_platelet, "field 'mEditPlatelet'", TextView.class);
    target.mEditOther = Utils.findRequiredViewAsType(source, R.id.edit_other, "field 'mEditOther'", TextView.class);
    target.mTvUrineProtein = Utils.findRequiredViewAsType(source, R.id.tv_urine_protein, "field 'mTvUrineProtein'", TextView.class);
    target.mTvUrineKetone = Utils.findRequiredViewAsType(source, R.id.tv_urine_ketone, "field 'mTvUrineKetone'", TextView.class);
    target.mTvUrineOccult = Utils.findRequiredViewAsType(source, R.id.tv_urine_occult, "field 'mTvUrineOccult'", TextView.class);
    target.mEditOtherUrine = Utils.findRequiredViewAsType(source, R.id.edit_other_urine, "field 'mEditOtherUrine'", TextView.class);
    target.mEditTraceAlbumin = Utils.findRequiredViewAsType(source, R.id.edit_trace_albumin, "field 'mEditTraceAlbumin'", TextView.class);
    target.mTvDefecateOccul = Utils.findRequiredViewAsType(source, R.id.tv_defecate_occul, "field 'mTvDefecateOccul'", TextView.class);
    target.mEditSerumGlutamic = Utils.findRequiredViewAsType(source, R.id.edit_serum_glutamic, "field 'mEditSerumGlutamic'", TextView.class);
    target.mTvUrineSugar = Utils.findRequiredViewAsType(source, R.id.tv_urine_sugar, "field 'mTvUrineSugar'", TextView.class);
    target.mEditSerumAspertate = Utils.findRequiredViewAsType(source, R.id.edit_serum_aspertate, "field 'mEditSerumAspertate'", TextView.class);
    target.mEditAlbumin = Utils.findRequiredViewAsType(source, R.id.edit_albumin, "field 'mEditAlbumin'", TextView.class);
    target.mEditTotalBilirubin = Utils.findRequiredViewAsType(source, R.id.edit_total_bilirubin, "field 'mEditTotalBilirubin'", TextView.class);
    target.mEditCombiningBilirubin = Utils.findRequiredViewAsType(source, R.id.edit_combining_bilirubin, "field 'mEditCombiningBilirubin'", TextView.class);
    target.mEditPotassiumConcentration = Utils.findRequiredViewAsType(source, R.id.edit_potassium_concentration, "field 'mEditPotassiumConcentration'", TextView.class);
    target.mEditSerumSodium = Utils.findRequiredViewAsType(source, R.id.edit_serum_sodium, "field 'mEditSerumSodium'", TextView.class);
    // This id and this field name must match the layout resource and the fragment field exactly as
    // spelled, or binding fails.
    target.mEidtSerumCreatininen = Utils.findRequiredViewAsType(source, R.id.eidt_serum_creatininen, "field 'mEidtSerumCreatininen'", TextView.class);
    target.mEditUreaNitrogen = Utils.findRequiredViewAsType(source, R.id.edit_urea_nitrogen, "field 'mEditUreaNitrogen'", TextView.class);
    target.mEditTotalCholesterol = Utils.findRequiredViewAsType(source, R.id.edit_total_cholesterol, "field 'mEditTotalCholesterol'", TextView.class);
    target.mEditTriglycerides = Utils.findRequiredViewAsType(source, R.id.edit_triglycerides, "field 'mEditTriglycerides'", TextView.class);
    target.mEditCholesterol = Utils.findRequiredViewAsType(source, R.id.edit_cholesterol, "field 'mEditCholesterol'", TextView.class);
    target.mEditHDLCholesterol = Utils.findRequiredViewAsType(source, R.id.edit_HDL_cholesterol, "field 'mEditHDLCholesterol'", TextView.class);
    target.mEditGlycatedHemoglobin = Utils.findRequiredViewAsType(source, R.id.edit_glycated_hemoglobin, "field 'mEditGlycatedHemoglobin'", TextView.class);
    target.mTvSurfaceAntigen = Utils.findRequiredViewAsType(source, R.id.tv_surface_antigen, "field 'mTvSurfaceAntigen'", TextView.class);
    target.mTvElectrocardiogram = Utils.findRequiredViewAsType(source, R.id.tv_electrocardiogram, "field 'mTvElectrocardiogram'", TextView.class);
    target.mTvChestXRay = Utils.findRequiredViewAsType(source, R.id.tv_Chest_X_ray, "field 'mTvChestXRay'", TextView.class);
    // Field mTvUltrasound is bound to the tv_ultrasound_abdomen id, so here the field name and the
    // id name differ.
    target.mTvUltrasound = Utils.findRequiredViewAsType(source, R.id.tv_ultrasound_abdomen, "field 'mTvUltrasound'", TextView.class);
    target.mTvUltrasoundOther = Utils.findRequiredViewAsType(source, R.id.tv_ultrasound_other, "field 'mTvUltrasoundOther'", TextView.class);
    target.mTvCervicalSmear = Utils.findRequiredViewAsType(source, R.id.tv_cervical_smear, "field 'mTvCervicalSmear'", TextView.class);
    target.mEditOtherAssistCheck = Utils.findRequiredViewAsType(source, R.id.edit_other_assist_check, "field 'mEditOtherAssistCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared so that the field resets below can still
    // reach the fragment.
    AssistExamineFragment target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the old view tree be collected while the fragment instance
    // lives on.
    target.mEditGlucose = null;
    target.mEditHemoglobin = null;
    target.mEditWhiteCells = null;
    target.mEditPlatelet = null;
    target.mEditOther = null;
    target.mTvUrineProtein = null;
    target.mTvUrineKetone = null;
    target.mTvUrineOccult = null;
    target.mEditOtherUrine = null;
    target.mEditTraceAlbumin = null;
    target.mTvDefecateOccul = null;
    target.mEditSerumGlutamic = null;
    target.mTvUrineSugar = null;
    target.mEditSerumAspertate = null;
    target.mEditAlbumin = null;
    target.mEditTotalBilirubin = null;
    target.mEditCombiningBilirubin = null;
    target.mEditPotassiumConcentration = null;
    target.mEditSerumSodium = null;
    target.mEidtSerumCreatininen = null;
    target.mEditUreaNitrogen = null;
    target.mEditTotalCholesterol = null;
    target.mEditTriglycerides = null;
    target.mEditCholesterol = null;
    target.mEditHDLCholesterol = null;
    target.mEditGlycatedHemoglobin = null;
    target.mTvSurfaceAntigen = null;
    target.mTvElectrocardiogram = null;
    target.mTvChestXRay = null;
    target.mTvUltrasound = null;
    target.mTvUltrasoundOther = null;
    target.mTvCervicalSmear = null;
    target.mEditOtherAssistCheck = null;
  }
}
