/*
 * Shows the auxiliary-examination results of the first cached examination report as read-only
 * text. initData fetches that report's Jktj_fzjc record from HomeSignFacade into assistCheck.
 * initView then calls fillViews, which copies each measured value straight into its TextView and
 * turns each coded value into a label through HealthCodeDictionary or HealthSurveyOptions.
 * fillViews depends on the @BindView views being bound and on initData having run first. When no
 * record is found, every view keeps the text it has in the layout.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.widget.TextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.examination.Jktj_fzjc;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.map.HealthCodeDictionary;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;

public class AssistExamineFragment extends BaseFragment {
    @BindView(R.id.edit_glucose)
    TextView mEditGlucose;
    @BindView(R.id.edit_hemoglobin)
    TextView mEditHemoglobin;
    @BindView(R.id.edit_white_cells)
    TextView mEditWhiteCells;
    @BindView(R.id.edit_platelet)
    TextView mEditPlatelet;
    @BindView(R.id.edit_other)
    TextView mEditOther;
    @BindView(R.id.tv_urine_protein)
    TextView mTvUrineProtein;
    @BindView(R.id.tv_urine_ketone)
    TextView mTvUrineKetone;
    @BindView(R.id.tv_urine_occult)
    TextView mTvUrineOccult;
    @BindView(R.id.edit_other_urine)
    TextView mEditOtherUrine;
    @BindView(R.id.edit_trace_albumin)
    TextView mEditTraceAlbumin;
    @BindView(R.id.tv_defecate_occul)
    TextView mTvDefecateOccul;
    @BindView(R.id.edit_serum_glutamic)
    TextView mEditSerumGlutamic;
    @BindView(R.id.tv_urine_sugar)
    TextView mTvUrineSugar;
    @BindView(R.id.edit_serum_aspertate)
    TextView mEditSerumAspertate;
    @BindView(R.id.edit_albumin)
    TextView mEditAlbumin;
    @BindView(R.id.edit_total_bilirubin)
    TextView mEditTotalBilirubin;
    @BindView(R.id.edit_combining_bilirubin)
    TextView mEditCombiningBilirubin;
    @BindView(R.id.edit_potassium_concentration)
    TextView mEditPotassiumConcentration;
    @BindView(R.id.edit_serum_sodium)
    TextView mEditSerumSodium;
    @BindView(R.id.eidt_serum_creatininen)
    TextView mEidtSerumCreatininen;
    @BindView(R.id.edit_urea_nitrogen)
    TextView mEditUreaNitrogen;
    @BindView(R.id.edit_total_cholesterol)
    TextView mEditTotalCholesterol;
    @BindView(R.id.edit_triglycerides)
    TextView mEditTriglycerides;
    @BindView(R.id.edit_cholesterol)
    TextView mEditCholesterol;
    @BindView(R.id.edit_HDL_cholesterol)
    TextView mEditHDLCholesterol;
    @BindView(R.id.edit_glycated_hemoglobin)
    TextView mEditGlycatedHemoglobin;
    @BindView(R.id.tv_surface_antigen)
    TextView mTvSurfaceAntigen;
    @BindView(R.id.tv_electrocardiogram)
    TextView mTvElectrocardiogram;
    @BindView(R.id.tv_Chest_X_ray)
    TextView mTvChestXRay;
    @BindView(R.id.tv_ultrasound_abdomen)
    TextView mTvUltrasound;
    @BindView(R.id.tv_ultrasound_other)
    TextView mTvUltrasoundOther;
    @BindView(R.id.tv_cervical_smear)
    TextView mTvCervicalSmear;
    @BindView(R.id.edit_other_assist_check)
    TextView mEditOtherAssistCheck;

    /**
     * Holds the auxiliary-examination record of the first report. It stays null when the report
     * list is null or empty or when that report has no such record, and fillViews then does
     * nothing.
     */
    private Jktj_fzjc assistCheck;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_assist_examine;
    }

    @Override
    public void initData() {
        try {
            // Only index 0 is read, so with several cached reports the others are ignored here.
            assistCheck = HomeSignFacade.getInstance().getExaminationReports().get(0).getJktj_fzjc();
        } catch (Exception e) {
            // A null list throws NullPointerException and an empty one throws
            // IndexOutOfBoundsException; both are caught here so the screen still opens, just with
            // assistCheck left null.
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        fillViews();
    }


    private void fillViews() {
        // Guards the failed-lookup case, which would otherwise throw on the first getter call.
        if (assistCheck == null) return;
        // Numeric and free-text results go to their views unchanged, with no units or formatting
        // added.
        mEditGlucose.setText(assistCheck.getFzjc_kfxt());
        mEditHemoglobin.setText(assistCheck.getFzjc_xcghdb());
        mEditWhiteCells.setText(assistCheck.getFzjc_xcgbxb());
        mEditPlatelet.setText(assistCheck.getFzjc_xcgxxb());
        mEditOther.setText(assistCheck.getFzjc_xcgqt());
        mEditTraceAlbumin.setText(assistCheck.getFzjc_nwlbdb());
        mEditSerumGlutamic.setText(assistCheck.getFzjc_ggnxqb());
        mEditSerumAspertate.setText(assistCheck.getFzjc_ggnxqc());
        mEditAlbumin.setText(assistCheck.getFzjc_ggnbdb());
        mEditTotalBilirubin.setText(assistCheck.getFzjc_ggnzdh());
        mEditCombiningBilirubin.setText(assistCheck.getFzjc_ggnjhd());
        mEditSerumSodium.setText(assistCheck.getFzjc_sgnnnd());
        mEditPotassiumConcentration.setText(assistCheck.getFzjc_sgnjnd());
        mEidtSerumCreatininen.setText(assistCheck.getFzjc_sgnqjg());
        mEditUreaNitrogen.setText(assistCheck.getFzjc_sgnnsd());
        mEditTotalCholesterol.setText(assistCheck.getFzjc_xzzdgc());
        mEditTriglycerides.setText(assistCheck.getFzjc_xzgysz());
        mEditCholesterol.setText(assistCheck.getFzjc_xzdmdz());
        mEditHDLCholesterol.setText(assistCheck.getFzjc_xzgmdz());
        mEditGlycatedHemoglobin.setText(assistCheck.getFzjc_thxhdb());
        mEditOtherAssistCheck.setText(assistCheck.getFzjc_qt0000());

        // The four urine results are grade codes; labelOfSignGrade maps each code to its display
        // label before it is shown.
        mTvUrineProtein.setText(HealthCodeDictionary.labelOfSignGrade(assistCheck.getFzjc_ncgndb()));
        mTvUrineSugar.setText(HealthCodeDictionary.labelOfSignGrade(assistCheck.getFzjc_ncgnt()));
        mTvUrineKetone.setText(HealthCodeDictionary.labelOfSignGrade(assistCheck.getFzjc_ncgntt()));
        mTvUrineOccult.setText(HealthCodeDictionary.labelOfSignGrade(assistCheck.getFzjc_ncgnqx()));
        // The other-urine remark is free text, so unlike its neighbours it skips the dictionary.
        mEditOtherUrine.setText(assistCheck.getFzjc_ncgqt());
        // The stool occult blood and surface-antigen results both go through lookupRhFactor, so
        // they share one code table.
        mTvDefecateOccul.setText(HealthSurveyOptions.lookupRhFactor(assistCheck.getFzjc_dbqx()));
        mTvSurfaceAntigen.setText(HealthSurveyOptions.lookupRhFactor(assistCheck.getFzjc_yxgyky()));

        // These five results are stored as a normal/abnormal code and shown through
        // labelOfNormalAbnormal.
        mTvElectrocardiogram.setText(HealthCodeDictionary.labelOfNormalAbnormal(assistCheck.getFzjc_xdt()));
        mTvChestXRay.setText(HealthCodeDictionary.labelOfNormalAbnormal(assistCheck.getFzjc_xbxxp()));
        mTvUltrasound.setText(HealthCodeDictionary.labelOfNormalAbnormal(assistCheck.getFzjc_bc()));
        mTvUltrasoundOther.setText(HealthCodeDictionary.labelOfNormalAbnormal(assistCheck.getFzjc_bcqt()));
        mTvCervicalSmear.setText(HealthCodeDictionary.labelOfNormalAbnormal(assistCheck.getFzjc_gjtp()));
    }
}
