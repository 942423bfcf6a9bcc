/*
 * View contract for a drug plan list: a loading-start signal and delivery of the plan list.
 */
package com.valterio.plugin.medicineRemind.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.medicineRemind.entity.DrugPlanBaseEntity;

import java.util.List;

public interface DrugPlanListView extends BaseView {

    void onLoadStarted();

    void showDrugPlans(List<DrugPlanBaseEntity> drugPlans);
}
