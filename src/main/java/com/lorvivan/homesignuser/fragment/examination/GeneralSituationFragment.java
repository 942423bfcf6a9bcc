/*
 * Shows the general-condition figures of one examination report. initData takes the record from
 * the first report held by HomeSignFacade, and initView passes it to fillData. fillData copies the
 * stored strings into the views, joins each blood-pressure pair and maps coded answers to labels
 * through HealthCodeDictionary. The logged-in patient's birth year from AppDataManager decides
 * whether four extra rows are made visible. initData must run before initView; otherwise fillData
 * finds no record and leaves every view as laid out.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.examination.Jktj_ybzk;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.map.HealthCodeDictionary;
import com.lorvivan.homesignuser.repository.AppDataManager;
import com.fenbetor.library.util.StringUtil;

import java.util.Calendar;

/**
 * 一般状况
 */
public class GeneralSituationFragment extends BaseFragment {
    private static final int OPTION_ONE = 1;
    private static final int OPTION_TWO = 2;
    private static final int OPTION_THREE = 3;
    private static final int OPTION_FOUR = 4;

    /**
     * Age threshold for the extra assessment rows: calculateAgeOffset subtracts it, so an age of
     * exactly 65 gives offset 0 and the rows are shown.
     */
    private static final int RETIREMENT_AGE = 65;

    /**
     * Age minus RETIREMENT_AGE, or -1 when no usable birthday is stored; set on each fillData
     * call.
     */
    private int ageOffset;

    @BindView(R.id.tv_blood_pressure_left)
    TextView mTvBloodPressureLeft;

    @BindView(R.id.tv_blood_pressure_right)
    TextView mTvBloodPressureRight;

    @BindView(R.id.edit_body_temperature)
    TextView mEditBodyTemperature;

    @BindView(R.id.edit_pulse_frequency)
    TextView mEditPulseFrequency;

    @BindView(R.id.edit_breath_frequency)
    TextView mEditBreathFrequency;

    @BindView(R.id.edit_height)
    TextView mEditHeight;

    @BindView(R.id.edit_weight)
    TextView mEditWeight;

    @BindView(R.id.edit_waist_circumference)
    TextView mEditWaistCircumference;

    @BindView(R.id.edit_hip_circumference)
    TextView mEditHipCircumference;

    @BindView(R.id.tv_constitutional_index)
    TextView mTvConstitutionalIndex;

    @BindView(R.id.tv_waist_hip_ratio)
    TextView mTvWaistHipRatio;

    @BindView(R.id.tv_health_status)
    TextView mTvHealthStatus;

    @BindView(R.id.tv_self_care_ability)
    TextView mTvSelfCareAbility;

    @BindView(R.id.tv_knowledge)
    TextView mTvKnowledge;

    @BindView(R.id.tv_felling_status)
    TextView mTvFellingStatus;

    @BindView(R.id.ll_health_status)
    LinearLayout mLlHealthStatus;

    @BindView(R.id.ll_self_care_ability)
    LinearLayout mLlSelfCareAbility;

    @BindView(R.id.ll_knowledge)
    LinearLayout mLlKnowledge;

    @BindView(R.id.ll_felling_status)
    LinearLayout mLlFellingStatus;

    private Jktj_ybzk physicalExamData;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_general_situation;
    }

    @Override
    public void initData() {
        try {
            // Any failure along this chain, such as an empty report list or a null link, is caught
            // and only printed, so physicalExamData keeps its previous value and fillData writes
            // nothing.
            physicalExamData = HomeSignFacade.getInstance().getExaminationReports().get(0).getJktj_ybzk();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        fillData();
    }

    private void fillData() {
        if (physicalExamData != null) {
            mEditBodyTemperature.setText(physicalExamData.getYbzk_tiwen());
            mEditPulseFrequency.setText(physicalExamData.getYbzk_ml());
            mEditBreathFrequency.setText(physicalExamData.getYbzk_hxpl());

            mEditHeight.setText(physicalExamData.getYbzk_sg());
            mEditWeight.setText(physicalExamData.getYbzk_tz());
            mEditWaistCircumference.setText(physicalExamData.getYbzk_yw());
            mEditHipCircumference.setText(physicalExamData.getYbzk_tunwei());

            mTvConstitutionalIndex.setText(physicalExamData.getYbzk_tzzs());
            mTvWaistHipRatio.setText(physicalExamData.getYbzk_ytwbz());

            //左侧血压
            String left = isEitherEmpty(physicalExamData.getYbzk_zssy(), physicalExamData.getYbzk_zszy())
                    ? "" : physicalExamData.getYbzk_zssy() + "/" + physicalExamData.getYbzk_zszy();
            // The pair is shown only when both halves are present: for example "120" and "80"
            // become "120/80". If either half is null or empty, the view is set to "" rather than
            // showing half a value.
            mTvBloodPressureLeft.setText(left);

            //右侧血压
            String right = isEitherEmpty(physicalExamData.getYbzk_yssy(), physicalExamData.getYbzk_yszy())
                    ? "" : physicalExamData.getYbzk_yssy() + "/" + physicalExamData.getYbzk_yszy();
            mTvBloodPressureRight.setText(right);

            ageOffset = calculateAgeOffset();
            // The four rows become visible only for patients aged 65 or more. Below that, or with
            // offset -1 from a missing birthday, their visibility is left as the layout sets it.
            if (ageOffset >= 0) {
                mLlHealthStatus.setVisibility(View.VISIBLE);
                mLlSelfCareAbility.setVisibility(View.VISIBLE);
                mLlKnowledge.setVisibility(View.VISIBLE);
                mLlFellingStatus.setVisibility(View.VISIBLE);
            }
            // Each coded answer is converted only when present; an empty code leaves the row's
            // existing text. Knowledge and feeling status share the labelOfRoughScreen mapping.
            if (!TextUtils.isEmpty(physicalExamData.getLnrjkpj())) {
                mTvHealthStatus.setText(HealthCodeDictionary.labelOfSatisfactionLevel(physicalExamData.getLnrjkpj()));
            }
            if (!TextUtils.isEmpty(physicalExamData.getLnrshpj())) {
                mTvSelfCareAbility.setText(HealthCodeDictionary.labelOfSatisfactionGrade(physicalExamData.getLnrshpj()));
            }
            if (!TextUtils.isEmpty(physicalExamData.getYbzk_lnrzgn())) {
                mTvKnowledge.setText(HealthCodeDictionary.labelOfRoughScreen(physicalExamData.getYbzk_lnrzgn()));
            }
            if (!TextUtils.isEmpty(physicalExamData.getYbzk_lnqgzt())) {
                mTvFellingStatus.setText(HealthCodeDictionary.labelOfRoughScreen(physicalExamData.getYbzk_lnqgzt()));
            }
        }
    }

    private int calculateAgeOffset() {
        // Age counts calendar years only: the birth year is subtracted from the device's current
        // year, ignoring month and day. For example, age 70 gives offset 5 and age 64 gives -1.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String year = AppDataManager.getInstance().getLoginUser().getPatientBirthday();
        int offset = -1;
        // A null birthday, or one shorter than four characters, keeps offset at -1, which fillData
        // treats like being under the threshold.
        if (!StringUtil.isNull(year) && year.length() >= 4) {
            // Only the first four characters are read as the year, so the birthday string must
            // begin with a four-digit year.
            int birthYear = Integer.valueOf(year.substring(0, 4));
            int age = currentYear - birthYear;
            offset = age - RETIREMENT_AGE;
        }
        return offset;
    }

    private boolean isEitherEmpty(String bloodPressureLeft, String bloodPressureRight) {
        // TextUtils.isEmpty treats null and "" alike, so a missing value on either side counts as
        // empty.
        return TextUtils.isEmpty(bloodPressureLeft) || TextUtils.isEmpty(bloodPressureRight);
    }
}
