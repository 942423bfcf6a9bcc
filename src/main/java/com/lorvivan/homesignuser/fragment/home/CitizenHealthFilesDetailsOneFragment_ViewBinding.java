/*
 * Connects the widgets of an inflated layout to fields of CitizenHealthFilesDetailsOneFragment and
 * sends their clicks to that fragment's onClick. The constructor walks the source view tree once,
 * in a fixed order. For each widget it finds the view by resource id, checks its class and writes
 * it into a fragment field. For clickable widgets it also keeps the view in a private holder and
 * attaches a debouncing listener. unbind is the counterpart and may run once, after the
 * constructor has returned: it nulls the fragment fields, removes every listener through the
 * holders and then clears the holders. Between those two calls the binding object, the fragment
 * and the bound views all refer to one another.
 */
package com.lorvivan.homesignuser.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

/**
 * Implementing Unbinder lets the owner keep this object only through that interface and call
 * unbind when the views go away. Its state is the target reference plus one View field for each
 * widget that received a click listener. Widgets bound without a listener are kept only in the
 * fragment's own fields, never here.
 */
public class CitizenHealthFilesDetailsOneFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. A null value therefore means the bindings
   * were already cleared, and unbind checks this before doing anything else.
   */
  private CitizenHealthFilesDetailsOneFragment target;

  /**
   * Each view... field holds the same object that was passed to setOnClickListener. This lets
   * unbind remove the listener even after it has nulled the fragment's field for that widget, and
   * also for widgets the fragment never had a field for.
   */
  private View viewIvDetailInfo;

  private View viewIvMedicalPayMethod;

  private View viewIvAnamnesisHistory;

  private View viewIvDrugAllergyHistory;

  private View viewIvExposeHistory;

  private View viewIvDisableStatus;

  private View viewIvOperationStatus;

  private View viewIvFamilyStatus;

  private View viewIvResidenceInfo;

  /**
   * Holders for the checked text views of the payment group. The fragment fields for these widgets
   * are typed AppCompatCheckedTextView, but the holders stay plain View because unbind only calls
   * setOnClickListener on them.
   */
  private View viewCtvLabourMedicalTreatmentInsurance;

  private View viewCtvCitizenMedicalTreatmentInsurance;

  private View viewCtvCountryCooperationMedicalTreatment;

  private View viewCtvPoorHelp;

  private View viewCtvBusinessMedicalTreatmentInsurance;

  private View viewCtvPolicyPay;

  private View viewCtvSelfPay;

  private View viewCtvOthers;

  /**
   * The father, mother, brother and child holders share the same eleven suffixes in the same
   * order. Adding one condition therefore means four new holders, four binding blocks and four
   * unbind pairs, one set per relative.
   */
  private View viewCtvFatherHypertension;

  private View viewCtvFatherDiabetes;

  private View viewCtvFatherCoronaryDisease;

  private View viewCtvFatherPulmonaryDisease;

  private View viewCtvFatherMalignancy;

  private View viewCtvFatherCerebralStroke;

  private View viewCtvFatherSevereMentalIllness;

  private View viewCtvFatherPhthisis;

  private View viewCtvFatherHepatitis;

  private View viewCtvFatherCongenitalMonstrosity;

  private View viewCtvFatherOtherDisease;

  private View viewCtvMotherHypertension;

  private View viewCtvMotherDiabetes;

  private View viewCtvMotherCoronaryDisease;

  private View viewCtvMotherPulmonaryDisease;

  private View viewCtvMotherMalignancy;

  private View viewCtvMotherCerebralStroke;

  private View viewCtvMotherSevereMentalIllness;

  private View viewCtvMotherPhthisis;

  private View viewCtvMotherHepatitis;

  private View viewCtvMotherCongenitalMonstrosity;

  private View viewCtvMotherOtherDisease;

  private View viewCtvBrotherHypertension;

  private View viewCtvBrotherDiabetes;

  private View viewCtvBrotherCoronaryDisease;

  private View viewCtvBrotherPulmonaryDisease;

  private View viewCtvBrotherMalignancy;

  private View viewCtvBrotherCerebralStroke;

  private View viewCtvBrotherSevereMentalIllness;

  private View viewCtvBrotherPhthisis;

  private View viewCtvBrotherHepatitis;

  private View viewCtvBrotherCongenitalMonstrosity;

  private View viewCtvBrotherOtherDisease;

  private View viewCtvChildHypertension;

  private View viewCtvChildDiabetes;

  private View viewCtvChildCoronaryDisease;

  private View viewCtvChildPulmonaryDisease;

  private View viewCtvChildMalignancy;

  private View viewCtvChildCerebralStroke;

  private View viewCtvChildSevereMentalIllness;

  private View viewCtvChildPhthisis;

  private View viewCtvChildHepatitis;

  private View viewCtvChildCongenitalMonstrosity;

  private View viewCtvChildOtherDisease;

  /**
   * Holders for the anamnesis boxes. viewCtvNoAnamnesis pairs with the fragment field
   * mCtvNoAnamnesi, whose name differs from both the holder and the id ctv_no_anamnesis, so
   * searching for one spelling will not find the others.
   */
  private View viewCtvNoAnamnesis;

  private View viewCtvHypertension;

  private View viewCtvDiabetes;

  private View viewCtvOthersAnamnesis;

  /**
   * Holders for the drug allergy boxes, ids ctv_no_drug_allergy through ctv_other_allergy. Like
   * every holder here, each is written once in the constructor and read only in unbind.
   */
  private View viewCtvNoDrugAllergy;

  private View viewCtvPenicillin;

  private View viewCtvAktisolWeiss;

  private View viewCtvStreptomycin;

  private View viewCtvOtherAllergy;

  /**
   * Holders for the exposure boxes ctv_no_expose, ctv_chemicals, ctv_poison and ctv_radial. All
   * four are routed to the same onClick.
   */
  private View viewCtvNoExpose;

  private View viewCtvChemicals;

  private View viewCtvPoison;

  private View viewCtvRadial;

  /**
   * ctv_no_disable is bound early, but the individual disability boxes, whose holders start at
   * viewCtvVision, are bound much later in the constructor.
   */
  private View viewCtvNoDisable;

  /**
   * The two genetic history boxes. The free-text field edit_genetic_history_name is bound
   * separately, without a listener, so it has no holder.
   */
  private View viewCtvNoGeneticHistory;

  private View viewCtvGeneticHistory;

  /**
   * Among the text views bound from tv_fuel_type to edit_genetic_history_name, tv_address is the
   * only one that also gets a listener, so it is the only one of them with a holder.
   */
  private View viewTvAddress;

  private View viewCtvVision;

  private View viewCtvListen;

  private View viewCtvLanguage;

  private View viewCtvBody;

  private View viewCtvKnowledge;

  private View viewCtvMental;

  private View viewCtvOthersDisable;

  /**
   * Holders for the three diagnose date text views. These views are also stored on the fragment,
   * so onClick receives the TextView itself and the fragment can write into it through its own
   * field.
   */
  private View viewTvHypertensionDiagnoseDate;

  private View viewTvDiabetesDiagnoseDate;

  private View viewTvOthersDiagnoseDate;

  /**
   * viewLlCommunity is the one ll_* holder whose view is also stored on the fragment, as
   * mLlCommunity. The ll_* holders from viewLlFuelType onward have no matching fragment field.
   */
  private View viewLlCommunity;

  /**
   * The holders from here down belong to widgets whose lookup description names only the method.
   * For btn_next, the three add triggers and the ll_* rows, these holders are the only references
   * this code keeps.
   */
  private View viewBtnNext;

  private View viewTvOperationAdd;

  private View viewTvWoundAdd;

  private View viewTvBloodTransfusionAdd;

  private View viewLlFuelType;

  private View viewLlDrinkType;

  private View viewLlToiletType;

  private View viewLlAnimalType;

  private View viewLlKitchenType;

  private View viewLlResidentType;

  private View viewLlSex;

  private View viewLlJobStatus;

  private View viewLlEducation;

  private View viewLlBloodType;

  private View viewLlMarryStatus;

  private View viewLlRhBloodType;

  private View viewLlBirthday;

  private View viewLlNation;

  /**
   * Needs source to contain every id looked up below, and every fragment field written here must
   * be visible from this package, so none may be private. The steps run strictly in order. If a
   * lookup or cast throws, the fields and listeners already set stay in place and later ones are
   * never reached.
   */
  public CitizenHealthFilesDetailsOneFragment_ViewBinding(
      final CitizenHealthFilesDetailsOneFragment target, View source) {
    // Stored for unbind. The listeners below capture the final parameter rather than this field,
    // so clearing this field later does not stop them from reaching the fragment.
    this.target = target;

    // The single local is reused by every block. findRequiredView fills it, castView narrows it
    // for the fragment field, the holder copies it and the listener is attached to it. Each block
    // must finish those steps before the next findRequiredView call overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when source has no view with this id. The
    // description string is used only in that exception's message, so a missing iv_detail_info is
    // reported against field 'mIvDetailInfo' and method 'onClick' instead of failing later with a
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_detail_info, "field 'mIvDetailInfo' and method 'onClick'");
    // castView checks the view already found against ImageView and throws IllegalStateException
    // for another class; a subclass of ImageView passes. It does not search again, so the field,
    // the holder and the listener all refer to one object.
    target.mIvDetailInfo = Utils.castView(view, R.id.iv_detail_info, "field 'mIvDetailInfo'", ImageView.class);
    // Kept for unbind, which nulls the fragment fields before removing listeners and so can no
    // longer reach this view through mIvDetailInfo.
    viewIvDetailInfo = view;
    // DebouncingOnClickListener routes onClick to doClick. It drops any click that arrives before
    // the main thread has run the re-enable step it posts after the last accepted click. That gate
    // is shared by all its instances, so a tap on one widget also blocks an immediate tap on any
    // other widget bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in the constructor forwards to this same target.onClick with the clicked
        // widget as its argument. That view, for example its id, is all the fragment gets to tell
        // the many widgets apart. Because the anonymous class captures target, the fragment stays
        // reachable from the view until unbind removes the listener.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call. With no listener
    // there is no holder, so the only reference to ll_detail_info kept by the binding is
    // mLlDetailInfo on the fragment, which unbind nulls.
    target.mLlDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_info, "field 'mLlDetailInfo'", LinearLayout.class);
    // The other header icons repeat the detail-info pattern: an ImageView that is both stored and
    // click-bound, followed by a LinearLayout found without a listener. Nothing here links an icon
    // to its layout, and onClick receives only the icon.
    view = Utils.findRequiredView(source, R.id.iv_medical_pay_method, "field 'mIvMedicalPayMethod' and method 'onClick'");
    target.mIvMedicalPayMethod = Utils.castView(view, R.id.iv_medical_pay_method, "field 'mIvMedicalPayMethod'", ImageView.class);
    viewIvMedicalPayMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only as a LinearLayout field. This class never touches it after the assignment, so any
    // later change to it has to go through mLlMedicalPayMethod on the fragment.
    target.mLlMedicalPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_medical_pay_method, "field 'mLlMedicalPayMethod'", LinearLayout.class);
    // If iv_anamnesis_history exists but is not an ImageView, castView throws and the constructor
    // stops at this point. The two header icons bound above keep their listeners, and nothing
    // below is bound.
    view = Utils.findRequiredView(source, R.id.iv_anamnesis_history, "field 'mIvAnamnesisHistory' and method 'onClick'");
    target.mIvAnamnesisHistory = Utils.castView(view, R.id.iv_anamnesis_history, "field 'mIvAnamnesisHistory'", ImageView.class);
    viewIvAnamnesisHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlAnamnesisHistory = Utils.findRequiredViewAsType(source, R.id.ll_anamnesis_history, "field 'mLlAnamnesisHistory'", LinearLayout.class);
    // Each icon gets its own DebouncingOnClickListener instance, but the shared gate still means a
    // double tap on iv_drug_allergy_history reaches onClick only once if both taps fall before the
    // re-enable step runs.
    view = Utils.findRequiredView(source, R.id.iv_drug_allergy_history, "field 'mIvDrugAllergyHistory' and method 'onClick'");
    target.mIvDrugAllergyHistory = Utils.castView(view, R.id.iv_drug_allergy_history, "field 'mIvDrugAllergyHistory'", ImageView.class);
    viewIvDrugAllergyHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlDrugAllergyHistory = Utils.findRequiredViewAsType(source, R.id.ll_drug_allergy_history, "field 'mLlDrugAllergyHistory'", LinearLayout.class);
    // The expose-history icon follows the same four steps: find, cast, keep and listen. Dropping
    // the holder assignment would leave unbind unable to remove this listener.
    view = Utils.findRequiredView(source, R.id.iv_expose_history, "field 'mIvExposeHistory' and method 'onClick'");
    target.mIvExposeHistory = Utils.castView(view, R.id.iv_expose_history, "field 'mIvExposeHistory'", ImageView.class);
    viewIvExposeHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlExposeHistory = Utils.findRequiredViewAsType(source, R.id.ll_expose_history, "field 'mLlExposeHistory'", LinearLayout.class);
    // The disable-status header binds only the icon and ll_disable_status. The boxes inside that
    // section are bound further down, with ctv_no_disable first and the individual kinds much
    // later.
    view = Utils.findRequiredView(source, R.id.iv_disable_status, "field 'mIvDisableStatus' and method 'onClick'");
    target.mIvDisableStatus = Utils.castView(view, R.id.iv_disable_status, "field 'mIvDisableStatus'", ImageView.class);
    viewIvDisableStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlDisableStatus = Utils.findRequiredViewAsType(source, R.id.ll_disable_status, "field 'mLlDisableStatus'", LinearLayout.class);
    // The operation-status icon and ll_operation_status bind here, but the operation entry
    // widgets, edit_operation_name, edit_operation_date and the tv_operation_add trigger, are
    // bound later in three separate places.
    view = Utils.findRequiredView(source, R.id.iv_operation_status, "field 'mIvOperationStatus' and method 'onClick'");
    target.mIvOperationStatus = Utils.castView(view, R.id.iv_operation_status, "field 'mIvOperationStatus'", ImageView.class);
    viewIvOperationStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlOperationStatus = Utils.findRequiredViewAsType(source, R.id.ll_operation_status, "field 'mLlOperationStatus'", LinearLayout.class);
    // The family-status icon is followed by ll_family_status. The 44 relative boxes bound from
    // ctv_father_hypertension onward are separate widgets, and this code gives each its own
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_family_status, "field 'mIvFamilyStatus' and method 'onClick'");
    target.mIvFamilyStatus = Utils.castView(view, R.id.iv_family_status, "field 'mIvFamilyStatus'", ImageView.class);
    viewIvFamilyStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlFamilyStatus = Utils.findRequiredViewAsType(source, R.id.ll_family_status, "field 'mLlFamilyStatus'", LinearLayout.class);
    // The last header icon. Its section layout is ll_residence_status, so the icon and layout ids
    // do not share a stem the way the other sections do.
    view = Utils.findRequiredView(source, R.id.iv_residence_info, "field 'mIvResidenceInfo' and method 'onClick'");
    target.mIvResidenceInfo = Utils.castView(view, R.id.iv_residence_info, "field 'mIvResidenceInfo'", ImageView.class);
    viewIvResidenceInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id ll_residence_status, not the field name, decides which widget lands in
    // mLlResidenceStatus. Renaming the field means changing it here and in unbind, while renaming
    // the id means changing only this line.
    target.mLlResidenceStatus = Utils.findRequiredViewAsType(source, R.id.ll_residence_status, "field 'mLlResidenceStatus'", LinearLayout.class);
    // From here on the checked text views are cast to AppCompatCheckedTextView, and a layout
    // widget of another class fails with IllegalStateException. A CheckedTextView does not flip
    // its checked state by itself when clicked, so any toggling seen on screen comes from the
    // handling behind onClick.
    view = Utils.findRequiredView(source, R.id.ctv_labour_medical_treatment_insurance, "field 'mCtvLabourMedicalTreatmentInsurance' and method 'onClick'");
    target.mCtvLabourMedicalTreatmentInsurance = Utils.castView(view, R.id.ctv_labour_medical_treatment_insurance, "field 'mCtvLabourMedicalTreatmentInsurance'", AppCompatCheckedTextView.class);
    viewCtvLabourMedicalTreatmentInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The payment choices from ctv_labour_medical_treatment_insurance to ctv_others are bound one
    // after another, each with its own listener instance. Nothing here groups them or relates
    // their checked states to one another.
    view = Utils.findRequiredView(source, R.id.ctv_citizen_medical_treatment_insurance, "field 'mCtvCitizenMedicalTreatmentInsurance' and method 'onClick'");
    target.mCtvCitizenMedicalTreatmentInsurance = Utils.castView(view, R.id.ctv_citizen_medical_treatment_insurance, "field 'mCtvCitizenMedicalTreatmentInsurance'", AppCompatCheckedTextView.class);
    viewCtvCitizenMedicalTreatmentInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description string mentions mCtvCountryCooperationMedicalTreatment, so if the id is
    // missing the exception message names that field even though the lookup is by id.
    view = Utils.findRequiredView(source, R.id.ctv_country_cooperation_medical_treatment, "field 'mCtvCountryCooperationMedicalTreatment' and method 'onClick'");
    target.mCtvCountryCooperationMedicalTreatment = Utils.castView(view, R.id.ctv_country_cooperation_medical_treatment, "field 'mCtvCountryCooperationMedicalTreatment'", AppCompatCheckedTextView.class);
    viewCtvCountryCooperationMedicalTreatment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ctv_poor_help is bound like the insurance boxes around it. Its position in the payment group
    // comes only from the order of these blocks, which is also the order unbind follows.
    view = Utils.findRequiredView(source, R.id.ctv_poor_help, "field 'mCtvPoorHelp' and method 'onClick'");
    target.mCtvPoorHelp = Utils.castView(view, R.id.ctv_poor_help, "field 'mCtvPoorHelp'", AppCompatCheckedTextView.class);
    viewCtvPoorHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fourth insurance-like choice. Like its neighbours, it is stored on the fragment and
    // click-bound, so onClick receives exactly the object the fragment holds in
    // mCtvBusinessMedicalTreatmentInsurance.
    view = Utils.findRequiredView(source, R.id.ctv_business_medical_treatment_insurance, "field 'mCtvBusinessMedicalTreatmentInsurance' and method 'onClick'");
    target.mCtvBusinessMedicalTreatmentInsurance = Utils.castView(view, R.id.ctv_business_medical_treatment_insurance, "field 'mCtvBusinessMedicalTreatmentInsurance'", AppCompatCheckedTextView.class);
    viewCtvBusinessMedicalTreatmentInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ctv_policy_pay and ctv_self_pay follow the insurance choices in the same group, with the
    // same binding and no extra link to each other.
    view = Utils.findRequiredView(source, R.id.ctv_policy_pay, "field 'mCtvPolicyPay' and method 'onClick'");
    target.mCtvPolicyPay = Utils.castView(view, R.id.ctv_policy_pay, "field 'mCtvPolicyPay'", AppCompatCheckedTextView.class);
    viewCtvPolicyPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If the same id appeared twice in the layout, the lookup would return only one of those
    // views, and only that one would get the listener.
    view = Utils.findRequiredView(source, R.id.ctv_self_pay, "field 'mCtvSelfPay' and method 'onClick'");
    target.mCtvSelfPay = Utils.castView(view, R.id.ctv_self_pay, "field 'mCtvSelfPay'", AppCompatCheckedTextView.class);
    viewCtvSelfPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The payment group uses the id ctv_others, while the anamnesis and disability groups use
    // ctv_others_anamnesis and ctv_others_disable. The three "others" ids stay distinct, so
    // onClick can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.ctv_others, "field 'mCtvOthers' and method 'onClick'");
    target.mCtvOthers = Utils.castView(view, R.id.ctv_others, "field 'mCtvOthers'", AppCompatCheckedTextView.class);
    viewCtvOthers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Family history starts with the father row. For example, if ctv_father_hypertension and
    // ctv_father_diabetes are tapped before the main thread re-enables the shared gate, only the
    // hypertension click reaches onClick.
    view = Utils.findRequiredView(source, R.id.ctv_father_hypertension, "field 'mCtvFatherHypertension' and method 'onClick'");
    target.mCtvFatherHypertension = Utils.castView(view, R.id.ctv_father_hypertension, "field 'mCtvFatherHypertension'", AppCompatCheckedTextView.class);
    viewCtvFatherHypertension = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_father_diabetes, "field 'mCtvFatherDiabetes' and method 'onClick'");
    target.mCtvFatherDiabetes = Utils.castView(view, R.id.ctv_father_diabetes, "field 'mCtvFatherDiabetes'", AppCompatCheckedTextView.class);
    viewCtvFatherDiabetes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Coronary disease is the third of the eleven suffixes. Each relative row uses the same
    // position, which keeps the four rows parallel in both the constructor and unbind.
    view = Utils.findRequiredView(source, R.id.ctv_father_coronary_disease, "field 'mCtvFatherCoronaryDisease' and method 'onClick'");
    target.mCtvFatherCoronaryDisease = Utils.castView(view, R.id.ctv_father_coronary_disease, "field 'mCtvFatherCoronaryDisease'", AppCompatCheckedTextView.class);
    viewCtvFatherCoronaryDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_father_pulmonary_disease, "field 'mCtvFatherPulmonaryDisease' and method 'onClick'");
    target.mCtvFatherPulmonaryDisease = Utils.castView(view, R.id.ctv_father_pulmonary_disease, "field 'mCtvFatherPulmonaryDisease'", AppCompatCheckedTextView.class);
    viewCtvFatherPulmonaryDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The malignancy box for the father. Its holder and its fragment field point to the same
    // AppCompatCheckedTextView until unbind clears both.
    view = Utils.findRequiredView(source, R.id.ctv_father_malignancy, "field 'mCtvFatherMalignancy' and method 'onClick'");
    target.mCtvFatherMalignancy = Utils.castView(view, R.id.ctv_father_malignancy, "field 'mCtvFatherMalignancy'", AppCompatCheckedTextView.class);
    viewCtvFatherMalignancy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_father_cerebral_stroke, "field 'mCtvFatherCerebralStroke' and method 'onClick'");
    target.mCtvFatherCerebralStroke = Utils.castView(view, R.id.ctv_father_cerebral_stroke, "field 'mCtvFatherCerebralStroke'", AppCompatCheckedTextView.class);
    viewCtvFatherCerebralStroke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The severe mental illness id is the longest suffix in the row. The description string uses
    // the field name, so error messages name mCtvFatherSevereMentalIllness.
    view = Utils.findRequiredView(source, R.id.ctv_father_severe_mental_illness, "field 'mCtvFatherSevereMentalIllness' and method 'onClick'");
    target.mCtvFatherSevereMentalIllness = Utils.castView(view, R.id.ctv_father_severe_mental_illness, "field 'mCtvFatherSevereMentalIllness'", AppCompatCheckedTextView.class);
    viewCtvFatherSevereMentalIllness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_father_phthisis, "field 'mCtvFatherPhthisis' and method 'onClick'");
    target.mCtvFatherPhthisis = Utils.castView(view, R.id.ctv_father_phthisis, "field 'mCtvFatherPhthisis'", AppCompatCheckedTextView.class);
    viewCtvFatherPhthisis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_father_hepatitis, "field 'mCtvFatherHepatitis' and method 'onClick'");
    target.mCtvFatherHepatitis = Utils.castView(view, R.id.ctv_father_hepatitis, "field 'mCtvFatherHepatitis'", AppCompatCheckedTextView.class);
    viewCtvFatherHepatitis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ctv_father_congenital_monstrosity keeps the layout's spelling. The field, the holder and the
    // unbind lines all repeat the same stem.
    view = Utils.findRequiredView(source, R.id.ctv_father_congenital_monstrosity, "field 'mCtvFatherCongenitalMonstrosity' and method 'onClick'");
    target.mCtvFatherCongenitalMonstrosity = Utils.castView(view, R.id.ctv_father_congenital_monstrosity, "field 'mCtvFatherCongenitalMonstrosity'", AppCompatCheckedTextView.class);
    viewCtvFatherCongenitalMonstrosity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last father box. The mother row that follows starts again at hypertension, so the ids
    // cycle with a period of eleven.
    view = Utils.findRequiredView(source, R.id.ctv_father_other_disease, "field 'mCtvFatherOtherDisease' and method 'onClick'");
    target.mCtvFatherOtherDisease = Utils.castView(view, R.id.ctv_father_other_disease, "field 'mCtvFatherOtherDisease'", AppCompatCheckedTextView.class);
    viewCtvFatherOtherDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The mother row uses the same eleven suffixes with mother in place of father, in the same
    // order. unbind clears them in that order too.
    view = Utils.findRequiredView(source, R.id.ctv_mother_hypertension, "field 'mCtvMotherHypertension' and method 'onClick'");
    target.mCtvMotherHypertension = Utils.castView(view, R.id.ctv_mother_hypertension, "field 'mCtvMotherHypertension'", AppCompatCheckedTextView.class);
    viewCtvMotherHypertension = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_mother_diabetes, "field 'mCtvMotherDiabetes' and method 'onClick'");
    target.mCtvMotherDiabetes = Utils.castView(view, R.id.ctv_mother_diabetes, "field 'mCtvMotherDiabetes'", AppCompatCheckedTextView.class);
    viewCtvMotherDiabetes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_mother_coronary_disease, "field 'mCtvMotherCoronaryDisease' and method 'onClick'");
    target.mCtvMotherCoronaryDisease = Utils.castView(view, R.id.ctv_mother_coronary_disease, "field 'mCtvMotherCoronaryDisease'", AppCompatCheckedTextView.class);
    viewCtvMotherCoronaryDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_mother_pulmonary_disease, "field 'mCtvMotherPulmonaryDisease' and method 'onClick'");
    target.mCtvMotherPulmonaryDisease = Utils.castView(view, R.id.ctv_mother_pulmonary_disease, "field 'mCtvMotherPulmonaryDisease'", AppCompatCheckedTextView.class);
    viewCtvMotherPulmonaryDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_mother_malignancy, "field 'mCtvMotherMalignancy' and method 'onClick'");
    target.mCtvMotherMalignancy = Utils.castView(view, R.id.ctv_mother_malignancy, "field 'mCtvMotherMalignancy'", AppCompatCheckedTextView.class);
    viewCtvMotherMalignancy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_mother_cerebral_stroke, "field 'mCtvMotherCerebralStroke' and method 'onClick'");
    target.mCtvMotherCerebralStroke = Utils.castView(view, R.id.ctv_mother_cerebral_stroke, "field 'mCtvMotherCerebralStroke'", AppCompatCheckedTextView.class);
    viewCtvMotherCerebralStroke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_mother_severe_mental_illness, "field 'mCtvMotherSevereMentalIllness' and method 'onClick'");
    target.mCtvMotherSevereMentalIllness = Utils.castView(view, R.id.ctv_mother_severe_mental_illness, "field 'mCtvMotherSevereMentalIllness'", AppCompatCheckedTextView.class);
    viewCtvMotherSevereMentalIllness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_mother_phthisis, "field 'mCtvMotherPhthisis' and method 'onClick'");
    target.mCtvMotherPhthisis = Utils.castView(view, R.id.ctv_mother_phthisis, "field 'mCtvMotherPhthisis'", AppCompatCheckedTextView.class);
    viewCtvMotherPhthisis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_mother_hepatitis, "field 'mCtvMotherHepatitis' and method 'onClick'");
    target.mCtvMotherHepatitis = Utils.castView(view, R.id.ctv_mother_hepatitis, "field 'mCtvMotherHepatitis'", AppCompatCheckedTextView.class);
    viewCtvMotherHepatitis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_mother_congenital_monstrosity, "field 'mCtvMotherCongenitalMonstrosity' and method 'onClick'");
    target.mCtvMotherCongenitalMonstrosity = Utils.castView(view, R.id.ctv_mother_congenital_monstrosity, "field 'mCtvMotherCongenitalMonstrosity'", AppCompatCheckedTextView.class);
    viewCtvMotherCongenitalMonstrosity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The mother row ends with ctv_mother_other_disease. A new condition added to the father row
    // needs a matching block here and in the other two rows to keep the grid complete.
    view = Utils.findRequiredView(source, R.id.ctv_mother_other_disease, "field 'mCtvMotherOtherDisease' and method 'onClick'");
    target.mCtvMotherOtherDisease = Utils.castView(view, R.id.ctv_mother_other_disease, "field 'mCtvMotherOtherDisease'", AppCompatCheckedTextView.class);
    viewCtvMotherOtherDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The brother row, with the same pattern and suffix order as the father and mother rows above.
    view = Utils.findRequiredView(source, R.id.ctv_brother_hypertension, "field 'mCtvBrotherHypertension' and method 'onClick'");
    target.mCtvBrotherHypertension = Utils.castView(view, R.id.ctv_brother_hypertension, "field 'mCtvBrotherHypertension'", AppCompatCheckedTextView.class);
    viewCtvBrotherHypertension = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_brother_diabetes, "field 'mCtvBrotherDiabetes' and method 'onClick'");
    target.mCtvBrotherDiabetes = Utils.castView(view, R.id.ctv_brother_diabetes, "field 'mCtvBrotherDiabetes'", AppCompatCheckedTextView.class);
    viewCtvBrotherDiabetes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_brother_coronary_disease, "field 'mCtvBrotherCoronaryDisease' and method 'onClick'");
    target.mCtvBrotherCoronaryDisease = Utils.castView(view, R.id.ctv_brother_coronary_disease, "field 'mCtvBrotherCoronaryDisease'", AppCompatCheckedTextView.class);
    viewCtvBrotherCoronaryDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_brother_pulmonary_disease, "field 'mCtvBrotherPulmonaryDisease' and method 'onClick'");
    target.mCtvBrotherPulmonaryDisease = Utils.castView(view, R.id.ctv_brother_pulmonary_disease, "field 'mCtvBrotherPulmonaryDisease'", AppCompatCheckedTextView.class);
    viewCtvBrotherPulmonaryDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_brother_malignancy, "field 'mCtvBrotherMalignancy' and method 'onClick'");
    target.mCtvBrotherMalignancy = Utils.castView(view, R.id.ctv_brother_malignancy, "field 'mCtvBrotherMalignancy'", AppCompatCheckedTextView.class);
    viewCtvBrotherMalignancy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_brother_cerebral_stroke, "field 'mCtvBrotherCerebralStroke' and method 'onClick'");
    target.mCtvBrotherCerebralStroke = Utils.castView(view, R.id.ctv_brother_cerebral_stroke, "field 'mCtvBrotherCerebralStroke'", AppCompatCheckedTextView.class);
    viewCtvBrotherCerebralStroke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_brother_severe_mental_illness, "field 'mCtvBrotherSevereMentalIllness' and method 'onClick'");
    target.mCtvBrotherSevereMentalIllness = Utils.castView(view, R.id.ctv_brother_severe_mental_illness, "field 'mCtvBrotherSevereMentalIllness'", AppCompatCheckedTextView.class);
    viewCtvBrotherSevereMentalIllness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_brother_phthisis, "field 'mCtvBrotherPhthisis' and method 'onClick'");
    target.mCtvBrotherPhthisis = Utils.castView(view, R.id.ctv_brother_phthisis, "field 'mCtvBrotherPhthisis'", AppCompatCheckedTextView.class);
    viewCtvBrotherPhthisis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_brother_hepatitis, "field 'mCtvBrotherHepatitis' and method 'onClick'");
    target.mCtvBrotherHepatitis = Utils.castView(view, R.id.ctv_brother_hepatitis, "field 'mCtvBrotherHepatitis'", AppCompatCheckedTextView.class);
    viewCtvBrotherHepatitis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_brother_congenital_monstrosity, "field 'mCtvBrotherCongenitalMonstrosity' and method 'onClick'");
    target.mCtvBrotherCongenitalMonstrosity = Utils.castView(view, R.id.ctv_brother_congenital_monstrosity, "field 'mCtvBrotherCongenitalMonstrosity'", AppCompatCheckedTextView.class);
    viewCtvBrotherCongenitalMonstrosity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last brother box. After it the child row completes the grid of relatives.
    view = Utils.findRequiredView(source, R.id.ctv_brother_other_disease, "field 'mCtvBrotherOtherDisease' and method 'onClick'");
    target.mCtvBrotherOtherDisease = Utils.castView(view, R.id.ctv_brother_other_disease, "field 'mCtvBrotherOtherDisease'", AppCompatCheckedTextView.class);
    viewCtvBrotherOtherDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The child row ends the family grid. Once it is bound, the fragment holds 44 relative boxes,
    // four relatives times eleven conditions, each with its own holder here.
    view = Utils.findRequiredView(source, R.id.ctv_child_hypertension, "field 'mCtvChildHypertension' and method 'onClick'");
    target.mCtvChildHypertension = Utils.castView(view, R.id.ctv_child_hypertension, "field 'mCtvChildHypertension'", AppCompatCheckedTextView.class);
    viewCtvChildHypertension = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_child_diabetes, "field 'mCtvChildDiabetes' and method 'onClick'");
    target.mCtvChildDiabetes = Utils.castView(view, R.id.ctv_child_diabetes, "field 'mCtvChildDiabetes'", AppCompatCheckedTextView.class);
    viewCtvChildDiabetes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_child_coronary_disease, "field 'mCtvChildCoronaryDisease' and method 'onClick'");
    target.mCtvChildCoronaryDisease = Utils.castView(view, R.id.ctv_child_coronary_disease, "field 'mCtvChildCoronaryDisease'", AppCompatCheckedTextView.class);
    viewCtvChildCoronaryDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_child_pulmonary_disease, "field 'mCtvChildPulmonaryDisease' and method 'onClick'");
    target.mCtvChildPulmonaryDisease = Utils.castView(view, R.id.ctv_child_pulmonary_disease, "field 'mCtvChildPulmonaryDisease'", AppCompatCheckedTextView.class);
    viewCtvChildPulmonaryDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_child_malignancy, "field 'mCtvChildMalignancy' and method 'onClick'");
    target.mCtvChildMalignancy = Utils.castView(view, R.id.ctv_child_malignancy, "field 'mCtvChildMalignancy'", AppCompatCheckedTextView.class);
    viewCtvChildMalignancy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_child_cerebral_stroke, "field 'mCtvChildCerebralStroke' and method 'onClick'");
    target.mCtvChildCerebralStroke = Utils.castView(view, R.id.ctv_child_cerebral_stroke, "field 'mCtvChildCerebralStroke'", AppCompatCheckedTextView.class);
    viewCtvChildCerebralStroke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_child_severe_mental_illness, "field 'mCtvChildSevereMentalIllness' and method 'onClick'");
    target.mCtvChildSevereMentalIllness = Utils.castView(view, R.id.ctv_child_severe_mental_illness, "field 'mCtvChildSevereMentalIllness'", AppCompatCheckedTextView.class);
    viewCtvChildSevereMentalIllness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_child_phthisis, "field 'mCtvChildPhthisis' and method 'onClick'");
    target.mCtvChildPhthisis = Utils.castView(view, R.id.ctv_child_phthisis, "field 'mCtvChildPhthisis'", AppCompatCheckedTextView.class);
    viewCtvChildPhthisis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_child_hepatitis, "field 'mCtvChildHepatitis' and method 'onClick'");
    target.mCtvChildHepatitis = Utils.castView(view, R.id.ctv_child_hepatitis, "field 'mCtvChildHepatitis'", AppCompatCheckedTextView.class);
    viewCtvChildHepatitis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_child_congenital_monstrosity, "field 'mCtvChildCongenitalMonstrosity' and method 'onClick'");
    target.mCtvChildCongenitalMonstrosity = Utils.castView(view, R.id.ctv_child_congenital_monstrosity, "field 'mCtvChildCongenitalMonstrosity'", AppCompatCheckedTextView.class);
    viewCtvChildCongenitalMonstrosity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ctv_child_other_disease is the last box of the grid. The anamnesis boxes after it use ids
    // without a relative prefix.
    view = Utils.findRequiredView(source, R.id.ctv_child_other_disease, "field 'mCtvChildOtherDisease' and method 'onClick'");
    target.mCtvChildOtherDisease = Utils.castView(view, R.id.ctv_child_other_disease, "field 'mCtvChildOtherDisease'", AppCompatCheckedTextView.class);
    viewCtvChildOtherDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id ctv_no_anamnesis is stored in mCtvNoAnamnesi and in the holder viewCtvNoAnamnesis.
    // The description repeats the field name, so a missing view is reported under mCtvNoAnamnesi.
    view = Utils.findRequiredView(source, R.id.ctv_no_anamnesis, "field 'mCtvNoAnamnesi' and method 'onClick'");
    target.mCtvNoAnamnesi = Utils.castView(view, R.id.ctv_no_anamnesis, "field 'mCtvNoAnamnesi'", AppCompatCheckedTextView.class);
    viewCtvNoAnamnesis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ctv_hypertension and ctv_diabetes are separate ids from the relative-prefixed hypertension
    // and diabetes boxes above, so onClick receives different view objects for them.
    view = Utils.findRequiredView(source, R.id.ctv_hypertension, "field 'mCtvHypertension' and method 'onClick'");
    target.mCtvHypertension = Utils.castView(view, R.id.ctv_hypertension, "field 'mCtvHypertension'", AppCompatCheckedTextView.class);
    viewCtvHypertension = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_diabetes, "field 'mCtvDiabetes' and method 'onClick'");
    target.mCtvDiabetes = Utils.castView(view, R.id.ctv_diabetes, "field 'mCtvDiabetes'", AppCompatCheckedTextView.class);
    viewCtvDiabetes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The "others" anamnesis box. Its free-text partner, edit_other_anamnesis, is bound near the
    // end without a listener.
    view = Utils.findRequiredView(source, R.id.ctv_others_anamnesis, "field 'mCtvOthersAnamnesis' and method 'onClick'");
    target.mCtvOthersAnamnesis = Utils.castView(view, R.id.ctv_others_anamnesis, "field 'mCtvOthersAnamnesis'", AppCompatCheckedTextView.class);
    viewCtvOthersAnamnesis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Drug allergy choices run from ctv_no_drug_allergy to ctv_other_allergy. As in the other
    // groups, each box has its own listener and the views are not linked to one another here.
    view = Utils.findRequiredView(source, R.id.ctv_no_drug_allergy, "field 'mCtvNoDrugAllergy' and method 'onClick'");
    target.mCtvNoDrugAllergy = Utils.castView(view, R.id.ctv_no_drug_allergy, "field 'mCtvNoDrugAllergy'", AppCompatCheckedTextView.class);
    viewCtvNoDrugAllergy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ctv_penicillin, ctv_aktisol_weiss and ctv_streptomycin are the named allergy choices between
    // the "no" and "other" boxes of this group.
    view = Utils.findRequiredView(source, R.id.ctv_penicillin, "field 'mCtvPenicillin' and method 'onClick'");
    target.mCtvPenicillin = Utils.castView(view, R.id.ctv_penicillin, "field 'mCtvPenicillin'", AppCompatCheckedTextView.class);
    viewCtvPenicillin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_aktisol_weiss, "field 'mCtvAktisolWeiss' and method 'onClick'");
    target.mCtvAktisolWeiss = Utils.castView(view, R.id.ctv_aktisol_weiss, "field 'mCtvAktisolWeiss'", AppCompatCheckedTextView.class);
    viewCtvAktisolWeiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any allergy id were missing, binding would stop here. The payment, family and anamnesis
    // boxes above would stay bound and would keep their listeners until the object is discarded.
    view = Utils.findRequiredView(source, R.id.ctv_streptomycin, "field 'mCtvStreptomycin' and method 'onClick'");
    target.mCtvStreptomycin = Utils.castView(view, R.id.ctv_streptomycin, "field 'mCtvStreptomycin'", AppCompatCheckedTextView.class);
    viewCtvStreptomycin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ctv_other_allergy closes the allergy group. Unlike anamnesis and disability, no free-text
    // EditText for it is bound in this constructor.
    view = Utils.findRequiredView(source, R.id.ctv_other_allergy, "field 'mCtvOtherAllergy' and method 'onClick'");
    target.mCtvOtherAllergy = Utils.castView(view, R.id.ctv_other_allergy, "field 'mCtvOtherAllergy'", AppCompatCheckedTextView.class);
    viewCtvOtherAllergy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The exposure choices, ctv_no_expose through ctv_radial, are bound as four consecutive blocks
    // with identical structure.
    view = Utils.findRequiredView(source, R.id.ctv_no_expose, "field 'mCtvNoExpose' and method 'onClick'");
    target.mCtvNoExpose = Utils.castView(view, R.id.ctv_no_expose, "field 'mCtvNoExpose'", AppCompatCheckedTextView.class);
    viewCtvNoExpose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_chemicals, "field 'mCtvChemicals' and method 'onClick'");
    target.mCtvChemicals = Utils.castView(view, R.id.ctv_chemicals, "field 'mCtvChemicals'", AppCompatCheckedTextView.class);
    viewCtvChemicals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_poison, "field 'mCtvPoison' and method 'onClick'");
    target.mCtvPoison = Utils.castView(view, R.id.ctv_poison, "field 'mCtvPoison'", AppCompatCheckedTextView.class);
    viewCtvPoison = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_radial, "field 'mCtvRadial' and method 'onClick'");
    target.mCtvRadial = Utils.castView(view, R.id.ctv_radial, "field 'mCtvRadial'", AppCompatCheckedTextView.class);
    viewCtvRadial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ctv_no_disable opens the disability boxes. The individual kinds, ctv_vision through
    // ctv_others_disable, are bound after the address fields, so this group's bindings are not
    // contiguous.
    view = Utils.findRequiredView(source, R.id.ctv_no_disable, "field 'mCtvNoDisable' and method 'onClick'");
    target.mCtvNoDisable = Utils.castView(view, R.id.ctv_no_disable, "field 'mCtvNoDisable'", AppCompatCheckedTextView.class);
    viewCtvNoDisable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two genetic history boxes. The matching name field, edit_genetic_history_name, is found
    // later as a plain EditText.
    view = Utils.findRequiredView(source, R.id.ctv_no_genetic_history, "field 'mCtvNoGeneticHistory' and method 'onClick'");
    target.mCtvNoGeneticHistory = Utils.castView(view, R.id.ctv_no_genetic_history, "field 'mCtvNoGeneticHistory'", AppCompatCheckedTextView.class);
    viewCtvNoGeneticHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_genetic_history, "field 'mCtvGeneticHistory' and method 'onClick'");
    target.mCtvGeneticHistory = Utils.castView(view, R.id.ctv_genetic_history, "field 'mCtvGeneticHistory'", AppCompatCheckedTextView.class);
    viewCtvGeneticHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Three diagnose containers are found without listeners, while their date text views,
    // tv_*_diagnose_date, are click-bound near the end. The field keeps the spelling
    // mLLDiabetesnDiagnose, and unbind uses the same name.
    target.mLLHypertensionDiagnose = Utils.findRequiredViewAsType(source, R.id.ll_hypertension_diagnose, "field 'mLLHypertensionDiagnose'", LinearLayout.class);
    target.mLLDiabetesnDiagnose = Utils.findRequiredViewAsType(source, R.id.ll_diabetes_diagnose, "field 'mLLDiabetesnDiagnose'", LinearLayout.class);
    target.mLLOthersDiagnose = Utils.findRequiredViewAsType(source, R.id.ll_others_diagnose, "field 'mLLOthersDiagnose'", LinearLayout.class);
    // The operation, wound and transfusion containers are bound as LinearLayouts only. Their add
    // triggers, tv_operation_add, tv_wound_add and tv_blood_transfusion_add, are click-bound later
    // without fragment fields.
    target.mLLOperationContainer = Utils.findRequiredViewAsType(source, R.id.ll_operation_container, "field 'mLLOperationContainer'", LinearLayout.class);
    target.mLLWoundContainer = Utils.findRequiredViewAsType(source, R.id.ll_wound_container, "field 'mLLWoundContainer'", LinearLayout.class);
    target.mLLBloodTransfusionContainer = Utils.findRequiredViewAsType(source, R.id.ll_blood_transfusion_container, "field 'mLLBloodTransfusionContainer'", LinearLayout.class);
    // The edit texts are typed EditText. The fragment receives the views themselves, so reading
    // their text always reflects what is on screen, and no copy of the text is kept here.
    target.mEditBloodTransfusionReason = Utils.findRequiredViewAsType(source, R.id.edit_blood_transfusion_reason, "field 'mEditBloodTransfusionReason'", EditText.class);
    target.mEditBloodTransfusionDate = Utils.findRequiredViewAsType(source, R.id.edit_blood_transfusion_date, "field 'mEditBloodTransfusionDate'", EditText.class);
    // edit_wound_name lands in mEditWounsName. The field keeps that spelling in unbind as well.
    target.mEditWounsName = Utils.findRequiredViewAsType(source, R.id.edit_wound_name, "field 'mEditWounsName'", EditText.class);
    target.mEditWoundDate = Utils.findRequiredViewAsType(source, R.id.edit_wound_date, "field 'mEditWoundDate'", EditText.class);
    // The operation name and date edit texts bind last of the six entry fields. All six are found
    // by id only, with no listener and no holder.
    target.mEditOperationName = Utils.findRequiredViewAsType(source, R.id.edit_operation_name, "field 'mEditOperationName'", EditText.class);
    target.mEditOperationDate = Utils.findRequiredViewAsType(source, R.id.edit_operation_date, "field 'mEditOperationDate'", EditText.class);
    // The listener for the fuel type is on ll_fuel_type, bound near the end, not on tv_fuel_type,
    // so a tap on that row gives onClick the LinearLayout. The same split holds for drink, toilet,
    // animal, kitchen, resident type, sex, nation, birthday, job, education, blood type, marriage
    // and Rh.
    target.mTvFuelType = Utils.findRequiredViewAsType(source, R.id.tv_fuel_type, "field 'mTvFuelType'", TextView.class);
    target.mTvDrinkType = Utils.findRequiredViewAsType(source, R.id.tv_drink_type, "field 'mTvDrinkType'", TextView.class);
    target.mTvToiletType = Utils.findRequiredViewAsType(source, R.id.tv_toilet_type, "field 'mTvToiletType'", TextView.class);
    target.mTvAnimalType = Utils.findRequiredViewAsType(source, R.id.tv_animal_type, "field 'mTvAnimalType'", TextView.class);
    target.mTvKitchenType = Utils.findRequiredViewAsType(source, R.id.tv_kitchen_type, "field 'mTvKitchenType'", TextView.class);
    // tv_citizen_file_id has no row listener anywhere in this constructor. It is stored only as a
    // field on the fragment.
    target.mTvCitizenFileId = Utils.findRequiredViewAsType(source, R.id.tv_citizen_file_id, "field 'mTvCitizenFileId'", TextView.class);
    // edit_name, edit_tel, edit_id_card and the other edit_* fields in this stretch are found
    // without listeners, so onClick is never called for them from here.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'mTvNation'", TextView.class);
    target.mEditTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEditTel'", EditText.class);
    // The layout id is tv_bithday while the field is mTvBirthday. The lookup matches on the id, so
    // renaming the field does not touch this id, but changing the id requires editing this line.
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_bithday, "field 'mTvBirthday'", TextView.class);
    target.mEditIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'mEditIdCard'", EditText.class);
    // tv_community is stored as text only. Its click goes to ll_community, which, unlike the other
    // rows, is also stored on the fragment.
    target.mTvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
    target.mTvResidentType = Utils.findRequiredViewAsType(source, R.id.tv_resident_type, "field 'mTvResidentType'", TextView.class);
    // tv_address is both a field and click-bound, so for the address onClick receives the TextView
    // itself rather than an enclosing row.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // edit_country is cast only to TextView. An EditText in the layout still passes, because
    // EditText extends TextView, but the fragment sees it through the TextView type.
    target.mEditCountry = Utils.findRequiredViewAsType(source, R.id.edit_country, "field 'mEditCountry'", TextView.class);
    target.mEditAddressDetail = Utils.findRequiredViewAsType(source, R.id.edit_address_detail, "field 'mEditAddressDetail'", EditText.class);
    // tv_job_status, tv_blood_type, tv_rh_blood_type, tv_education and tv_marry_status get no
    // listener. Their rows, ll_job_status, ll_blood_type, ll_rh_blood_type, ll_education and
    // ll_marry_status, carry the clicks.
    target.mTvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_status, "field 'mTvJobStatus'", TextView.class);
    target.mEditWorkUnit = Utils.findRequiredViewAsType(source, R.id.edit_work_unit, "field 'mEditWorkUnit'", EditText.class);
    target.mTvBloodType = Utils.findRequiredViewAsType(source, R.id.tv_blood_type, "field 'mTvBloodType'", TextView.class);
    target.mTvRhBloodType = Utils.findRequiredViewAsType(source, R.id.tv_rh_blood_type, "field 'mTvRhBloodType'", TextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mTvMarryStatus = Utils.findRequiredViewAsType(source, R.id.tv_marry_status, "field 'mTvMarryStatus'", TextView.class);
    // The two linkman edit texts are bound as EditText, so a layout that used a plain TextView for
    // either id would fail the cast.
    target.mEditLinkmanName = Utils.findRequiredViewAsType(source, R.id.edit_linkman_name, "field 'mEditLinkmanName'", EditText.class);
    target.mEditLinkmanTel = Utils.findRequiredViewAsType(source, R.id.edit_linkman_tel, "field 'mEditLinkmanTel'", EditText.class);
    target.mEditGeneticHistoryName = Utils.findRequiredViewAsType(source, R.id.edit_genetic_history_name, "field 'mEditGeneticHistoryName'", EditText.class);
    // The disability kinds, ctv_vision through ctv_others_disable, each get their own listener.
    // Together with ctv_no_disable, bound earlier, they are the views onClick receives for this
    // group.
    view = Utils.findRequiredView(source, R.id.ctv_vision, "field 'mCtvVision' and method 'onClick'");
    target.mCtvVision = Utils.castView(view, R.id.ctv_vision, "field 'mCtvVision'", AppCompatCheckedTextView.class);
    viewCtvVision = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_listen, "field 'mCtvListen' and method 'onClick'");
    target.mCtvListen = Utils.castView(view, R.id.ctv_listen, "field 'mCtvListen'", AppCompatCheckedTextView.class);
    viewCtvListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ctv_language and ctv_body follow ctv_listen. Every disability box is both stored and
    // click-bound, so the fragment can read the checked state through its field.
    view = Utils.findRequiredView(source, R.id.ctv_language, "field 'mCtvLanguage' and method 'onClick'");
    target.mCtvLanguage = Utils.castView(view, R.id.ctv_language, "field 'mCtvLanguage'", AppCompatCheckedTextView.class);
    viewCtvLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_body, "field 'mCtvBody' and method 'onClick'");
    target.mCtvBody = Utils.castView(view, R.id.ctv_body, "field 'mCtvBody'", AppCompatCheckedTextView.class);
    viewCtvBody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_knowledge, "field 'mCtvKnowledge' and method 'onClick'");
    target.mCtvKnowledge = Utils.castView(view, R.id.ctv_knowledge, "field 'mCtvKnowledge'", AppCompatCheckedTextView.class);
    viewCtvKnowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_mental, "field 'mCtvMental' and method 'onClick'");
    target.mCtvMental = Utils.castView(view, R.id.ctv_mental, "field 'mCtvMental'", AppCompatCheckedTextView.class);
    viewCtvMental = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ctv_others_disable is the last disability box. Its free-text field, edit_other_disable, is
    // bound right after it.
    view = Utils.findRequiredView(source, R.id.ctv_others_disable, "field 'mCtvOthersDisable' and method 'onClick'");
    target.mCtvOthersDisable = Utils.castView(view, R.id.ctv_others_disable, "field 'mCtvOthersDisable'", AppCompatCheckedTextView.class);
    viewCtvOthersDisable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The free-text fields for other disability and other anamnesis have no listeners. onClick
    // only ever sees the boxes next to them, never these EditTexts.
    target.mEditOtherDisable = Utils.findRequiredViewAsType(source, R.id.edit_other_disable, "field 'mEditOtherDisable'", EditText.class);
    target.mEditOtherAnamnesis = Utils.findRequiredViewAsType(source, R.id.edit_other_anamnesis, "field 'mEditOtherAnamnesis'", EditText.class);
    // The three diagnose date text views are click-bound and also stored, so onClick receives the
    // TextView and the fragment can write a value into it through the field.
    view = Utils.findRequiredView(source, R.id.tv_hypertension_diagnose_date, "field 'mTvHypertensionDiagnoseDate' and method 'onClick'");
    target.mTvHypertensionDiagnoseDate = Utils.castView(view, R.id.tv_hypertension_diagnose_date, "field 'mTvHypertensionDiagnoseDate'", TextView.class);
    viewTvHypertensionDiagnoseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diabetes_diagnose_date, "field 'mTvDiabetesDiagnoseDate' and method 'onClick'");
    target.mTvDiabetesDiagnoseDate = Utils.castView(view, R.id.tv_diabetes_diagnose_date, "field 'mTvDiabetesDiagnoseDate'", TextView.class);
    viewTvDiabetesDiagnoseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_others_diagnose_date completes the set for hypertension, diabetes and others, matching
    // the three diagnose containers bound earlier.
    view = Utils.findRequiredView(source, R.id.tv_others_diagnose_date, "field 'mTvOthersDiagnoseDate' and method 'onClick'");
    target.mTvOthersDiagnoseDate = Utils.castView(view, R.id.tv_others_diagnose_date, "field 'mTvOthersDiagnoseDate'", TextView.class);
    viewTvOthersDiagnoseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_community is the only LinearLayout here that is both stored on the fragment and given a
    // listener. The ll_* rows after it are click-only.
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'mLlCommunity' and method 'onClick'");
    target.mLlCommunity = Utils.castView(view, R.id.ll_community, "field 'mLlCommunity'", LinearLayout.class);
    viewLlCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_next has no fragment field, and the description names only the method, so a missing
    // btn_next is reported as method 'onClick'. viewBtnNext is the one reference kept, and unbind
    // needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add triggers for operations, wounds and transfusions are click-only with no fields.
    // onClick receives these TextViews, while the containers bound earlier are reached through the
    // fragment's own fields.
    view = Utils.findRequiredView(source, R.id.tv_operation_add, "method 'onClick'");
    viewTvOperationAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wound_add, "method 'onClick'");
    viewTvWoundAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blood_transfusion_add, "method 'onClick'");
    viewTvBloodTransfusionAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ll_* rows from here to ll_nation carry the clicks for the type and status text views
    // bound earlier. None of them is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_fuel_type, "method 'onClick'");
    viewLlFuelType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drink_type, "method 'onClick'");
    viewLlDrinkType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toilet_type, "method 'onClick'");
    viewLlToiletType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_animal_type, "method 'onClick'");
    viewLlAnimalType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kitchen_type, "method 'onClick'");
    viewLlKitchenType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_resident_type pairs with tv_resident_type: the row carries the click, and the text view,
    // bound earlier, holds the shown value.
    view = Utils.findRequiredView(source, R.id.ll_resident_type, "method 'onClick'");
    viewLlResidentType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_sex and tv_sex split the click and the text the same way, as do ll_nation and tv_nation
    // below.
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_status, "method 'onClick'");
    viewLlJobStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onClick'");
    viewLlEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blood_type, "method 'onClick'");
    viewLlBloodType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marry_status, "method 'onClick'");
    viewLlMarryStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rh_blood_type, "method 'onClick'");
    viewLlRhBloodType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_birthday carries the click for the birthday row, whose text view id is tv_bithday.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last binding. Once this block has run without throwing, every id listed above has been
    // found and every listener attached.
    view = Utils.findRequiredView(source, R.id.ll_nation, "method 'onClick'");
    viewLlNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * May run at most once, after a constructor that completed. It leaves the fragment's fields null
   * and the views without listeners.
   */
  @Override
  public void unbind() {
    // Copied into a local so that this.target can be cleared before the fragment fields are
    // nulled.
    CitizenHealthFilesDetailsOneFragment target = this.target;
    // A second call finds target null and throws IllegalStateException instead of silently
    // returning, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first to mark the object as spent. If a later step threw, any retry would hit the
    // check above.
    this.target = null;

    // Nulls the fragment fields in the same order the constructor assigned them, from the
    // detail-info icon to ll_community. Widgets that have only a holder, such as btn_next, the add
    // triggers and the ll_* rows, have nothing to null here.
    target.mIvDetailInfo = null;
    target.mLlDetailInfo = null;
    target.mIvMedicalPayMethod = null;
    target.mLlMedicalPayMethod = null;
    target.mIvAnamnesisHistory = null;
    target.mLlAnamnesisHistory = null;
    target.mIvDrugAllergyHistory = null;
    target.mLlDrugAllergyHistory = null;
    target.mIvExposeHistory = null;
    target.mLlExposeHistory = null;
    target.mIvDisableStatus = null;
    target.mLlDisableStatus = null;
    target.mIvOperationStatus = null;
    target.mLlOperationStatus = null;
    target.mIvFamilyStatus = null;
    target.mLlFamilyStatus = null;
    target.mIvResidenceInfo = null;
    target.mLlResidenceStatus = null;
    // Nulling these fields does not remove their listeners. The views still hold the listeners
    // until the holder loop further down clears them.
    target.mCtvLabourMedicalTreatmentInsurance = null;
    target.mCtvCitizenMedicalTreatmentInsurance = null;
    target.mCtvCountryCooperationMedicalTreatment = null;
    target.mCtvPoorHelp = null;
    target.mCtvBusinessMedicalTreatmentInsurance = null;
    target.mCtvPolicyPay = null;
    target.mCtvSelfPay = null;
    target.mCtvOthers = null;
    target.mCtvFatherHypertension = null;
    target.mCtvFatherDiabetes = null;
    target.mCtvFatherCoronaryDisease = null;
    target.mCtvFatherPulmonaryDisease = null;
    target.mCtvFatherMalignancy = null;
    target.mCtvFatherCerebralStroke = null;
    target.mCtvFatherSevereMentalIllness = null;
    target.mCtvFatherPhthisis = null;
    target.mCtvFatherHepatitis = null;
    target.mCtvFatherCongenitalMonstrosity = null;
    target.mCtvFatherOtherDisease = null;
    target.mCtvMotherHypertension = null;
    target.mCtvMotherDiabetes = null;
    target.mCtvMotherCoronaryDisease = null;
    target.mCtvMotherPulmonaryDisease = null;
    target.mCtvMotherMalignancy = null;
    target.mCtvMotherCerebralStroke = null;
    target.mCtvMotherSevereMentalIllness = null;
    target.mCtvMotherPhthisis = null;
    target.mCtvMotherHepatitis = null;
    target.mCtvMotherCongenitalMonstrosity = null;
    target.mCtvMotherOtherDisease = null;
    target.mCtvBrotherHypertension = null;
    target.mCtvBrotherDiabetes = null;
    target.mCtvBrotherCoronaryDisease = null;
    target.mCtvBrotherPulmonaryDisease = null;
    target.mCtvBrotherMalignancy = null;
    target.mCtvBrotherCerebralStroke = null;
    target.mCtvBrotherSevereMentalIllness = null;
    target.mCtvBrotherPhthisis = null;
    target.mCtvBrotherHepatitis = null;
    target.mCtvBrotherCongenitalMonstrosity = null;
    target.mCtvBrotherOtherDisease = null;
    target.mCtvChildHypertension = null;
    target.mCtvChildDiabetes = null;
    target.mCtvChildCoronaryDisease = null;
    target.mCtvChildPulmonaryDisease = null;
    target.mCtvChildMalignancy = null;
    target.mCtvChildCerebralStroke = null;
    target.mCtvChildSevereMentalIllness = null;
    target.mCtvChildPhthisis = null;
    target.mCtvChildHepatitis = null;
    target.mCtvChildCongenitalMonstrosity = null;
    target.mCtvChildOtherDisease = null;
    // mCtvNoAnamnesi must match the name assigned in the constructor. The same view's holder,
    // viewCtvNoAnamnesis, is handled further down.
    target.mCtvNoAnamnesi = null;
    target.mCtvHypertension = null;
    target.mCtvDiabetes = null;
    target.mCtvOthersAnamnesis = null;
    target.mCtvNoDrugAllergy = null;
    target.mCtvPenicillin = null;
    target.mCtvAktisolWeiss = null;
    target.mCtvStreptomycin = null;
    target.mCtvOtherAllergy = null;
    target.mCtvNoExpose = null;
    target.mCtvChemicals = null;
    target.mCtvPoison = null;
    target.mCtvRadial = null;
    target.mCtvNoDisable = null;
    target.mCtvNoGeneticHistory = null;
    target.mCtvGeneticHistory = null;
    // The diagnose, operation, wound and transfusion containers and edit texts had no listeners,
    // so nulling the field is the only step they need.
    target.mLLHypertensionDiagnose = null;
    target.mLLDiabetesnDiagnose = null;
    target.mLLOthersDiagnose = null;
    target.mLLOperationContainer = null;
    target.mLLWoundContainer = null;
    target.mLLBloodTransfusionContainer = null;
    target.mEditBloodTransfusionReason = null;
    target.mEditBloodTransfusionDate = null;
    target.mEditWounsName = null;
    target.mEditWoundDate = null;
    target.mEditOperationName = null;
    target.mEditOperationDate = null;
    target.mTvFuelType = null;
    target.mTvDrinkType = null;
    target.mTvToiletType = null;
    target.mTvAnimalType = null;
    target.mTvKitchenType = null;
    target.mTvCitizenFileId = null;
    target.mEditName = null;
    target.mTvSex = null;
    target.mTvNation = null;
    target.mEditTel = null;
    target.mTvBirthday = null;
    target.mEditIdCard = null;
    target.mTvCommunity = null;
    target.mTvResidentType = null;
    // mTvAddress was also click-bound. Its listener is removed later through viewTvAddress, not
    // here.
    target.mTvAddress = null;
    target.mEditCountry = null;
    target.mEditAddressDetail = null;
    target.mTvJobStatus = null;
    target.mEditWorkUnit = null;
    target.mTvBloodType = null;
    target.mTvRhBloodType = null;
    target.mTvEducation = null;
    target.mTvMarryStatus = null;
    target.mEditLinkmanName = null;
    target.mEditLinkmanTel = null;
    target.mEditGeneticHistoryName = null;
    target.mCtvVision = null;
    target.mCtvListen = null;
    target.mCtvLanguage = null;
    target.mCtvBody = null;
    target.mCtvKnowledge = null;
    target.mCtvMental = null;
    target.mCtvOthersDisable = null;
    target.mEditOtherDisable = null;
    target.mEditOtherAnamnesis = null;
    target.mTvHypertensionDiagnoseDate = null;
    target.mTvDiabetesDiagnoseDate = null;
    target.mTvOthersDiagnoseDate = null;
    // mLlCommunity is the last fragment field. From here on the fragment no longer sees any of the
    // bound widgets.
    target.mLlCommunity = null;

    // Listeners are removed through the holders, not the fragment fields, because those fields are
    // already null and some views never had one. Each anonymous listener captured the fragment, so
    // setOnClickListener(null) drops that reference, and later clicks on this view no longer reach
    // onClick.
    viewIvDetailInfo.setOnClickListener(null);
    // Each holder is nulled right after its listener is removed, which ends this object's
    // reference to that view.
    viewIvDetailInfo = null;
    viewIvMedicalPayMethod.setOnClickListener(null);
    viewIvMedicalPayMethod = null;
    viewIvAnamnesisHistory.setOnClickListener(null);
    viewIvAnamnesisHistory = null;
    viewIvDrugAllergyHistory.setOnClickListener(null);
    viewIvDrugAllergyHistory = null;
    viewIvExposeHistory.setOnClickListener(null);
    viewIvExposeHistory = null;
    viewIvDisableStatus.setOnClickListener(null);
    viewIvDisableStatus = null;
    viewIvOperationStatus.setOnClickListener(null);
    viewIvOperationStatus = null;
    viewIvFamilyStatus.setOnClickListener(null);
    viewIvFamilyStatus = null;
    viewIvResidenceInfo.setOnClickListener(null);
    viewIvResidenceInfo = null;
    viewCtvLabourMedicalTreatmentInsurance.setOnClickListener(null);
    viewCtvLabourMedicalTreatmentInsurance = null;
    viewCtvCitizenMedicalTreatmentInsurance.setOnClickListener(null);
    viewCtvCitizenMedicalTreatmentInsurance = null;
    viewCtvCountryCooperationMedicalTreatment.setOnClickListener(null);
    viewCtvCountryCooperationMedicalTreatment = null;
    viewCtvPoorHelp.setOnClickListener(null);
    viewCtvPoorHelp = null;
    viewCtvBusinessMedicalTreatmentInsurance.setOnClickListener(null);
    viewCtvBusinessMedicalTreatmentInsurance = null;
    viewCtvPolicyPay.setOnClickListener(null);
    viewCtvPolicyPay = null;
    viewCtvSelfPay.setOnClickListener(null);
    viewCtvSelfPay = null;
    viewCtvOthers.setOnClickListener(null);
    viewCtvOthers = null;
    // The family grid is cleared in father, mother, brother and child order, matching the
    // constructor, 44 pairs in all.
    viewCtvFatherHypertension.setOnClickListener(null);
    viewCtvFatherHypertension = null;
    viewCtvFatherDiabetes.setOnClickListener(null);
    viewCtvFatherDiabetes = null;
    viewCtvFatherCoronaryDisease.setOnClickListener(null);
    viewCtvFatherCoronaryDisease = null;
    viewCtvFatherPulmonaryDisease.setOnClickListener(null);
    viewCtvFatherPulmonaryDisease = null;
    viewCtvFatherMalignancy.setOnClickListener(null);
    viewCtvFatherMalignancy = null;
    viewCtvFatherCerebralStroke.setOnClickListener(null);
    viewCtvFatherCerebralStroke = null;
    viewCtvFatherSevereMentalIllness.setOnClickListener(null);
    viewCtvFatherSevereMentalIllness = null;
    viewCtvFatherPhthisis.setOnClickListener(null);
    viewCtvFatherPhthisis = null;
    viewCtvFatherHepatitis.setOnClickListener(null);
    viewCtvFatherHepatitis = null;
    viewCtvFatherCongenitalMonstrosity.setOnClickListener(null);
    viewCtvFatherCongenitalMonstrosity = null;
    viewCtvFatherOtherDisease.setOnClickListener(null);
    viewCtvFatherOtherDisease = null;
    viewCtvMotherHypertension.setOnClickListener(null);
    viewCtvMotherHypertension = null;
    viewCtvMotherDiabetes.setOnClickListener(null);
    viewCtvMotherDiabetes = null;
    viewCtvMotherCoronaryDisease.setOnClickListener(null);
    viewCtvMotherCoronaryDisease = null;
    viewCtvMotherPulmonaryDisease.setOnClickListener(null);
    viewCtvMotherPulmonaryDisease = null;
    viewCtvMotherMalignancy.setOnClickListener(null);
    viewCtvMotherMalignancy = null;
    viewCtvMotherCerebralStroke.setOnClickListener(null);
    viewCtvMotherCerebralStroke = null;
    viewCtvMotherSevereMentalIllness.setOnClickListener(null);
    viewCtvMotherSevereMentalIllness = null;
    viewCtvMotherPhthisis.setOnClickListener(null);
    viewCtvMotherPhthisis = null;
    viewCtvMotherHepatitis.setOnClickListener(null);
    viewCtvMotherHepatitis = null;
    viewCtvMotherCongenitalMonstrosity.setOnClickListener(null);
    viewCtvMotherCongenitalMonstrosity = null;
    viewCtvMotherOtherDisease.setOnClickListener(null);
    viewCtvMotherOtherDisease = null;
    viewCtvBrotherHypertension.setOnClickListener(null);
    viewCtvBrotherHypertension = null;
    viewCtvBrotherDiabetes.setOnClickListener(null);
    viewCtvBrotherDiabetes = null;
    viewCtvBrotherCoronaryDisease.setOnClickListener(null);
    viewCtvBrotherCoronaryDisease = null;
    viewCtvBrotherPulmonaryDisease.setOnClickListener(null);
    viewCtvBrotherPulmonaryDisease = null;
    viewCtvBrotherMalignancy.setOnClickListener(null);
    viewCtvBrotherMalignancy = null;
    viewCtvBrotherCerebralStroke.setOnClickListener(null);
    viewCtvBrotherCerebralStroke = null;
    viewCtvBrotherSevereMentalIllness.setOnClickListener(null);
    viewCtvBrotherSevereMentalIllness = null;
    viewCtvBrotherPhthisis.setOnClickListener(null);
    viewCtvBrotherPhthisis = null;
    viewCtvBrotherHepatitis.setOnClickListener(null);
    viewCtvBrotherHepatitis = null;
    viewCtvBrotherCongenitalMonstrosity.setOnClickListener(null);
    viewCtvBrotherCongenitalMonstrosity = null;
    viewCtvBrotherOtherDisease.setOnClickListener(null);
    viewCtvBrotherOtherDisease = null;
    viewCtvChildHypertension.setOnClickListener(null);
    viewCtvChildHypertension = null;
    viewCtvChildDiabetes.setOnClickListener(null);
    viewCtvChildDiabetes = null;
    viewCtvChildCoronaryDisease.setOnClickListener(null);
    viewCtvChildCoronaryDisease = null;
    viewCtvChildPulmonaryDisease.setOnClickListener(null);
    viewCtvChildPulmonaryDisease = null;
    viewCtvChildMalignancy.setOnClickListener(null);
    viewCtvChildMalignancy = null;
    viewCtvChildCerebralStroke.setOnClickListener(null);
    viewCtvChildCerebralStroke = null;
    viewCtvChildSevereMentalIllness.setOnClickListener(null);
    viewCtvChildSevereMentalIllness = null;
    viewCtvChildPhthisis.setOnClickListener(null);
    viewCtvChildPhthisis = null;
    viewCtvChildHepatitis.setOnClickListener(null);
    viewCtvChildHepatitis = null;
    viewCtvChildCongenitalMonstrosity.setOnClickListener(null);
    viewCtvChildCongenitalMonstrosity = null;
    viewCtvChildOtherDisease.setOnClickListener(null);
    viewCtvChildOtherDisease = null;
    // viewCtvNoAnamnesis is the holder for the view stored on the fragment as mCtvNoAnamnesi. Both
    // are cleared, in separate passes.
    viewCtvNoAnamnesis.setOnClickListener(null);
    viewCtvNoAnamnesis = null;
    viewCtvHypertension.setOnClickListener(null);
    viewCtvHypertension = null;
    viewCtvDiabetes.setOnClickListener(null);
    viewCtvDiabetes = null;
    viewCtvOthersAnamnesis.setOnClickListener(null);
    viewCtvOthersAnamnesis = null;
    viewCtvNoDrugAllergy.setOnClickListener(null);
    viewCtvNoDrugAllergy = null;
    viewCtvPenicillin.setOnClickListener(null);
    viewCtvPenicillin = null;
    viewCtvAktisolWeiss.setOnClickListener(null);
    viewCtvAktisolWeiss = null;
    viewCtvStreptomycin.setOnClickListener(null);
    viewCtvStreptomycin = null;
    viewCtvOtherAllergy.setOnClickListener(null);
    viewCtvOtherAllergy = null;
    viewCtvNoExpose.setOnClickListener(null);
    viewCtvNoExpose = null;
    viewCtvChemicals.setOnClickListener(null);
    viewCtvChemicals = null;
    viewCtvPoison.setOnClickListener(null);
    viewCtvPoison = null;
    viewCtvRadial.setOnClickListener(null);
    viewCtvRadial = null;
    viewCtvNoDisable.setOnClickListener(null);
    viewCtvNoDisable = null;
    viewCtvNoGeneticHistory.setOnClickListener(null);
    viewCtvNoGeneticHistory = null;
    viewCtvGeneticHistory.setOnClickListener(null);
    viewCtvGeneticHistory = null;
    // The holder for the address text view. Its fragment field was nulled above, so this holder is
    // the only path left to its listener.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewCtvVision.setOnClickListener(null);
    viewCtvVision = null;
    viewCtvListen.setOnClickListener(null);
    viewCtvListen = null;
    viewCtvLanguage.setOnClickListener(null);
    viewCtvLanguage = null;
    viewCtvBody.setOnClickListener(null);
    viewCtvBody = null;
    viewCtvKnowledge.setOnClickListener(null);
    viewCtvKnowledge = null;
    viewCtvMental.setOnClickListener(null);
    viewCtvMental = null;
    viewCtvOthersDisable.setOnClickListener(null);
    viewCtvOthersDisable = null;
    viewTvHypertensionDiagnoseDate.setOnClickListener(null);
    viewTvHypertensionDiagnoseDate = null;
    viewTvDiabetesDiagnoseDate.setOnClickListener(null);
    viewTvDiabetesDiagnoseDate = null;
    viewTvOthersDiagnoseDate.setOnClickListener(null);
    viewTvOthersDiagnoseDate = null;
    viewLlCommunity.setOnClickListener(null);
    viewLlCommunity = null;
    // viewBtnNext is the only way this code can remove that listener, since btn_next has no
    // fragment field.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvOperationAdd.setOnClickListener(null);
    viewTvOperationAdd = null;
    viewTvWoundAdd.setOnClickListener(null);
    viewTvWoundAdd = null;
    viewTvBloodTransfusionAdd.setOnClickListener(null);
    viewTvBloodTransfusionAdd = null;
    // The click-only ll_* rows are cleared last, in the order they were bound.
    viewLlFuelType.setOnClickListener(null);
    viewLlFuelType = null;
    viewLlDrinkType.setOnClickListener(null);
    viewLlDrinkType = null;
    viewLlToiletType.setOnClickListener(null);
    viewLlToiletType = null;
    viewLlAnimalType.setOnClickListener(null);
    viewLlAnimalType = null;
    viewLlKitchenType.setOnClickListener(null);
    viewLlKitchenType = null;
    viewLlResidentType.setOnClickListener(null);
    viewLlResidentType = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlJobStatus.setOnClickListener(null);
    viewLlJobStatus = null;
    viewLlEducation.setOnClickListener(null);
    viewLlEducation = null;
    viewLlBloodType.setOnClickListener(null);
    viewLlBloodType = null;
    viewLlMarryStatus.setOnClickListener(null);
    viewLlMarryStatus = null;
    viewLlRhBloodType.setOnClickListener(null);
    viewLlRhBloodType = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
    // After the last pair, target and every holder are null. The object holds no references to
    // views or to the fragment and cannot be bound again.
    viewLlNation.setOnClickListener(null);
    viewLlNation = null;
  }
}
