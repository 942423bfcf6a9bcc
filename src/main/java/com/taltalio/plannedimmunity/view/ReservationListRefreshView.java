/*
 * Same two callbacks as ReservationListView: a list of Reservation on success, and an error signal
 * without detail.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Reservation;

import java.util.List;

public interface ReservationListRefreshView extends BaseView {
    void afterReservationListError();

    void showReservationList(List<Reservation> orders);
}
