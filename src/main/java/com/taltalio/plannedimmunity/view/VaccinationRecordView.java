/*
 * Callbacks for a record screen in success and error pairs: the record list, a VaccinationPlan2
 * plan, and a record update whose success carries no data.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity2;
import com.taltalio.plannedimmunity.entity.VaccinationRecord;

import java.util.List;

public interface VaccinationRecordView extends BaseView {
    void afterGetVaccinationRecord(List<VaccinationRecord> records);

    void afterGetVaccinationRecordError();

    void afterGetVaccinationPlan(VaccinationPlanEntity2.VaccinationPlan2 plan);

    void afterGetVaccinationPlanError();

    void afterUpdateVaccinationRecord();

    void afterUpdateVaccinationRecordError();
}
