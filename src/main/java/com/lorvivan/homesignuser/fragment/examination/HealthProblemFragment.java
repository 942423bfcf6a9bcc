/*
 * Shows the main health problems section of the first cached examination report as checked boxes
 * grouped into five body areas plus two text labels. initData reads the report section and
 * rebuilds one ordered box list per group. initView calls fillReport, which feeds each group's
 * semicolon-joined codes through checkOptionViews and then applies each group's free text through
 * setAbnormalItem. Each group list starts with its no-found box, and each group's other box sits
 * outside the list, so only setAbnormalItem can check it. initData must run before initView, which
 * needs both the report and the lists.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.examination.HealthExaminationReport;
import com.lorvivan.homesignuser.entity.examination.Jktj_zyjkwt;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.map.CheckStatusMapper;
import com.lorvivan.homesignuser.map.HealthCodeDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要健康问题
 */
public class HealthProblemFragment extends BaseFragment {

    /**
     * Selectors passed to checkOptionViews; each one picks a code list, a view list and that
     * group's no-found box.
     */
    private static final int TYPE_CBS = 1;
    private static final int TYPE_KIDNEY = 2;
    private static final int TYPE_HEART = 3;
    private static final int TYPE_VESSEL = 4;
    private static final int TYPE_EYE = 5;

    @BindView(R.id.ctv_no_found_cbs)
    AppCompatCheckedTextView mCtvNoFoundCbs;
    // 脑血管疾病
    @BindView(R.id.ctv_apoplexy)
    AppCompatCheckedTextView mCtvApoplexy;
    @BindView(R.id.ctv_hematencephalon)
    AppCompatCheckedTextView mCtvHematencephalon;
    @BindView(R.id.ctv_arachnoid)
    AppCompatCheckedTextView mCtvArachnoid;
    @BindView(R.id.ctv_cerebral_ischemia)
    AppCompatCheckedTextView mCtvCerebralIschemia;
    @BindView(R.id.edit_other_cbs)
    TextView mEditOtherCbs;
    @BindView(R.id.ctv_other_cbs)
    AppCompatCheckedTextView mCtvOtherCbs;
    // 肾脏疾病
    @BindView(R.id.ctv_no_found_kidney)
    AppCompatCheckedTextView mCtvNoFoundKidney;
    @BindView(R.id.ctv_nephrosis)
    AppCompatCheckedTextView mCtvNephrosis;
    @BindView(R.id.ctv_kidney_failure)
    AppCompatCheckedTextView mCtvKidneyFailure;
    @BindView(R.id.ctv_acute_nephritis)
    AppCompatCheckedTextView mCtvAcuteNephritis;
    @BindView(R.id.ctv_chronic_nephritis)
    AppCompatCheckedTextView mCtvChronicNephritis;
    @BindView(R.id.edit_other_kidney)
    TextView mEditOtherKidney;
    @BindView(R.id.ctv_other_kidney)
    AppCompatCheckedTextView mCtvOtherKidney;
    // 心脏疾病
    @BindView(R.id.ctv_no_heart_disease)
    AppCompatCheckedTextView mCtvNoHeartDisease;
    @BindView(R.id.ctv_infarction)
    AppCompatCheckedTextView mCtvInfarction;
    @BindView(R.id.ctv_angina)
    AppCompatCheckedTextView mCtvAngina;
    @BindView(R.id.ctv_artery)
    AppCompatCheckedTextView mCtvArtery;
    @BindView(R.id.ctv_heart_failure)
    AppCompatCheckedTextView mCtvHeartFailure;
    @BindView(R.id.ctv_precordium)
    AppCompatCheckedTextView mCtvPrecordium;
    @BindView(R.id.edit_other_heart_disease)
    TextView mEditOtherHeartDisease;
    @BindView(R.id.ctv_other_heart_disease)
    AppCompatCheckedTextView mCtvOtherHeartDisease;
    // 血管
    @BindView(R.id.ctv_no_found_vessel)
    AppCompatCheckedTextView mCtvNoFoundVessel;
    @BindView(R.id.ctv_aneurysm)
    AppCompatCheckedTextView mCtvAneurysm;
    @BindView(R.id.ctv_occlusion)
    AppCompatCheckedTextView mCtvOcclusion;
    @BindView(R.id.edit_other_vessel)
    TextView mEditOtherVessel;
    @BindView(R.id.ctv_other_vessel)
    AppCompatCheckedTextView mCtvOtherVessel;
    // 眼部疾病
    @BindView(R.id.ctv_no_eye_disease)
    AppCompatCheckedTextView mCtvNoEyeDisease;
    @BindView(R.id.ctv_retina)
    AppCompatCheckedTextView mCtvRetina;
    @BindView(R.id.ctv_optic_nerve)
    AppCompatCheckedTextView mCtvOpticNerve;
    @BindView(R.id.ctv_cataract)
    AppCompatCheckedTextView mCtvCataract;
    @BindView(R.id.edit_other_eye_disease)
    TextView mEditOtherEyeDisease;
    @BindView(R.id.ctv_other_eye_disease)
    AppCompatCheckedTextView mCtvOtherEyeDisease;
    // 神经系统
    @BindView(R.id.tv_nerve_system)
    TextView mTvNerveSystem;
    // 其他系统
    @BindView(R.id.tv_other_system)
    TextView mTvOtherSystem;

    /**
     * Null when no report could be read, in which case fillReport does nothing.
     */
    private Jktj_zyjkwt report;

    /**
     * Each list pairs by index with its CheckStatusMapper code list, so entries must stay in the
     * same order as those codes.
     */
    private List<AppCompatCheckedTextView> cbsViews = new ArrayList<>();// 脑血管疾病
    private List<AppCompatCheckedTextView> kidneyViews = new ArrayList<>();// 肾脏疾病
    private List<AppCompatCheckedTextView> heartViews = new ArrayList<>();// 心脏疾病
    private List<AppCompatCheckedTextView> vesselViews = new ArrayList<>();// 血管
    private List<AppCompatCheckedTextView> eyeViews = new ArrayList<>();// 眼部疾病

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_health_problem;
    }

    @Override
    public void initData() {
        // Unlike HealthCommentFragment there is no isLoaded guard, so the report is read again on
        // every call; any exception is printed and leaves report as it was.
        try {
            HealthExaminationReport examinationReport = HomeSignFacade.getInstance().getExaminationReports().get(0);
            report = examinationReport.getJktj_zyjkwt();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rebuilt on each call, and each init method clears its list first so entries never double
        // up.
        initCbsViews();
        initKidneyViews();
        initHeartViews();
        initVesselViews();
        initEyeViews();
    }

    private void initCbsViews() {
        cbsViews.clear();
        cbsViews.add(mCtvNoFoundCbs);
        cbsViews.add(mCtvApoplexy);
        cbsViews.add(mCtvHematencephalon);
        cbsViews.add(mCtvArachnoid);
        cbsViews.add(mCtvCerebralIschemia);
    }

    private void initKidneyViews() {
        kidneyViews.clear();
        kidneyViews.add(mCtvNoFoundKidney);
        kidneyViews.add(mCtvNephrosis);
        kidneyViews.add(mCtvKidneyFailure);
        kidneyViews.add(mCtvAcuteNephritis);
        kidneyViews.add(mCtvChronicNephritis);
    }

    private void initHeartViews() {
        heartViews.clear();
        heartViews.add(mCtvNoHeartDisease);
        heartViews.add(mCtvInfarction);
        heartViews.add(mCtvAngina);
        heartViews.add(mCtvArtery);
        heartViews.add(mCtvHeartFailure);
        heartViews.add(mCtvPrecordium);
    }

    private void initVesselViews() {
        vesselViews.clear();
        vesselViews.add(mCtvNoFoundVessel);
        vesselViews.add(mCtvAneurysm);
        vesselViews.add(mCtvOcclusion);
    }

    private void initEyeViews() {
        eyeViews.clear();
        eyeViews.add(mCtvNoEyeDisease);
        eyeViews.add(mCtvRetina);
        eyeViews.add(mCtvOpticNerve);
        eyeViews.add(mCtvCataract);
    }

    @Override
    public void initView() {
        fillReport();
    }

    private void fillReport() {
        if(report!=null) {
            // Both labels come from the same detection-status lookup, each applied to its own
            // report field.
            mTvNerveSystem.setText(HealthCodeDictionary.labelOfDetectionStatus(report.getZyjkwt_sjxtjb()));
            mTvOtherSystem.setText(HealthCodeDictionary.labelOfDetectionStatus(report.getZyjkwt_qtxtjb()));

            // Codes are applied before the free text below, so setAbnormalItem has the last say on
            // each group's no-found box.
            checkOptionViews(report.getZyjkwt_nxg(), TYPE_CBS);
            checkOptionViews(report.getZyjkwt_sz(), TYPE_KIDNEY);
            checkOptionViews(report.getZyjkwt_xzwfx(), TYPE_HEART);
            checkOptionViews(report.getZyjkwt_xgwfx(), TYPE_VESSEL);
            checkOptionViews(report.getZyjkwt_ybwfx(), TYPE_EYE);

            // Each call passes one group's free-text field together with that group's other box,
            // its text view and its no-found box.
            setAbnormalItem(report.getZyjkwt_nxgqt(), mCtvOtherCbs, mEditOtherCbs, mCtvNoFoundCbs);
            setAbnormalItem(report.getZyjkwt_szqt(), mCtvOtherKidney, mEditOtherKidney, mCtvNoFoundKidney);
            setAbnormalItem(report.getZyjkwt_xzqt(), mCtvOtherHeartDisease, mEditOtherHeartDisease, mCtvNoHeartDisease);
            setAbnormalItem(report.getZyjkwt_xgqt(), mCtvOtherVessel, mEditOtherVessel, mCtvNoFoundVessel);
            setAbnormalItem(report.getZyjkwt_ybqt(), mCtvOtherEyeDisease, mEditOtherEyeDisease, mCtvNoEyeDisease);
        }
    }

    /**
     * Does nothing for null or empty text. Otherwise it checks the other box, shows the text in a
     * now-visible view and unchecks the no-found box, so the group no longer shows as none found.
     */
    private void setAbnormalItem(String fieldValue, AppCompatCheckedTextView ctvOtherItem, TextView editOtherItem, AppCompatCheckedTextView ctvNoFoundItem) {
        if(!TextUtils.isEmpty(fieldValue)) {
            ctvOtherItem.setChecked(true);
            editOtherItem.setText(fieldValue);
            editOtherItem.setVisibility(View.VISIBLE);
            ctvNoFoundItem.setChecked(false);
        }
    }

    /**
     * Splits value into codes and, unless the first code is "1", unchecks the group's no-found box
     * and checks each box whose list index matches the code's index in the group code list; for
     * example, a code at index 1 of getKidneyCodes checks mCtvNephrosis. When the first code is
     * "1", the whole group is left untouched. Unknown codes are skipped, and no box other than the
     * no-found one is unchecked here.
     */
    private void checkOptionViews(String value, int type) {
        List<String> codes = null;
        List<AppCompatCheckedTextView> views = null;
        String[] ids = getValueFromJointStr(value, ";");
        if (ids != null) {
            // Only ids[0] is compared with "1"; the same code later in the string is handled by
            // the loop like any other.
            if (!"1".equals(ids[0])) {
                switch (type) {
                    case TYPE_CBS:
                        codes = CheckStatusMapper.getCbsCodes();
                        views = cbsViews;
                        setUnChecked(mCtvNoFoundCbs);
                        break;
                    case TYPE_KIDNEY:
                        codes = CheckStatusMapper.getKidneyCodes();
                        views = kidneyViews;
                        setUnChecked(mCtvNoFoundKidney);
                        break;
                    case TYPE_HEART:
                        codes = CheckStatusMapper.getHeartCodes();
                        views = heartViews;
                        setUnChecked(mCtvNoHeartDisease);
                        break;
                    case TYPE_VESSEL:
                        codes = CheckStatusMapper.getVesselCodes();
                        views = vesselViews;
                        setUnChecked(mCtvNoFoundVessel);
                        break;
                    case TYPE_EYE:
                        codes = CheckStatusMapper.getEyeCodes();
                        views = eyeViews;
                        setUnChecked(mCtvNoEyeDisease);
                        break;
                }
                for (int i = 0; i < ids.length; i++) {
                    if (codes != null && codes.contains(ids[i])) {
                        views.get(codes.indexOf(ids[i])).setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Same trimming as in HealthCommentFragment: one trailing and one leading separator are
     * removed before split, so "2;4;" gives ["2","4"], and null or empty input gives null, which
     * checkOptionViews treats as no codes.
     */
    @Override
    protected String[] getValueFromJointStr(String str, String separator) {
        if(TextUtils.isEmpty(str)) return null;

        int end = str.length()-1;
        int separatorIndex = str.lastIndexOf(separator);
        if(separatorIndex==end) {
            str = str.substring(0, end);
        }
        separatorIndex = str.indexOf(separator);
        // The length check keeps a string that is just the separator from being cut to empty here.
        str = (separatorIndex==0&&str.length()>1)? str.substring(1) : str;

        return str.split(separator);
    }
}
