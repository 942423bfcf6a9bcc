/*
 * Shows the physical-examination section of the first cached examination report. initData pulls
 * two records from that report, the body-exam record (Jktj_ct) and the auxiliary record
 * (Jktj_fzjc), and collects the five breast-condition checked views into checkedViews. initView
 * then calls fillBodyExam, which turns each coded finding into a label through
 * HealthCodeDictionary, copies heart rate and the other remark as text, and marks the breast
 * options through setCheckedTextViewStatus. The fundus row comes from the auxiliary record, so
 * both records must be present for anything to be shown.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.examination.HealthExaminationReport;
import com.lorvivan.homesignuser.entity.examination.Jktj_ct;
import com.lorvivan.homesignuser.entity.examination.Jktj_fzjc;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.map.CheckStatusMapper;
import com.lorvivan.homesignuser.map.HealthCodeDictionary;

import java.util.ArrayList;
import java.util.List;

public class ExamineBodyFragment extends BaseFragment {

    @BindView(R.id.tv_skin)
    TextView mTvSkin;
    @BindView(R.id.tv_sclera)
    TextView mTvSclera;
    @BindView(R.id.tv_fundus)
    TextView mTvFundus;
    @BindView(R.id.tv_lymph_node)
    TextView mTvLymphNode;
    @BindView(R.id.tv_barrel_sound)
    TextView mTvBarrelSound;
    @BindView(R.id.tv_breath_sound)
    TextView mTvBreathSound;
    @BindView(R.id.tv_then_the_sound)
    TextView mTvThenTheSound;
    @BindView(R.id.edit_heart_rate)
    TextView mEditHeartRate;
    @BindView(R.id.tv_heart_rhythm)
    TextView mTvHeartRhythm;
    @BindView(R.id.tv_noise)
    TextView mTvNoise;
    @BindView(R.id.tv_tenderness)
    TextView mTvTenderness;
    @BindView(R.id.tv_bag_piece)
    TextView mTvBagPiece;
    @BindView(R.id.tv_hepatomegalye)
    TextView mTvHepatomegalye;
    @BindView(R.id.tv_splenomegaly)
    TextView mTvSplenomegaly;
    @BindView(R.id.tv_shifting_dullness)
    TextView mTvShiftingDullness;
    @BindView(R.id.tv_edema)
    TextView mTvEdema;
    @BindView(R.id.tv_foot_back)
    TextView mTvFootBack;
    @BindView(R.id.tv_porta)
    TextView mTvPorta;
    @BindView(R.id.tv_vulva)
    TextView mTvVulva;
    @BindView(R.id.tv_vagina)
    TextView mTvVagina;
    @BindView(R.id.tv_cervical)
    TextView mTvCervical;
    @BindView(R.id.tv_corpus)
    TextView mTvCorpus;
    @BindView(R.id.tv_accessory)
    TextView mTvAccessory;
    @BindView(R.id.ctv_no_abnormal)
    AppCompatCheckedTextView mCtvNoAbnormal;
    @BindView(R.id.ctv_mastectomy)
    AppCompatCheckedTextView mCtvMastectomy;
    @BindView(R.id.ctv_abnormal_lactation)
    AppCompatCheckedTextView mCtvAbnormalLactation;
    @BindView(R.id.ctv_breast_mass)
    AppCompatCheckedTextView mCtvBreastMass;
    @BindView(R.id.ctv_other)
    AppCompatCheckedTextView mCtvOther;
    @BindView(R.id.edit_other)
    TextView mEditOther;

    /**
     * Null when the report list is null or empty or when the first report has no body-exam record;
     * fillBodyExam then shows nothing.
     */
    private Jktj_ct bodyExam;
    /**
     * Read only for the fundus result, but a null value here also blocks every body-exam field
     * from being filled.
     */
    private Jktj_fzjc assistCheck;
    /**
     * Filled by initCheckedViews in a fixed order and passed, together with the breast codes, to
     * setCheckedTextViewStatus.
     */
    private List<AppCompatCheckedTextView> checkedViews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_examine_body;
    }

    @Override
    public void initData() {
        try {
            // get(0) throws on a null or empty list; the catch below then leaves both records
            // null, which makes fillBodyExam return early.
            HealthExaminationReport report = HomeSignFacade.getInstance().getExaminationReports().get(0);
            bodyExam = report.getJktj_ct();
            assistCheck = report.getJktj_fzjc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the lookup failed, so checkedViews is rebuilt on every initData call.
        initCheckedViews();
    }

    private void initCheckedViews() {
        // Clearing first keeps a repeated initData from adding the same five views twice.
        if (checkedViews.size() > 0) {
            checkedViews.clear();
        }
        checkedViews.add(mCtvNoAbnormal);
        checkedViews.add(mCtvMastectomy);
        checkedViews.add(mCtvAbnormalLactation);
        checkedViews.add(mCtvBreastMass);
        checkedViews.add(mCtvOther);
    }

    @Override
    public void initView() {
        fillBodyExam();
    }


    private void fillBodyExam() {
        // Both records must be non-null; if either is missing, every view keeps its layout text.
        if (bodyExam == null || assistCheck == null) return;
        // Fundus comes from the auxiliary record, unlike the body-exam fields that follow.
        mTvFundus.setText(HealthCodeDictionary.labelOfNormalAbnormal(assistCheck.getFzjc_yd()));
        mTvSkin.setText(HealthCodeDictionary.labelOfSkinColor(bodyExam.getCt_pf()));//皮肤
        mTvSclera.setText(HealthCodeDictionary.labelOfScleraStatus(bodyExam.getCt_gm()));//巩膜
        mTvLymphNode.setText(HealthCodeDictionary.labelOfLymphNodeStatus(bodyExam.getCt_lbj()));//淋巴结
        mTvBarrelSound.setText(HealthCodeDictionary.labelOfBilateralSymmetry(bodyExam.getCt_ftzx()));//桶状胸
        mTvBreathSound.setText(HealthCodeDictionary.labelOfNormalAbnormal(bodyExam.getCt_fhxy()));//呼吸音
        mTvThenTheSound.setText(HealthCodeDictionary.labelOfRalesType(bodyExam.getCt_fly()));//啰音
        // Heart rate is shown as stored, without a dictionary lookup.
        mEditHeartRate.setText(bodyExam.getCt_xzxl());//心率
        mTvHeartRhythm.setText(HealthCodeDictionary.labelOfDentalAlignment(bodyExam.getCt_xzxinl()));//心律
        // Noise, tenderness, mass, liver and spleen enlargement, and shifting dullness all use
        // labelOfHasOrNot, so one code table covers these six rows.
        mTvNoise.setText(HealthCodeDictionary.labelOfHasOrNot(bodyExam.getCt_xzzy()));//杂音
        mTvTenderness.setText(HealthCodeDictionary.labelOfHasOrNot(bodyExam.getCt_fbyt()));//压痛
        mTvBagPiece.setText(HealthCodeDictionary.labelOfHasOrNot(bodyExam.getCt_fbbk()));//包块
        mTvHepatomegalye.setText(HealthCodeDictionary.labelOfHasOrNot(bodyExam.getCt_fbgd()));//肝大
        mTvSplenomegaly.setText(HealthCodeDictionary.labelOfHasOrNot(bodyExam.getCt_fbpd()));//脾大
        mTvShiftingDullness.setText(HealthCodeDictionary.labelOfHasOrNot(bodyExam.getCt_fbydzy()));//移动性浊音
        mTvEdema.setText(HealthCodeDictionary.labelOfEdema(bodyExam.getCt_xzsz()));//水肿
        mTvFootBack.setText(HealthCodeDictionary.labelOfDorsalPulse(bodyExam.getCt_zbdmbd()));//足背动脉搏动
        mTvPorta.setText(HealthCodeDictionary.labelOfAbdominalFindings(bodyExam.getCt_gmzz()));//肛门指诊
        mTvVulva.setText(HealthCodeDictionary.labelOfUnseenAbnormal(bodyExam.getCt_fkwy()));//外阴
        mTvVagina.setText(HealthCodeDictionary.labelOfUnseenAbnormal(bodyExam.getCt_fkyd()));//阴道
        mTvCervical.setText(HealthCodeDictionary.labelOfNormalAbnormal(bodyExam.getCt_fkgj()));//宫颈
        mTvCorpus.setText(HealthCodeDictionary.labelOfUnseenAbnormal(bodyExam.getCt_fkgt()));//宫体
        mTvAccessory.setText(HealthCodeDictionary.labelOfUnseenAbnormal(bodyExam.getCt_fkfj()));//附件
        // 乳腺
        setCheckedTextViewStatus(checkedViews, CheckStatusMapper.breastConditionCodes(), bodyExam.getCt_rxqk());


        // The other remark is free text and is shown as stored, without a lookup.
        mEditOther.setText(bodyExam.getCt_qt());

    }
}
