/*
 * Shows the details of one vaccine whose id arrives in the launching intent under "vaccineId".
 * Start-up reads the id, builds the title, sends the id to the presenter as the "id" parameter and
 * binds the seven text views. afterGetVaccineDetail fills those views from the returned Vaccine
 * and shows placeholder strings where a field is empty. A null result only shows a failure toast.
 */
package com.taltalio.plannedimmunity.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.VaccineDetailPresenter;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.view.VaccineDetailView;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能: 疫苗详细界面
 */

public class VaccineDetailActivity extends BaseActivity<VaccineDetailPresenter> implements VaccineDetailView {
    /*疫苗id*/
    private String mVaccineId;
    /*疫苗名称*/
    private TextView tvVaccineName;
    /*疫苗剂次*/
    private TextView tvDoseInfo;
    /*接种效果*/
    private TextView tvVaccinationEffect;
    /*接种部位*/
    private TextView tvVaccinationPart;
    /*接种禁忌*/
    private TextView tvVaccinationTaboo;
    /*不良反应*/
    private TextView tvAdverseReactions;
    /*注意事项*/
    private TextView tvAttentions;

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_vaccine_detail;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(VaccineDetailActivity.this, true);
        // initData must run before getVaccineDetail, which sends mVaccineId.
        initData();
        initTitle();
        getVaccineDetail();
        // afterGetVaccineDetail writes to the views bound here.
        initVaccineInfoView();
    }

    /*得到传递过来的数据*/
    private void initData() {
        // This is null when the extra is missing; it is still put into the params map, since
        // HashMap accepts null values.
        mVaccineId = getIntent().getStringExtra("vaccineId");
    }

    /*初始化标题栏*/
    private void initTitle() {
        // The left icon closes the screen; the title is black text on the white bar.
        new TitleBar.Builder(getRootView()).setLeftIconRes(R.drawable.immunity_arrow_black_left).setBackgroundRes(R.color.immunityColorFFFFFFFF).setCustomView(
                TextViewFactory.createTextView(VaccineDetailActivity.this,
                        getResources().getString(R.string.immunity_vaccine_detail),
                        R.color.immunityColorFF000000)
        ).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VaccineDetailActivity.this.finish();
            }
        }).build();
    }

    /**
     * 功能: 获取疫苗详情
     */
    private void getVaccineDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mVaccineId);
        getPresenter().queryVaccineDetail(params);
    }

    /*初始化疫苗信息界面*/
    private void initVaccineInfoView() {
        tvVaccineName = (TextView) findViewById(R.id.tv_vaccine_name);
        tvDoseInfo = (TextView) findViewById(R.id.tv_dose_info);
        tvVaccinationEffect = (TextView) findViewById(R.id.tv_vaccination_effect);
        tvVaccinationPart = (TextView) findViewById(R.id.tv_vaccination_part);
        tvVaccinationTaboo = (TextView) findViewById(R.id.tv_vaccination_taboo);
        tvAdverseReactions = (TextView) findViewById(R.id.tv_adverse_reactions);
        tvAttentions = (TextView) findViewById(R.id.tv_attentions);
    }

    @Override
    public void afterGetVaccineDetail(Vaccine vaccine) {
        if (vaccine != null) {
            String vaccineName = vaccine.getName();
            String vaccinationFormulationCount = vaccine.getCount();
            String vaccinationEffect = vaccine.getEffect();
            String vaccinationPart = vaccine.getBodyPart();
            String vaccinationTaboo = vaccine.getTaboo();
            String adverseReactions = vaccine.getAdverseReactions();
            String attentions = vaccine.getAttentions();
            // The name is set as it is, with no placeholder, unlike the fields below.
            tvVaccineName.setText(vaccineName);
            // A non-empty count reads as the total string, the count and the dose string; a null
            // or empty count shows the no-dose-info text.
            tvDoseInfo.setText(
                    !TextUtils.isEmpty(vaccinationFormulationCount) ?
                            getResources().getString(R.string.immunity_total) + vaccine.getCount() + getResources().getString(R.string.immunity_dose) :
                            getResources().getString(R.string.immunity_no_dose_info)
            );
            // Each remaining field falls back to the shared no-data text when it is null or empty.
            tvVaccinationEffect.setText(
                    TextUtils.isEmpty(vaccinationEffect) ?
                            getResources().getString(R.string.immunity_no_data) :
                            vaccinationEffect
            );
            tvVaccinationPart.setText(
                    TextUtils.isEmpty(vaccinationPart) ?
                            getResources().getString(R.string.immunity_no_data) :
                            vaccinationPart
            );
            tvVaccinationTaboo.setText(
                    TextUtils.isEmpty(vaccinationTaboo) ?
                            getResources().getString(R.string.immunity_no_data) :
                            vaccinationTaboo
            );
            tvAdverseReactions.setText(
                    TextUtils.isEmpty(adverseReactions) ?
                            getResources().getString(R.string.immunity_no_data) :
                            adverseReactions
            );
            tvAttentions.setText(
                    TextUtils.isEmpty(attentions) ?
                            getResources().getString(R.string.immunity_no_data) :
                            attentions
            );
        }else{
            // With a null vaccine no view is changed; only a short failure toast appears.
            ToastUtils.showShort(R.string.immunity_get_vaccine_detail_fail);
        }
    }

    @Override
    public void afterGetVaccineDetailError() {

    }
}
