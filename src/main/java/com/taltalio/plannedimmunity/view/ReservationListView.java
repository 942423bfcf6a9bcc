/*
 * Callbacks for a reservation list: showReservationList delivers the orders, and
 * afterReservationListError reports failure without detail.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Reservation;

import java.util.List;

public interface ReservationListView extends BaseView {
    void afterReservationListError();

    void showReservationList(List<Reservation> orders);
}
