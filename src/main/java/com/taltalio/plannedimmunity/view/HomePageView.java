/*
 * Callbacks for a home screen that receives several separate results: babies, vaccination plans,
 * reservations, an unread count, a LastRecord, blacklist status and a token string from an auth
 * code.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.LastRecordEntity;
import com.taltalio.plannedimmunity.entity.Reservation;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity2;

import java.util.List;

public interface HomePageView extends BaseView {
    void afterGetHomePageBabyList(List<Baby> babies);

    void afterGetVaccinationPlanList(List<VaccinationPlanEntity2.VaccinationPlan2> vaccinationPlans);

    void afterGetVaccinationPlanListError();

    void afterGetReservationList(List<Reservation> reservationList);

    void afterGetReservationListError();

    void afterGetUnread(int count);

    void afterIsHasRecordToConfirm(LastRecordEntity.LastRecord lastRecord);

    void afterGetIsInBlacklist();

    /**
     * This blacklist failure carries the server's response message. The other error callbacks here
     * take no argument.
     */
    void afterGetIsInBlacklistError(String respMsg);

    void afterGetTokenByAuthCode(String data);
}
