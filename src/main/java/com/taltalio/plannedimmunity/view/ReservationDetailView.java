/*
 * Callbacks for a reservation's detail and the actions taken on it: loading, cancelling,
 * vaccinating, observing, completing observation and signing in. Cancelling has only a success
 * callback, and sign-in failure alone carries a message.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Reservation;

public interface ReservationDetailView extends BaseView {
    void afterGetReservationDetail(Reservation reservation);

    void afterGetReservationDetailError();

    void afterCancelReservationSuccess();

    void afterVaccinateSuccess();
    void afterVaccinateError();

    void afterObserveSuccess();
    void afterObserveError();

    void afterCompleteObservationSuccess();
    void afterCompleteObservationError();

    void afterSignInSuccess();
    void afterSignInError(String respMsg);
}
