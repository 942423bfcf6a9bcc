/*
 * Shows which of 25 symptom checked views are marked for the first cached examination report.
 * initData gathers the 25 bound views into symptomViews in numbered order and picks the report's
 * Jktj_ybzk record. When no reports exist, it uses an empty record instead. initView then passes
 * the views, CheckStatusMapper's symptom options and the record's getTjzzqk value to
 * setCheckedTextViewStatus. Because initData reads the view fields, the views must already be
 * bound when it runs.
 */
package com.lorvivan.homesignuser.fragment.examination;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.examination.HealthExaminationReport;
import com.lorvivan.homesignuser.entity.examination.Jktj_ybzk;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.map.CheckStatusMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: SymptomsFragment
 */
public class SymptomsFragment extends BaseFragment {

    @BindView(R.id.ctv_symptom1)
    AppCompatCheckedTextView mCtvSymptom1;
    @BindView(R.id.ctv_symptom2)
    AppCompatCheckedTextView mCtvSymptom2;
    @BindView(R.id.ctv_symptom3)
    AppCompatCheckedTextView mCtvSymptom3;
    @BindView(R.id.ctv_symptom4)
    AppCompatCheckedTextView mCtvSymptom4;
    @BindView(R.id.ctv_symptom5)
    AppCompatCheckedTextView mCtvSymptom5;
    @BindView(R.id.ctv_symptom6)
    AppCompatCheckedTextView mCtvSymptom6;
    @BindView(R.id.ctv_symptom7)
    AppCompatCheckedTextView mCtvSymptom7;
    @BindView(R.id.ctv_symptom8)
    AppCompatCheckedTextView mCtvSymptom8;
    @BindView(R.id.ctv_symptom9)
    AppCompatCheckedTextView mCtvSymptom9;
    @BindView(R.id.ctv_symptom10)
    AppCompatCheckedTextView mCtvSymptom10;
    @BindView(R.id.ctv_symptom11)
    AppCompatCheckedTextView mCtvSymptom11;
    @BindView(R.id.ctv_symptom12)
    AppCompatCheckedTextView mCtvSymptom12;
    @BindView(R.id.ctv_symptom13)
    AppCompatCheckedTextView mCtvSymptom13;
    @BindView(R.id.ctv_symptom14)
    AppCompatCheckedTextView mCtvSymptom14;
    @BindView(R.id.ctv_symptom15)
    AppCompatCheckedTextView mCtvSymptom15;
    @BindView(R.id.ctv_symptom16)
    AppCompatCheckedTextView mCtvSymptom16;
    @BindView(R.id.ctv_symptom17)
    AppCompatCheckedTextView mCtvSymptom17;
    @BindView(R.id.ctv_symptom18)
    AppCompatCheckedTextView mCtvSymptom18;
    @BindView(R.id.ctv_symptom19)
    AppCompatCheckedTextView mCtvSymptom19;
    @BindView(R.id.ctv_symptom20)
    AppCompatCheckedTextView mCtvSymptom20;
    @BindView(R.id.ctv_symptom21)
    AppCompatCheckedTextView mCtvSymptom21;
    @BindView(R.id.ctv_symptom22)
    AppCompatCheckedTextView mCtvSymptom22;
    @BindView(R.id.ctv_symptom23)
    AppCompatCheckedTextView mCtvSymptom23;
    @BindView(R.id.ctv_symptom24)
    AppCompatCheckedTextView mCtvSymptom24;
    @BindView(R.id.ctv_symptom25)
    AppCompatCheckedTextView mCtvSymptom25;

    /**
     * Rebuilt on every initData call. Its order, symptom1 through symptom25, is the order handed
     * to setCheckedTextViewStatus together with the options.
     */
    private List<AppCompatCheckedTextView> symptomViews = new ArrayList<>();
    /**
     * Null only when the first report has no Jktj_ybzk; applySymptomStatus then does nothing.
     */
    private Jktj_ybzk symptomRecord;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_symptoms;
    }

    @Override
    public void initData() {
        // There is no isLoaded guard here, unlike the list fragments, so each call rebuilds both
        // the view list and the record.
        collectSymptomViews();
        List<HealthExaminationReport> reportList = HomeSignFacade.getInstance().getExaminationReports();
        // A null or empty report list yields a fresh Jktj_ybzk rather than null, so the views
        // still go through setCheckedTextViewStatus with that record's value.
        if (reportList != null && reportList.size() > 0) {
            symptomRecord = reportList.get(0).getJktj_ybzk();
        } else {
            symptomRecord = new Jktj_ybzk();
        }
    }

    public void collectSymptomViews() {
        // Clearing first stops a repeated call from leaving 50 entries, each view listed twice.
        if (symptomViews.size() > 0) {
            symptomViews.clear();
        }
        symptomViews.add(mCtvSymptom1);
        symptomViews.add(mCtvSymptom2);
        symptomViews.add(mCtvSymptom3);
        symptomViews.add(mCtvSymptom4);
        symptomViews.add(mCtvSymptom5);
        symptomViews.add(mCtvSymptom6);
        symptomViews.add(mCtvSymptom7);
        symptomViews.add(mCtvSymptom8);
        symptomViews.add(mCtvSymptom9);
        symptomViews.add(mCtvSymptom10);
        symptomViews.add(mCtvSymptom11);
        symptomViews.add(mCtvSymptom12);
        symptomViews.add(mCtvSymptom13);
        symptomViews.add(mCtvSymptom14);
        symptomViews.add(mCtvSymptom15);
        symptomViews.add(mCtvSymptom16);
        symptomViews.add(mCtvSymptom17);
        symptomViews.add(mCtvSymptom18);
        symptomViews.add(mCtvSymptom19);
        symptomViews.add(mCtvSymptom20);
        symptomViews.add(mCtvSymptom21);
        symptomViews.add(mCtvSymptom22);
        symptomViews.add(mCtvSymptom23);
        symptomViews.add(mCtvSymptom24);
        symptomViews.add(mCtvSymptom25);
    }

    @Override
    public void initView() {
        applySymptomStatus();
    }

    /**
     * Runs from initView, after initData has set symptomRecord and filled symptomViews.
     */
    private void applySymptomStatus() {
        if (symptomRecord != null) {
            setCheckedTextViewStatus(symptomViews, CheckStatusMapper.getSymptomOptions(), symptomRecord.getTjzzqk());
        }
    }
}
