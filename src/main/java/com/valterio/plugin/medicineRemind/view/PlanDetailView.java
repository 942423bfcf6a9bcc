/*
 * View contract for one plan detail group: a loading-start signal and delivery of that group.
 */
package com.valterio.plugin.medicineRemind.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;

public interface PlanDetailView extends BaseView {
    void onLoadStarted();

    void showPlanDetailGroup(DrugDetailEntity.PlanDetailGroup drugPlanDetail);
}
