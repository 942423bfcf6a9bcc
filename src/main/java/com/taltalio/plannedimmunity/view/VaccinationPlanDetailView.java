/*
 * Callbacks for one vaccination plan's detail: show the plan, show a message string, report a load
 * failure, and signal that an update finished.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity;

public interface VaccinationPlanDetailView extends BaseView {
    void showVaccinationPlan(VaccinationPlanEntity.VaccinationPlan plan);

    void showMessage(String errorMsg);

    void afterGetVaccinationPlanError();

    void afterUpdateVaccinationPlan();
}
