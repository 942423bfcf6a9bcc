/*
 * Shows the health evaluation section of the first cached examination report as read-only checked
 * boxes and texts. initData reads that report section once and rebuilds two ordered lists of check
 * boxes. initView then calls fillReport, which turns semicolon-joined code strings into checked
 * boxes through checkOptionViews and getValueFromJointStr, and reveals the detail views tied to
 * checked options. The abnormal block is shown and filled only when the report's abnormality field
 * equals ABNORMAL_FLAG. initView depends on initData having run first, because the report and both
 * lists are filled there.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.examination.HealthExaminationReport;
import com.lorvivan.homesignuser.entity.examination.Jktj_jkpj;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.map.CheckStatusMapper;
import com.lorvivan.homesignuser.map.HealthCodeDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康评价
 */
public class HealthCommentFragment extends BaseFragment {

    /**
     * Selectors passed to checkOptionViews; each one picks which code list and which view list are
     * paired.
     */
    private static final int TYPE_RISK_FACTOR = 1;
    private static final int TYPE_OTHER_ELEMENT = 2;

    private static final String ABNORMAL_FLAG = "2";

    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.ctv_followup)
    AppCompatCheckedTextView mCtvFollowup;
    @BindView(R.id.ctv_chronic_disease)
    AppCompatCheckedTextView mCtvChronicDisease;
    @BindView(R.id.ctv_reexamination)
    AppCompatCheckedTextView mCtvReexamination;
    @BindView(R.id.ctv_transfer_treatment)
    AppCompatCheckedTextView mCtvTransferTreatment;
    // 危险因素控制
    @BindView(R.id.ctv_abandon_smoke)
    AppCompatCheckedTextView mCtvAbandonSmoke;
    @BindView(R.id.ctv_health_drinking)
    AppCompatCheckedTextView mCtvHealthDrinking;
    @BindView(R.id.ctv_eat)
    AppCompatCheckedTextView mCtvEat;
    @BindView(R.id.ctv_exercise)
    AppCompatCheckedTextView mCtvExercise;
    @BindView(R.id.ctv_lose_weight)
    AppCompatCheckedTextView mCtvLoseWeight;
    @BindView(R.id.edit_target)
    TextView mEditTarget;
    @BindView(R.id.ctv_vaccine)
    AppCompatCheckedTextView mCtvVaccine;
    @BindView(R.id.tv_vaccine)
    TextView mTvVaccine;
    @BindView(R.id.ctv_other_element)
    AppCompatCheckedTextView mCtvOtherElement;
    @BindView(R.id.edit_other_element)
    TextView mEditOtherElement;
    @BindView(R.id.ll_target)
    LinearLayout mLlTarget;

    @BindView(R.id.ll_abnormal)
    LinearLayout mLlAbnormal;
    @BindView(R.id.edit_abnormal_one)
    TextView mEditAbnormalOne;
    @BindView(R.id.edit_abnormal_two)
    TextView mEditAbnormalTwo;
    @BindView(R.id.edit_abnormal_three)
    TextView mEditAbnormalThree;
    @BindView(R.id.edit_abnormal_four)
    TextView mEditAbnormalFour;

    /**
     * Stays null when no report could be read, and every fill step is then skipped.
     */
    private Jktj_jkpj report;

    /**
     * Order matters: index i here pairs with index i of the code list from
     * CheckStatusMapper.getRiskFactorCodes, and elementViews pairs the same way with
     * getElementCodes.
     */
    private List<AppCompatCheckedTextView> riskFactorViews = new ArrayList<>();
    private List<AppCompatCheckedTextView> elementViews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_health_comment;
    }

    @Override
    public void initData() {
        // isLoaded is set before the fetch, so the report is read only on the first call and a
        // failed read is not retried.
        if(!isLoaded) {
            isLoaded = true;
            try {
                // Any exception here, such as an empty report list, is printed and leaves report
                // unchanged.
                HealthExaminationReport examinationReport = HomeSignFacade.getInstance().getExaminationReports().get(0);
                report = examinationReport.getJktj_jkpj();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The lists are rebuilt on every call from the current bound fields, whether or not the
        // report was fetched.
        initRiskFactorViews();
        initElementViews();
    }

    private void initRiskFactorViews() {
        // Clearing first keeps the list at exactly its four entries however often initData runs.
        riskFactorViews.clear();
        riskFactorViews.add(mCtvFollowup);
        riskFactorViews.add(mCtvChronicDisease);
        riskFactorViews.add(mCtvReexamination);
        riskFactorViews.add(mCtvTransferTreatment);
    }

    private void initElementViews() {
        elementViews.clear();
        elementViews.add(mCtvAbandonSmoke);
        elementViews.add(mCtvHealthDrinking);
        elementViews.add(mCtvEat);
        elementViews.add(mCtvExercise);
        elementViews.add(mCtvLoseWeight);
        elementViews.add(mCtvVaccine);
        elementViews.add(mCtvOtherElement);
    }

    @Override
    public void initView() {
        fillReport();

        if(report!=null) {
            if (ABNORMAL_FLAG.equals(report.getJkpj_tjsfyc())) {
                setViewVisibility(mLlAbnormal, true);
            }
        }
    }

    private void fillReport() {
        if(report!=null) {
            mTvComment.setText(HealthCodeDictionary.labelOfAbnormalityPresence(report.getJkpj_tjsfyc()));

            checkOptionViews(report.getJkzd(), TYPE_RISK_FACTOR);
            checkOptionViews(report.getWxyskz(), TYPE_OTHER_ELEMENT);
            // These checks read the state that checkOptionViews set just above, so they must stay
            // after it; each detail view appears only for a checked option.
            if (mCtvVaccine.isChecked()) {
                setViewVisibility(mTvVaccine, true);
                mTvVaccine.setText(report.getWxyskz_ymjz());
            }
            if (mCtvLoseWeight.isChecked()) {
                mEditTarget.setText(report.getWxyskz_jtzmb());
                setViewVisibility(mLlTarget, true);
            }
            if (mCtvOtherElement.isChecked()) {
                mEditOtherElement.setText(report.getWxyskz_qt());
                setViewVisibility(mEditOtherElement, true);
            }

            // Same condition initView uses to show mLlAbnormal, so the four texts are filled only
            // when that block becomes visible.
            if (ABNORMAL_FLAG.equals(report.getJkpj_tjsfyc())) {
                mEditAbnormalOne.setText(report.getJkpj_tjyc1());
                mEditAbnormalTwo.setText(report.getJkpj_tjyc2());
                mEditAbnormalThree.setText(report.getJkpj_tjyc3());
                mEditAbnormalFour.setText(report.getJkpj_tjyc4());
            }
        }
    }

    /**
     * Splits value into codes and checks the view whose list index matches the code's index in the
     * code list; for example, a code at index 2 of getElementCodes checks mCtvEat. Codes not in
     * the list are skipped, a repeated code checks the same box again, and no box is ever
     * unchecked here. An empty value or an unknown type checks nothing.
     */
    private void checkOptionViews(String value, int type) {
        List<String> codes = null;
        List<AppCompatCheckedTextView> views = null;
        String[] ids = getValueFromJointStr(value, ";");
        if (ids != null) {
            switch (type) {
                case TYPE_RISK_FACTOR:
                    codes = CheckStatusMapper.getRiskFactorCodes();
                    views = riskFactorViews;
                    break;
                case TYPE_OTHER_ELEMENT:
                    codes = CheckStatusMapper.getElementCodes();
                    views = elementViews;
                    break;
            }
            for (int i = 0; i < ids.length; i++) {
                if(codes!=null && codes.contains(ids[i])) {
                    views.get(codes.indexOf(ids[i])).setChecked(true);
                }
            }
        }
    }

    @Override
    protected void setViewVisibility(View view, boolean isVisible) {
        // false gives GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String[] getValueFromJointStr(String str, String separator) {
        // Null or empty input yields null, which checkOptionViews treats as no codes.
        if(TextUtils.isEmpty(str)) return null;

        // Removes one trailing and one leading separator before splitting: "1;3;" becomes "1;3"
        // and splits to ["1","3"], and ";2;5" becomes "2;5". A lone ";" becomes "" and splits to a
        // single empty string; split treats separator as a regular expression.
        int end = str.length()-1;
        int separatorIndex = str.lastIndexOf(separator);
        if(separatorIndex==end) {
            str = str.substring(0, end);
        }
        separatorIndex = str.indexOf(separator);
        str = (separatorIndex==0&&str.length()>1)? str.substring(1) : str;

        return str.split(separator);
    }
}
