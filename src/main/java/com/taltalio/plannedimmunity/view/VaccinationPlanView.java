/*
 * Callbacks for a vaccination plan screen. It can receive a plan in two entity shapes,
 * VaccinationPlanEntity and VaccinationPlanEntity2, each with its own error method, plus a
 * hospital notice and reservation success or failure.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.NoticeEntity;
import com.taltalio.plannedimmunity.entity.Reservation;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity2;

public interface VaccinationPlanView extends BaseView {

    void afterGetVaccinationPlan(VaccinationPlanEntity.VaccinationPlan vaccinationPlan);

    void afterGetVaccinationPlanError();

    void afterGetVaccinationPlan2(VaccinationPlanEntity2.VaccinationPlan2 plan);

    void afterGetVaccinationPlan2Error();

    void afterGetHospitalNotice(NoticeEntity.Notice notice);

    void afterReserveSuccess(Reservation reservation);

    void afterReserveFail();

}
