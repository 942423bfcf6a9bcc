package com.taltalio.plannedimmunity.entity;

import java.util.List;

/**
 * BaseTokenEntity whose payload is a list of Reservation.
 */
public class ReservationListEntity extends BaseTokenEntity<List<Reservation>>{
}
