/*
 * Lists the areas of one city. It builds a title bar and asks the presenter for the city summary.
 * When the result comes back through CitySummaryView, the area list is shown in the title bar's
 * list, and tapping an area opens HospitalSummaryActivity for that entry. Request errors are shown
 * as a toast.
 */
package com.valterio.plugin.familyDoctor.activity;

import android.os.Bundle;
import android.view.View;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.adapter.CitySummaryAdapter;
import com.valterio.plugin.familyDoctor.entity.CitySummaryEntity;
import com.valterio.plugin.familyDoctor.mvp_p.CitySummaryPresenter;
import com.valterio.plugin.familyDoctor.mvp_v.CitySummaryView;

import java.util.HashMap;
import java.util.Map;

/**
 * 展示地市分院
 */
public class CitySummaryActivity extends BaseActivity<CitySummaryPresenter> implements CitySummaryView {
    private FlexibleTitleBar mCommonFlexibleSpaceTitleManager;
    private CitySummaryAdapter mCitySummaryAdapter;

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // The title is fixed text, the helper button goes back, and the right icon has no action.
        mCommonFlexibleSpaceTitleManager = new FlexibleTitleBar.Builder(getRootView())
                .setTitle("福州市")
                .setRightIconClickListener((View.OnClickListener) v -> {

                })
                .setHelperClickListener(v -> {
                    doBack();
                }).build();
        Map<String ,String > params=new HashMap<>();
        // The city code is fixed, so this screen always requests the same city's areas.
        params.put("cityCode","0591");
        getPresenter().requesyCitySummary(params);
    }

    @Override
    public void loadCitySummary(CitySummaryEntity citySummaryEntity) {
        // If any level of the response is null, no adapter is set and the list stays empty instead
        // of failing.
        if (citySummaryEntity != null && citySummaryEntity.getParam() != null &&
                citySummaryEntity.getParam().getAreaList() != null) {
           // A new adapter is built on each call and replaces the previous one in the title bar.
           mCitySummaryAdapter=new CitySummaryAdapter(this,R.layout.family_doctor_item_city_summary,citySummaryEntity.getParam().getAreaList());
            mCommonFlexibleSpaceTitleManager.setAdapter(mCitySummaryAdapter);
            mCitySummaryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener<CitySummaryEntity.CitySummary>() {
                @Override
                public void onItemClick(View view, CitySummaryEntity.CitySummary citySummary, int position) {
                    // The tapped entry is packed into an intent by
                    // HospitalSummaryActivity.getIntent and started through ActivityStack.
                    ActivityStack.getInstance().startActivity(CitySummaryActivity.this,HospitalSummaryActivity.getIntent(citySummary));
                }
            });
        }
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils2.show(errorMsg);
    }
}
