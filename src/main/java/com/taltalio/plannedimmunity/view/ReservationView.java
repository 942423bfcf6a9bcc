/*
 * Callbacks for making a reservation: success returns the Reservation, and failure carries no
 * detail.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Reservation;

public interface ReservationView extends BaseView {
    void afterReserveSuccess(Reservation reservation);

    void afterReserveFail();
}
