/*
 * Callbacks for editing a vaccination plan, in success and error pairs for three steps: loading
 * vaccines with age data, adding a plan and updating a plan.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.VaccineWithAgeEntity;

import java.util.List;

public interface VaccinationPlanEditView extends BaseView {

    void afterVaccineList(List<VaccineWithAgeEntity.Param> vaccineList);

    void afterVaccineListError();

    void afterAddVaccinationPlan();

    void afterAddVaccinationPlanError();

    void afterUpdateVaccinationPlan();

    void afterUpdateVaccinationPlanError();

}
