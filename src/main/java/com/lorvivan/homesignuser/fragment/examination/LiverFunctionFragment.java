/*
 * Shows the lips, mouth, teeth, throat, vision, hearing and motor-function results of the first
 * cached examination report. initData reads the record from HomeSignFacade. It also builds a list
 * of four tooth check views and three groups of four tooth-position text views. initView then
 * fills them. A container for missing, decayed or false teeth is made visible in two cases: its
 * stored four-part value holds data, which is also spread across the group's text views, or its
 * matching check view ended up checked.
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
import com.lorvivan.homesignuser.entity.examination.Jktj_zqgn;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.map.CheckStatusMapper;
import com.lorvivan.homesignuser.map.HealthCodeDictionary;
import com.fenbetor.library.widget.picker.DoubleRowPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiverFunctionFragment extends BaseFragment {
    @BindView(R.id.tv_lips)
    TextView mTvLips;
    @BindView(R.id.ctv_tooth_normal)
    AppCompatCheckedTextView mCtvToothNormal;
    @BindView(R.id.ctv_que_chi)
    AppCompatCheckedTextView mCtvQueChi;
    @BindView(R.id.ctv_qu_chi)
    AppCompatCheckedTextView mCtvQuChi;
    @BindView(R.id.ctv_yi_chi)
    AppCompatCheckedTextView mCtvYiChi;
    @BindView(R.id.et_que_chi_0)
    TextView mEtQueChi0;
    @BindView(R.id.et_que_chi_1)
    TextView mEtQueChi1;
    @BindView(R.id.et_que_chi_2)
    TextView mEtQueChi2;
    @BindView(R.id.et_que_chi_3)
    TextView mEtQueChi3;
    @BindView(R.id.et_qu_chi_0)
    TextView mEtQuChi0;
    @BindView(R.id.et_qu_chi_1)
    TextView mEtQuChi1;
    @BindView(R.id.et_qu_chi_2)
    TextView mEtQuChi2;
    @BindView(R.id.et_qu_chi_3)
    TextView mEtQuChi3;
    @BindView(R.id.et_yi_chi_0)
    TextView mEtYiChi0;
    @BindView(R.id.et_yi_chi_1)
    TextView mEtYiChi1;
    @BindView(R.id.et_yi_chi_2)
    TextView mEtYiChi2;
    @BindView(R.id.et_yi_chi_3)
    TextView mEtYiChi3;
    @BindView(R.id.tv_throat)
    TextView mTvThroat;
    @BindView(R.id.tv_vision)
    TextView mTvVision;
    @BindView(R.id.tv_vision_right)
    TextView mTvVisionRight;
    @BindView(R.id.tv_listening)
    TextView mTvListening;
    @BindView(R.id.tv_exercise_function)
    TextView mTvExerciseFunction;
    @BindView(R.id.ll_quech)
    LinearLayout mLlQuechi;
    @BindView(R.id.ll_quchi)
    LinearLayout mLlQuchi;
    @BindView(R.id.ll_yichi)
    LinearLayout mLlYichi;
    /**
     * Tooth check views in the order normal, missing, decayed, false. They are matched against the
     * oral code list from CheckStatusMapper.
     */
    private List<AppCompatCheckedTextView> checkViews = new ArrayList<>();
    /**
     * Each text list holds four views in slot order 0 to 3, and these are the targets for
     * fillTexts.
     */
    private List<TextView> queChiTextViews = new ArrayList<>();
    private List<TextView> quChiTextViews = new ArrayList<>();
    private List<TextView> yiChiTextViews = new ArrayList<>();
    private DoubleRowPicker firstPicker;
    private DoubleRowPicker secondPicker;
    /**
     * Stays null if the report lookup throws or the report lacks this record; fillViews then
     * leaves every view untouched.
     */
    private Jktj_zqgn liverFunctionData;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_liver_function;
    }

    @Override
    public void initData() {
        // Errors such as an empty report list are printed and ignored, and the view lists are
        // still built.
        try {
            liverFunctionData = HomeSignFacade.getInstance().getExaminationReports().get(0).getJktj_zqgn();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initViewLists();
    }

    private void initViewLists() {
        if (checkViews.size() > 0) checkViews.clear();
        // All four lists are cleared before refilling, so repeated initData calls keep each list
        // at four entries.
        queChiTextViews.clear();
        quChiTextViews.clear();
        yiChiTextViews.clear();
        checkViews.add(mCtvToothNormal);
        checkViews.add(mCtvQueChi);
        checkViews.add(mCtvQuChi);
        checkViews.add(mCtvYiChi);
        queChiTextViews.add(mEtQueChi0);
        queChiTextViews.add(mEtQueChi1);
        queChiTextViews.add(mEtQueChi2);
        queChiTextViews.add(mEtQueChi3);
        quChiTextViews.add(mEtQuChi0);
        quChiTextViews.add(mEtQuChi1);
        quChiTextViews.add(mEtQuChi2);
        quChiTextViews.add(mEtQuChi3);
        yiChiTextViews.add(mEtYiChi0);
        yiChiTextViews.add(mEtYiChi1);
        yiChiTextViews.add(mEtYiChi2);
        yiChiTextViews.add(mEtYiChi3);
    }


    @Override
    public void initView() {
        fillViews();
    }

    private void fillViews() {
        if (liverFunctionData == null) return;
        //嘴唇
        mTvLips.setText(HealthCodeDictionary.labelOfSkinCondition(liverFunctionData.getJktj_zqgn_kqkc()));
        //口腔
        setCheckedTextViewStatus(checkViews, CheckStatusMapper.getOralStatuses(), liverFunctionData.getJktj_zqgn_kqcl());
        //牙齿正常
        if (mCtvToothNormal.isChecked()) mCtvToothNormal.setVisibility(View.VISIBLE);
        //缺齿
        String queChiValue = liverFunctionData.getJktj_zqgn_quechi();
        // A value that is empty or exactly ";;;" counts as having no positions, and the container
        // is shown only if the missing-tooth check view is checked. Any other value, even ";;" or
        // ";;;;", shows the container and goes to fillTexts, where those two fill nothing. These
        // branches only ever make containers visible; nothing here hides them.
        if (TextUtils.isEmpty(queChiValue) || ";;;".equals(queChiValue)) {
            if (mCtvQueChi.isChecked()) mLlQuechi.setVisibility(View.VISIBLE);
        } else {
            mLlQuechi.setVisibility(View.VISIBLE);
            fillTexts(queChiValue, queChiTextViews);
        }
        //龋齿
        String quChiValue = liverFunctionData.getJktj_zqgn_quchi0();
        // Decayed teeth follow the same rule, using the check state that setCheckedTextViewStatus
        // set above.
        if (TextUtils.isEmpty(quChiValue) || ";;;".equals(quChiValue)) {
            if (mCtvQuChi.isChecked()) mLlQuchi.setVisibility(View.VISIBLE);
        } else {
            mLlQuchi.setVisibility(View.VISIBLE);
            fillTexts(quChiValue, quChiTextViews);
        }
        //义齿
        String yiChiValue = liverFunctionData.getJktj_zqgn_yichi0();
        // False teeth follow the same rule with their own check view and text views.
        if (TextUtils.isEmpty(yiChiValue) || ";;;".equals(yiChiValue)) {
            if (mCtvYiChi.isChecked()) mLlYichi.setVisibility(View.VISIBLE);
        } else {
            mLlYichi.setVisibility(View.VISIBLE);
            fillTexts(yiChiValue, yiChiTextViews);
        }
        //咽部
        mTvThroat.setText(HealthCodeDictionary.labelOfVascularStatus(liverFunctionData.getJktj_zqgn_kqyb()));
        //视力 左眼/右眼
        mTvVision.setText(eitherEmpty(liverFunctionData.getJktj_zqgn_slzy(), liverFunctionData.getJktj_zqgn_slyy()) ? "" : liverFunctionData.getJktj_zqgn_slzy() + "/" + liverFunctionData.getJktj_zqgn_slyy());
        //矫正视力 左眼/右眼
        mTvVisionRight.setText(eitherEmpty(liverFunctionData.getJktj_zqgn_jzslzy(), liverFunctionData.getJktj_zqgn_jzslyy()) ? "" :
                liverFunctionData.getJktj_zqgn_jzslzy() + "/" + liverFunctionData.getJktj_zqgn_jzslyy());
        //听力
        mTvListening.setText(HealthCodeDictionary.labelOfHearingStatus(liverFunctionData.getJktj_zqgn_tl()));
        //运动功能
        mTvExerciseFunction.setText(HealthCodeDictionary.labelOfTaskCompletion(liverFunctionData.getJktj_zqgn_ydgn()));
    }

    /**
     * Writes the semicolon-separated parts into the views by index. String.split drops trailing
     * empty parts, so "12;;34;" gives "12", "" and "34". Views 0 to 2 are written, view 1 gets
     * empty text, and view 3 keeps its text. The value must have at most four parts, one for each
     * view in the list.
     */
    private void fillTexts(String value, List<TextView> views) {
        List<String> values = Arrays.asList(value.split(";"));
        for (int i = 0; i < values.size(); i++) {
            views.get(i).setText(values.get(i));
        }
    }

    /**
     * Returns true when either eye's value is empty, and the vision line is then left blank. With
     * "4.8" and "5.0", the caller shows "4.8/5.0".
     */
    private boolean eitherEmpty(String target1, String target2) {
        return TextUtils.isEmpty(target1) || TextUtils.isEmpty(target2);
    }

}
