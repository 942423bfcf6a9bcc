/*
 * Shows the lifestyle part of the first cached health examination report: exercise, smoking,
 * drinking, occupational exposure and diet. initData reads the report's lifestyle record from
 * HomeSignFacade and puts the six diet check views into a list. initView then writes each field
 * into its bound view. Coded fields are turned into labels through HealthCodeDictionary, and other
 * values are shown as stored. The record and the diet list are the state the two steps share, so
 * the views are filled only if initData has already run and found a record.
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
import com.lorvivan.homesignuser.entity.examination.Jktj_shfs;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.map.CheckStatusMapper;
import com.lorvivan.homesignuser.map.HealthCodeDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are assigned directly by LifeWayFragment_ViewBinding, so each must stay
 * non-private and keep the type used there.
 */
public class LifeWayFragment extends BaseFragment {


    @BindView(R.id.ctv_eat_meat_veg)
    AppCompatCheckedTextView mCtvEatMeatVeg;
    @BindView(R.id.ctv_eat_meat)
    AppCompatCheckedTextView mCtvEatMeat;
    @BindView(R.id.ctv_eat_veg)
    AppCompatCheckedTextView mCtvEatVeg;
    @BindView(R.id.ctv_salt)
    AppCompatCheckedTextView mCtvSalt;
    @BindView(R.id.ctv_oil)
    AppCompatCheckedTextView mCtvOil;
    @BindView(R.id.ctv_surge)
    AppCompatCheckedTextView mCtvSurge;
    @BindView(R.id.tv_exercise_frequency)
    TextView mTvExerciseFrequency;
    @BindView(R.id.edit_every_time)
    TextView mEditEveryTime;
    @BindView(R.id.edit_continual_time)
    TextView mEditContinualTime;
    @BindView(R.id.tv_exercise_way)
    TextView mTvExerciseWay;
    @BindView(R.id.tv_smoke_status)
    TextView mTvSmokeStatus;
    @BindView(R.id.edit_day_smoke)
    TextView mEditDaySmoke;
    @BindView(R.id.edit_start_smoke_old)
    TextView mEditStartSmokeOld;
    @BindView(R.id.edit_abandon_smoke_old)
    TextView mEditAbandonSmokeOld;
    @BindView(R.id.tv_drink_status)
    TextView mTvDrinkStatus;
    @BindView(R.id.edit_day_drink)
    TextView mEditDayDrink;
    @BindView(R.id.tv_abandon_drink)
    TextView mTvAbandonDrink;
    @BindView(R.id.edit_start_drink_old)
    TextView mEditStartDrinkOld;
    @BindView(R.id.tv_drunkenness)
    TextView mTvDrunkenness;
    @BindView(R.id.ll_job_expose)
    LinearLayout mLlJobExpose;
    @BindView(R.id.tv_job_expose_status)
    TextView mTvJobExposeStatus;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.tv_job_time)
    TextView mTvJobJoinTime;
    @BindView(R.id.edit_chemical)
    TextView mEditChemical;
    @BindView(R.id.tv_chemical_defence)
    TextView mTvChemicalDefence;
    @BindView(R.id.edit_drug)
    TextView mEditDrug;
    @BindView(R.id.tv_drug_defence)
    TextView mTvDrugDefence;
    @BindView(R.id.edit_ray)
    TextView mEditRay;
    @BindView(R.id.tv_ray_defence)
    TextView mTvRayDefence;
    @BindView(R.id.edit_dust)
    TextView mEditDust;
    @BindView(R.id.tv_dust_defence)
    TextView mTvDustDefence;
    @BindView(R.id.edit_other_job_expose)
    TextView mEditOtherJobExpose;
    @BindView(R.id.tv_other_job_expose_defence)
    TextView mTvOtherJobExposeDefence;
    @BindView(R.id.tv_kinds)
    TextView mTvKinds;

    /**
     * Diet check views in a fixed order, rebuilt by initCheckViews and passed to
     * setCheckedTextViewStatus with the code list from CheckStatusMapper.
     */
    private List<AppCompatCheckedTextView> dietCheckViews=new ArrayList<>();//饮食习惯复选框

    private List<AppCompatCheckedTextView> extraCheckViews=new ArrayList<>();//额外的复选框

    /**
     * Lifestyle record of the first report. It stays null when the lookup throws or the report has
     * none, and fillViews then does nothing.
     */
    private Jktj_shfs lifeWayData;
    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_life_way;
    }

    /**
     * Any exception from the lookup is printed and swallowed, including get(0) on an empty report
     * list, and lifeWayData keeps its previous value. The diet list is built either way.
     */
    @Override
    public void initData() {
        try {
            lifeWayData = HomeSignFacade.getInstance().getExaminationReports().get(0).getJktj_shfs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initCheckViews();
    }

    private void initCheckViews() {
        // Clearing first keeps the list at six entries if initData runs again. The add order below
        // fixes each view's position in the list.
        if(dietCheckViews.size()>0) dietCheckViews.clear();
        dietCheckViews.add(mCtvEatMeatVeg);//饮食习惯
        dietCheckViews.add(mCtvEatMeat);
        dietCheckViews.add(mCtvEatVeg);
        dietCheckViews.add(mCtvSalt);
        dietCheckViews.add(mCtvOil);
        dietCheckViews.add(mCtvSurge);
    }

    @Override
    public void initView() {
        fillViews();
    }

    private void fillViews() {
        // Views are written only when a record exists. The occupational-exposure block is hidden
        // only when its code equals "0"; any other value, null included, makes it visible.
        if (lifeWayData==null) return;
        //每周运动频率
        mTvExerciseFrequency.setText(HealthCodeDictionary.labelOfExerciseFrequency(lifeWayData.getShfs_tydl_dlpl()));
        //运动方式
        mTvExerciseWay.setText(HealthCodeDictionary.labelOfExerciseType(lifeWayData.getShfs_tydl_dlfs()));
        //每次运动时间
        mEditEveryTime.setText(lifeWayData.getShfs_tydl_mcdlsj());
        //持续运动时间
        mEditContinualTime.setText(lifeWayData.getShfs_tydl_jcdlsj());
        //吸烟状况
        mTvSmokeStatus.setText(HealthCodeDictionary.labelOfSmokingStatus(lifeWayData.getShsf_xyqk_xyzk()));
        //日吸烟量
        mEditDaySmoke.setText(lifeWayData.getShsf_xyqk_rxyl());
        //开始吸烟年龄
        mEditStartSmokeOld.setText(lifeWayData.getShsf_xyqk_xynl());
        //戒烟年龄
        mEditAbandonSmokeOld.setText(lifeWayData.getShsf_xyqk_jynl());
        //日饮酒量
        mEditDayDrink.setText(lifeWayData.getShfs_yjqk_ryjl());
        //开始饮酒年龄
        mEditStartDrinkOld.setText(lifeWayData.getShfs_yjqk_ksyjnl());
        //饮酒频率
        mTvDrinkStatus.setText(HealthCodeDictionary.labelOfOccurrenceFrequency(lifeWayData.getShfs_yjqk_yjpl()));
        //是否戒酒
        mTvAbandonDrink.setText(HealthCodeDictionary.labelOfAlcoholAbstinence(lifeWayData.getShfs_yjqk_sfjj()));
        //是否醉酒
        mTvDrunkenness.setText(HealthCodeDictionary.labelOfHasOrNot(lifeWayData.getShfs_yjqk_sfcjj()));
        //职业暴露情况
        mTvJobExposeStatus.setText(HealthCodeDictionary.labelOfHasOrNot(lifeWayData.getShfs_zybl_qk()));
        //具体职业
        mTvJob.setText(lifeWayData.getSfhs_zybl_jtzy());
        //从业时间
        mTvJobJoinTime.setText(lifeWayData.getSfhs_zybl_cysj());
        //接触化学物质
        mEditChemical.setText(lifeWayData.getSfhs_zybl_hxp());
        //接触毒物
        mEditDrug.setText(lifeWayData.getSfhs_zybl_dw());
        //接触放射物质
        mEditRay.setText(lifeWayData.getSfhs_zybl_sx());
        //接触粉尘
        mEditDust.setText(lifeWayData.getSfhs_zybl_fc());
        //其他职业暴露
        mEditOtherJobExpose.setText(lifeWayData.getSfhs_zybl_qt());
        //化学物质防护措施
        mTvChemicalDefence.setText(HealthCodeDictionary.labelOfHasOrNot(lifeWayData.getSfhs_zybl_hxpcs()));
        // The remaining protective-measure fields use the same has/not lookup as the chemical one
        // above.
        mTvDrugDefence.setText(HealthCodeDictionary.labelOfHasOrNot(lifeWayData.getSfhs_zybl_dwcs()));
        mTvRayDefence.setText(HealthCodeDictionary.labelOfHasOrNot(lifeWayData.getSfhs_zybl_sxcs()));
        mTvDustDefence.setText(HealthCodeDictionary.labelOfHasOrNot(lifeWayData.getSfhs_zybl_fccs()));
        mTvOtherJobExposeDefence.setText(HealthCodeDictionary.labelOfHasOrNot(lifeWayData.getSfhs_zybl_qtcs()));

        //饮食习惯状态
        String dietCode = lifeWayData.getShsf_ysxg();
        // The diet habit is one stored code, checked against this list. The inherited
        // setCheckedTextViewStatus decides which of the six views end up checked.
        List<String> dietCodes= CheckStatusMapper.getLifeWayStatuses();
        setCheckedTextViewStatus(dietCheckViews,dietCodes,dietCode);
        //无职业暴露时隐藏
        if("0".equals(lifeWayData.getShfs_zybl_qk()))mLlJobExpose.setVisibility(View.GONE);
        else mLlJobExpose.setVisibility(View.VISIBLE);
        // The drinking kinds come from a semicolon-joined field, which getKindsText tidies.
        mTvKinds.setText(getKindsText());
    }

    /**
     * Rebuilds the semicolon list without empty entries, with each kept entry followed by ";". For
     * example, "beer;;wine" splits into "beer", "" and "wine" and becomes "beer;wine;". A value
     * with no entries, such as "" or ";;", leaves text empty, and the method returns "无".
     */
    private String getKindsText() {
        String k=lifeWayData.getShfs_yjzl_();
        String[] ks = k.split(";");
        String text="";
        for(String b:ks){
            if(!TextUtils.isEmpty(b)) text +=b+";";//filter empty strings
        }
        text = TextUtils.isEmpty(text) ? "无" : text;
        return text;

    }


}
