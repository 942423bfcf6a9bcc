/*
 * Single callback fired after payment succeeds, carrying a Reservation.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Reservation;

public interface ReservationPaymentView extends BaseView {
    void afterPaySuccess(Reservation reservation);
}
